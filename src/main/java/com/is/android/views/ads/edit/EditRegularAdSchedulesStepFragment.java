/*
 * Shows the schedule step of a stepper for editing a regular ride-sharing ad: the user picks
 * weekdays and, for each one, outward and return hours, pre-filled from the ad passed in the
 * "intent_ad" argument. onCreateView reads the ad and looks up the views. onViewCreated then runs
 * setHours, setDays, setRadioGroup and bindWithAd in that order, because setDays indexes the hour
 * lists that setHours builds and bindWithAd clicks the day toggles that setDays collects. When the
 * stepper advances, onNextButton checks that no checked day has its outward hour after its return
 * hour. It then posts an AdEventModel carrying a serialized schedule string on the default
 * EventBus.
 */
package com.is.android.views.ads.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.view.ridesharingads.CreateAdHourSelectionLayout;
import com.is.android.components.view.stepper.StepperFragment;
import com.is.android.domain.ridesharing.ad.CalendarRideSharingAd;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.tools.NavigationTools;
import com.is.android.tools.Tools;
import com.is.android.tools.date.DateTools;
import com.is.android.views.ads.AdEventModel;
import com.is.android.views.ads.create.ToggleTextViewLayout;

import de.greenrobot.event.EventBus;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Date;

public class EditRegularAdSchedulesStepFragment extends StepperFragment {
    /**
     * Chooses which serializer getSchedules uses: true gives per-day hours, false gives the shared
     * fixed hours. Only the radio listener in setRadioGroup writes it.
     */
    public boolean variableHours;
    protected TableLayout selectDays;
    protected TableLayout selectHourOutward;
    protected TableLayout selectHourReturn;
    private RadioGroup radioSelectHoursType;
    private RadioButton variableHoursRadioButton;
    private RadioButton fixedHoursRadioButton;
    private TextView hourOutward;
    private TextView hourReturn;
    private Date hourFixedOutward;
    private Date hourFixedReturn;
    private ArrayList<ToggleTextViewLayout> daysText;
    private ArrayList<CreateAdHourSelectionLayout> hoursReturn;
    private ArrayList<CreateAdHourSelectionLayout> hoursOutward;
    private View divider;
    private View divider2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The ad is unpacked here as a Parcelable before any view work, so bindWithAd can read it
        // once the view exists.
        if (getArguments() != null && getArguments().get("intent_ad") != null) {
            ad = (RideSharingAd) getArguments().getParcelable("intent_ad");
        }

        View view = inflater.inflate(R.layout.ad_edit_regular_ad_schedules_step_fragment, container, false);

