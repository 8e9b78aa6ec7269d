/*
 * Binds a favourite-button item, a LinearLayout root holding one ImageView whose id is Image. The
 * inflate overloads pass through to bind, which requires that image and throws with its resource
 * name when it is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteButtonItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised name of its layout id, Image, so it reads like a type name at
   * use sites.
   */
  public final ImageView Image;

  private FavoriteButtonItemBinding(LinearLayout rootView, ImageView Image) {
    this.rootView = rootView;
    this.Image = Image;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FavoriteButtonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FavoriteButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FavoriteButtonItemBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.Image;
      ImageView Image = rootView.findViewById(id);
      if (Image == null) {
        break missingId;
      }

      // The binding is built only with a non-null Image, and with a root that casts to
      // LinearLayout.
      return new FavoriteButtonItemBinding((LinearLayout) rootView, Image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
