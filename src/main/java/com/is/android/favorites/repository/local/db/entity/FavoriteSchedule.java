/*
 * Room entity for the schedules table that keeps a favorite's line, stop areas, stop point,
 * direction and destination name inside an ISSchedule stored as data. favoriteType sits in its own
 * column instead. Every other accessor delegates through schedule(), which first creates an empty
 * ISSchedule when data is null. So reads as well as writes can populate data.
 */
package com.is.android.favorites.repository.local.db.entity;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.domain.schedule.ISSchedule;
import com.is.android.favorites.repository.local.db.converter.EnumTypeConverter;
import com.is.android.favorites.repository.local.db.converter.ISScheduleTypeConverter;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;

/**
 * A favorite schedule (table "schedules"): its type, and the line, stops and direction kept as
 * data.
 */
@Entity(tableName = "schedules")
@TypeConverters({ISScheduleTypeConverter.class, EnumTypeConverter.class})
public class FavoriteSchedule extends FavoriteItem<ISSchedule> implements IFavoriteSchedule<ISSchedule> {

    // Held on the entity itself, outside the ISSchedule, so reading or setting it never creates
    // schedule data.
    @Expose
    private FavoriteType favoriteType;

    // Empty constructor so Room can build a row before filling its fields through the setters.
    public FavoriteSchedule() {
    }

    // Never returns null: the first access on a fresh entity stores a new ISSchedule in data, and
    // a getter then returns whatever a new ISSchedule holds instead of failing.
    private ISSchedule schedule() {
        if (getData() == null) {
            setData(new ISSchedule());
        }
        return getData();
    }

    @Override
    public FavoriteType getFavoriteType() {
        return favoriteType;
    }

    @Override
    public void setFavoriteType(FavoriteType favoriteType) {
        this.favoriteType = favoriteType;
    }

    @Override
    public ISLine getLine() {
        return schedule().getLine();
    }

    @Override
    public void setLine(ISLine line) {
        // Writes into the ISSchedule held in data. The change reaches the database only when the
        // whole entity is saved through the converter.
        schedule().setLine(line);
    }

    @Override
    public ISStopArea getStopArea() {
        return schedule().getStopArea();
    }

    @Override
    public void setStopArea(ISStopArea stopArea) {
        schedule().setStopArea(stopArea);
    }

    @Override
    public ISStopArea getFromStopArea() {
        return schedule().getFromStopArea();
    }

    @Override
    public void setFromStopArea(ISStopArea fromStopArea) {
        schedule().setFromStopArea(fromStopArea);
    }

    @Override
    public ISStopArea getToStopArea() {
        return schedule().getToStopArea();
    }

    @Override
    public void setToStopArea(ISStopArea toStopArea) {
        schedule().setToStopArea(toStopArea);
    }

    @Override
    public ISStopPoint getStopPoint() {
        return schedule().getStopPoint();
    }

    @Override
    public void setStopPoint(ISStopPoint stopPoint) {
        schedule().setStopPoint(stopPoint);
    }

    @Override
    public ISDirection getDirection() {
        return schedule().getDirection();
    }

    @Override
    public void setDirection(ISDirection direction) {
        schedule().setDirection(direction);
    }

    @Override
    public String getDestinationName() {
        return schedule().getDestinationName();
    }

    @Override
    public void setDestinationName(String destinationName) {
        schedule().setDestinationName(destinationName);
    }
}
