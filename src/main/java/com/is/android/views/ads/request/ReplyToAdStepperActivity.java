/*
 * Runs the steps for replying to a ride-sharing ad: choose a pick-up point, choose a drop-off
 * point, choose dates if the ad is not one-way, then confirm and pick a payment mode. initApp
 * reads the ad and any preset places from the launching Intent, builds the step fragments and
 * hands them to the stepper base. Steps report their results as AdEventModel values with an index,
 * and onEvent copies each result into the activity fields and into the confirmation fragment. When
 * the stepper completes, finishOptions builds a RideSharingRequestAd from those fields and sends
 * it through an asynchronous Retrofit call.
 */
package com.is.android.views.ads.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.ui.IconGenerator;
import com.calberio.log.Timber;
import com.calberio.tagmanager.tags.MixPanelTags;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.mapper.JsonMapper;
import com.is.android.components.view.stepper.StepperActivity;
import com.is.android.components.view.stepper.StepperFragment;
import com.is.android.domain.payment.PaymentSelection;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.payment.PaymentModeEnum;
import com.is.android.domain.poi.POI;
import com.is.android.domain.ridesharing.RideSharingRequestAd;
import com.is.android.domain.ridesharing.ad.AdDayChoice;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.ads.AdEventModel;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyToAdStepperActivity extends StepperActivity {
    /**
     * INTENT_AD carries the ad as JSON text, which is mapped back to RideSharingAd; the two place
     * keys carry Parcelable Place values used only to center the location maps.
     */
    public static final String INTENT_AD = "intent_ad";
    public static final String INTENT_PICKUP_PLACE = "intent_pickup_place";
    public static final String INTENT_DROPOFF_PLACE = "intent_dropoff_place";

    /**
     * from and to stay null until the pick-up (index 1) and drop-off (index 2) events arrive.
     */
    private POI from;
    private POI to;
    private RideSharingAd ad;
    private ReplyToAdConfirmationImpl replyToAdConfirmationFragment;
    /**
     * For a one-way ad this list is built in initApp; otherwise it comes from the index 3 event
     * and is null until then.
     */
    private List<AdDayChoice> choices;
    private Place pickupPlace;
    private Place dropoffPlace;
    /**
     * Set only by the index 4 event; getRideSharingRequestAd calls name() on it, so the request
     * needs the confirmation step to have been validated first.
     */
    private PaymentModeEnum paymentModes;
    private boolean avoidTolls;

    @Override
    protected void initToolbar(Toolbar toolbar) {
        Tools.configureToolbar(this, R.id.toolbar, R.string.optionadformat);
    }

    /**
     * If the JSON cannot be parsed, the IOException is only logged, and the ad and both places
     * keep their previous values because the place reads come after the failing call.
     */
    private void readExtras(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            try {
                ad = JsonMapper.INSTANCE.mapper().readValue(bundle.getString(INTENT_AD), RideSharingAd.class);
                pickupPlace = bundle.getParcelable(INTENT_PICKUP_PLACE);
                dropoffPlace = bundle.getParcelable(INTENT_DROPOFF_PLACE);
                bundle.clear();
            } catch (IOException e) {
                Timber.w(e);
            }
        }
    }

    @Override
    public void initApp(Bundle savedInstanceState) {
        // Extras must be read before the fragments are built, because every step and the one-way
        // check below use ad.
        readExtras(getIntent());
        List<StepperFragment> fragments = new ArrayList<>();

        final ReplyToAdChoosePickUpLocation pickup = new ReplyToAdChoosePickUpLocation();
        pickup.setPlace(pickupPlace);
        pickup.setArguments(ReplyToAdChooseLocation.bundle(ad, R.string.pickup_location));

        final ReplyToAdChooseDropOffLocation dropoff = new ReplyToAdChooseDropOffLocation();
        dropoff.setPlace(dropoffPlace);
        dropoff.setArguments(ReplyToAdChooseLocation.bundle(ad, R.string.dropoff_location));

        // The dates fragment is always created but is added as a step only for ads that are not
        // one-way.
        ReplyToAdChooseDatesFragment agenda = ReplyToAdChooseDatesFragment.createInstance(ad);

        fragments.add(pickup);
        fragments.add(dropoff);

        // Example: a "ONEWAY" ad gives three steps (pick-up, drop-off, confirmation) with one
        // preset day choice on its departure date; any other trip type gives four steps with the
        // dates step third.
        if ("ONEWAY".equals(ad.getTriptype())) {
            choices = new ArrayList<>();
            choices.add(new AdDayChoice(ad.getDepartureDateFormatted(), true, false));
        } else {
            fragments.add(agenda);
        }

        // At this point from and to are still null, and choices is null unless the ad is one-way;
        // onEvent later pushes each value into this fragment through its setters.
        replyToAdConfirmationFragment = ReplyToAdConfirmationImpl.createInstance(ad, from, to, choices);
        fragments.add(replyToAdConfirmationFragment);

        // The list order is the step order that the event indexes 1 to 4 follow.
        setFragment(fragments);
        nextFragment();
    }

    /**
     * Shows a progress dialog and dismisses it in both the failure and the response callbacks.
     * Network failures and unsuccessful HTTP responses give the same failure toast. A successful
     * response opens the main screen instead.
     */
    private void finishOptions() {
        final Context context = this;
        final ProgressDialog progress = ProgressDialog.show(context, "",
            getString(R.string.reply_to_ad_journey_creation), true);
        progress.show();
        Contents.get().getInstantService().sendRideSharingRequest(
            ad.getId(), "C", getRideSharingRequestAd()).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                progress.dismiss();
                Tools.toast(context, getString(R.string.reply_to_ad_journey_creation_fail));
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progress.dismiss();
                if (response.isSuccessful()) {
                    Tools.toast(context, getString(R.string.success_replytoad_text));
                    Intent intent = getIntentOrDefault("MAIN", MainCalbeRio.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if the main activity is already in the task,
                    // the activities above it, including this one, are finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Tools.toast(context, getString(R.string.reply_to_ad_journey_creation_fail));
                }
            }
        });
    }

    /**
     * When the ad is return matching, the chosen points are swapped so that the drop-off point is
     * sent first. The price sent is the ad's price, not the price field of the confirmation
     * fragment.
     */
    private RideSharingRequestAd getRideSharingRequestAd() {
        RideSharingRequestAd rideSharingRequestAd;
        if (ad.isReturnMatching()) {
            rideSharingRequestAd = new RideSharingRequestAd(to,
                from,
                choices,
                new PaymentSelection(paymentModes.name(), ad.getPrice()),
                avoidTolls);
        } else {
            rideSharingRequestAd = new RideSharingRequestAd(from,
                to,
                choices,
                new PaymentSelection(paymentModes.name(), ad.getPrice()),
                avoidTolls);
        }
        return rideSharingRequestAd;
    }

    /**
     * Only VALID events are handled, and the index chooses which value is stored. Indexes 1 to 3
     * also update the confirmation fragment so that it shows what the user chose. Each case sends
     * an analytics tag, and only index 4 passes true as the last argument.
     */
    public void onEvent(AdEventModel event) {
        int index = event.getIndex();

        if (event.getAction() == AdEventModel.Action.VALID) {
            switch (index) {
                case 1:
                    from = event.getMeetingPoint();
                    replyToAdConfirmationFragment.setFrom(from);
                    ISApp.Companion.getTagManager().track(MixPanelTags.RIDESHARING_RESPONSE_PICKUP.getTag(),
                            null, null, false);
                    break;
                case 2:
                    to = event.getInfeedPoint();
                    replyToAdConfirmationFragment.setTo(to);
                    ISApp.Companion.getTagManager().track(MixPanelTags.RIDESHARING_RESPONSE_DROPOFF.getTag(),
                            null, null, false);
                    break;
                case 3:
                    choices = event.getChoices();
                    replyToAdConfirmationFragment.setChoices(choices);
                    ISApp.Companion.getTagManager().track(MixPanelTags.RIDESHARING_RESPONSE_TIME.getTag(),
                            null, null, false);
                    break;
                case 4:
                    // Only the first entry is used; the confirmation step always posts a list
                    // holding exactly one mode.
                    paymentModes = event.getPaymentMode().get(0);
                    avoidTolls = event.getAvoidTolls();
                    ISApp.Companion.getTagManager().track(MixPanelTags.RIDESHARING_RESPONSE_OK.getTag(),
                            null, null, true);
                    break;
            }
        }
    }

    /**
     * Called by the stepper base once the last step is passed, and this is the only place that
     * starts the request.
     */
    @Override
    public void onStepperCompleted() {
        finishOptions();
    }

    /**
     * Pick-up step: a blue labeled map marker, a map centered on the preset place, and a
     * validation event with index 1 that carries the selected point as the meeting point.
     */
    public static class ReplyToAdChoosePickUpLocation extends ReplyToAdChooseLocation {
        private Place place;

        public void setPlace(Place place) {
            this.place = place;
        }

        @Override
        protected Drawable getMarkerDrawable() {
            final IconGenerator tc = new IconGenerator(getActivity());
            tc.setColor(Tools.color(R.color.is_blue));
            tc.setTextAppearance(R.style.TextDepartureArrival);
            final Bitmap bmp = tc.makeIcon(getString(R.string.reply_to_ad_from));
            return new BitmapDrawable(getResources(), bmp);
        }

        @Override
        protected LatLng pointToCenter() {
            // Without a preset place, or one without a position, the map centers on the network's
            // default position.
            if (place == null || place.getPosition() == null) {
                return Contents.get().getNetwork().getPosition();
            } else {
                return place.getPosition();
            }
        }

        @Override
        protected AdEventModel validationEvent() {
            // Index 1 matches the pick-up case in onEvent.
            AdEventModel model = new AdEventModel(1);
            model.setAction((AdEventModel.Action.VALID));
            model.setMeetingPoint(poiSelected);
            return model;
        }

        @Override
        public String getTitle(Context context) {
            // Formats the step title with "1" and "4" as its arguments.
            return context.getString(R.string.survey_answer_step_title, "1", "4");
        }

        @Override
        public CharSequence getSubTitle(Context context) {
            return context.getString(R.string.choice_meeting_point);
        }
    }

    /**
     * Drop-off step: the same as the pick-up step but with a magenta marker, and an index 2 event
     * that carries the selected point as the infeed point.
     */
    public static class ReplyToAdChooseDropOffLocation extends ReplyToAdChooseLocation {
        private Place place;

        public void setPlace(Place place) {
            this.place = place;
        }

        @Override
        protected Drawable getMarkerDrawable() {
            final IconGenerator tc = new IconGenerator(getActivity());
            tc.setColor(Tools.color(R.color.is_magenta));
            tc.setTextAppearance(R.style.TextDepartureArrival);
            final Bitmap bmp = tc.makeIcon(getString(R.string.reply_to_ad_to));
            return new BitmapDrawable(getResources(), bmp);
        }

        @Override
        protected LatLng pointToCenter() {
            if (place == null || place.getPosition() == null) {
                return Contents.get().getNetwork().getPosition();
            } else {
                return place.getPosition();
            }
        }

        @Override
        protected AdEventModel validationEvent() {
            // Index 2 matches the drop-off case in onEvent, which stores this point in to.
            AdEventModel model = new AdEventModel(2);
            model.setAction(AdEventModel.Action.VALID);
            model.setInfeedPoint(poiSelected);
            return model;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.survey_answer_step_title, "2", "4");
        }

        @Override
        public CharSequence getSubTitle(Context context) {
            return context.getString(R.string.choice_infeed_point);
        }
    }

    /**
     * Confirmation step: keeps its own references to the ad, the points and the choices, which the
     * activity updates through the setters as earlier steps are validated. Its overrides feed
     * those values to the base fragment.
     */
    public static class ReplyToAdConfirmationImpl extends ReplyToAdConfirmationFragment {
        private POI from;
        private POI to;
        private List<AdDayChoice> choices;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = super.onCreateView(inflater, container, savedInstanceState);
            // Remote data is fetched every time the view is created, after the base class has
            // inflated it.
            fetchAllRemoteData();
            return rootView;
        }

        /**
         * Used once by initApp, so the values passed in are whatever the activity holds before any
         * step has been validated.
         */
        public static ReplyToAdConfirmationImpl createInstance(RideSharingAd ad, POI from, POI to, List<AdDayChoice> choices) {
            ReplyToAdConfirmationImpl replyToAdConfirmationFragment = new ReplyToAdConfirmationImpl();
            replyToAdConfirmationFragment.setAd(ad);
            replyToAdConfirmationFragment.setFrom(from);
            replyToAdConfirmationFragment.setTo(to);
            replyToAdConfirmationFragment.setChoices(choices);
            return replyToAdConfirmationFragment;
        }

        public void setAd(RideSharingAd ad) {
            this.ad = ad;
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
         * A price of -1 blocks moving on without any message. An invalid settlement shows a toast
         * and also returns false. Otherwise the step posts an index 4 event holding one payment
         * mode and returns true.
         */
        @Override
        public boolean onNextButton() {
            if (price != -1) {
                if (validSettlement()) {
                    AdEventModel model = new AdEventModel(4);
                    model.setAction(AdEventModel.Action.VALID);
                    List<PaymentModeEnum> paymentMode = new ArrayList<>();
                    paymentMode.add(getPaymentMode());
                    model.setPaymentMode(paymentMode);
                    EventBus.getDefault().post(model);
                    return true;
                } else {
                    Tools.toast(getContext(), getString(R.string.reply_to_ad_inapropriate_settlement));
                }
            }
            return false;
        }

        private boolean validSettlement() {
            // The settlement fails only when the pme option is checked and the price is above the
            // wallet amount. Example: price 500 with wallet 300 fails, while price 500 with wallet
            // 500 passes because an equal amount is not greater.
            return !pmeCheck.isChecked() || !(price > walletAmount);
        }

        @Override
        protected ArrayList<AdDayChoice> getChoices() {
            // The raw cast works only when the stored list is an ArrayList or null; the one-way
            // list built in initApp is an ArrayList.
            return (ArrayList) choices;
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
         * The drop-off point the user chose (to) is given as the infeed point, and the pick-up
         * point (from) as the meeting point.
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
            // getTo and getFrom return the display names of the ad's own endpoints, not the points
            // the user chose.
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
    }
}
