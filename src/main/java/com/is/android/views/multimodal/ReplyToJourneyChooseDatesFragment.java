/*
 * Lets the user pick which days to ride for a round-trip or regular ride-sharing ad, then reports
 * that choice to the hosting stepper. The ad arrives as JSON in the fragment arguments, together
 * with a journey id. Round trips show two fixed days, each with a check box, while regular ads
 * load a day calendar from the remote service. When Next is pressed with at least one day chosen,
 * the choices go out as an index-3 VALID AdEventModel on the default EventBus.
 */
package com.is.android.views.multimodal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.mapper.JsonMapper;
import com.is.android.components.view.stepper.StepperFragment;
import com.is.android.domain.ridesharing.ad.AdDayChoice;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.ridesharing.ad.RideSharingAdCalendarDay;
import com.is.android.tools.Tools;
import com.is.android.views.ads.AdEventModel;
import com.is.android.views.ads.request.CalendarView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyToJourneyChooseDatesFragment extends StepperFragment {

    private static final String AD_ARGUMENT = "AD";
    private static final String INTENT_JOURNEY_ID = "INTENT_JOURNEY_ID";

    private RideSharingAd ad;
    private EventBus bus = EventBus.getDefault();
    private CalendarView regularCalendarView;
    private LinearLayout calendarSelectionRoundTrip;
    private ProgressBar progressBar;
    private String journeyId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Reverses the serialization done in createInstance. A parse failure is only logged,
            // and it also skips reading the journey id on the next line.
            ad = JsonMapper.INSTANCE.mapper().readValue(getArguments().getString(AD_ARGUMENT), RideSharingAd.class);
            journeyId = getArguments().getString(INTENT_JOURNEY_ID, null);
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.replytoad_choosedates_fragment, container, false);
        regularCalendarView = (CalendarView) contentView.findViewById(R.id.calendarSelectionRegular);
        calendarSelectionRoundTrip = (LinearLayout) contentView.findViewById(R.id.calendarSelectionRoundTrip);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        // Round trips show the two-day layout at once. Regular ads keep the calendar INVISIBLE,
        // holding its space, until the calendar request succeeds. Any other trip type changes
        // neither view.
        if ("ROUNDTRIP".equals(ad.getTriptype())) {
            regularCalendarView.setVisibility(View.GONE);
            calendarSelectionRoundTrip.setVisibility(View.VISIBLE);
            showRoundTripAd(ad);
        } else if ("REGULAR".equals(ad.getTriptype())) {
            calendarSelectionRoundTrip.setVisibility(View.GONE);
            regularCalendarView.setVisibility(View.INVISIBLE);
            fetchRideSharingAdCalendar();
            // Runs right after the request is queued, before any response arrives, using the ad's
            // return-matching flag.
            updateSelection();
        }

        return contentView;
    }

    private void updateSelection() {
        regularCalendarView.updateSelection(ad.isReturnMatching());
    }

    private void fetchRideSharingAdCalendar() {
        // The progress bar is shown before queuing and hidden in each callback that still finds
        // the fragment attached.
        progressBar.setVisibility(View.VISIBLE);
        Contents.get().getInstantService().getRideSharingAdCalendar(journeyId).enqueue(new Callback<List<RideSharingAdCalendarDay>>() {
            @Override
            public void onResponse(Call<List<RideSharingAdCalendarDay>> call, Response<List<RideSharingAdCalendarDay>> response) {
                // A screen already left shows nothing; on an error response the calendar stays
                // invisible.
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    List<RideSharingAdCalendarDay> days = response.body();

                    regularCalendarView.showAd(ad, days, true);
                    regularCalendarView.setVisibility(View.VISIBLE);
                } else {
                    Tools.toast(getActivity(), getString(R.string.error_retrieve_calendar));
                }
            }

            @Override
            public void onFailure(Call<List<RideSharingAdCalendarDay>> call, Throwable t) {
                // The failure is logged before the attachment check, so it is recorded even after
                // the screen is gone.
                Timber.w(t);
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                Tools.toast(getActivity(), getString(R.string.error_retrieve_calendar));
            }
        });
    }

    /**
     * Both day containers reuse the same inner ids (dayText, hour, checkHour), so each lookup goes
     * through its own container. The check boxes get an empty label and are tinted with the
     * network's first colour.
     */
    private void showRoundTripAd(RideSharingAd ad) {

        View outwardContainer = calendarSelectionRoundTrip.findViewById(R.id.outwardDay);
        TextView dayText = (TextView) outwardContainer.findViewById(R.id.dayText);
        dayText.setText(ad.getDepartureFormatted());

        View returnContainer = calendarSelectionRoundTrip.findViewById(R.id.returnDay);
        TextView dayTextReturn = (TextView) returnContainer.findViewById(R.id.dayText);
        dayTextReturn.setText(ad.getArrivalFormatted());

        AppCompatCheckBox checkHourOutward = (AppCompatCheckBox) outwardContainer.findViewById(R.id.hour).findViewById(R.id.checkHour);
        checkHourOutward.setSupportButtonTintList(ColorStateList.valueOf(Contents.get().getNetwork().getFirstColor()));
        checkHourOutward.setText("");

        AppCompatCheckBox checkHourReturn = (AppCompatCheckBox) returnContainer.findViewById(R.id.hour).findViewById(R.id.checkHour);
        checkHourReturn.setSupportButtonTintList(ColorStateList.valueOf(Contents.get().getNetwork().getFirstColor()));
        checkHourReturn.setText("");
    }

    /**
     * ONEWAY always passes, since its day is preselected by the activity. A round trip needs
     * either box checked, a regular ad needs a non-empty calendar selection, and any other type
     * fails.
     */
    private boolean atLeastOneDateChosen() {
        final boolean result;

        if ("ONEWAY".equals(ad.getTriptype())) {
            result = true;
        } else if ("ROUNDTRIP".equals(ad.getTriptype())) {
            result = isOutwardChecked() || isReturnChecked();
        } else if ("REGULAR".equals(ad.getTriptype())) {
            result = !regularCalendarView.getChoices().isEmpty();
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Looks the box up again on each call instead of caching it, following the same container path
     * as showRoundTripAd.
     */
    public boolean isOutwardChecked() {
        View outwardContainer = calendarSelectionRoundTrip.findViewById(R.id.outwardDay);
        AppCompatCheckBox checkHourOutward = (AppCompatCheckBox) outwardContainer.findViewById(R.id.hour).findViewById(R.id.checkHour);
        return checkHourOutward.isChecked();
    }

    public boolean isReturnChecked() {
        View returnContainer = calendarSelectionRoundTrip.findViewById(R.id.returnDay);
        AppCompatCheckBox checkHourReturn = (AppCompatCheckBox) returnContainer.findViewById(R.id.hour).findViewById(R.id.checkHour);
        return checkHourReturn.isChecked();
    }

    public static ReplyToJourneyChooseDatesFragment createInstance(RideSharingAd ad, String journeyId) {
        Bundle args = new Bundle();
        try {
            args.putString(AD_ARGUMENT, JsonMapper.INSTANCE.mapper().writeValueAsString(ad));
            args.putString(INTENT_JOURNEY_ID, journeyId);
        } catch (JsonProcessingException e) {
            Timber.w(e);
        }
        ReplyToJourneyChooseDatesFragment fragment = new ReplyToJourneyChooseDatesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        // Passes 3 and 4, matching this fragment's place as the third of four steps in the
        // activity's list when a dates step is needed.
        return context.getString(R.string.survey_answer_step_title, "3", "4");
    }

    @Override
    public CharSequence getSubTitle(Context context) {
        return context.getString(R.string.choice_carpooling_date);
    }

    @Override
    public boolean onNextButton() {
        if (atLeastOneDateChosen()) {
            AdEventModel adEvent = new AdEventModel(3);
            adEvent.setAction(AdEventModel.Action.VALID);

            // A round trip yields one choice on the departure date carrying both check-box states;
            // for example, outward checked and return unchecked gives (date, true, false). A
            // regular ad forwards the calendar's choices, and any other type posts no choices.
            switch (ad.getTriptype()) {
                case "ROUNDTRIP":
                    ArrayList<AdDayChoice> choices = new ArrayList<>();
                    choices.add(new AdDayChoice(ad.getDepartureDateFormatted(), isOutwardChecked(), isReturnChecked()));
                    adEvent.setChoices(choices);
                    break;
                case "REGULAR":
                    adEvent.setChoices(this.regularCalendarView.getChoices());
                    break;
                default:
                    break;
            }

            // Index 3 matches the dates case in the activity's onEvent, which stores these choices
            // in the request and in the confirmation step.
            bus.post(adEvent);
            return true;
        } else {
            Tools.toast(getContext(), getString(R.string.map_proposal_no_date));
            return false;
        }

    }
}
