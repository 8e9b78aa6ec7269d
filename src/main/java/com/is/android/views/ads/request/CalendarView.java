/*
 * Custom view showing a week-by-week calendar of an ad's available days, in which the user marks
 * outward and return days. showAd anchors the first week on the Monday on or before the first
 * available day, fills mWeek and hands it to a CalendarAdapter that draws into the grid. The
 * arrows then step one week at a time across up to MAX_WEEKS weeks, and the adapter saves its
 * current week before mWeek is overwritten. getChoices returns the days that have either choice
 * set, sorted. updateSelection restyles the outward/return header to mark which one is active.
 */
package com.is.android.views.ads.request;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.is.android.R;
import com.is.android.domain.ridesharing.ad.AdDayChoice;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.ridesharing.ad.RideSharingAdCalendarDay;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarView extends LinearLayout implements View.OnClickListener {

    /**
     * Caps forward navigation through arrow visibility. clearBackground also uses it to clear
     * MAX_WEEKS + 2 = 6 grid children, so the grid needs at least that many.
     */
    private static final int MAX_WEEKS = 4;

    private final LinearLayout borderSelection;
    private Context mContext;

    private Calendar mCalendar;
    private Date[] mWeek;

    private LinearLayout mGrid;
    private CalendarAdapter mAdapter;

    private ImageButton mArrowLeft;
    private RelativeLayout borderFirst;
    private RelativeLayout borderSecond;
    private int currentWeek;
    private ImageButton mArrowRight;
    private LinearLayout selection;

    public List<AdDayChoice> getChoices() {
        List<AdDayChoice> choices = new ArrayList<>();
        if (mAdapter != null) {
            for (AdDayChoice value : mAdapter.getChoices().values()) {
                // Days with neither an outward nor a return choice are left out, and with no
                // adapter yet the list is empty.
                if (value.choseOutward || value.choseReturn) {
                    choices.add(value);
                }
            }

        }
        // Ordering comes from AdDayChoice's natural order, not from the adapter's map order.
        Collections.sort(choices);
        return choices;
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        View view = inflate(context, R.layout.calendar_view, this);

        mGrid = (LinearLayout) view.findViewById(R.id.calendar_days);

        // calendar navigation
        mArrowLeft = (ImageButton) findViewById(R.id.calendar_arrowleft);
        mArrowLeft.setOnClickListener(this);
        mArrowLeft.setBackgroundColor(0);

        borderFirst = (RelativeLayout) findViewById(R.id.first);
        borderSecond = (RelativeLayout) findViewById(R.id.second);

        mArrowRight = (ImageButton) findViewById(R.id.calendar_arrowright);
        mArrowRight.setOnClickListener(this);
        mArrowRight.setBackgroundColor(0);
        selection = (LinearLayout) view.findViewById(R.id.selection);
        borderSelection = (LinearLayout) view.findViewById(R.id.borderSelection);
        selection.setVisibility(View.GONE);
    }

    /**
     * One of the two header panels gets the primary color at 0.8 alpha, a white title and the side
     * border. The other reverts to transparent, a black title and no border.
     */
    public void updateSelection(boolean outward) {
        selection.setVisibility(View.VISIBLE);
        RelativeLayout returnR = (RelativeLayout) selection.findViewById(R.id.returnRides);
        RelativeLayout outwardR = (RelativeLayout) selection.findViewById(R.id.outwardRides);
        TextView returnTitle = (TextView) selection.findViewById(R.id.returnTitle);
        TextView outwardTitle = (TextView) selection.findViewById(R.id.outwardTitle);
        if (outward) {
            returnR.setBackgroundColor(Tools.color(R.color.networkPrimaryColor));
            returnR.setAlpha(0.8f);
            returnTitle.setText(getResources().getString(R.string.unique_journey_outward_title));
            returnTitle.setTextColor(Color.WHITE);
            borderSelection.findViewById(R.id.second).setBackground(getResources().getDrawable(R.drawable.border_left_right));
            outwardR.setBackgroundColor(Tools.color(R.color.transparent));
            outwardR.setAlpha(1f);
            outwardTitle.setText(getResources().getString(R.string.unique_journey_titleR));
            outwardTitle.setTextColor(Color.BLACK);
            borderSelection.findViewById(R.id.first).setBackground(null);

        } else {

            outwardR.setBackgroundColor(Tools.color(R.color.networkPrimaryColor));
            outwardR.setAlpha(0.8f);
            outwardTitle.setText(getResources().getString(R.string.unique_journey_outward_title));
            outwardTitle.setTextColor(Color.WHITE);
            borderSelection.findViewById(R.id.first).setBackground(getResources().getDrawable(R.drawable.border_left_right));
            returnR.setBackgroundColor(Tools.color(R.color.transparent));
            returnR.setAlpha(1f);
            returnTitle.setText(getResources().getString(R.string.unique_journey_titleR));
            returnTitle.setTextColor(Color.BLACK);
            borderSelection.findViewById(R.id.second).setBackground(null);
        }
    }

    public void showAd(RideSharingAd ad, List<RideSharingAdCalendarDay> rideSharingAdCalendarDays) {
        showAd(ad, rideSharingAdCalendarDays, false);
    }

    public void showAd(RideSharingAd ad, List<RideSharingAdCalendarDay> rideSharingAdCalendarDays, boolean round) {

        // An empty list only shows a toast and returns, leaving any earlier calendar state
        // untouched.
        if (rideSharingAdCalendarDays.isEmpty()) {
            Tools.toast(getContext(), getResources().getString(R.string.no_trip_availability));
            return;
        }
        RideSharingAdCalendarDay firstDay = rideSharingAdCalendarDays.get(0);

        // start the calendar on the Monday of the first available day's week
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(firstDay.getDate());
        // The time of day is zeroed so every date in mWeek falls at the start of its day.
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);


        // Steps back one day at a time, so a Thursday moves back three days to Monday.
        while (mCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            mCalendar.add(Calendar.DAY_OF_YEAR, -1);
        }


        // initialize
        mWeek = new Date[7];
        // After this loop mCalendar points at the Monday after the shown week. weekAfter and
        // weekBefore rely on that cursor position.
        for (int i = 0; i < 7; i++) {
            mWeek[i] = mCalendar.getTime();
            mCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        // Weeks count from 1, so the left arrow is hidden on the first week.
        currentWeek = 1;
        mArrowLeft.setVisibility(View.INVISIBLE);

        // The adapter is built on the first call only. Later calls reuse it and only re-initialize
        // it on the grid.
        if (mAdapter == null) {
            mAdapter = new CalendarAdapter(mContext, mWeek, ad, rideSharingAdCalendarDays, round);

        }
        mAdapter.init(mGrid);

        setBorderSizeFromGrid();
    }

    private void setBorderSizeFromGrid() {
        // Each border spans seven times the height of the first grid child, so it only gets a real
        // height once the grid has been laid out.
        borderFirst.getLayoutParams().height = mGrid.getChildAt(0).getHeight() * 7;
        borderSecond.getLayoutParams().height = mGrid.getChildAt(0).getHeight() * 7;

    }

    private void clearBackground() {
        for (int i = 0; i < MAX_WEEKS + 2; i++) {
            mGrid.getChildAt(i).setBackgroundColor(0);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.calendar_arrowleft) {
            weekBefore();
        } else if (id == R.id.calendar_arrowright) {
            weekAfter();
        }
    }

    private void weekAfter() {
        // The adapter stores the current week's choices before mWeek is overwritten with the next
        // week, which starts at the cursor left by the previous fill.
        mAdapter.saveCurrentWeek();
        for (int i = 0; i < 7; i++) {
            mWeek[i] = mCalendar.getTime();
            mCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        currentWeek++;
        changeArrowPosition();
        mAdapter.notifyDataSetChanged();
        clearBackground();
        requestLayout();
    }

    private void changeArrowPosition() {
        mArrowLeft.setVisibility(View.VISIBLE);
        mArrowRight.setVisibility(View.VISIBLE);
        // The left arrow hides on week 1 and the right arrow on week MAX_WEEKS; both show in
        // between.
        if (currentWeek == 1) {
            mArrowLeft.setVisibility(View.INVISIBLE);
        } else if (currentWeek == MAX_WEEKS) {
            mArrowRight.setVisibility(View.INVISIBLE);
        }
    }

    private void weekBefore() {
        mAdapter.saveCurrentWeek();
        // The cursor sits one week past the shown week, so going back 14 days lands on the
        // previous Monday. For example, if the week of the 14th is shown, the cursor is on the
        // 21st and moves back to the 7th.
        mCalendar.add(Calendar.DAY_OF_YEAR, -14);
        for (int i = 0; i < 7; i++) {
            mWeek[i] = mCalendar.getTime();
            mCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        currentWeek--;
        changeArrowPosition();
        mAdapter.notifyDataSetChanged();
        clearBackground();
        requestLayout();
    }
}
