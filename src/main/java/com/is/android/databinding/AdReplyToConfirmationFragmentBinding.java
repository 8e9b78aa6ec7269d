/*
 * Gives typed access to the twenty child views of the ad_reply_to_confirmation_fragment layout,
 * whose root is a RelativeLayout. Both inflate overloads build the view tree and then hand its
 * root to bind. bind looks up every child by id in a fixed order and either returns a fully
 * populated instance or throws naming the first id it could not find. Instances hold only final
 * references set once in the private constructor, so bind is the single place where ids and view
 * types are checked.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * Every public field is final and assigned exactly once. The private constructor is reachable only
 * from bind, so code can read any field without a null check.
 */
public final class AdReplyToConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final TextView confirmNom;

  @NonNull
  public final LinearLayout containerDates;

  @NonNull
  public final LinearLayout content;

  /**
   * divider and divider2 are typed as plain View, so any widget under those ids is accepted
   * without a narrower type check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView infeedPointText;

  @NonNull
  public final TextView infosActions;

  @NonNull
  public final TextView meetingPointText;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout notPmeconfirm;

  @NonNull
  public final RelativeLayout originDestination;

  @NonNull
  public final RelativeLayout paymentMode;

  /**
   * pmeCheck is the platform Switch widget. If the layout put a different widget type under this
   * id, the generic findViewById in bind would fail with ClassCastException at the assignment
   * rather than with the missing-view message.
   */
  @NonNull
  public final Switch pmeCheck;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout selectedDates;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView titleSelectedDates;

  /**
   * The parameter order must match the argument order of the single constructor call in bind. Many
   * parameters share the TextView or RelativeLayout type, so swapping two of them would still
   * compile and would quietly bind the wrong view.
   */
  private AdReplyToConfirmationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout confirm, @NonNull TextView confirmNom,
      @NonNull LinearLayout containerDates, @NonNull LinearLayout content, @NonNull View divider,
      @NonNull View divider2, @NonNull TextView infeedPointText, @NonNull TextView infosActions,
      @NonNull TextView meetingPointText, @NonNull TextView message,
      @NonNull LinearLayout notPmeconfirm, @NonNull RelativeLayout originDestination,
      @NonNull RelativeLayout paymentMode, @NonNull Switch pmeCheck, @NonNull TextView priceText,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout selectedDates,
      @NonNull TextView start, @NonNull TextView stop, @NonNull TextView titleSelectedDates) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmNom = confirmNom;
    this.containerDates = containerDates;
    this.content = content;
    this.divider = divider;
    this.divider2 = divider2;
    this.infeedPointText = infeedPointText;
    this.infosActions = infosActions;
    this.meetingPointText = meetingPointText;
    this.message = message;
    this.notPmeconfirm = notPmeconfirm;
    this.originDestination = originDestination;
    this.paymentMode = paymentMode;
    this.pmeCheck = pmeCheck;
    this.priceText = priceText;
    this.progressBar = progressBar;
    this.selectedDates = selectedDates;
    this.start = start;
    this.stop = stop;
    this.titleSelectedDates = titleSelectedDates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast from the view it was given. This is the view
    // a host adds to its hierarchy.
    return rootView;
  }

  @NonNull
  public static AdReplyToConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdReplyToConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added manually, so the object passed to bind is
    // the layout root even when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.ad_reply_to_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdReplyToConfirmationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first failure, so the exception names only one
    // id. For example, if both confirm and message are absent, only confirm is reported.
    missingId: {
      id = R.id.confirm;
      RelativeLayout confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_nom;
      TextView confirmNom = rootView.findViewById(id);
      if (confirmNom == null) {
        break missingId;
      }

      id = R.id.containerDates;
      LinearLayout containerDates = rootView.findViewById(id);
      if (containerDates == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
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

      id = R.id.infeedPointText;
      TextView infeedPointText = rootView.findViewById(id);
      if (infeedPointText == null) {
        break missingId;
      }

      id = R.id.infos_actions;
      TextView infosActions = rootView.findViewById(id);
      if (infosActions == null) {
        break missingId;
      }

      id = R.id.meetingPointText;
      TextView meetingPointText = rootView.findViewById(id);
      if (meetingPointText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.notPmeconfirm;
      LinearLayout notPmeconfirm = rootView.findViewById(id);
      if (notPmeconfirm == null) {
        break missingId;
      }

      id = R.id.origin_destination;
      RelativeLayout originDestination = rootView.findViewById(id);
      if (originDestination == null) {
        break missingId;
      }

      id = R.id.paymentMode;
      RelativeLayout paymentMode = rootView.findViewById(id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.pmeCheck;
      Switch pmeCheck = rootView.findViewById(id);
      if (pmeCheck == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectedDates;
      RelativeLayout selectedDates = rootView.findViewById(id);
      if (selectedDates == null) {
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

      id = R.id.titleSelectedDates;
      TextView titleSelectedDates = rootView.findViewById(id);
      if (titleSelectedDates == null) {
        break missingId;
      }

      // This call relies on the root being a RelativeLayout, and its argument order must line up
      // with the constructor's parameter list.
      return new AdReplyToConfirmationFragmentBinding((RelativeLayout) rootView, confirm, confirmNom,
          containerDates, content, divider, divider2, infeedPointText, infosActions,
          meetingPointText, message, notPmeconfirm, originDestination, paymentMode, pmeCheck,
          priceText, progressBar, selectedDates, start, stop, titleSelectedDates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
