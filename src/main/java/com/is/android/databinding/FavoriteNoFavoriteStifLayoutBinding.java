/*
 * Binds the favorite_no_favorite_stif_layout layout, a RelativeLayout that holds one required
 * ImageView, bg_img. inflate creates the layout and optionally adds it to a parent. bind then
 * looks up bg_img and either wraps both views or throws a NullPointerException naming the missing
 * id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteNoFavoriteStifLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  private FavoriteNoFavoriteStifLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg) {
    this.rootView = rootView;
    this.bgImg = bgImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNoFavoriteStifLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNoFavoriteStifLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.favorite_no_favorite_stif_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNoFavoriteStifLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.bg_img;
    ImageView bgImg = rootView.findViewById(id);
    if (bgImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a RelativeLayout.
    return new FavoriteNoFavoriteStifLayoutBinding((RelativeLayout) rootView, bgImg);
  }
}
