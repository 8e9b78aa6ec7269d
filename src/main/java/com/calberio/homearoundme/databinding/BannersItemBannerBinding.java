/*
 * Holds typed references to the views of one banner item. inflate builds banners_item_banner and
 * passes its root to bind. bind resolves the description, icon, link text, link button and title
 * by id. The root LinearLayout is exposed both as the root and as bannerRootLayout. A missing view
 * ends bind with a NullPointerException naming its resource; otherwise the returned binding only
 * holds these fixed references.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.calberio.homearoundme.R;

public final class BannersItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerDescription;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerLink;

  @NonNull
  public final MaterialButton bannerLinkButton;

  @NonNull
  public final LinearLayout bannerRootLayout;

  @NonNull
  public final TextView bannerTitle;

  private BannersItemBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerDescription, @NonNull ImageView bannerIcon,
      @NonNull TextView bannerLink, @NonNull MaterialButton bannerLinkButton,
      @NonNull LinearLayout bannerRootLayout, @NonNull TextView bannerTitle) {
    this.rootView = rootView;
    this.bannerDescription = bannerDescription;
    this.bannerIcon = bannerIcon;
    this.bannerLink = bannerLink;
    this.bannerLinkButton = bannerLinkButton;
    this.bannerRootLayout = bannerRootLayout;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannersItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannersItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so bind always gets the inflated root, never
    // the parent.
    View root = inflater.inflate(R.layout.banners_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannersItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the id being checked. A break therefore
    // leaves the failing id for the error message after the block.
    missingId: {
      id = R.id.banner_description;
      TextView bannerDescription = rootView.findViewById(id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView bannerIcon = rootView.findViewById(id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_link;
      TextView bannerLink = rootView.findViewById(id);
      if (bannerLink == null) {
        break missingId;
      }

      id = R.id.banner_link_button;
      MaterialButton bannerLinkButton = rootView.findViewById(id);
      if (bannerLinkButton == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup, so it can never be the missing view.
      // This field and rootView refer to the same object.
      LinearLayout bannerRootLayout = (LinearLayout) rootView;

      id = R.id.banner_title;
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and at the root layout step, so another root type
      // fails with ClassCastException.
      return new BannersItemBannerBinding((LinearLayout) rootView, bannerDescription, bannerIcon,
          bannerLink, bannerLinkButton, bannerRootLayout, bannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is converted to its full resource name for the message, e.g. a missing banner_title
    // is reported only after the five earlier steps pass.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
