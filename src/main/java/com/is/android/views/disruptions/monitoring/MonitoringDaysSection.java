/*
 * Controls one day group: it holds the group's schedule list, draws it through a
 * MonitoringDaysSectionLayout, and sends add, update, remove and on/off calls through
 * AlertingCompat with a progress dialog shown while each call runs. The layout calls back here on
 * clicks, and time picking goes through TrafficMonitoringTimePickerHelper, which reports back via
 * onTimeSlotValuePicked. trafficMonitorings is the same list object the layout reads and edits, so
 * changes on either side are seen by both, and every redraw goes through configureSectionLayout.
 * initSection has to run before any callback, since the callbacks use the layout it creates.
 */
package com.is.android.views.disruptions.monitoring;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.ViewGroup;

import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.alerting.AlertingSchedule;
import com.is.android.domain.network.location.line.Line;
import com.is.android.tools.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Traffic monitoring section controller
 */
public class MonitoringDaysSection implements TrafficMonitoringTimePickerHelper.TimePickListener {

    /**
     * Has to be a FragmentActivity, because startPickingTimeSlot casts it to reach the support
     * fragment manager.
     */
    private Context context;
    /**
     * Created on first show and reused afterwards.
     */
    private ProgressDialog transparentProgressDialog;

    //if days="1111100" list is monday to friday
    private String days;
    private Line line;
    private List<AlertingSchedule> trafficMonitorings;
    //e.g. days = 1111100 here, otherMonitorings are the ones with days = 0000011
    private List<AlertingSchedule> otherMonitorings;
    //all the line's schedules as loaded, some of other days (e.g. 1010100) that no section shows
    private List<AlertingSchedule> lineMonitorings;

    private MonitoringDaysSectionLayout monitoringDaysSectionLayout;
    private TrafficMonitoringTimePickerHelper trafficMonitoringTimePickerHelper;

    public MonitoringDaysSection() {
    }

    public MonitoringDaysSection(Context context, String days, Line line, List<AlertingSchedule> trafficMonitorings,
                                 List<AlertingSchedule> otherMonitorings, List<AlertingSchedule> lineMonitorings) {
        this.context = context;
        this.days = days;
        this.line = line;
        this.trafficMonitorings = trafficMonitorings;
        this.otherMonitorings = otherMonitorings;
        this.lineMonitorings = lineMonitorings;
        trafficMonitoringTimePickerHelper = new TrafficMonitoringTimePickerHelper();
    }

    public void initSection(ViewGroup rootLayout) {
        monitoringDaysSectionLayout = new MonitoringDaysSectionLayout(context);
        monitoringDaysSectionLayout.configureSectionLayout(this);
        rootLayout.addView(monitoringDaysSectionLayout);
    }

