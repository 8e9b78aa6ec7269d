/*
 * Holds typed references for the user-journey action dialog. Its RelativeLayout root has a status
 * container, yes and no buttons, a circular progress bar, a title with its container and a user
 * profile view. inflate always goes through bind, which finds seven children by id in a fixed
 * order and throws with the name of the first missing id. A holder therefore exists only when all
 * seven were found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.user.profile.UserView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class UserjourneyActionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout modalRequestStatus;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final CircularProgressBar progressBarModal;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final UserView userView;

  private UserjourneyActionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout modalRequestStatus, @NonNull Button noButton, @NonNull Button okButton,
      @NonNull CircularProgressBar progressBarModal, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull UserView userView) {
    this.rootView = rootView;
    this.modalRequestStatus = modalRequestStatus;
    this.noButton = noButton;
    this.okButton = okButton;
    this.progressBarModal = progressBarModal;
    this.title = title;
    this.titleContainer = titleContainer;
    this.userView = userView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the dialog's own root, which bind
    // casts.
    View root = inflater.inflate(R.layout.userjourney_action_dialog, parent, false);
    // A true attachToParent with a null parent would fail at addView, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyActionDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The order matters for diagnosis. With modal_request_status, noButton and okButton present
    // but progressBarModal absent, the exception names progressBarModal and the last three ids are
    // never checked.
    missingId: {
      id = R.id.modal_request_status;
      LinearLayout modalRequestStatus = rootView.findViewById(id);
      if (modalRequestStatus == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progressBarModal;
      CircularProgressBar progressBarModal = rootView.findViewById(id);
      if (progressBarModal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.userView;
      UserView userView = rootView.findViewById(id);
      if (userView == null) {
        break missingId;
      }

      // All seven lookups have passed; only the cast of the root to RelativeLayout can still fail,
      // with ClassCastException.
      return new UserjourneyActionDialogBinding((RelativeLayout) rootView, modalRequestStatus,
          noButton, okButton, progressBarModal, title, titleContainer, userView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
