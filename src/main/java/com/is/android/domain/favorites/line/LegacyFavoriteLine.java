/*
 * Adapts a stored FavoriteLine to the IFavoriteLine interface. The constructor takes the wrapped
 * Line as the item data, the cache id as the favorite id, the given order, and the line's long
 * name as the label. Nearly every getter and setter then reads from or writes straight to that
 * Line through getData. Changes therefore go to the shared Line object rather than to a copy held
 * here.
 */
package com.is.android.domain.favorites.line;

import com.is.android.domain.favorites.line.datasource.FavoriteLine;
import com.is.android.domain.network.location.line.Line;
import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.repository.local.db.entity.FavoriteItem;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;

import java.util.Collections;
import java.util.List;

public class LegacyFavoriteLine extends FavoriteItem<Line> implements IFavoriteLine<Line> {

    private FavoriteLine favoriteLine;

    public FavoriteLine getFavoriteLine() {
        return favoriteLine;
    }

    public void setFavoriteLine(FavoriteLine favoriteLine) {
        this.favoriteLine = favoriteLine;
    }

    /**
     * favoriteLine and its getLine() must be non-null, because both are dereferenced at once. The
     * order comes from the caller, usually the item's position in the list.
     */
    public LegacyFavoriteLine(FavoriteLine favoriteLine, int order) {
        setData(favoriteLine.getLine());
        setFavoriteId(favoriteLine.getCacheId());
        setOrder(order);
        setLabel(favoriteLine.getLine().getLname());
    }

    /**
     * This is the line's own id, separate from the favorite id taken from the cache id in the
     * constructor.
     */
    @Override
    public String getId() {
        return getData().getId();
    }

    @Override
    public void setId(String id) {
        getData().setId(id);
    }

    @Override
    public String getOperatorId() {
        return getData().getOperatorid();
    }

    @Override
    public void setOperatorId(String operatorId) {
        getData().setOperatorid(operatorId);
    }

    /**
     * valueOf needs the stored mode string to match an ISMode constant name exactly. An unknown
     * string throws IllegalArgumentException and a null one throws NullPointerException.
     */
    @Override
    public ISMode getMode() {
        return ISMode.valueOf(getData().getMode());
    }

    @Override
    public void setMode(ISMode mode) {
        // Stores the constant name, so getMode can read it back with valueOf.
        getData().setMode(mode.name());
    }

    /**
     * Builds a new one-element immutable list on each call. It pairs an empty string with the
     * line's map URL.
     */
    @Override
    public List<ISLineMap> getMaps() {
        return Collections.singletonList(new ISLineMap("", getData().getMapUrl()));
    }

    @Override
    public void setMaps(List<ISLineMap> maps) {

    }

    @Override
    public String getScheduleSearchMode() {
        return getData().getSchedulesearchmode();
    }

    @Override
    public void setScheduleSearchMode(String scheduleSearchMode) {
        getData().setSchedulesearchmode(scheduleSearchMode);
    }

    @Override
    public List<String> getFavoriteModes() {
        // Returns the Line's own list as it is, so the caller sees the same list the Line holds.
        return getData().getFavoriteModes();
    }

    @Override
    public void setFavoriteModes(List<String> favoriteModes) {
        getData().setFavoriteModes(favoriteModes);
    }

    @Override
    public String getsName() {
        return getData().getSname();
    }

    @Override
    public void setsName(String sName) {
        getData().setSname(sName);
    }

    @Override
    public String getlName() {
        return getData().getLname();
    }

    @Override
    public void setlName(String lName) {
        getData().setLname(lName);
    }

    /**
     * The subnetwork name can only be read here; no setter for it is defined in this class.
     */
    @Override
    public String getSubnetworkName() {
        return getData().getSubnetworkname();
    }

    @Override
    public String getTtsName() {
        return getData().getTtsName();
    }

    @Override
    public void setTtsName(String ttsName) {
        getData().setTtsName(ttsName);
    }

    @Override
    public String getColor() {
        return getData().getColoururl();
    }

    @Override
    public void setColor(String color) {
        getData().setColor(color);
    }

    @Override
    public String getTextColor() {
        return getData().getTextcoloururl();
    }

    @Override
    public void setTextColor(String textColor) {
        getData().setTextcolor(textColor);
    }

    @Override
    public String getImageTimestamp() {
        return getData().getImageTimestamp();
    }

    @Override
    public void setImageTimestamp(String imageTimestamp) {
        getData().setImageTimestamp(imageTimestamp);
    }
    
}
