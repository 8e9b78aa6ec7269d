/*
 * Gives typed access to the ConstraintLayout root and four child views of the
 * user_profile_identity_document layout: an edit icon, a document image, and two text views. The
 * inflate overloads inflate the layout and hand its root to bind. UserProfileFragmentBinding also
 * calls bind directly on its included profile_document section. bind looks up the four IDs in
 * order and throws a NullPointerException naming the first one it cannot find.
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

public final class UserProfileIdentityDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDocumentEdit;

  @NonNull
  public final ImageView ivDocumentImage;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvDocumentTitle;

  /**
   * Private, so every instance comes from bind and its four child fields are non-null.
   */
  private UserProfileIdentityDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDocumentEdit, @NonNull ImageView ivDocumentImage,
      @NonNull TextView tvDocumentName, @NonNull TextView tvDocumentTitle) {
    this.rootView = rootView;
    this.ivDocumentEdit = ivDocumentEdit;
    this.ivDocumentImage = ivDocumentImage;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentTitle = tvDocumentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileIdentityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileIdentityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but never lets the inflater attach, so root is
    // always the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.user_profile_identity_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileIdentityDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any missing view into a single exit path, and id records which
    // lookup failed.
    missingId: {
      id = R.id.iv_document_edit;
      // ivDocumentEdit is typed as AppCompatImageView, so the view with this ID must be that class
      // or a subclass, or the assignment throws ClassCastException.
      AppCompatImageView ivDocumentEdit = rootView.findViewById(id);
      if (ivDocumentEdit == null) {
        break missingId;
      }

      id = R.id.iv_document_image;
      ImageView ivDocumentImage = rootView.findViewById(id);
      if (ivDocumentImage == null) {
        break missingId;
      }

      id = R.id.tv_document_name;
      TextView tvDocumentName = rootView.findViewById(id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tv_document_title;
      TextView tvDocumentTitle = rootView.findViewById(id);
      if (tvDocumentTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new UserProfileIdentityDocumentBinding((ConstraintLayout) rootView, ivDocumentEdit,
          ivDocumentImage, tvDocumentName, tvDocumentTitle);
    }
    // id still holds the last ID tried. For example, with tv_document_name absent, the message
    // ends in id/tv_document_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
