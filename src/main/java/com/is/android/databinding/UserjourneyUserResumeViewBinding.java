/*
 * Exposes the name text, the status image and the user image of the userjourney_user_resume_view
 * layout as typed fields over its RelativeLayout root. Callers get an instance either from
 * inflate, which inflates detached, adds the root to a parent on request and then calls bind, or
 * by calling bind on an existing tree. bind looks up name, status_icon and user_image in that
 * order. It throws a NullPointerException naming the first one not found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class UserjourneyUserResumeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView userImage;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private UserjourneyUserResumeViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull ImageView statusIcon, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.name = name;
    this.statusIcon = statusIcon;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyUserResumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyUserResumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userjourney_user_resume_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyUserResumeViewBinding bind(@NonNull View rootView) {
    int id;
    // If name and status_icon are found but user_image is not, id is R.id.user_image at the break,
    // and the message reports that resource name.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = (ImageView) rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = (ImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      return new UserjourneyUserResumeViewBinding((RelativeLayout) rootView, name, statusIcon,
          userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
