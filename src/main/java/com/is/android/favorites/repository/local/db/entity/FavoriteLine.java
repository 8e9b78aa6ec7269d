/*
 * Room entity for the lines table whose line-specific properties all live inside the ISLine kept
 * as data, which ISLineTypeConverter stores in the row. Every IFavoriteLine getter and setter
 * delegates to that object through line(). When data is null, line() first creates an empty
 * ISLine, so even a getter can change the entity's data. Only the columns from FavoriteItem sit
 * outside the ISLine.
 */
package com.is.android.favorites.repository.local.db.entity;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.repository.local.db.converter.ISLineTypeConverter;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;

import java.util.List;

/**
 * A favorite line (table "lines"); what is shown of it comes from the line kept as data.
 */
@Entity(tableName = "lines")
@TypeConverters(ISLineTypeConverter.class)
public class FavoriteLine extends FavoriteItem<ISLine> implements IFavoriteLine<ISLine> {

    /**
     * Empty constructor so Room can build a row before filling its fields through the setters.
     */
    public FavoriteLine() {
    }

    /**
     * Never returns null: on a fresh entity, the first read or write stores a new ISLine and
     * returns it.
     */
    private ISLine line() {
        if (getData() == null) {
            // Storing the new ISLine in data makes later setters fill the same object that the
            // converter writes when the entity is saved.
            setData(new ISLine());
        }
        return getData();
    }

    @Override
    public String getOperatorId() {
        return line().getOperatorId();
    }

    @Override
    public void setOperatorId(String operatorId) {
        // Changes go into the ISLine held in data, so they reach the database only when the entity
        // itself is saved.
        line().setOperatorId(operatorId);
    }

    @Override
    public ISMode getMode() {
        return line().getMode();
    }

    @Override
    public void setMode(ISMode mode) {
        line().setMode(mode);
    }

    @Override
    public List<ISLineMap> getMaps() {
        return line().getMaps();
    }

    @Override
    public void setMaps(List<ISLineMap> maps) {
        line().setMaps(maps);
    }

    @Override
    public String getScheduleSearchMode() {
        return line().getScheduleSearchMode();
    }

    @Override
    public void setScheduleSearchMode(String scheduleSearchMode) {
        line().setScheduleSearchMode(scheduleSearchMode);
    }

    @Override
    public List<String> getFavoriteModes() {
        return line().getFavoriteModes();
    }

    @Override
    public void setFavoriteModes(List<String> favoriteModes) {
        line().setFavoriteModes(favoriteModes);
    }

    @Override
    public String getsName() {
        return line().getsName();
    }

    @Override
    public void setsName(String sName) {
        line().setsName(sName);
    }

    @Override
    public String getlName() {
        return line().getlName();
    }

    @Override
    public void setlName(String lName) {
        line().setlName(lName);
    }

    @Override
    public String getSubnetworkName() {
        // The subnetwork is optional: with no subnetwork this gives null. Unlike the line, no
        // empty subnetwork is created.
        return line().getSubNetwork() == null ? null : line().getSubNetwork().getName();
    }

    @Override
    public String getTtsName() {
        return line().getTtsName();
    }

    @Override
    public void setTtsName(String ttsName) {
        line().setTtsName(ttsName);
    }

    @Override
    public String getColor() {
        return line().getColor();
    }

    @Override
    public void setColor(String color) {
        line().setColor(color);
    }

    @Override
    public String getTextColor() {
        return line().getTextColor();
    }

    @Override
    public void setTextColor(String textColor) {
        line().setTextColor(textColor);
    }

    @Override
    public String getImageTimestamp() {
        return line().getImageTimestamp();
    }

    @Override
    public void setImageTimestamp(String imageTimestamp) {
        line().setImageTimestamp(imageTimestamp);
    }
}
