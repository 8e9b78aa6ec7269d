/*
 * Holds typed references to the banner card views. inflate builds the banner_card_item layout and
 * hands its root to bind. bind looks up the dismiss image, icon, subtitle and title by id and
 * returns them together with the root. The instance keeps no state beyond these fixed view
 * references.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calberio.homearoundme.R;

public final class BannerCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerCardDismiss;

  @NonNull
  public final ImageView bannerCardIcon;

  @NonNull
  public final TextView bannerCardSubtitle;

  @NonNull
  public final TextView bannerCardTitle;

  private BannerCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerCardDismiss, @NonNull ImageView bannerCardIcon,
      @NonNull TextView bannerCardSubtitle, @NonNull TextView bannerCardTitle) {
    this.rootView = rootView;
    this.bannerCardDismiss = bannerCardDismiss;
    this.bannerCardIcon = bannerCardIcon;
    this.bannerCardSubtitle = bannerCardSubtitle;
    this.bannerCardTitle = bannerCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a parent's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the explicit addView below, so bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.banner_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out of the labelled block with id still
    // holding the failing id, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.banner_card_dismiss;
      ImageView bannerCardDismiss = rootView.findViewById(id);
      if (bannerCardDismiss == null) {
        break missingId;
      }

      id = R.id.banner_card_icon;
      ImageView bannerCardIcon = rootView.findViewById(id);
      if (bannerCardIcon == null) {
        break missingId;
      }

      id = R.id.banner_card_subtitle;
      TextView bannerCardSubtitle = rootView.findViewById(id);
      if (bannerCardSubtitle == null) {
        break missingId;
      }

      id = R.id.banner_card_title;
      TextView bannerCardTitle = rootView.findViewById(id);
      if (bannerCardTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new BannerCardItemBinding((ConstraintLayout) rootView, bannerCardDismiss, bannerCardIcon,
          bannerCardSubtitle, bannerCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking banner_card_title gets through three lookups, then fails here with
    // that view's full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
