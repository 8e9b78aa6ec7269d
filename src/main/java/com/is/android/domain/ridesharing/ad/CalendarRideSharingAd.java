/*
 * Keeps one weekday's outward and return windows as "HH:mm" strings, read by Gson and passed as a
 * Parcelable. The parcel order is day, outward min, outward max, return min, return max. The
 * display getters turn a missing minimum hour into an empty string. The date getters turn a
 * minimum hour into a Date on the current day through one shared parser.
 */
package com.is.android.domain.ridesharing.ad;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The hours of a regular ad on one day of the week (1 Monday .. 7 Sunday): the outward and return
 * departure windows, "HH:mm".
 */
public class CalendarRideSharingAd implements Parcelable {

    @SerializedName("day")
    private int day;
    @SerializedName("outwardminhour")
    private String outwardminhour;
    @SerializedName("outwardmaxhour")
    private String outwardmaxhour;
    @SerializedName("returnminhour")
    private String returnminhour;
    @SerializedName("returnmaxhour")
    private String returnmaxhour;

    public CalendarRideSharingAd() {
    }

    /**
     * The read order must match writeToParcel field for field, or the hour strings land in the
     * wrong windows.
     */
    protected CalendarRideSharingAd(Parcel in) {
        day = in.readInt();
        outwardminhour = in.readString();
        outwardmaxhour = in.readString();
        returnminhour = in.readString();
        returnmaxhour = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeString(outwardminhour);
        dest.writeString(outwardmaxhour);
        dest.writeString(returnminhour);
        dest.writeString(returnmaxhour);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CalendarRideSharingAd> CREATOR = new Parcelable.Creator<CalendarRideSharingAd>() {
        @Override
        public CalendarRideSharingAd createFromParcel(Parcel in) {
            return new CalendarRideSharingAd(in);
        }

        @Override
        public CalendarRideSharingAd[] newArray(int size) {
            return new CalendarRideSharingAd[size];
        }
    };

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getOutwardminhour() {
        return outwardminhour;
    }

    public void setOutwardminhour(String outwardminhour) {
        this.outwardminhour = outwardminhour;
    }

    public String getOutwardmaxhour() {
        return outwardmaxhour;
    }

    public void setOutwardmaxhour(String outwardmaxhour) {
        this.outwardmaxhour = outwardmaxhour;
    }

    public String getReturnminhour() {
        return returnminhour;
    }

    public void setReturnminhour(String returnminhour) {
        this.returnminhour = returnminhour;
    }

    public String getReturnmaxhour() {
        return returnmaxhour;
    }

    public void setReturnmaxhour(String returnmaxhour) {
        this.returnmaxhour = returnmaxhour;
    }

    public String getOutwardHourToDisplay() {
        // Only the earliest hour is shown; a missing one shows as "" rather than "null".
        return outwardminhour == null ? "" : outwardminhour;
    }

    public String getReturnHourToDisplay() {
        return returnminhour == null ? "" : returnminhour;
    }

    /**
     * The earliest outward departure as a time of today, null when there is none.
     */
    public java.util.Date getDateOutwardMinHour() {
        return hourToday(outwardminhour);
    }

    public java.util.Date getDateReturnMinHour() {
        // Applies the same conversion as the outward getter to the earliest return hour.
        return hourToday(returnminhour);
    }

    private static java.util.Date hourToday(String hour) {
        // Null and empty both give null before any split is tried.
        if (hour == null || hour.isEmpty()) return null;
        try {
            // "08:30" splits into hour 8 and minute 30. "8" has one part and gives 08:00. A third
            // part, such as seconds, is ignored.
            String[] parts = hour.split(":");
            // Starts from the current moment in the default time zone, so the date stays today's
            // and only the clock fields are replaced.
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // Calendar is lenient by default, so an hour such as 25 rolls over into the next day
            // instead of failing.
            calendar.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            calendar.set(java.util.Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
            calendar.set(java.util.Calendar.SECOND, 0);
            calendar.set(java.util.Calendar.MILLISECOND, 0);
            return calendar.getTime();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
