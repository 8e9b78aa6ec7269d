/*
 * Wraps the views of the favorite_icon_layout_old resource as a ViewBinding with its icon, its
 * title and an inner LinearLayout. inflate builds the tree and passes it to bind, which looks each
 * child up by id in a fixed order and passes them to the private constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteIconLayoutOldBinding implements ViewBinding {
  /**
   * Holds the root returned by getRoot(); the trailing underscore keeps it apart from the public
   * rootView field, which is found by id.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView icon;

  /**
   * The view carrying the id rootView, found by a lookup that starts at the root; it is not the
   * reference held in rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private FavoriteIconLayoutOldBinding(@NonNull LinearLayout rootView_, @NonNull ImageView icon,
      @NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.icon = icon;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FavoriteIconLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteIconLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_icon_layout_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteIconLayoutOldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Lookups run in icon, rootView, title order, so when several ids are absent the first in
      // this order is the one named in the exception.
      LinearLayout rootView_ = (LinearLayout) rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FavoriteIconLayoutOldBinding((LinearLayout) rootView, icon,
          rootView_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
