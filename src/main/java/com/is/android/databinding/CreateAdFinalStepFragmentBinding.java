/*
 * Caches typed references to the views of the final ad-creation step layout, including a price
 * picker and a user vehicle view, so a fragment can read and set them without searching the tree.
 * Either inflate overload builds the layout and passes its root to bind, and bind can also be
 * called on a view inflated elsewhere. bind resolves each required id beneath the root in a fixed
 * order and passes all of them to the private constructor. The first id that resolves to nothing
 * stops binding with a NullPointerException carrying that id's resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.layouts.PricePickerLayout;
import com.is.android.views.user.profile.UserVehicleView;

public final class CreateAdFinalStepFragmentBinding implements ViewBinding {
  /**
   * Declared as ScrollView because bind casts the root to that type before construction, and
   * getRoot returns the same narrower type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatCheckBox cashPayment;

  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final AppCompatCheckBox checkboxAvoidTolls;

  @NonNull
  public final AppCompatCheckBox checkboxMatchingNotifications;

  @NonNull
  public final AppCompatCheckBox checkboxVisibleToCommunityOnly;

  @NonNull
  public final EditText comment;

  @NonNull
  public final AppCompatCheckBox freeRide;

  @NonNull
  public final TextView infosActions;

  @NonNull
  public final LinearLayout infosActionsPanel;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final LinearLayout paymentModes;

  @NonNull
  public final LinearLayout paymentfields;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * priceInfoText and userVehicleView are app-specific view classes. bind only finds them and
   * checks their type, so any setup they need is left to the caller.
   */
  @NonNull
  public final PricePickerLayout priceInfoText;

  @NonNull
  public final UserVehicleView userVehicleView;

  @NonNull
  public final LinearLayout vehiclesContainer;

  /**
   * Only bind calls this, and only after every argument has been found non-null; it just stores
   * the references.
   */
  private CreateAdFinalStepFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox cashPayment, @NonNull AppCompatCheckBox cb,
      @NonNull AppCompatCheckBox checkboxAvoidTolls,
      @NonNull AppCompatCheckBox checkboxMatchingNotifications,
      @NonNull AppCompatCheckBox checkboxVisibleToCommunityOnly, @NonNull EditText comment,
      @NonNull AppCompatCheckBox freeRide, @NonNull TextView infosActions,
      @NonNull LinearLayout infosActionsPanel, @NonNull LinearLayout optionsContainer,
      @NonNull LinearLayout paymentModes, @NonNull LinearLayout paymentfields,
      @NonNull LinearLayout price, @NonNull LinearLayout priceContainer,
      @NonNull PricePickerLayout priceInfoText, @NonNull UserVehicleView userVehicleView,
      @NonNull LinearLayout vehiclesContainer) {
    this.rootView = rootView;
    this.cashPayment = cashPayment;
    this.cb = cb;
    this.checkboxAvoidTolls = checkboxAvoidTolls;
    this.checkboxMatchingNotifications = checkboxMatchingNotifications;
    this.checkboxVisibleToCommunityOnly = checkboxVisibleToCommunityOnly;
    this.comment = comment;
    this.freeRide = freeRide;
    this.infosActions = infosActions;
    this.infosActionsPanel = infosActionsPanel;
    this.optionsContainer = optionsContainer;
    this.paymentModes = paymentModes;
    this.paymentfields = paymentfields;
    this.price = price;
    this.priceContainer = priceContainer;
    this.priceInfoText = priceInfoText;
    this.userVehicleView = userVehicleView;
    this.vehiclesContainer = vehiclesContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAdFinalStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAdFinalStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attachment is always false here
    // so that inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.create_ad_final_step_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAdFinalStepFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id first and then looks it up, so a break leaves id pointing at exactly
    // the view that failed. Only the return at the end of the block leaves it on success.
    missingId: {
      id = R.id.cashPayment;
      AppCompatCheckBox cashPayment = rootView.findViewById(id);
      if (cashPayment == null) {
        break missingId;
      }

      id = R.id.cb;
      // Example: if cashPayment is found but R.id.cb is absent, id equals R.id.cb at this break,
      // the exception reports cb, and the later ids are never looked up.
      AppCompatCheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.checkbox_avoid_tolls;
      AppCompatCheckBox checkboxAvoidTolls = rootView.findViewById(id);
      if (checkboxAvoidTolls == null) {
        break missingId;
      }

      id = R.id.checkbox_matching_notifications;
      AppCompatCheckBox checkboxMatchingNotifications = rootView.findViewById(id);
      if (checkboxMatchingNotifications == null) {
        break missingId;
      }

      id = R.id.checkbox_visible_to_community_only;
      AppCompatCheckBox checkboxVisibleToCommunityOnly = rootView.findViewById(id);
      if (checkboxVisibleToCommunityOnly == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.freeRide;
      AppCompatCheckBox freeRide = rootView.findViewById(id);
      if (freeRide == null) {
        break missingId;
      }

      id = R.id.infos_actions;
      TextView infosActions = rootView.findViewById(id);
      if (infosActions == null) {
        break missingId;
      }

      id = R.id.infos_actions_panel;
      LinearLayout infosActionsPanel = rootView.findViewById(id);
      if (infosActionsPanel == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.paymentModes;
      LinearLayout paymentModes = rootView.findViewById(id);
      if (paymentModes == null) {
        break missingId;
      }

      id = R.id.paymentfields;
      LinearLayout paymentfields = rootView.findViewById(id);
      if (paymentfields == null) {
        break missingId;
      }

      id = R.id.price;
      LinearLayout price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceInfoText;
      // The declared type is checked when the lookup result is assigned, so a view with this id
      // that is not a PricePickerLayout throws ClassCastException rather than taking the
      // missing-view path.
      PricePickerLayout priceInfoText = rootView.findViewById(id);
      if (priceInfoText == null) {
        break missingId;
      }

      id = R.id.user_vehicle_view;
      UserVehicleView userVehicleView = rootView.findViewById(id);
      if (userVehicleView == null) {
        break missingId;
      }

      id = R.id.vehicles_container;
      LinearLayout vehiclesContainer = rootView.findViewById(id);
      if (vehiclesContainer == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; a root that is not a ScrollView fails here with
      // ClassCastException.
      return new CreateAdFinalStepFragmentBinding((ScrollView) rootView, cashPayment, cb,
          checkboxAvoidTolls, checkboxMatchingNotifications, checkboxVisibleToCommunityOnly, comment,
          freeRide, infosActions, infosActionsPanel, optionsContainer, paymentModes, paymentfields,
          price, priceContainer, priceInfoText, userVehicleView, vehiclesContainer);
    }
    // Resolves the id left by the failed step into its full resource name for the message. If the
    // id is unknown to these resources, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
