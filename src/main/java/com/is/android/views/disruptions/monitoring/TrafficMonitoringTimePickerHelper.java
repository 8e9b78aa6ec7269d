/*
 * Picks a time slot in two steps: a start dialog and, once a start is set, an end dialog whose
 * minimum is that start. After the end is set, both Calendars go to the TimePickListener together
 * with the schedule passed in, which is null for a creation. The dialogs open at the schedule's
 * "HH:mm" times, or at 06:30 and 19:30 for a new slot. Both are 24-hour dialogs with intervals of
 * 1 hour and 5 minutes.
 */
package com.is.android.views.disruptions.monitoring;

import androidx.fragment.app.FragmentManager;

import com.is.android.domain.alerting.AlertingSchedule;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Behavior when picking a new TimeSlot value :
 * * a. Pick the start hour & minutes
 * * b. Pick the end hour & minutes
 *
 * Both steps are done via TimePickerDialog
 */
public class TrafficMonitoringTimePickerHelper {

    public void pickTimeSlotStart(FragmentManager manager, AlertingSchedule oldTrafficMonitoring, TimePickListener timePickListener) {
        // This Calendar is captured by the listener and receives the picked start with seconds set
        // to zero.
        Calendar cal = getCalendarInit(oldTrafficMonitoring, true);
        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                cal.set(Calendar.MINUTE, minute);
                cal.set(Calendar.SECOND, 0);
                // The end dialog opens only after a start is set.
                pickTimeSlotEnd(manager, oldTrafficMonitoring, cal, timePickListener);
            }
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), 0, true);
        tpd.setTitle("Départ de la plage horaire :");
        tpd.setTimeInterval(1, 5);
        tpd.show(manager, "timePickerDialog");
    }

    private void pickTimeSlotEnd(FragmentManager manager, AlertingSchedule oldTrafficMonitoring, Calendar newTimeSlotStart, TimePickListener timePickListener) {

        Calendar cal = getCalendarInit(oldTrafficMonitoring, false);

        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                cal.set(Calendar.MINUTE, minute);
                cal.set(Calendar.SECOND, 0);
                timePickListener.onTimeSlotValuePicked(oldTrafficMonitoring, newTimeSlotStart, cal);
            }
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), 0, true);

        tpd.setTitle("Fin de la plage horaire :");
        // The minimum keeps the end from being earlier than the start on the same dial.
        tpd.setMinTime(newTimeSlotStart.get(Calendar.HOUR_OF_DAY), newTimeSlotStart.get(Calendar.MINUTE), 0);
        tpd.setTimeInterval(1, 5);
        tpd.show(manager, "timePickerDialog");
    }

    /**
     * The date part is today. An edit parses the stored start or end time, so "17:45" gives 17:45;
     * if parsing fails, the trace is printed and the Calendar keeps the current hour and minute.
     */
    private Calendar getCalendarInit(AlertingSchedule oldTrafficMonitoring, boolean isStart) {
        Calendar cal = Calendar.getInstance();
        if (oldTrafficMonitoring == null) {
            // this is a creation, set the dates depending on the start or end
            if (isStart) {
                cal.set(Calendar.HOUR_OF_DAY, 6);
            } else {
                cal.set(Calendar.HOUR_OF_DAY, 19);
            }
            cal.set(Calendar.MINUTE, 30);
        } else {
            // this is an edit, get the time from the start or end time
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date startDate = sdf.parse((isStart) ? oldTrafficMonitoring.getStartTime() : oldTrafficMonitoring.getEndTime());
                cal.set(Calendar.HOUR_OF_DAY, startDate.getHours());
                cal.set(Calendar.MINUTE, startDate.getMinutes());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return cal;
    }

    /**
     * startPickingTimeSlot opens the pickers; onTimeSlotValuePicked receives the result once both
     * times are set.
     */
    public interface TimePickListener {
        void startPickingTimeSlot(AlertingSchedule trafficMonitoring);
        void onTimeSlotValuePicked(AlertingSchedule oldTrafficMonitoring, Calendar start, Calendar end);
    }
}
