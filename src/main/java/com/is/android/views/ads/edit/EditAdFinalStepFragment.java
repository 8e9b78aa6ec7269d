/*
 * Final step of a stepper that edits a ride-sharing ad. onCreateView inflates the form and fills
 * it from the ad in the arguments. It also wires the free-ride box to lock or unlock the price
 * picker and payment boxes. Wallet support, community support, free ride-sharing on the network
 * and the user's vehicles decide which controls are shown or enabled. When the next button is
 * pressed, onNextButton checks that a payment mode is chosen. It then collects price, community,
 * payment modes, vehicle, comment and toggles into an AdEventModel and posts it on the default
 * EventBus.
 */
package com.is.android.views.ads.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.layouts.PricePickerLayout;
import com.is.android.components.view.stepper.StepperFragment;
import com.is.android.domain.payment.PaymentMode;
import com.is.android.domain.payment.PaymentModeEnum;
import com.is.android.domain.user.User;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.ads.AdEventModel;
import com.is.android.views.communities.CommunityModel;
import com.is.android.views.user.profile.UserVehicleView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditAdFinalStepFragment extends StepperFragment {

    private UserVehicleView userVehicleView;
    private AppCompatCheckBox freeRide;
    private CheckBox avoidTolls, visibleToCommunityOnly, matchingNotifications;
    /**
     * cb is the box that maps to PaymentModeEnum.ONLINE_MANGOPAY, both when the ad is loaded and
     * when getPaymentMode builds the list.
     */
    private AppCompatCheckBox cb;
    private AppCompatCheckBox cashPayment;
    private View rootView;
    private PricePickerLayout price;
    /**
     * Only the value "DRIVER" shows the price picker and lets getPrice return the picked value. It
     * is set from the ad or through setTypeAd.
     */
    private String typeAd;
    private EditText comment;
    private EventBus bus = EventBus.getDefault();
    private LinearLayout vehiclesContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only when the ad is present are the ad and typeAd set; the vehicle branch below skips
        // the vehicle id when the ad or its vehicle is missing.
        if (getArguments() != null && getArguments().get(EditAdActivity.INTENT_AD) != null) {
            ad = getArguments().getParcelable(EditAdActivity.INTENT_AD);
            typeAd = ad.getType();
        }
        // The wallet counts as available unless a logged-in user has no wallet or the network
        // disables it. For example, a null user on a wallet-enabled network keeps it true.
        boolean hasWallet = true;
        User user = Contents.get().getUserManager().getUser();
        if ((user != null && !user.isHasWallet()) || !Contents.get().getNetwork().enableWallet()) {
            hasWallet = false;
        }

        rootView = inflater.inflate(R.layout.create_ad_final_step_fragment, container, false);
        cb = (AppCompatCheckBox) rootView.findViewById(R.id.cb);
        cashPayment = (AppCompatCheckBox) rootView.findViewById(R.id.cashPayment);
        freeRide = (AppCompatCheckBox) rootView.findViewById(R.id.freeRide);
        avoidTolls = (AppCompatCheckBox) rootView.findViewById(R.id.checkbox_avoid_tolls);
        visibleToCommunityOnly = (AppCompatCheckBox) rootView.findViewById(R.id.checkbox_visible_to_community_only);
        matchingNotifications = (AppCompatCheckBox) rootView.findViewById(R.id.checkbox_matching_notifications);
        vehiclesContainer = rootView.findViewById(R.id.vehicles_container);
        if (Contents.get().getUserManager().getUser().hasVehicles()) {
            userVehicleView = rootView.findViewById(R.id.user_vehicle_view);
            if (ad != null && ad.getVehicle() != null) {
                // Preselects the ad's vehicle before the user's vehicles are given to the view. If
                // the user has no vehicles, userVehicleView stays null.
                userVehicleView.setVehicleId(ad.getVehicle().getId());
            }
            userVehicleView.setVehicle(Contents.get().getUserManager().getUser());
        }else{
            vehiclesContainer.setVisibility(View.GONE);
        }

        if (!hasWallet) {
            // Only cb is greyed and disabled. Cash payment stays usable without a wallet.
            disablePme();
        }

        // Copied to a final local so the anonymous listener can capture it.
        final boolean wallet = hasWallet;

        freeRide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setFreeRide();
                    disablePaymentMode();
                } else {
                    enablePrice();
                    // cb is re-enabled only when a wallet is available, so unchecking free ride
                    // never unlocks it otherwise.
                    enablePaymentMode(wallet);
                }
            }
        });

        price = (PricePickerLayout) rootView.findViewById(R.id.priceInfoText);

        // Must run after price is assigned, because setPricePicker calls into it.
        setPricePicker();
        comment = (EditText) rootView.findViewById(R.id.comment);
        comment.setHintTextColor(getResources().getColor(R.color.grey_dark_light));
        // Hidden by default. It is shown only when the network enables communities and the user
        // belongs to one.
        visibleToCommunityOnly.setVisibility(View.GONE);
        if (Contents.get().getNetwork().enableCommunities()){
            if (CommunityModel.userHasCommunity()) {
                visibleToCommunityOnly.setVisibility(View.VISIBLE);
            }
        }

        if (Contents.get().getNetwork().isRideSharingFree()) {
            rootView.findViewById(R.id.paymentModes).setVisibility(View.GONE);
        }

        if (ad != null) {
            comment.setText(ad.getComment());
            // The free-ride listener is already registered, so checking this for a free ad also
            // disables the picker and the payment boxes.
            freeRide.setChecked(ad.isFree());
            avoidTolls.setChecked(ad.isAvoidingTolls());
            matchingNotifications.setChecked(ad.getMatchingNotifications());
            // Payment mode
            cb.setChecked(false);
            cashPayment.setChecked(false);
            for (PaymentMode paymentmode : ad.getPaymentmodes()) {
                if (paymentmode.getId().equals(PaymentModeEnum.ONLINE_MANGOPAY.name())) {
                    cb.setChecked(true);
                }
                if (paymentmode.getId().equals(PaymentModeEnum.CASH.name())) {
                    cashPayment.setChecked(true);
                }
            }
            price.setCurrentValue(ad.getPrice());
            price.refreshText();
            // Any non-empty community id checks the box, even when the box is hidden.
            if (StringTools.isNotEmpty(ad.getCommunityid())) {
                visibleToCommunityOnly.setChecked(true);
            }
        }

        return rootView;
    }

    private void setPricePicker() {
        // The picker is shown only when all four conditions hold. For example, a "DRIVER" ad on a
        // network where ride sharing is free hides the whole price container.
        if (typeAd != null && typeAd.equals("DRIVER") && getRoadInfos() != null && !Contents.get().getNetwork().isRideSharingFree()) {
            price.setVisibility(View.VISIBLE);
            price.setRoadInfos(getRoadInfos());
        } else {
            rootView.findViewById(R.id.priceContainer).setVisibility(View.GONE);
        }
    }

    public void setTypeAd(String typeAd) {
        this.typeAd = typeAd;
    }

    private void disablePme() {
        int shadeOfGrey = getActivity().getResources().getColor(R.color.grey_dark_light);
        cb.setTextColor(shadeOfGrey);
        cb.setEnabled(false);
    }

    /**
     * Cash payment is always re-enabled. cb is re-enabled only when hasWallet is true.
     */
    private void enablePaymentMode(boolean hasWallet) {

        int shadeOfGrey = getActivity().getResources().getColor(R.color.grey_dark);
        cashPayment.setTextColor(shadeOfGrey);
        cashPayment.setEnabled(true);

        if (hasWallet) {
            cb.setTextColor(shadeOfGrey);
            cb.setEnabled(true);
        }

    }

    private void enablePrice() {
        price.enablePicker();
    }

    private float getMinValue() {
        return getRoadInfos().getRscost() / 100f;
    }


    private void disablePaymentMode() {
        int shadeOfGrey = getActivity().getResources().getColor(R.color.grey_dark_light);

        cashPayment.setTextColor(shadeOfGrey);
        cashPayment.setEnabled(false);
        cb.setTextColor(shadeOfGrey);
        cb.setEnabled(false);
    }

    private void setFreeRide() {
        price.disablePicker();
    }

    @Override
    public void onStop() {
        // Hides the soft keyboard when the step stops, so it does not stay open over the next
        // screen.
        InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        super.onStop();
    }

    private boolean noCommuntiy() {
        User user = Contents.get().getUserManager().getUser();
        // A null or empty community id both count as having no community.
        return user.getCommunityId() == null || user.getCommunityId().equals("");
    }

    /**
     * Free rides give 0. Otherwise the picker value is used only for "DRIVER" ads with road infos,
     * matching when setPricePicker shows it. Every other case also gives 0.
     */
    private int getPrice() {
        if (freeRide.isChecked()) {
            return 0;
        } else if (typeAd != null && typeAd.equals("DRIVER") && getRoadInfos() != null) {
                return price.getCurrentValue();
            }
        return 0;
    }


    private boolean validParameter() {
        return checkPaymentMode();
    }

    private boolean checkPaymentMode() {
        // At least one payment mode must be checked, except for free rides, where both boxes stay
        // disabled and keep their state.
        boolean error = !freeRide.isChecked() && (!cb.isChecked() && !cashPayment.isChecked());
        if (error) {
            Tools.toast(getActivity(), getString(R.string.error_message_no_payment_mode));
        }
        return !error;
    }

    /**
     * Returns "" when the user has no community or the visibility box is unchecked. Otherwise it
     * returns the user's community id.
     */
    public String getCommunity() {
        if (noCommuntiy()) {
            return "";
        }
        String id = "";
        User user = Contents.get().getUserManager().getUser();
        if (!visibleToCommunityOnly.isChecked()) {
            id = "";
        } else {
            id = user.getCommunityId();
        }
        return id;
    }

    /**
     * The list is built in a fixed order, ONLINE_MANGOPAY before CASH, and holds one entry per
     * checked box.
     */
    public List<PaymentModeEnum> getPaymentMode() {
        List<PaymentModeEnum> retour = new ArrayList<PaymentModeEnum>();
        if (cb.isChecked()) {
            retour.add(PaymentModeEnum.ONLINE_MANGOPAY);
        }
        if (cashPayment.isChecked()) {
            retour.add(PaymentModeEnum.CASH);
        }
        return retour;
    }


    @Override
    public boolean onNextButton() {
        if (validParameter()) {
            // Null when the user had no vehicles, since the view is only looked up in that case.
            Integer vehicleId = userVehicleView == null ? null : userVehicleView.getVehicleId();

            AdEventModel eventModel = new AdEventModel(4);
            eventModel.setAction(AdEventModel.Action.VALID);
            eventModel.setPrice(getPrice());
            eventModel.setCommunityId(getCommunity());
            eventModel.setPaymentMode(getPaymentMode());
            eventModel.setVehicleid(vehicleId);

            // The comment is set only when text was entered; an empty field leaves the model's
            // comment untouched.
            if (comment.getText() != null && comment.getText().length() > 0) {
                eventModel.setComment(comment.getText().toString());
            }
            eventModel.setAvoidTolls(avoidTolls.isChecked());
            eventModel.setMatchingNotifications(matchingNotifications.isChecked());
            bus.post(eventModel);
            return true;
        }
        // Nothing is posted when no payment mode is chosen; the toast from checkPaymentMode
        // explains why.
        return false;
    }

    @Override
    public int getNextButtonText() {
        return R.string.edit;
    }

}
