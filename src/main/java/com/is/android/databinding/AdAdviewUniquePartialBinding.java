/*
 * Binds the ad_adview_unique_partial layout, whose root is a RelativeLayout, to two required
 * TextViews. inflate builds the view tree and delegates to bind. bind finds date_oneway and then
 * start by ID, and either returns a new instance or throws for the first one absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AdAdviewUniquePartialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateOneway;

  @NonNull
  public final TextView start;

  private AdAdviewUniquePartialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateOneway, @NonNull TextView start) {
    this.rootView = rootView;
    this.dateOneway = dateOneway;
    this.start = start;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAdviewUniquePartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAdviewUniquePartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; it joins parent only through addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_adview_unique_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAdviewUniquePartialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    // Checks run date_oneway before start, so when both are missing the error names date_oneway.
    missingId: {
      id = R.id.date_oneway;
      TextView dateOneway = rootView.findViewById(id);
      if (dateOneway == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new AdAdviewUniquePartialBinding((RelativeLayout) rootView, dateOneway, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
