/*
 * Shows one day group as a vertical list: a header with a title and a hidden switch, one row per
 * schedule with its time range, and an add row while fewer than two schedules exist.
 * configureSectionLayout rebuilds every child from the section's current list each time it is
 * called; row clicks, delete buttons and the add row call back into MonitoringDaysSection.
 * toWeekString and getSectionTitle turn day lists into the Monday-first seven-character strings
 * used across the package, and those strings into titles.
 */
package com.is.android.views.disruptions.monitoring;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.alerting.AlertingSchedule;

import java.util.List;
import java.util.Objects;

/**
 * Traffic monitoring section layout holder
 *
 * Handle display for days like "Monday to friday" / "Saturday and sunday" / "Every day"
 */
public class MonitoringDaysSectionLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private MonitoringDaysSection monitoringDaysSection;
    private String days;
    /**
     * The same list object the section holds, so removals here change the section's list too.
     */
    private List<AlertingSchedule> trafficMonitorings;
    View sectionHeader;
    SwitchCompat sectionHeaderSwitch;
    TextView sectionHeaderTitle;
    /**
     * Null means the add row is not shown; this keeps it from being added twice.
     */
    View addTimeSlotView;

    public MonitoringDaysSectionLayout(Context context) {
        super(context);

        initLayout();
    }

    public MonitoringDaysSectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout();
    }

    public MonitoringDaysSectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout();
    }

    public MonitoringDaysSectionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initLayout();
    }

    private void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.divider));
        // Dividers go between children only, not before the first or after the last.
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void configureSectionLayout(MonitoringDaysSection object) {
        monitoringDaysSection = object;

        days = object.getDays();
        trafficMonitorings = object.getTrafficMonitorings();

        this.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        final ViewGroup layout = this;

        //Get section header resource
        sectionHeader = inflater.inflate(R.layout.edit_traffic_monitoring_section_header_layout, layout, false);
        sectionHeaderTitle = sectionHeader.findViewById(R.id.title);
        sectionHeaderSwitch = sectionHeader.findViewById(R.id.switchCompat);
        //hide the global monitoring switch
        sectionHeaderSwitch.setVisibility(View.GONE);
        sectionHeaderTitle.setText(getSectionTitle(days));
        updateSectionSwitchState();
        layout.addView(sectionHeader);


        // add the time slots
        for (AlertingSchedule traficMonitoring : trafficMonitorings) {
            addTimeSlotView(inflater, traficMonitoring);
        }
        // removeAllViews dropped the previous add row, so the reference is cleared; otherwise the
        // null check would keep it from being added again.
        addTimeSlotView = null;
        addCreateTimeSlotViewIfNeeded();
    }

    private void addCreateTimeSlotViewIfNeeded() {
        // And add add slot button
        if (trafficMonitorings.size() < 2 && addTimeSlotView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            addTimeSlotView = inflater.inflate(R.layout.edit_traffic_monitoring_add_time_slot_layout, this, false);
            addTimeSlotView.setOnClickListener(view -> monitoringDaysSection.startPickingTimeSlot(null)); // CREATE
            addView(addTimeSlotView);
        }
    }

    private void addTimeSlotView(LayoutInflater inflater, final AlertingSchedule trafficMonitoring) {
        View timeSlotView = inflater.inflate(R.layout.edit_traffic_monitoring_time_slot_layout, this, false);
        ImageButton deleteBtn = (ImageButton) timeSlotView.findViewById(R.id.delete);
        LinearLayout layout = (LinearLayout) timeSlotView.findViewById(R.id.time_slot_linear_layout);
        final TextView text = (TextView) timeSlotView.findViewById(R.id.text);
        text.setText(getResources().getString(R.string.alerting_subscriptions_time_range, trafficMonitoring.getStartTime(), trafficMonitoring.getEndTime()));
        // Tapping the row edits this schedule through the two time pickers.
        layout.setOnClickListener(view -> monitoringDaysSection.startPickingTimeSlot(trafficMonitoring)); // UPDATE
        this.addView(timeSlotView);

        deleteBtn.setOnClickListener(v -> {
            // first, remove it from the UI
            MonitoringDaysSectionLayout.this.removeView(timeSlotView);

            // get it's index
            int indexOfElement = 0;
            for (AlertingSchedule elem :
                    trafficMonitorings) {
                if (Objects.equals(elem.getStartTime(), trafficMonitoring.getStartTime()) && Objects.equals(elem.getEndTime(), trafficMonitoring.getEndTime())) {
                    break;
                }
                indexOfElement++;
            }
            // then remove it from the list
            trafficMonitorings.remove(trafficMonitoring);
            // Switch and add row are updated in place instead of rebuilding the section.
            updateSectionSwitchState();
            addCreateTimeSlotViewIfNeeded();

            // finally, delegate the removal to the section controller
            monitoringDaysSection.onTrafficMonitoringRemoved(trafficMonitoring, indexOfElement);
        });

    }

    /**
     * The listener is detached while the state is set, so this programmatic change does not reach
     * onCheckedChanged and send a call. The switch is checked when at least one schedule is
     * active, and unchecked for an empty list.
     */
    private void updateSectionSwitchState() {
        // detach the old listener
        sectionHeaderSwitch.setOnCheckedChangeListener(null);

        // update the state
        boolean enabled = false;
        for (AlertingSchedule trafficMonitoring : trafficMonitorings) {
            if(trafficMonitoring.isActive()) {
                enabled = true;
                break;
            }
        }
        sectionHeaderSwitch.setChecked(enabled);

        // attach the listener
        sectionHeaderSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        // Forwards user toggles to the section, which sends them for every schedule in the group.
        monitoringDaysSection.onTimeSlotSwitchCheckedChanged(isChecked);
    }

    public boolean isSectionSwitchChecked() {
        return sectionHeaderSwitch.isChecked();
    }

    @NonNull
    public static String toWeekString(List<AlertingSchedule.Day> days) {
        String[] arr = new String[]{"0", "0", "0", "0", "0", "0", "0"};
        for (AlertingSchedule.Day day : days) {
            switch (day) {
                case MONDAY:
                    arr[0] = "1";
                    break;
                case TUESDAY:
                    arr[1] = "1";
                    break;
                case WEDNESDAY:
                    arr[2] = "1";
                    break;
                case THURSDAY:
                    arr[3] = "1";
                    break;
                case FRIDAY:
                    arr[4] = "1";
                    break;
                case SATURDAY:
                    arr[5] = "1";
                    break;
                case SUNDAY:
                    arr[6] = "1";
                    break;
            }
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 7; ++i) {
            sb.append(arr[i]);
        }
        return sb.toString();
    }

    @NonNull
    public static String getSectionTitle(String days) {
        if(days.equals("1111111")) {
            return ISApp.getAppContext().getString(R.string.edit_traffic_monitoring_time_slot_title_all_days);
        } else if(days.equals("1111100")){
            return ISApp.getAppContext().getString(R.string.edit_traffic_monitoring_time_slot_title_week_day);
        } else if(days.equals("0000011")){
            return ISApp.getAppContext().getString(R.string.edit_traffic_monitoring_time_slot_title_week_end);
        }
        return "";
    }
}