        selectDays = (TableLayout) view.findViewById(R.id.selectDays);
        selectHourOutward = (TableLayout) view.findViewById(R.id.selectHourOutward);
        selectHourReturn = (TableLayout) view.findViewById(R.id.selectHourReturn);
        radioSelectHoursType = (RadioGroup) view.findViewById(R.id.selectTypeHours);
        variableHoursRadioButton = (RadioButton) view.findViewById(R.id.variableHours);
        fixedHoursRadioButton = (RadioButton) view.findViewById(R.id.fixedHours);
        hourOutward = (TextView) view.findViewById(R.id.hourOutward);
        hourReturn = (TextView) view.findViewById(R.id.hourReturn);
        divider = view.findViewById(R.id.divider0);
        divider2 = view.findViewById(R.id.divider1);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHours();
        setDays();
        setRadioGroup();
        bindWithAd();
    }

    private void setRadioGroup() {

        // Fixed hours collapse both per-day hour tables and show the single outward and return
        // labels with their dividers; variable hours do the reverse.
        radioSelectHoursType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.fixedHours == checkedId) {
                    NavigationTools.collapse(selectHourOutward);
                    NavigationTools.collapse(selectHourReturn);
                    hourOutward.setVisibility(View.VISIBLE);
                    hourReturn.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    divider2.setVisibility(View.VISIBLE);
                    variableHours = false;
                } else if (R.id.variableHours == checkedId) {
                    NavigationTools.expand(selectHourOutward);
                    NavigationTools.expand(selectHourReturn);
                    hourOutward.setVisibility(View.INVISIBLE);
                    hourReturn.setVisibility(View.INVISIBLE);
                    divider.setVisibility(View.INVISIBLE);
                    divider2.setVisibility(View.INVISIBLE);
                    variableHours = true;
                }

            }
        });
        // Selecting variable hours while the listener is still attached applies its layout and
        // flag. The group and both buttons are then disabled and the listener is detached, so the
        // hour type stays fixed for the rest of this screen.
        radioSelectHoursType.check(R.id.variableHours);
        radioSelectHoursType.setEnabled(false);
        variableHoursRadioButton.setEnabled(false);
        fixedHoursRadioButton.setEnabled(false);
        radioSelectHoursType.setOnCheckedChangeListener(null);

    }

    private void bindWithAd() {
        // Only REGULAR ads are bound; any other type, or no ad at all, gets an error toast and
        // leaves every day unchecked.
        if (ad != null && ad.getTriptype().equals("REGULAR")) {
            for (CalendarRideSharingAd ridesharingCalendar : ad.getCalendars()) {
                // Calendar days are 1-based, and daysText and the hour lists are Monday-first, so
                // day 1 maps to index 0, the first toggle and its hour layouts.
                int indexOfdayOfWeek = ridesharingCalendar.getDay() - 1;
                // Clicking the toggle checks the day through the same handling as a user tap,
                // before its two hour layouts are filled from the calendar entry.
                daysText.get(indexOfdayOfWeek).performClick();
                CreateAdHourSelectionLayout hourOutwardToBind = hoursOutward.get(indexOfdayOfWeek);
                CreateAdHourSelectionLayout hourReturnToBind = hoursReturn.get(indexOfdayOfWeek);
                hourOutwardToBind.setRidesharingCalendar(ridesharingCalendar.getOutwardHourToDisplay(), ridesharingCalendar.getDateOutwardMinHour());
                hourReturnToBind.setRidesharingCalendar(ridesharingCalendar.getReturnHourToDisplay(), ridesharingCalendar.getDateReturnMinHour());
            }
        } else {
            Tools.toast(ISApp.getAppContext(), getString(R.string.edit_ad_regular_error_retreive_ad));
        }
    }

    private void setDays() {
        daysText = new ArrayList<>();
        // Only the first TableRow of the days table is scanned.
        TableRow daysRow = (TableRow) selectDays.getChildAt(0);
        for (int i = 0; i < daysRow.getChildCount(); i++) {
            View v = daysRow.getChildAt(i);
            // The hour layouts are fetched by child position i, not by position in daysText, so
            // the day row and both hour rows must keep matching child positions.
            if (v instanceof ToggleTextViewLayout) {
                daysText.add((ToggleTextViewLayout) v);
                ((ToggleTextViewLayout) v).addTooglable(hoursOutward.get(i));
                ((ToggleTextViewLayout) v).addTooglable(hoursReturn.get(i));
                // Each day toggle becomes the hour-set listener of its outward and return layouts.
                hoursOutward.get(i).setHourSetListener(((ToggleTextViewLayout) v));
                hoursReturn.get(i).setHourSetListener(((ToggleTextViewLayout) v));
            }
        }
        // getShortWeekdays is indexed by Calendar day constants (1 is Sunday to 7 is Saturday,
        // index 0 unused), so intWeekDays maps each Monday-first toggle position to the right
        // entry.
        String[] days = DateFormatSymbols.getInstance().getShortWeekdays();
        int[] intWeekDays = getIntWeekDays();
        int cpt = 0;
        for (ToggleTextViewLayout weekDay : daysText) {
            // The label is the first two characters of the short name with its first letter
            // upper-cased, so "Mon" becomes "Mo". A short name under two characters would throw
            // here, and more than seven toggles would run past intWeekDays.
            String calendarDay = days[intWeekDays[cpt]].substring(0, 2);
            calendarDay = Character.toUpperCase(calendarDay.charAt(0)) + calendarDay.substring(1);
            weekDay.getTextView().setText(calendarDay);
            cpt++;

        }
    }

    private void setHours() {
        hoursOutward = new ArrayList<>();
        TableRow hoursRowOutward = (TableRow) selectHourOutward.getChildAt(0);
        for (int i = 0; i < hoursRowOutward.getChildCount(); i++) {
            View v = hoursRowOutward.getChildAt(i);
            if (v instanceof CreateAdHourSelectionLayout) {
                hoursOutward.add((CreateAdHourSelectionLayout) v);
            }
        }

        hoursReturn = new ArrayList<>();
        TableRow hoursRowReturn = (TableRow) selectHourReturn.getChildAt(0);
        for (int i = 0; i < hoursRowReturn.getChildCount(); i++) {
            View v = hoursRowReturn.getChildAt(i);
            if (v instanceof CreateAdHourSelectionLayout) {
                hoursReturn.add((CreateAdHourSelectionLayout) v);
            }
        }
    }

    /**
     * Calendar day constants in Monday-to-Sunday order: position 0 holds 2 (MONDAY) and position 6
     * holds 1 (SUNDAY).
     */
    private int[] getIntWeekDays() {
        return new int[]{2, 3, 4, 5, 6, 7, 1};
    }

    @Override
    public boolean onNextButton() {
        // On failure the step returns false, and the schedule is neither built nor posted.
        if (validHours()) {
            AdEventModel eventModel = new AdEventModel(3);
            eventModel.setAction(AdEventModel.Action.VALID);
            eventModel.setCalendar(getSchedules());
            eventModel.setType("REGULAR");
            EventBus.getDefault().post(eventModel);
            return true;
        } else {
            Tools.toast(getActivity(), getResources().getString(R.string.error_message_valid_hours));
            return false;
        }
    }

    /**
     * Unchecked days are skipped, so with no checked day the result is true. The loop stops at the
     * first checked day whose outward hour comes after its return hour.
     */
    private boolean validHours() {
        boolean valid = true;
        for (ToggleTextViewLayout toggle : daysText) {
            if (toggle.isChecked()) {
                int i = daysText.indexOf(toggle);
                CreateAdHourSelectionLayout hourOutwardToCheck = hoursOutward.get(i);
                CreateAdHourSelectionLayout hourReturnToCheck = hoursReturn.get(i);
                if (hourOutwardToCheck != null && hourReturnToCheck != null) {
                    if (hourOutwardToCheck.after(hourReturnToCheck)) {
                        valid = false;
                        break;
                    }
                }
            }

        }
        return valid;
    }

    /**
     * Each checked day adds "day;outwardText;outward+15min;returnText;return+15min|". The day is
     * its 1-based Monday-first position, so a checked Wednesday starts with "3;". An unset hour
     * leaves both of its fields empty, as in "3;;;".
     */
    private String getSchedulesWithVariablesHours() {
        String schedules = "";
        int dayOfWeek = 1;
        for (ToggleTextViewLayout day : daysText) {
            if (day.isChecked()) {
                CreateAdHourSelectionLayout hourOutwardToCheck = hoursOutward.get(dayOfWeek - 1);
                CreateAdHourSelectionLayout hourReturnToCheck = hoursReturn.get(dayOfWeek - 1);
                schedules += dayOfWeek + ";";
                schedules += ((hourOutwardToCheck.isHourUnSet()) ? "" : hourOutwardToCheck.getTextView().getText()) + ";";
                schedules += ((hourOutwardToCheck.isHourUnSet()) ? "" : DateTools.getHours(DateTools.addMin(hourOutwardToCheck.getDateTime(), 15))) + ";";
                schedules += ((hourReturnToCheck.isHourUnSet()) ? "" : hourReturnToCheck.getTextView().getText()) + ";";
                schedules += ((hourReturnToCheck.isHourUnSet()) ? "" : DateTools.getHours(DateTools.addMin(hourReturnToCheck.getDateTime(), 15))) + "|";
            }
            // Incremented for unchecked days too, so the number always matches the toggle's
            // position rather than a count of checked days.
            dayOfWeek++;
        }
        return schedules;
    }

    private String getSchedules() {
        return variableHours ? getSchedulesWithVariablesHours() : getSchedulesWithFixedHours();
    }

    /**
     * Same record layout as the variable version, but every checked day repeats the shared outward
     * and return labels and the fixed dates plus 15 minutes.
     */
    private String getSchedulesWithFixedHours() {
        String schedules = "";
        int dayOfWeek = 1;
        for (ToggleTextViewLayout day : daysText) {
            if (day.isChecked()) {
                schedules += dayOfWeek + ";";
                schedules += hourOutward.getText().toString() + ";";
                schedules += DateTools.getHours(DateTools.addMin(hourFixedOutward, 15)) + ";";
                schedules += hourReturn.getText().toString() + ";";
                schedules += DateTools.getHours(DateTools.addMin(hourFixedReturn, 15)) + "|";
            }
            dayOfWeek++;
        }
        return schedules;
    }
}
