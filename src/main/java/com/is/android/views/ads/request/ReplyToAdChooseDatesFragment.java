/*
 * Shows the date-picking step of a reply to a ride-sharing ad and turns the user's ticks into day
 * choices. createInstance stores the ad as JSON in the arguments. onCreateView rebuilds the ad
 * from that JSON and picks a layout by trip type: a round trip gets two checkboxes labelled with
 * the departure and arrival texts, while a regular ad keeps its calendar hidden until
 * getAdCalendar answers and then fills it. When the stepper asks to advance, onNextButton checks
 * that something is chosen and posts an AdEventModel with the choices on the default EventBus;
 * otherwise it shows a toast.
 */
package com.is.android.views.ads.request;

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

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyToAdChooseDatesFragment extends StepperFragment {

	/**
	 * Bundle key under which createInstance writes the ad as JSON and onCreateView reads it back.
	 */
	private static final String AD_ARGUMENT = "AD";
	private EventBus bus = EventBus.getDefault();

	// Views
	private CalendarView regularCalendarView;
	private LinearLayout calendarSelectionRoundTrip;
	private ProgressBar progressBar;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.replytoad_choosedates_fragment, container, false);
		regularCalendarView = v.findViewById(R.id.calendarSelectionRegular);
		calendarSelectionRoundTrip = v.findViewById(R.id.calendarSelectionRoundTrip);
		progressBar = v.findViewById(R.id.progressBar);


		try {
			// A JSON read error goes to the catch below, which only logs, so the inflated view is
			// returned with neither branch applied. A trip type that is neither ROUNDTRIP nor
			// REGULAR, such as ONEWAY, also skips both branches and keeps the layout's own
			// visibilities.
			ad = JsonMapper.INSTANCE.mapper().readValue(getArguments().getString(AD_ARGUMENT), RideSharingAd.class);
			if ("ROUNDTRIP".equals(ad.getTriptype())) { // RoundTrip
				regularCalendarView.setVisibility(View.GONE);
				calendarSelectionRoundTrip.setVisibility(View.VISIBLE);
				// display titles
				showRoundTripAd(ad);

			} else if ("REGULAR".equals(ad.getTriptype())) { // Regular
				calendarSelectionRoundTrip.setVisibility(View.GONE);
				// INVISIBLE rather than GONE keeps the calendar's space in the layout while the
				// progress bar shows; the callback makes it VISIBLE whatever the outcome.
				regularCalendarView.setVisibility(View.INVISIBLE);
				// call data
				fetchRideSharingAdCalendar();
				// select user dates if schedule is already set
				updateSelection();
			}
		} catch (IOException e) {
			Timber.e(e);
		}

		return v;
	}

	private void updateSelection() {
		// This is called right after the request is enqueued, so it applies the return-matching
		// flag before showAd receives the days.
		regularCalendarView.updateSelection(ad.isReturnMatching());
	}

	private void fetchRideSharingAdCalendar() {

		progressBar.setVisibility(View.VISIBLE);

		// The callback touches views with no isAdded() check, so a response that
		// arrives after the view is gone still reaches them.
		Contents.get().getInstantService().getAdCalendar(ad.getId(), Tools.positionForWs()).enqueue(new Callback<List<RideSharingAdCalendarDay>>() {
			@Override
			public void onResponse(Call<List<RideSharingAdCalendarDay>> call, Response<List<RideSharingAdCalendarDay>> response) {
				if (response.isSuccessful()) {

					List<RideSharingAdCalendarDay> days = response.body();

					progressBar.setVisibility(View.GONE);
					regularCalendarView.showAd(ad, days);
					regularCalendarView.setVisibility(View.VISIBLE);
				} else {
					// On an HTTP error the progress bar is hidden and the calendar is shown.
					progressBar.setVisibility(View.GONE);
					regularCalendarView.setVisibility(View.VISIBLE);
					if (getActivity() != null) {
						// getActivity() is null once the fragment is detached, so the toast is
						// skipped then, while the view changes above still run.
						Tools.toast(getActivity(), "Failed to retrieve ad calendar_view " + response.message());
					}
				}
			}

			@Override
			public void onFailure(Call<List<RideSharingAdCalendarDay>> call, Throwable t) {
				// A network failure is logged, the progress bar is hidden and the calendar is shown.
				Timber.w(t);
				progressBar.setVisibility(View.GONE);
				regularCalendarView.setVisibility(View.VISIBLE);
			}
		});
	}

	private void showRoundTripAd(RideSharingAd ad) {

		((TextView) calendarSelectionRoundTrip.findViewById(R.id.outwardDay).findViewById(R.id.dayText)).setText(ad.getDepartureFormatted());
		((TextView) calendarSelectionRoundTrip.findViewById(R.id.returnDay).findViewById(R.id.dayText)).setText(ad.getArrivalFormatted());

		// Both checkboxes share the ids hour and checkHour, so only the parent row (outwardDay or
		// returnDay) tells them apart. isOutwardChecked and isReturnChecked walk the same paths.
		// Each box is tinted with the network's first color and its text is cleared.
		AppCompatCheckBox outwardCheckBox = calendarSelectionRoundTrip.findViewById(R.id.outwardDay).findViewById(R.id.hour).findViewById(R.id.checkHour);
		outwardCheckBox.setSupportButtonTintList(ColorStateList.valueOf(Contents.get().getNetwork().getFirstColor()));
		outwardCheckBox.setText("");

		AppCompatCheckBox returnCheckBox = calendarSelectionRoundTrip.findViewById(R.id.returnDay).findViewById(R.id.hour).findViewById(R.id.checkHour);
		returnCheckBox.setSupportButtonTintList(ColorStateList.valueOf(Contents.get().getNetwork().getFirstColor()));
		returnCheckBox.setText("");

	}

	/**
	 * check if mandatory dates are checked
	 * @return true if at least one of the dates is checked. Depending on the kind of ad, it can vary
	 */
	private boolean atLeastOneDateChosen() {
		// validate ONEWAY result (always valid)
		if ("ONEWAY".equals(ad.getTriptype())) {
			return true; // oneway dont have dates
		}

		// validate ROUNDTRIP result
		if ("ROUNDTRIP".equals(ad.getTriptype())) {
			return isOutwardChecked() || isReturnChecked();
		}

		// validate REGULAR result
		if ("REGULAR".equals(ad.getTriptype())) {
			return !regularCalendarView.getChoices().isEmpty();
		}

		// An unknown trip type counts as nothing chosen, so onNextButton shows the no-date toast
		// instead of posting.
		return false;
	}

	public boolean isOutwardChecked() {
		return ((AppCompatCheckBox)calendarSelectionRoundTrip.findViewById(R.id.outwardDay).findViewById(R.id.hour).findViewById(R.id.checkHour)).isChecked();
	}

	public boolean isReturnChecked() {
		return ((AppCompatCheckBox)calendarSelectionRoundTrip.findViewById(R.id.returnDay).findViewById(R.id.hour).findViewById(R.id.checkHour)).isChecked();
	}

	public static ReplyToAdChooseDatesFragment createInstance(RideSharingAd ad) {
		Bundle b = new Bundle();
		try {
			// If serialization fails, only a warning is logged and the bundle has no AD entry.
			b.putString(AD_ARGUMENT, JsonMapper.INSTANCE.mapper().writeValueAsString(ad));
		} catch (JsonProcessingException e) {
			Timber.w(e);
		}
		ReplyToAdChooseDatesFragment fragment = new ReplyToAdChooseDatesFragment();
		fragment.setArguments(b);
		return fragment;
	}


	@Override
	public boolean onNextButton() {
		if (atLeastOneDateChosen()) {
			AdEventModel eventModel = new AdEventModel(3);
			eventModel.setAction(AdEventModel.Action.VALID);

			// ONEWAY posts the event with no choices set, because atLeastOneDateChosen always
			// accepts it.
			switch (ad.getTriptype()) {
				case "ONEWAY":
					break;
				case "REGULAR":
					eventModel.setChoices(regularCalendarView.getChoices());
					break;
				case "ROUNDTRIP":
					ArrayList<AdDayChoice> choices = new ArrayList<>();
					// Dates are compared by their year-month-day text, so the time of day is
					// ignored. A departure at 08:00 and a minimum return at 18:00 on the same
					// calendar day therefore give a single AdDayChoice.
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					// same day
					if (df.format(ad.getDepartureDateFormatted()).equals(df.format(ad.getReturnMinDepartureDate()))) {
						// On a single day, one choice carries both flags, even when only one of
						// them is ticked.
						choices.add(new AdDayChoice(ad.getDepartureDateFormatted(), isOutwardChecked(), isReturnChecked()));

					} else { // otherwise, retrieve the return date
						// On different days, each ticked leg gets its own choice with the other
						// leg's flag false. atLeastOneDateChosen guarantees that at least one
						// choice is added.
						if (isOutwardChecked()) choices.add(new AdDayChoice(ad.getDepartureDateFormatted(), isOutwardChecked(), false));
						if (isReturnChecked()) choices.add(new AdDayChoice(ad.getReturnMinDepartureDate(), false, isReturnChecked()));
					}
					eventModel.setChoices(choices);

					break;
			}
			bus.post(eventModel);
			return true;
		}
		// Reached only when nothing is chosen; the false result, unlike the true after posting,
		// reports that no event was sent.
		Tools.toast(getContext(), getString(R.string.map_proposal_no_date));
		return false;
	}

	@Override
	public String getTitle(Context context) {
		// Step "3" of "4" is passed as the title's format arguments; the confirmation step passes
		// "4" of "4".
		return context.getString(R.string.survey_answer_step_title, "3", "4");
	}

	@Override
	public CharSequence getSubTitle(Context context) {
		return context.getString(R.string.choice_carpooling_date);
	}
}
