/*
 * Binds the userjourney_nouserjourney_layout layout: a RelativeLayout root holding a button, a
 * star image and a summary text. bind looks these three up by id in order and reuses the root
 * itself for the noUserjourneys field, so that field and getRoot return the same object. A missing
 * child aborts with a NullPointerException naming its id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class UserjourneyNouserjourneyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonEmptyView;

  @NonNull
  public final ImageView imgStar;

  /**
   * This is the same object as rootView. It is never looked up by id, so it can never be the cause
   * of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout noUserjourneys;

  @NonNull
  public final TextView summaryText;

  private UserjourneyNouserjourneyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonEmptyView, @NonNull ImageView imgStar,
      @NonNull RelativeLayout noUserjourneys, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.buttonEmptyView = buttonEmptyView;
    this.imgStar = imgStar;
    this.noUserjourneys = noUserjourneys;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyNouserjourneyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyNouserjourneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own root. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.userjourney_nouserjourney_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyNouserjourneyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. If both buttonEmptyView and summaryText are missing, the
      // message names buttonEmptyView only.
      id = R.id.buttonEmptyView;
      Button buttonEmptyView = (Button) rootView.findViewById(id);
      if (buttonEmptyView == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = (ImageView) rootView.findViewById(id);
      if (imgStar == null) {
        break missingId;
      }

      // The root layout itself is the "no user journeys" container.
      RelativeLayout noUserjourneys = (RelativeLayout) rootView;

      id = R.id.summaryText;
      TextView summaryText = (TextView) rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      return new UserjourneyNouserjourneyLayoutBinding((RelativeLayout) rootView, buttonEmptyView,
          imgStar, noUserjourneys, summaryText);
    }
    // This line is reached only through a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