    @Override
    public void startPickingTimeSlot(AlertingSchedule trafficMonitoring) {
        // A null schedule starts a creation; an existing one starts an edit of its times.
        trafficMonitoringTimePickerHelper.pickTimeSlotStart(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), trafficMonitoring, this);
    }

    @Override
    public void onTimeSlotValuePicked(AlertingSchedule oldTrafficMonitoring, Calendar start, Calendar end) {
        // oldTrafficMonitoring is null if we create
        boolean isNew = oldTrafficMonitoring == null;
        // A new schedule takes its days from this section's week string.
        AlertingSchedule trafficMonitoring = isNew ? getNewTrafficMonitoring(days) : oldTrafficMonitoring;
        // Kept so that a failed update can restore the old times.
        String previousStartTime = trafficMonitoring.getStartTime();
        String previousEndTime = trafficMonitoring.getEndTime();

        // The times are written onto the schedule before any call, so an edited schedule in the
        // list already holds the new values.
        trafficMonitoring.setStartTime(getDailyTime(start));
        trafficMonitoring.setEndTime(getDailyTime(end));
        toggleTransparentProgress(true);
        if(isNew) {
            // A creation sends only the new schedule; it joins the local list only on success.
            AlertingCompat.addSubscriptionForLine(line, trafficMonitoring, () -> {
                onTrafficMonitoringAddUpdateApiSuccess(true, trafficMonitoring);
                return null;
            }, error -> {
                toggleTransparentProgress(false);
                return null;
            });
        } else {
            // An update sends all of the line's schedules. For example, with this section holding
            // A (1111100) and E (1111111), the other list holding B (0000011) and E, and the line
            // holding A, B, E and F (1010000), the list sent is A, E, B, F.
            List<AlertingSchedule> tmp = new ArrayList<>();
            tmp.addAll(trafficMonitorings);
            // An every-day schedule stands in both lists; it is sent once. Schedules of other days,
            // which no section shows, are sent as they were.
            for (AlertingSchedule other : otherMonitorings) {
                // contains compares by equals.
                if (!tmp.contains(other)) tmp.add(other);
            }
            for (AlertingSchedule kept : lineMonitorings) {
                String weekString = MonitoringDaysSectionLayout.toWeekString(kept.getDays());
                if (!weekString.equals("1111100") && !weekString.equals("0000011") && !weekString.equals("1111111")) tmp.add(kept);
            }
            AlertingCompat.updateSubscriptionForLine(line, tmp, () -> {
                onTrafficMonitoringAddUpdateApiSuccess(false, trafficMonitoring);
                return null;
            }, error -> {
                // On failure the edited schedule gets its previous times back and the section is
                // redrawn from the list.
                trafficMonitoring.setStartTime(previousStartTime);
                trafficMonitoring.setEndTime(previousEndTime);
                monitoringDaysSectionLayout.configureSectionLayout(this);
                toggleTransparentProgress(false);
                return null;
            });
        }

    }

    /**
     * Inactivity is checked before a new schedule is added. If any schedule in the section was
     * inactive, the switch-on call follows, and its own callbacks hide the progress dialog;
     * otherwise the dialog is hidden here.
     */
    private void onTrafficMonitoringAddUpdateApiSuccess(boolean isAdd, AlertingSchedule alertingSchedule) {
        boolean hasInactive = false;
        for (AlertingSchedule tm : trafficMonitorings) {
            if(!tm.isActive()) {
                hasInactive = true;
                break;
            }
        }

        // Only creations are appended; an update has already changed the object in the list.
        if (isAdd) {
            trafficMonitorings.add(alertingSchedule);
        }
        monitoringDaysSectionLayout.configureSectionLayout(this);

        // enable switch if needed
        if (hasInactive) {
            onTimeSlotSwitchCheckedChanged(true); // will hide the progressDialog
        } else {
            toggleTransparentProgress(false);
        }
    }

    /**
     * The layout has already removed the schedule from its view and the list; on failure it is put
     * back at index and the section is redrawn.
     */
    public void onTrafficMonitoringRemoved(AlertingSchedule trafficMonitoring, int index) {
        toggleTransparentProgress(true);
        AlertingCompat.removeSubscriptionForLineId(line.getId(), trafficMonitoring, () -> {
            toggleTransparentProgress(false);
            return null;
        }, error -> {
            // re-add it to the local list
            trafficMonitorings.add(index, trafficMonitoring);
            monitoringDaysSectionLayout.configureSectionLayout(this);
            toggleTransparentProgress(false);
            return null;
        });
    }

    /**
     * Sends the whole list with the new state; with an empty list nothing is sent and no progress
     * is shown. On failure the redraw sets the switch again from each schedule's isActive.
     */
    public void onTimeSlotSwitchCheckedChanged(boolean isSwitchChecked) {
        if (trafficMonitorings != null && !trafficMonitorings.isEmpty()) {
            toggleTransparentProgress(true);
            AlertingCompat.toggleLineSubscriptionsStatus(line.getId(), isSwitchChecked, trafficMonitorings, () -> {
                toggleTransparentProgress(false);
                return null;
            }, error -> {
                // restore the previous state
                toggleTransparentProgress(false);
                monitoringDaysSectionLayout.configureSectionLayout(this);
                return null;
            });
        }
    }

    public String getDays() {
        return days;
    }

    public List<AlertingSchedule> getTrafficMonitorings() {
        return trafficMonitorings;
    }

    /**
     * Each '1' at position i becomes Day.values()[i], so "0000011" gives values()[5] and
     * values()[6]; this matches toWeekString only while the Day constants are declared Monday to
     * Sunday.
     */
    private static AlertingSchedule getNewTrafficMonitoring(String days) {
        List<AlertingSchedule.Day> list = new ArrayList<>();

        for (int i = 0; i < days.length(); i++) {
            if (days.charAt(i) == '1') {
                list.add(AlertingSchedule.Day.values()[i]);
            }
        }
        // times are set right after
        return new AlertingSchedule(list, null, null, true);
    }

    /**
     * Formats on a 24-hour clock, so 7:05 PM gives "19:05"; Locale.US keeps the digits ASCII.
     */
    private static String getDailyTime(Calendar calendar) {
        String format = "HH:mm";
        Locale locale = Locale.US;
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        return sdf.format(calendar.getTime());
    }

    /**
     * Hiding does nothing if the dialog was never created.
     */
    protected void toggleTransparentProgress(boolean show) {
        if (show) {
            if (transparentProgressDialog == null) {
                transparentProgressDialog = Tools.createTransparentProgressDialog(context);
            }
            transparentProgressDialog.show();
        } else if (transparentProgressDialog != null) {
            transparentProgressDialog.dismiss();
        }
    }
}
