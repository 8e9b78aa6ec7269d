/*
 * Adapts a stored next-departure favourite to IFavoriteSchedule by wrapping it as the item's data.
 * The constructor copies the database id, stop area and list position into the item's own fields.
 * Each getter reads getData() and builds a fresh ISLine, ISStopArea, ISStopPoint or ISDirection on
 * every call, so changing a returned object does not write it back. Each setter writes back only
 * some of those fields. Setters ignore null input, and getters return null when the key id is
 * missing.
 */
package com.is.android.domain.favorites.schedules;

import com.is.android.domain.favorites.schedules.datasource.FavoriteNextDeparture;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;

/**
 * An old favourite next departure seen as a favourite schedule, so it can be moved to the new
 * favourites.
 */
public class LegacyFavoriteSchedule extends com.is.android.favorites.repository.local.db.entity.FavoriteItem<FavoriteNextDeparture> implements com.is.android.favorites.repository.local.domain.IFavoriteSchedule<FavoriteNextDeparture> {


    /**
     * getIdDatabase returns an int, so the favourite id is its decimal text: 42 becomes "42". The
     * stop area id and name become the item's id and label, and positionInFavorites becomes its
     * order.
     */
    public LegacyFavoriteSchedule(FavoriteNextDeparture favorite) {
        setData(favorite);
        setFavoriteId(String.valueOf(favorite.getIdDatabase()));
        setId(favorite.getStopAreaId());
        setLabel(favorite.getStopAreaName());
        setOrder(favorite.getPositionInFavorites());
    }

    @Override
    public FavoriteType getFavoriteType() {
        FavoriteType type = getData().getFavoriteType();
        // A departure saved without a type is treated as a line at a stop area.
        return type != null ? type : FavoriteType.LINE_STOPAREA;
    }

    @Override
    public void setFavoriteType(FavoriteType favoriteType) {
        getData().setFavoriteType(favoriteType);
    }

    @Override
    public ISLine getLine() {
        FavoriteNextDeparture fav = getData();
        // With no line id there is no line, so callers get null rather than an empty ISLine.
        if (fav.getLineId() == null) return null;
        ISLine line = new ISLine();
        line.setId(fav.getLineId());
        line.setsName(fav.getLineName());
        line.setColor(fav.getLineColor());
        line.setScheduleSearchMode(fav.getScheduleSearchMode());
        if (fav.getLineMode() != null) {
            // valueOf needs the exact constant name, including case. Any other text leaves the
            // mode null instead of throwing, so an unknown stored mode does not stop the
            // conversion.
            try {
                line.setMode(ISMode.valueOf(fav.getLineMode()));
            } catch (IllegalArgumentException e) {
                line.setMode(null);
            }
        }
        return line;
    }

    @Override
    public void setLine(ISLine line) {
        // Only id and name are written back; the stored color, mode and schedule search mode keep
        // their values.
        if (line == null) return;
        getData().setLineId(line.getId());
        getData().setLineName(line.getsName());
    }

    /**
     * Returns null when the id is null, so a missing stop gives no object rather than one with
     * empty fields.
     */
    private static ISStopArea stopArea(String id, String name, String city) {
        if (id == null) return null;
        ISStopArea stopArea = new ISStopArea();
        stopArea.setId(id);
        stopArea.setName(name);
        stopArea.setCity(city);
        return stopArea;
    }

    @Override
    public ISStopArea getStopArea() {
        FavoriteNextDeparture fav = getData();
        ISStopArea stopArea = stopArea(fav.getStopAreaId(), fav.getStopAreaName(), fav.getStopAreaCity());
        // Coordinates are copied only when both are present, so a half-filled position is never
        // set.
        if (stopArea != null && fav.getLat() != null && fav.getLon() != null) {
            stopArea.setLat(fav.getLat());
            stopArea.setLon(fav.getLon());
        }
        return stopArea;
    }

    @Override
    public void setStopArea(ISStopArea stopArea) {
        if (stopArea == null) return;
        getData().setStopAreaId(stopArea.getId());
        getData().setStopAreaName(stopArea.getName());
    }

    @Override
    public ISStopArea getFromStopArea() {
        // Reads and writes the same fields as getStopArea and setStopArea, so the starting stop
        // and the stop area are one value.
        return getStopArea();
    }

    @Override
    public void setFromStopArea(ISStopArea fromStopArea) {
        setStopArea(fromStopArea);
    }

    @Override
    public ISStopArea getToStopArea() {
        // No city is stored for the destination stop area, so its city is always null here.
        return stopArea(getData().getToStopAreaId(), getData().getToStopAreaName(), null);
    }

    @Override
    public void setToStopArea(ISStopArea toStopArea) {
        if (toStopArea == null) return;
        getData().setToStopAreaId(toStopArea.getId());
        getData().setToStopAreaName(toStopArea.getName());
    }

    @Override
    public ISStopPoint getStopPoint() {
        FavoriteNextDeparture fav = getData();
        if (fav.getStopPointId() == null) return null;
        ISStopPoint stopPoint = new ISStopPoint();
        stopPoint.setId(fav.getStopPointId());
        stopPoint.setName(fav.getStopPointName());
        // The stop point carries its stop area, which is null when stopAreaId is null.
        stopPoint.setStopArea(getStopArea());
        return stopPoint;
    }

    @Override
    public void setStopPoint(ISStopPoint stopPoint) {
        if (stopPoint == null) return;
        getData().setStopPointId(stopPoint.getId());
        getData().setStopPointName(stopPoint.getName());
    }

    @Override
    public ISDirection getDirection() {
        String direction = getData().getDirection();
        if (direction == null) return null;
        ISDestination.Direction type;
        try {
            // Uses the same exact-name lookup as the line mode. An unknown value gives a null
            // type, but a direction is still returned with its display name.
            type = ISDestination.Direction.valueOf(direction);
        } catch (IllegalArgumentException e) {
            type = null;
        }
        return new ISDirection(type, getData().getDestDisplay());
    }

    @Override
    public void setDirection(ISDirection direction) {
        if (direction == null) return;
        // Stores the enum's name(), which is the text valueOf reads back in getDirection.
        getData().setDirection(direction.getType() == null ? null : direction.getType().name());
        getData().setDestDisplay(direction.getName());
    }

    @Override
    public String getDestinationName() {
        // Reads the same destDisplay field as the direction's name, so setting either one changes
        // the other.
        return getData().getDestDisplay();
    }

    @Override
    public void setDestinationName(String destinationName) {
        getData().setDestDisplay(destinationName);
    }
}
