/*
 * Binds the aroundme_v3_item_pos layout: a LinearLayout root with address_text, distance and title
 * text views and an ImageView under icon. The inflate overloads create the view tree and pass it
 * to bind, which finds each child in that order. If one is missing, bind throws a
 * NullPointerException naming its ID, so no field of a returned binding is null.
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

public final class AroundmeV3ItemPosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private AroundmeV3ItemPosBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
      @NonNull TextView distance, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distance = distance;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ItemPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ItemPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The root is added afterwards when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.aroundme_v3_item_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ItemPosBinding bind(@NonNull View rootView) {
    int id;
    // After a failed lookup, id still holds that child's resource. For example, if address_text
    // and distance exist but icon does not, the message names R.id.icon.
    missingId: {
      id = R.id.address_text;
      TextView addressText = (TextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = (TextView) rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new AroundmeV3ItemPosBinding((LinearLayout) rootView, addressText, distance, icon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
