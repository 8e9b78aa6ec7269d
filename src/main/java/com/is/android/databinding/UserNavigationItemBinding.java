/*
 * Holds typed references to the views of the user_navigation_item layout so callers need no
 * findViewById calls. bind looks each one up by id in a fixed order and throws on the first one
 * missing, so a binding either has all of them or is never created. inflate builds the view
 * detached and attaches it only on request.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class UserNavigationItemBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the passed view to RelativeLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout areaForZoom;

  @NonNull
  public final LinearLayout contactButton;

  @NonNull
  public final LinearLayout rideInButton;

  @NonNull
  public final ImageView rideInIcon;

  @NonNull
  public final TextView rideInText;

  @NonNull
  public final TextView userNom;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView userState;

  /**
   * Private, because instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private UserNavigationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout areaForZoom, @NonNull LinearLayout contactButton,
      @NonNull LinearLayout rideInButton, @NonNull ImageView rideInIcon,
      @NonNull TextView rideInText, @NonNull TextView userNom, @NonNull ImageView userPhoto,
      @NonNull TextView userState) {
    this.rootView = rootView;
    this.areaForZoom = areaForZoom;
    this.contactButton = contactButton;
    this.rideInButton = rideInButton;
    this.rideInIcon = rideInIcon;
    this.rideInText = rideInText;
    this.userNom = userNom;
    this.userPhoto = userPhoto;
    this.userState = userState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent's layout params still
    // apply and addView then attaches the root. A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.user_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNavigationItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches the whole subtree of rootView, so these views can sit at any depth.
      id = R.id.areaForZoom;
      RelativeLayout areaForZoom = rootView.findViewById(id);
      if (areaForZoom == null) {
        break missingId;
      }

      id = R.id.contactButton;
      LinearLayout contactButton = rootView.findViewById(id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.rideInButton;
      LinearLayout rideInButton = rootView.findViewById(id);
      if (rideInButton == null) {
        break missingId;
      }

      id = R.id.rideInIcon;
      ImageView rideInIcon = rootView.findViewById(id);
      if (rideInIcon == null) {
        break missingId;
      }

      id = R.id.rideInText;
      TextView rideInText = rootView.findViewById(id);
      if (rideInText == null) {
        break missingId;
      }

      id = R.id.user_nom;
      TextView userNom = rootView.findViewById(id);
      if (userNom == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_state;
      TextView userState = rootView.findViewById(id);
      if (userState == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed.
      return new UserNavigationItemBinding((RelativeLayout) rootView, areaForZoom, contactButton,
          rideInButton, rideInIcon, rideInText, userNom, userPhoto, userState);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
