/*
 * Holds typed references to the community section of the user profile: an edit icon, the
 * community's image, and name and title texts under a ConstraintLayout root. bind looks each view
 * up by id in order and throws on the first missing one, naming it in the message. inflate builds
 * the layout detached and adds it to the parent only when asked.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class UserProfileCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's view at this id must be an AppCompatImageView or a subclass, while the image
   * beside it only needs to be an ImageView; a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView ivCommunityEdit;

  @NonNull
  public final ImageView ivCommunityImage;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvCommunityTitle;

  private UserProfileCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCommunityEdit, @NonNull ImageView ivCommunityImage,
      @NonNull TextView tvCommunityName, @NonNull TextView tvCommunityTitle) {
    this.rootView = rootView;
    this.ivCommunityEdit = ivCommunityEdit;
    this.ivCommunityImage = ivCommunityImage;
    this.tvCommunityName = tvCommunityName;
    this.tvCommunityTitle = tvCommunityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout attributes on the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.user_profile_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileCommunityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_community_edit;
      AppCompatImageView ivCommunityEdit = rootView.findViewById(id);
      if (ivCommunityEdit == null) {
        break missingId;
      }

      id = R.id.iv_community_image;
      ImageView ivCommunityImage = rootView.findViewById(id);
      if (ivCommunityImage == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = rootView.findViewById(id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_community_title;
      TextView tvCommunityTitle = rootView.findViewById(id);
      if (tvCommunityTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UserProfileCommunityBinding((ConstraintLayout) rootView, ivCommunityEdit,
          ivCommunityImage, tvCommunityName, tvCommunityTitle);
    }
    // Reached only via break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
