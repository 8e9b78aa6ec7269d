/*
 * The constructor indexes the server's calendar days by their date text. init builds one row per
 * slot of the shared week array and wires each row's check boxes to save, which writes or drops
 * that day's choice. notifyDataSetChanged redraws every row from the day index and the saved
 * choices, so the same ticks reappear whenever a week comes back into view. rows and week are both
 * read by position, so the week array must keep the length it had when init ran.
 */
package com.is.android.views.ads.request;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.is.android.databinding.CalendarDayAdPartialBinding;
import com.is.android.domain.ridesharing.ad.AdDayChoice;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.ridesharing.ad.RideSharingAdCalendarDay;
import com.is.android.tools.date.DateTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills CalendarView's grid: one row per day of the shown week (the week array that CalendarView moves), with
 * the ad's outward and return departures of that day as check boxes, or "no departures". The choices are
 * kept by day across weeks.
 */
public class CalendarAdapter {

    /**
     * Keys are whole days, so two times on the same date map to one entry.
     */
    private static final String DAY = "yyyy-MM-dd";

    private final Context context;
    private final Date[] week;
    private final Map<String, RideSharingAdCalendarDay> days = new HashMap<>();
    /**
     * Only days with at least one box ticked; a day left with none is removed, so no entry ever
     * holds two false flags.
     */
    private final Map<String, AdDayChoice> choices = new HashMap<>();
    /** Whether the return departures are offered: always for a reply to a journey, else when the ad's return matches. */
    private final boolean withReturn;
    private final List<CalendarDayAdPartialBinding> rows = new ArrayList<>();

    public CalendarAdapter(Context context, Date[] week, RideSharingAd ad, List<RideSharingAdCalendarDay> calendarDays, boolean round) {
        this.context = context;
        this.week = week;
        // Example: a reply to a journey (round true) offers returns even when the ad's return does
        // not match; with round false, it depends only on isReturnMatching.
        this.withReturn = round || ad.isReturnMatching();
        for (RideSharingAdCalendarDay day : calendarDays) {
            // Two server days with the same date share a key, so the later one in the list
            // replaces the earlier.
            days.put(DateTools.getDateAsString(day.getDate(), DAY), day);
        }
    }

    public Map<String, AdDayChoice> getChoices() {
        return choices;
    }

    public void init(LinearLayout grid) {
        // Clearing both the views and the bindings lets init run again without stacking a second
        // set of rows.
        grid.removeAllViews();
        rows.clear();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < week.length; i++) {
            CalendarDayAdPartialBinding row = CalendarDayAdPartialBinding.inflate(inflater, grid, true);
            final int index = i;
            // index is copied into a final local for the lambda; each tick or untick saves that
            // row's day at once.
            row.hourStart.checkHour.setOnCheckedChangeListener((box, checked) -> save(index));
            row.hourEnd.checkHour.setOnCheckedChangeListener((box, checked) -> save(index));
            rows.add(row);
        }
        notifyDataSetChanged();
    }

    /** Keeps the boxes ticked in the shown week. */
    public void saveCurrentWeek() {
        for (int i = 0; i < rows.size(); i++) save(i);
    }

    private void save(int i) {
        CalendarDayAdPartialBinding row = rows.get(i);
        String key = DateTools.getDateAsString(week[i], DAY);
        // A slot without departures never gets a choice, even if a box was ticked.
        if (!days.containsKey(key)) return;
        boolean outward = row.hourStart.checkHour.isChecked();
        // When returns are not offered, the return box counts as unticked whatever its state.
        boolean back = withReturn && row.hourEnd.checkHour.isChecked();
        if (outward || back) {
            // The stored date comes from the server day, not from week[i]. Example: outward ticked
            // and return not gives AdDayChoice(date, true, false).
            choices.put(key, new AdDayChoice(days.get(key).getDate(), outward, back));
        } else {
            choices.remove(key);
        }
    }

    public void notifyDataSetChanged() {
        for (int i = 0; i < rows.size(); i++) {
            CalendarDayAdPartialBinding row = rows.get(i);
            String key = DateTools.getDateAsString(week[i], DAY);
            RideSharingAdCalendarDay day = days.get(key);
            AdDayChoice choice = choices.get(key);
            row.dayText.setText(DateTools.getDateAsString(week[i], "EEE dd"));
            row.monthText.setText(DateTools.getDateAsString(week[i], "MMM"));
            row.hoursContainer.setVisibility(day == null ? View.GONE : View.VISIBLE);
            row.noDepartures.setVisibility(day == null ? View.VISIBLE : View.GONE);
            // Days without departures only get their date and the "no departures" label.
            if (day == null) continue;
            row.hourStart.checkHour.setText(DateTools.getTimeFormatted(day.getOutward()));
            row.hourStart.checkHour.setChecked(choice != null && choice.choseOutward);
            // The return box shows only when returns are offered and the day has a return time;
            // otherwise it is hidden but keeps its space, has no text and is unticked.
            boolean back = withReturn && day.getReturnDate() != null;
            row.returnHour.setVisibility(back ? View.VISIBLE : View.INVISIBLE);
            row.hourEnd.checkHour.setText(back ? DateTools.getTimeFormatted(day.getReturnDate()) : "");
            row.hourEnd.checkHour.setChecked(back && choice != null && choice.choseReturn);
        }
    }
}
