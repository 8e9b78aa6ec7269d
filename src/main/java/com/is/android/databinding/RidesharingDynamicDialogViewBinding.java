/*
 * View binding for the ridesharing dialog layout, whose root is a CardView. inflate builds the
 * view tree, and bind resolves fourteen child views by id into final fields, throwing if any is
 * missing. An instance only holds these references; it sets no text, click handling, rating or
 * progress.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.user.profile.UserRatingView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class RidesharingDynamicDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final LinearLayout modalRequestStatus;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button okButton;

  /**
   * CircularProgressBar comes from the circularprogressbar library rather than the platform
   * widgets.
   */
  @NonNull
  public final CircularProgressBar progressBarModal;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView toText;

  @NonNull
  public final LinearLayout userItinerary;

  @NonNull
  public final UserRatingView userRatingView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * view for null.
   */
  private RidesharingDynamicDialogViewBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull TextView fromText, @NonNull LinearLayout modalRequestStatus,
      @NonNull Button noButton, @NonNull Button okButton,
      @NonNull CircularProgressBar progressBarModal, @NonNull TextView start, @NonNull TextView stop,
      @NonNull TextView text, @NonNull TextView title, @NonNull LinearLayout titleContainer,
      @NonNull TextView toText, @NonNull LinearLayout userItinerary,
      @NonNull UserRatingView userRatingView) {
    this.rootView = rootView;
    this.divider = divider;
    this.fromText = fromText;
    this.modalRequestStatus = modalRequestStatus;
    this.noButton = noButton;
    this.okButton = okButton;
    this.progressBarModal = progressBarModal;
    this.start = start;
    this.stop = stop;
    this.text = text;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toText = toText;
    this.userItinerary = userItinerary;
    this.userRatingView = userRatingView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RidesharingDynamicDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidesharingDynamicDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent supplies layout params; attaching is a separate
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ridesharing_dynamic_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RidesharingDynamicDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order, and the first null ends the block with id naming
    // that view. Example: if both okButton and stop are absent, only okButton is reported, because
    // its check comes first and the later lookups never run.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = rootView.findViewById(id);
      if (fromText == null) {
        break missingId;
      }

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

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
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

      id = R.id.to_text;
      TextView toText = rootView.findViewById(id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.user_itinerary;
      LinearLayout userItinerary = rootView.findViewById(id);
      if (userItinerary == null) {
        break missingId;
      }

      id = R.id.userRatingView;
      UserRatingView userRatingView = rootView.findViewById(id);
      if (userRatingView == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws a ClassCastException.
      return new RidesharingDynamicDialogViewBinding((CardView) rootView, divider, fromText,
          modalRequestStatus, noButton, okButton, progressBarModal, start, stop, text, title,
          titleContainer, toText, userItinerary, userRatingView);
    }
    // The numeric id of the first missing view is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
