package com.is.android.favorites.domain.schedule;

import com.google.gson.annotations.Expose;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;

/**
 * What a favorite schedule points at: a line at a stop area, between two stop areas, towards a
 * direction or a displayed destination, or at a stop point.
 */
public class ISSchedule {

    /** A favourite stop (kind STOPAREA) keeps a line without id, by which the favourites ask and open it by stop area. */
    @Expose
    private ISLine line = new ISLine();

    @Expose
    private ISStopArea stopArea;

    @Expose
    private ISStopArea fromStopArea;

    @Expose
    private ISStopArea toStopArea;

    @Expose
    private ISStopPoint stopPoint;

    @Expose
    private ISDirection direction;

    @Expose
    private String destinationName;

    public ISSchedule() {
    }

    public ISLine getLine() {
        return line;
    }

    public void setLine(ISLine line) {
        this.line = line;
    }

    public ISStopArea getStopArea() {
        return stopArea;
    }

    public void setStopArea(ISStopArea stopArea) {
        this.stopArea = stopArea;
    }

    public ISStopArea getFromStopArea() {
        return fromStopArea;
    }

    public void setFromStopArea(ISStopArea fromStopArea) {
        this.fromStopArea = fromStopArea;
    }

    public ISStopArea getToStopArea() {
        return toStopArea;
    }

    public void setToStopArea(ISStopArea toStopArea) {
        this.toStopArea = toStopArea;
    }

    public ISStopPoint getStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(ISStopPoint stopPoint) {
        this.stopPoint = stopPoint;
    }

    public ISDirection getDirection() {
        return direction;
    }

    public void setDirection(ISDirection direction) {
        this.direction = direction;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }
}
