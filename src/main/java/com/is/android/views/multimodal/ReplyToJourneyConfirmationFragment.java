/*
 * Shows the final summary before a reply to a ridesharing ad is sent: the meeting and drop-off
 * points, the chosen days, the computed price and the payment choice. fetchAllRemoteData starts
 * two independent calls, one for the price and one for the user's wallet. The wallet callback
 * rebuilds the recap, and paymentMode uses the subclass's adIsFree, adCashOnly and adPmeOnly with
 * the wallet balance to decide whether the online switch and the cash confirmation are shown.
 * Subclasses supply the ad, points, choices, currency and price; getPaymentMode reads the switch
 * when sending.
 */
package com.is.android.views.multimodal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.stepper.StepperFragment;
import com.is.android.data.remote.response.PriceResponse;
import com.is.android.domain.payment.PaymentModeEnum;
import com.is.android.domain.payment.wallet.Wallet;
import com.is.android.domain.poi.POI;
import com.is.android.domain.ridesharing.ad.AdDayChoice;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.user.User;
import com.is.android.tools.Tools;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ReplyToJourneyConfirmationFragment extends StepperFragment {

    /**
     * Assigned only by enablePmeSelection; the last branch of paymentMode uses it right after that
     * call.
     */
    protected Switch pmeCheck;
    private View rootView;
    private View progressBar;
    private View content;
    /**
     * Holds -1 until a successful price response stores the value.
     */
    protected int price=-1;
    /**
     * Wallet balance. It stays 0 on a failed call or an empty body, and 0 locks the online switch
     * in enablePmeSelection.
     */
    protected int walletAmount = 0;
    /**
     * Both flags are reset in fetchAllRemoteData; hideProgressBar hides the spinner only when both
     * are true.
     */
    private boolean fetchPriceDone;
    private boolean fetchWalletDone;


    @NonNull
    public abstract RideSharingAd getAd();

    protected abstract ArrayList<AdDayChoice> getChoices();

    protected abstract POI getMeetingPoint();

    protected abstract POI getInfeedPoint();

    protected abstract int getPrice();

    @Override
    public int getNextButtonText() {
        return R.string.send;
    }

    protected abstract String getFrom();

    protected abstract String getTo();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are cached so callbacks and helpers can look up children in rootView; the fetch
        // and recap methods rely on these fields being set.
        rootView = inflater.inflate(R.layout.ad_reply_to_confirmation_fragment, container, false);
        progressBar = rootView.findViewById(R.id.progressBar);
        content = rootView.findViewById(R.id.content);
        return rootView;
    }

    protected abstract String getCurrency();

    /**
     * Fetch the current wallet amount.
     */
    private void fetchWallet() {
        // The wallet is requested by the current user's email.
        final User user = Contents.get().getUserManager().getUser();
        Contents.get().getUserService().getWallet(user.getEmail()).enqueue(new Callback<Wallet>() {
            @Override
            public void onResponse(@NonNull final Call<Wallet> call, @NonNull final Response<Wallet> response) {
                // The flag is set before hideProgressBar runs, so the check sees the wallet half
                // as finished.
                fetchWalletDone = true;
                hideProgressBar();
                if (response.isSuccessful()) {
                    final Wallet wallet = response.body();
                    if (wallet != null) {
                        walletAmount = wallet.amount;
                    }
                }
                // The recap is rebuilt only after the wallet arrives because paymentMode depends
                // on walletAmount; a detached fragment skips this.
                if (isAdded()) {
                    buildRecapView();
                }
            }

            @Override
            public void onFailure(@NonNull final Call<Wallet> call, @NonNull final Throwable t) {
                fetchWalletDone = true;
                hideProgressBar();
                // A failed call counts as an empty wallet, which locks online payment selection.
                walletAmount = 0;
                if (isAdded()) {
                    buildRecapView();
                }
                Timber.w(t);
            }
        });
    }

    private void hideProgressBar() {
        if (fetchWalletDone && fetchPriceDone) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fetch the current calculated price.
     */
    protected void fetchPrice() {
        // Content stays hidden until a successful price response makes it visible.
        content.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // Get current price
        Contents.get().getInstantServicev3()
            .calculatePrice(Tools.getIdPlaceForWS(getMeetingPoint()),
                Tools.getIdPlaceForWS(getInfeedPoint()),
                getAd().getId())
            .enqueue(new Callback<PriceResponse>() {
                @Override
                public void onResponse(@NonNull final Call<PriceResponse> call, @NonNull final Response<PriceResponse> response) {
                    final PriceResponse body = response.body();
                    progressBar.setVisibility(View.GONE);

                    if (response.isSuccessful() && body != null) {
                        if (isAdded() && getActivity() != null) {
                            price = body.getPrice();
                            content.setVisibility(View.VISIBLE);
                            TextView priceText = (TextView) rootView.findViewById(R.id.priceText);
                            // Zero shows the free-journey text; any other value is formatted with
                            // the subclass currency.
                            if (getPrice() == 0) {
                                priceText.setText(getString(R.string.reply_to_ad_free_journey));
                            } else {
                                priceText.setText(getString(R.string.reply_to_ad_price_alert, Tools.getPrice(getCurrency(), getPrice())));
                            }
                        }
                    } else if (isAdded()) {
                        // On an unsuccessful response the content stays hidden, and a toast is the
                        // only feedback.
                        Tools.toast(getContext(), getString(R.string.reply_to_ad_calculation_failed));
                    }
                }

                @Override
                public void onFailure(Call<PriceResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    if (isAdded()) {
                        Tools.toast(getContext(), getString(R.string.reply_to_ad_calculation_failed));
                    }
                }
            });
    }


    public PaymentModeEnum getPaymentMode() {
        // Reads the switch from rootView instead of pmeCheck; checked means online payment,
        // otherwise cash.
        Switch pmeCheckSwitch = (Switch) rootView.findViewById(R.id.pmeCheck);
        boolean isPme = pmeCheckSwitch.isChecked();
        return (isPme) ? PaymentModeEnum.ONLINE_MANGOPAY : PaymentModeEnum.CASH;
    }

    /**
     * Fills every summary field from subclass data and the current user; needs rootView to be
     * inflated.
     */
    public void buildRecapView() {
        setTitle(getString(R.string.replyToAdTitle, getAd().getTextNameUser()));
        setMessage();
        setMeetingPoint(getMeetingPoint().getData().getDisplayName());
        setInfeedPoint(getInfeedPoint().getData().getDisplayName());
        setDates(getChoices());
        paymentMode();
    }

    private void setDates(final ArrayList<AdDayChoice> choices) {
        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.containerDates);
        // The container is cleared first, so each rebuild of the recap replaces the day rows
        // instead of adding more.
        container.removeAllViews();
        for (AdDayChoice choice : choices) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.replytoad_daychoice_textview, null);
            TextView textDate = (TextView) inflate.findViewById(R.id.text1);
            textDate.setText(choice.getChoiceText());
            container.addView(inflate);
        }
    }

    private void setMessage() {
        final String message = getString(R.string.reply_to_ad_confirmation_alert, getAd().getTextNameUser());
        ((TextView) rootView.findViewById(R.id.message)).setText(message);
    }

    /**
     * Free ads hide both options; cash-only ads show only the cash confirmation; online-only ads
     * show the switch and hide cash. Otherwise the switch appears only for a user with a wallet.
     * Example: a mixed ad and a wallet user with balance 0 gives a disabled, unchecked switch, and
     * cash keeps its layout visibility.
     */
    private void paymentMode() {
        User user = Contents.get().getUserManager().getUser();
        boolean isPme = user.isHasWallet();
        if (adIsFree()) {
            // No payment
            disablePme();
            disableCash();
        } else if (adCashOnly()) {
            disablePme();
            enableCash();
        } else if (adPmeOnly()) {
            enablePmeSelection(false);
            disableCash();
        } else { // Online payment is accepted but not mandatory
            if (!isPme) {
                disablePme();
            } else {
                enablePmeSelection(false);
                // With a positive balance this checks the switch, and the checked-change listener
                // then hides the cash confirmation.
                pmeCheck.setChecked(walletAmount != 0);
            }
        }
    }

    protected abstract boolean adCashOnly();

    protected abstract boolean adPmeOnly();

    protected abstract boolean adIsFree();

    /**
     * Shows the spinner and resets each done flag before starting its call.
     */
    protected void fetchAllRemoteData() {
        content.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        fetchPriceDone = false;
        fetchPrice();

        fetchWalletDone = false;
        fetchWallet();
    }

    private void disableCash() {
        View view = rootView.findViewById(R.id.notPmeconfirm);
        view.setVisibility(View.GONE);
    }

    private void disablePme() {
        View view = rootView.findViewById(R.id.paymentMode);
        view.setVisibility(View.GONE);
    }

    private void enablePmeSelection(boolean isDisabled) {
        // isDisabled selects the lighter grey text; both callers pass false.
        int txtColor = getResources().getColor((isDisabled) ? R.color.grey_dark_light : R.color.grey_dark);
        pmeCheck = (Switch) rootView.findViewById(R.id.pmeCheck);
        pmeCheck.setTextColor(txtColor);
        View view = rootView.findViewById(R.id.paymentMode);
        view.setVisibility(View.VISIBLE);
        // With no balance the switch is locked, and its checked state reflects whether money is
        // available.
        if (isDisabled || walletAmount == 0) {
            pmeCheck.setEnabled(false);
            pmeCheck.setChecked(walletAmount != 0);
        } else {
            pmeCheck.setEnabled(true);
            // Checking hides the cash confirmation; unchecking restores it unless the ad requires
            // online payment.
            pmeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    disableCash();
                } else if (!adPmeOnly()) {
                    enableCash();
                }
            });
        }
    }

    private void enableCash() {
        View view = rootView.findViewById(R.id.notPmeconfirm);
        view.setVisibility(View.VISIBLE);
    }

    private void setInfeedPoint(String poi) {
        TextView textView = (TextView) rootView.findViewById(R.id.infeedPointText);
        textView.setText(poi);
    }

    private void setMeetingPoint(String poi) {
        TextView textView = (TextView) rootView.findViewById(R.id.meetingPointText);
        textView.setText(poi);
    }

    public void setTitle(final String name) {
        TextView titleView = (TextView) rootView.findViewById(R.id.confirm_nom);
        titleView.setText(name);
    }

    public void setSubtitle(final String subtitle) {
        TextView titleView = (TextView) rootView.findViewById(R.id.confirm_nom);
        titleView.setText(subtitle);
    }

    @Override
    public String getTitle(@NonNull Context context) {
        // Step label built from the fixed arguments "4" and "4".
        return context.getString(R.string.survey_answer_step_title, "4", "4");
    }

    @NonNull
    @Override
    public CharSequence getSubTitle(@NonNull Context context) {
        return context.getString(R.string.replytoad_resume_title);
    }

}
