/*
 * Runs a multi-step reply to a ride-sharing journey: pick-up point, drop-off point, an optional
 * dates step, then a confirmation and payment step. The journey arrives as JSON in the launching
 * intent. Each step reports its result by posting an AdEventModel on the default EventBus. onEvent
 * copies that result into a RideSharingRequestAd and into the confirmation fragment, so the last
 * screen shows what was picked. When the stepper completes, the request is sent as a one-element
 * list to the reply service, and on success the user is sent on with CLEAR_TOP.
 */
package com.is.android.views.multimodal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.calberio.log.Timber;
import com.calberio.tagmanager.tags.MixPanelTags;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.mapper.JsonMapper;
import com.is.android.components.view.stepper.StepperActivity;
import com.is.android.components.view.stepper.StepperFragment;
import com.is.android.data.remote.request.ReplyToJourneyRequest;
import com.is.android.data.remote.request.journey.JourneysParametersRequest;
import com.is.android.domain.payment.PaymentSelection;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.payment.PaymentModeEnum;
import com.is.android.domain.poi.POI;
import com.is.android.domain.ridesharing.RideSharingRequestAd;
import com.is.android.domain.ridesharing.ad.AdDayChoice;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.trip.results.Journey;
import com.is.android.tools.Tools;
import com.is.android.views.ads.AdEventModel;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultimodalReplyToJourneyStepperActivity extends StepperActivity {

    /**
     * Extra key whose value must be a Journey serialized as JSON; readExtras parses it with the
     * shared JsonMapper.
     */
    public static final String INTENT_JOURNEY = "intent_journey";

    /**
     * Kept so that onEvent can push each validated pick-up point, drop-off point and date list
     * into the final step as they arrive.
     */
    private ReplyToJourneyConfirmationImpl replyToJourneyConfirmationFragment;
    /**
     * For one-way ads, needToChooseDates fills this with a single entry; otherwise the dates
     * step's event replaces it.
     */
    private List<AdDayChoice> choices;
    private POI from;
    private POI to;
    private Journey journey;
    /**
     * Request assembled across the steps; getReplyToJourneyRequest reads it only when the stepper
     * completes.
     */
    private RideSharingRequestAd rideSharingRequestAd;

    @Override
    protected void initToolbar(Toolbar toolbar) {
        Tools.configureToolbar(this, R.id.toolbar, R.string.optionadformat);
        // On the Alesy network the navigation icon becomes a close cross.
        if (NetworkIds.isAlesy()) {
            toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        }
    }

    private void readExtras(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A JSON parse failure is only logged, and journey is not assigned.
                try {
                    String fParam = extras.getString(INTENT_JOURNEY);
                    journey = JsonMapper.INSTANCE.mapper().readValue(fParam, Journey.class);
                    extras.clear();
                } catch (IOException e) {
                    Timber.w(e);
                }
            }
        }
    }

    @Override
    public void initApp(Bundle savedInstanceState) {
        // The journey must be read first, because its id and its first ad result feed every step
        // built below.
        readExtras(getIntent());
        List<StepperFragment> list = new ArrayList<>();
        // Created before needToChooseDates runs, because that method writes the one-way choice
        // into it.
        rideSharingRequestAd = new RideSharingRequestAd();
        rideSharingRequestAd.setJourneyId(journey.getId());

        ReplyToJourneyChoosePickUpLocation departure = new ReplyToJourneyChoosePickUpLocation();
        departure.setArguments(ReplyToJourneyChooseLocationFragment.bundleRendezVousPoint(R.string.pickup_location, journey));
        list.add(departure);

        ReplyToJourneyChooseDropOffLocation arrival = new ReplyToJourneyChooseDropOffLocation();
        arrival.setArguments(ReplyToJourneyChooseLocationFragment.bundleInfeedPoint(R.string.dropoff_location, journey));
        list.add(arrival);

        // Only the journey's first ride-sharing ad result is used, both by the dates step and by
        // the confirmation step.
        RideSharingAd ad = journey.getFirstRideSharingAdResult().getAd();
        // Order matters here. needToChooseDates fills choices for one-way ads before the next
        // lines hand choices to the confirmation fragment. from and to are still unset at this
        // point and reach the fragment later through onEvent.
        if (needToChooseDates(ad)) {
            list.add(ReplyToJourneyChooseDatesFragment.createInstance(ad, journey.getId()));
        }

        replyToJourneyConfirmationFragment = ReplyToJourneyConfirmationImpl.createInstance(ad, from, to, choices);

        list.add(replyToJourneyConfirmationFragment);

        setFragment(list);
        nextFragment();
    }

    /**
     * Decides whether the dates step is shown, and as a side effect preselects the day for one-way
     * ads. For "ONEWAY" it stores one AdDayChoice for the departure date, with outward true and
     * return false, and returns false. Every other trip type returns true.
     */
    private boolean needToChooseDates(RideSharingAd ad) {
        if ("ONEWAY".equals(ad.getTriptype())) {
            choices = new ArrayList<>();
            AdDayChoice adDayChoice = new AdDayChoice(ad.getDepartureDateFormatted(), true, false);
            choices.add(adDayChoice);
            rideSharingRequestAd.setChoices(choices);

            return false;
        }

        return true;
    }

    /**
     * Sends the collected reply and shows an indeterminate progress dialog until the call ends
     * either way. On a successful response, the Alesy network shows a non-cancelable alert whose
     * OK button starts getIntentOrDefault() with FLAG_ACTIVITY_CLEAR_TOP; other networks toast the
     * success text and start that intent at once. A transport failure or an unsuccessful response
     * only shows the failure toast.
     */
    private void finishOptions() {
        final ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.reply_to_ad_journey_creation), true);
        dialog.show();
        List<ReplyToJourneyRequest> request = getReplyToJourneyRequest();
        Contents.get().getInstantServicev2().replyToJourney(request).enqueue(new Callback<List<UserJourney>>() {

            @Override
            public void onFailure(Call<List<UserJourney>> call, Throwable t) {
                dialog.dismiss();
                Tools.toast(MultimodalReplyToJourneyStepperActivity.this, getString(R.string.reply_to_ad_journey_creation_fail));
            }

            @Override
            public void onResponse(Call<List<UserJourney>> call, Response<List<UserJourney>> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    if (NetworkIds.isAlesy()) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MultimodalReplyToJourneyStepperActivity.this)
                                .setMessage(MultimodalReplyToJourneyStepperActivity.this.getString(R.string.success_replytoad_text))
                                .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> startActivity(getIntentOrDefault().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
                        dialogBuilder.create();
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.show();
                    } else {
                        Tools.toast(MultimodalReplyToJourneyStepperActivity.this, getString(R.string.success_replytoad_text));
                        Intent intent = getIntentOrDefault();
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else {
                    Tools.toast(MultimodalReplyToJourneyStepperActivity.this, getString(R.string.reply_to_ad_journey_creation_fail));
                }
            }
        });

    }

    /**
     * Copies the journey id, choices, payment selection and the chosen from and to points into one
     * ReplyToJourneyRequest. The service call takes a list, so the request is wrapped in a
     * one-element list.
     */
    private List<ReplyToJourneyRequest> getReplyToJourneyRequest() {
        ReplyToJourneyRequest request = new ReplyToJourneyRequest();
        request.journeyid = rideSharingRequestAd.getJourneyid();
        request.choices = rideSharingRequestAd.getChoices();
        request.payment = rideSharingRequestAd.getPaymentSelection();

        request.from = new JourneysParametersRequest.JourneyFromTo(rideSharingRequestAd.from);
        request.to = new JourneysParametersRequest.JourneyFromTo(rideSharingRequestAd.to);
        List<ReplyToJourneyRequest> rideSharingRequestAdList = new ArrayList<>();
        rideSharingRequestAdList.add(request);
        return rideSharingRequestAdList;
    }

    /**
     * Handles step results posted on the EventBus. Only VALID actions count, and the index tells
     * which step sent the event: 1 and 2 carry the meeting and infeed points, 3 comes from the
     * dates fragment and 4 from the confirmation fragment. Each case also records an analytics
     * tag.
     */
    public void onEvent(AdEventModel adEvent) {
        RideSharingAd ad = journey.getFirstRideSharingAdResult().getAd();
        int index = adEvent.getIndex();

        if (adEvent.getAction() == AdEventModel.Action.VALID) {
            switch (index) {
                case 1:
                    from = adEvent.getMeetingPoint();
                    rideSharingRequestAd.setFrom(adEvent.getMeetingPoint());
                    replyToJourneyConfirmationFragment.setFrom(from);
                    rideSharingRequestAd.setFrom(from);
                    ISApp.Companion.getTagManager().track(
                            MixPanelTags.RIDESHARING_RESPONSE_PICKUP.getTag(),
                            null,
                            null,
                            false);
                    break;
                case 2:
                    to = adEvent.getInfeedPoint();
                    replyToJourneyConfirmationFragment.setTo(to);
                    rideSharingRequestAd.setTo(to);
                    ISApp.Companion.getTagManager().track(
                            MixPanelTags.RIDESHARING_RESPONSE_DROPOFF.getTag(),
                            null,
                            null,
                            false);
                    break;
                case 3:
                    choices = adEvent.getChoices();
                    rideSharingRequestAd.setChoices(adEvent.getChoices());
                    replyToJourneyConfirmationFragment.setChoices(choices);
                    ISApp.Companion.getTagManager().track(
                            MixPanelTags.RIDESHARING_RESPONSE_TIME.getTag(),
                            null,
                            null,
                            false);
                    break;
                // Only the first payment mode is kept. The confirmation step posts a list holding
                // exactly one mode, so a selected mode with price 500 becomes
                // PaymentSelection(mode name, 500).
                case 4:
                    List<PaymentModeEnum> pme = adEvent.getPaymentMode();

                    PaymentModeEnum s = pme.get(0);
                    PaymentSelection paymentSelection = new PaymentSelection(s.name(), adEvent.getPrice());
                    rideSharingRequestAd.setPaymentMode(paymentSelection);
                    ISApp.Companion.getTagManager().track(
                            MixPanelTags.RIDESHARING_RESPONSE_OK.getTag(),
                            null,
                            null,
                            true);
                    break;
                default:
            }
        }

    }

    /**
     * Submission happens only here, after the steps' events have updated rideSharingRequestAd.
     */
    @Override
    public void onStepperCompleted() {
        finishOptions();
    }

    /**
     * Confirmation step that renders the ad together with the points and dates picked so far. The
     * activity updates its from, to and choices through the setters as earlier steps validate, so
     * the fragment always holds the latest events.
     */
    public static class ReplyToJourneyConfirmationImpl extends ReplyToJourneyConfirmationFragment {
        private POI from;
        private POI to;
        private List<AdDayChoice> choices;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = super.onCreateView(inflater, container, savedInstanceState);
            fetchAllRemoteData();
            return rootView;
        }

        /**
         * Fields are set directly rather than through arguments, so from and to may be null at
         * creation; the activity fills them in later.
         */
        public static ReplyToJourneyConfirmationImpl createInstance(RideSharingAd ad, POI from, POI to, List<AdDayChoice> choices) {
            ReplyToJourneyConfirmationImpl fragment = new ReplyToJourneyConfirmationImpl();
            fragment.setAd(ad);
            fragment.setFrom(from);
            fragment.setTo(to);
            fragment.setChoices(choices);
            return fragment;
        }

        public void setAd(RideSharingAd ad) {
            this.ad = ad;
        }

        @Override
        protected ArrayList<AdDayChoice> getChoices() {
            return (ArrayList<AdDayChoice>) choices;
        }

        @Override
        protected String getCurrency() {
            return ad.getCurrency();
        }

        @Override
        protected int getPrice() {
            return price;
        }

        @Override
        protected boolean adCashOnly() {
            return ad.cashOnly();
        }

        @Override
        protected boolean adIsFree() {
            return ad.isFree();
        }

        @Override
        protected boolean adPmeOnly() {
            return ad.pmeOnly();
        }

        /**
         * getInfeedPoint and getMeetingPoint return the points chosen in earlier steps, while
         * getFrom and getTo return the ad's own display names.
         */
        @Override
        protected POI getInfeedPoint() {
            return to;
        }

        @Override
        protected POI getMeetingPoint() {
            return from;
        }

        @Override
        protected String getTo() {
            return ad.getTo().getDisplayName();
        }

        @Override
        protected String getFrom() {
            return ad.getFrom().getDisplayName();
        }

        @Override
        public RideSharingAd getAd() {
            return ad;
        }

        public void setFrom(POI from) {
            this.from = from;
        }

        public void setTo(POI to) {
            this.to = to;
        }

        public void setChoices(List<AdDayChoice> choices) {
            this.choices = choices;
        }

        /**
         * A price of -1 blocks the step without a message. Otherwise the settlement is checked. If
         * it passes, an index-4 VALID event carrying the single selected payment mode and the
         * price goes to the activity's onEvent. If it fails, a toast is shown and the step stays.
         */
        @Override
        public boolean onNextButton() {
            if (price == -1) {
                return false;
            }
            if (validSettlement()) {
                AdEventModel adEvent = new AdEventModel(4);
                adEvent.setAction(AdEventModel.Action.VALID);
                PaymentModeEnum selected = getPaymentMode();
                List<PaymentModeEnum> listPayment = new ArrayList<>();
                listPayment.add(selected);
                adEvent.setPaymentMode(listPayment);
                adEvent.setPrice(price);
                EventBus.getDefault().post(adEvent);
                return true;
            } else {
                Tools.toast(getContext(), getString(R.string.reply_to_ad_inapropriate_settlement));
                return false;
            }
        }

        /**
         * Fails only when the pme check box exists, is checked and the price exceeds the wallet
         * amount. For example, price 500 with walletAmount 300 fails, while 300 with 300 passes.
         * When the box is absent or unchecked, any price passes.
         */
        private boolean validSettlement() {
            if (pmeCheck != null) {
                if (pmeCheck.isChecked()) {
                    if (price > walletAmount) {
                        return false;
                    }
                }
            }
            return true;
        }

    }

}
