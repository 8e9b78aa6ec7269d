/*
 * Binds the userjourney_nonextuserjourneys_layout layout, whose RelativeLayout root holds one
 * summaryText text view. The inflate overloads lead into bind. bind checks that summaryText exists
 * and otherwise throws a NullPointerException carrying that id's resource name.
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

public final class UserjourneyNonextuserjourneysLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView summaryText;

  private UserjourneyNonextuserjourneysLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyNonextuserjourneysLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyNonextuserjourneysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout parameters. The addView
    // below attaches the root only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.userjourney_nonextuserjourneys_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyNonextuserjourneysLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summaryText;
      TextView summaryText = (TextView) rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. Any other root type makes this cast throw
      // ClassCastException.
      return new UserjourneyNonextuserjourneysLayoutBinding((RelativeLayout) rootView, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
