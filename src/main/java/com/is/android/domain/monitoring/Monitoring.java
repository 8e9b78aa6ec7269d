/*
 * Plain Gson model of one monitoring entry: its id, the code it watches, the days and daily time
 * window as text, and an activation number.
 */
package com.is.android.domain.monitoring;

import com.google.gson.annotations.SerializedName;

/**
 * A monitoring: the line (tcoExtCode) watched on some days and hours, and whether it is on.
 */
public class Monitoring {

    @SerializedName("monitoringId")
    private String monitoringId;
    @SerializedName("tcoExtCode")
    private String tcoExtCode;
    /**
     * Days and times stay as the text the service sent, and nothing here parses or checks them.
     */
    @SerializedName("monitoringDays")
    private String monitoringDays;
    @SerializedName("dailyStartTime")
    private String dailyStartTime;
    @SerializedName("dailyEndTime")
    private String dailyEndTime;
    /**
     * A primitive int, so an absent key reads as 0.
     */
    @SerializedName("activation")
    private int activation;

    public Monitoring() {
    }

    public String getMonitoringId() {
        return monitoringId;
    }

    public void setMonitoringId(String monitoringId) {
        this.monitoringId = monitoringId;
    }

    public String getTcoExtCode() {
        return tcoExtCode;
    }

    public void setTcoExtCode(String tcoExtCode) {
        this.tcoExtCode = tcoExtCode;
    }

    public String getMonitoringDays() {
        return monitoringDays;
    }

    public void setMonitoringDays(String monitoringDays) {
        this.monitoringDays = monitoringDays;
    }

    public String getDailyStartTime() {
        return dailyStartTime;
    }

    public void setDailyStartTime(String dailyStartTime) {
        this.dailyStartTime = dailyStartTime;
    }

    public String getDailyEndTime() {
        return dailyEndTime;
    }

    public void setDailyEndTime(String dailyEndTime) {
        this.dailyEndTime = dailyEndTime;
    }

    public int getActivation() {
        return activation;
    }

    public void setActivation(int activation) {
        this.activation = activation;
    }
}
