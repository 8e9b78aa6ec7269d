/*
 * Turns the waiting-room ridesharing request card layout into one object of typed view references:
 * buttons, dividers, place and date texts, price, payment section, status, and the user's photo,
 * name and rating. inflate builds the tree from the layout resource and passes its root to bind;
 * bind looks up nineteen children by id in a fixed order, wraps the payment-mode view as a nested
 * PaymentModesLayoutBinding, and casts the root to CardView last. The first id it cannot find
 * stops the lookups and is named in a NullPointerException, so a caller gets either a full binding
 * or an exception.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class WaitingroomRidesharingRequestCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final RelativeLayout containerPhoto;

  /**
   * Typed as plain View, so any view class in the layout under id divider fits without a cast
   * error; the same holds for divider2.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView infoPrice;

  @NonNull
  public final LinearLayout payment;

  /**
   * A nested binding over the view with id paymentMode, built by PaymentModesLayoutBinding.bind;
   * its children are reached through this field's own members.
   */
  @NonNull
  public final PaymentModesLayoutBinding paymentMode;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView toText;

  @NonNull
  public final RelativeLayout userItinerary;

  @NonNull
  public final TextView userNom;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final LinearLayout userRating;

  /**
   * Arguments are positional and many share a type, such as seven TextViews and three Buttons, so
   * swapping two in a call still compiles but wires fields to the wrong views; bind is the only
   * caller shown.
   */
  private WaitingroomRidesharingRequestCardBinding(@NonNull CardView rootView,
      @NonNull Button acceptButton, @NonNull Button button1, @NonNull Button button2,
      @NonNull RelativeLayout containerPhoto, @NonNull View divider, @NonNull View divider2,
      @NonNull TextView fromDate, @NonNull TextView fromText, @NonNull TextView infoPrice,
      @NonNull LinearLayout payment, @NonNull PaymentModesLayoutBinding paymentMode,
      @NonNull TextView rateText, @NonNull TextView status, @NonNull ImageView statusIcon,
      @NonNull TextView toText, @NonNull RelativeLayout userItinerary, @NonNull TextView userNom,
      @NonNull ImageView userPhoto, @NonNull LinearLayout userRating) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.button1 = button1;
    this.button2 = button2;
    this.containerPhoto = containerPhoto;
    this.divider = divider;
    this.divider2 = divider2;
    this.fromDate = fromDate;
    this.fromText = fromText;
    this.infoPrice = infoPrice;
    this.payment = payment;
    this.paymentMode = paymentMode;
    this.rateText = rateText;
    this.status = status;
    this.statusIcon = statusIcon;
    this.toText = toText;
    this.userItinerary = userItinerary;
    this.userNom = userNom;
    this.userPhoto = userPhoto;
    this.userRating = userRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomRidesharingRequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomRidesharingRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the card gets that parent's layout parameters even though it is not
    // attached here; attaching happens only in the next step.
    View root = inflater.inflate(R.layout.waitingroom_ridesharing_request_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomRidesharingRequestCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: if every view up to info_price is found but payment is absent, the break leaves id
    // at R.id.payment, the nine views already found are discarded, and the message after the block
    // names payment.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.container_photo;
      RelativeLayout containerPhoto = rootView.findViewById(id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = rootView.findViewById(id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = rootView.findViewById(id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.info_price;
      TextView infoPrice = rootView.findViewById(id);
      if (infoPrice == null) {
        break missingId;
      }

      id = R.id.payment;
      LinearLayout payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.paymentMode;
      View paymentMode = rootView.findViewById(id);
      if (paymentMode == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested binding is built before
      // rateText and the later ids are looked up.
      PaymentModesLayoutBinding binding_paymentMode = PaymentModesLayoutBinding.bind(paymentMode);

      id = R.id.rateText;
      TextView rateText = rootView.findViewById(id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = rootView.findViewById(id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.user_itinerary;
      RelativeLayout userItinerary = rootView.findViewById(id);
      if (userItinerary == null) {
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

      // userRating is the last lookup, so reaching the constructor means all nineteen ids
      // resolved.
      id = R.id.user_rating;
      LinearLayout userRating = rootView.findViewById(id);
      if (userRating == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every lookup; a root of another type raises
      // ClassCastException rather than the missing-view exception.
      return new WaitingroomRidesharingRequestCardBinding((CardView) rootView, acceptButton,
          button1, button2, containerPhoto, divider, divider2, fromDate, fromText, infoPrice,
          payment, binding_paymentMode, rateText, status, statusIcon, toText, userItinerary,
          userNom, userPhoto, userRating);
    }
    // Runs only after a break; id then holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
