/*
 * Extends ParkStep with price text, general text and two int times, all mutable through setters
 * after the no-argument constructor.
 */
package com.is.android.domain.trip.results.step;


/**
 * Parking at an airport, with the times to check-in and to security.
 */
public class AirParkStep extends ParkStep {

    private String priceinfo;
    private String generalinfo;
    /**
     * Both times are plain ints with no range check here.
     */
    private int timetocheck;
    private int timetosecurity;

    /**
     * Every added field starts null or 0 until its setter runs.
     */
    public AirParkStep() {
    }

    public String getPriceinfo() {
        return priceinfo;
    }

    public void setPriceinfo(String priceinfo) {
        this.priceinfo = priceinfo;
    }

    public String getGeneralinfo() {
        return generalinfo;
    }

    public void setGeneralinfo(String generalinfo) {
        this.generalinfo = generalinfo;
    }

    public int getTimetocheck() {
        return timetocheck;
    }

    public void setTimetocheck(int timetocheck) {
        this.timetocheck = timetocheck;
    }

    public int getTimetosecurity() {
        return timetosecurity;
    }

    public void setTimetosecurity(int timetosecurity) {
        this.timetosecurity = timetosecurity;
    }
}
