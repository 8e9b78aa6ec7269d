/*
 * Extends Place with what is needed to show and reopen a saved next departure: stop area, stop
 * point, destination stop area, line, direction text, favourite type, list position and a checked
 * flag. Gson fills it from JSON using the annotated names. As a Parcelable, its layout is the
 * Place part first (through super), followed by this class's fields in a fixed order.
 * LegacyFavoriteSchedule reads and writes these fields to present the departure as a favourite
 * schedule.
 */
package com.is.android.domain.favorites.schedules.datasource;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;

/**
 * A favourite next departure as the old favourites database kept it: the stop area (and stop point,
 * or stop area it goes to), the line, the direction or terminus, and its place in the list.
 */
public class FavoriteNextDeparture extends com.is.android.domain.network.location.Place {

    /**
     * Ids and names are plain strings, and nothing here checks that a name belongs to its id.
     */
    @SerializedName("stopAreaId")
    private String stopAreaId;
    @SerializedName("stopAreaName")
    private String stopAreaName;
    @SerializedName("stopAreaCity")
    private String stopAreaCity;
    @SerializedName("stopPointId")
    private String stopPointId;
    @SerializedName("stopPointName")
    private String stopPointName;
    /**
     * The stop area the departure goes to, stored separately from the direction text.
     */
    @SerializedName("toStopAreaId")
    private String toStopAreaId;
    @SerializedName("toStopAreaName")
    private String toStopAreaName;
    @SerializedName("lineId")
    private String lineId;
    @SerializedName("lineName")
    private String lineName;
    /**
     * Kept as text. LegacyFavoriteSchedule turns it into an ISMode only when it matches a constant
     * name exactly.
     */
    @SerializedName("lineMode")
    private String lineMode;
    @SerializedName("lineColor")
    private String lineColor;
    @SerializedName("scheduleSearchMode")
    private String scheduleSearchMode;
    /**
     * Also text. When written by LegacyFavoriteSchedule it holds the name of an
     * ISDestination.Direction constant, or null.
     */
    @SerializedName("direction")
    private String direction;
    @SerializedName("destDisplay")
    private String destDisplay;
    /**
     * Null is allowed, and LegacyFavoriteSchedule reads a null type as LINE_STOPAREA.
     */
    @SerializedName("favoriteType")
    private FavoriteType favoriteType;
    /**
     * Becomes the order of the converted item. An absent key leaves it at 0.
     */
    @SerializedName("positionInFavorites")
    private int positionInFavorites;
    @SerializedName("idDatabase")
    private int idDatabase;
    @SerializedName("checked")
    private boolean checked;

    public FavoriteNextDeparture() {
    }

    /**
     * Sets only these four keys; every other field stays null, 0 or false until set.
     */
    public FavoriteNextDeparture(String stopPointId, String stopAreaId, String lineId, String destDisplay) {
        this.stopPointId = stopPointId;
        this.stopAreaId = stopAreaId;
        this.lineId = lineId;
        this.destDisplay = destDisplay;
    }

    protected FavoriteNextDeparture(Parcel in) {
        // The Place part is read first because writeToParcel writes it first. Any change of order
        // on one side must be made on the other as well.
        super(in);
        stopAreaId = in.readString();
        stopAreaName = in.readString();
        stopAreaCity = in.readString();
        stopPointId = in.readString();
        stopPointName = in.readString();
        toStopAreaId = in.readString();
        toStopAreaName = in.readString();
        lineId = in.readString();
        lineName = in.readString();
        lineMode = in.readString();
        lineColor = in.readString();
        scheduleSearchMode = in.readString();
        direction = in.readString();
        destDisplay = in.readString();
        // readSerializable returns null when null was written.
        favoriteType = (FavoriteType) in.readSerializable();
        positionInFavorites = in.readInt();
        idDatabase = in.readInt();
        // The flag comes from the single byte written last, and any non-zero value reads as true.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, so that super(in) in the parcel constructor finds the Place fields at
        // the start.
        super.writeToParcel(dest, flags);
        dest.writeString(stopAreaId);
        dest.writeString(stopAreaName);
        dest.writeString(stopAreaCity);
        dest.writeString(stopPointId);
        dest.writeString(stopPointName);
        dest.writeString(toStopAreaId);
        dest.writeString(toStopAreaName);
        dest.writeString(lineId);
        dest.writeString(lineName);
        dest.writeString(lineMode);
        dest.writeString(lineColor);
        dest.writeString(scheduleSearchMode);
        dest.writeString(direction);
        dest.writeString(destDisplay);
        // Enums are Serializable, so the type is written by Java serialization.
        dest.writeSerializable(favoriteType);
        dest.writeInt(positionInFavorites);
        dest.writeInt(idDatabase);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field hides Place's CREATOR, so a parcel that names this class is rebuilt as a
     * FavoriteNextDeparture rather than a plain Place.
     */
    public static final Parcelable.Creator<FavoriteNextDeparture> CREATOR = new Parcelable.Creator<FavoriteNextDeparture>() {
        @Override
        public FavoriteNextDeparture createFromParcel(Parcel in) {
            return new FavoriteNextDeparture(in);
        }

        @Override
        public FavoriteNextDeparture[] newArray(int size) {
            return new FavoriteNextDeparture[size];
        }
    };

    public String getStopAreaId() {
        return stopAreaId;
    }

    public void setStopAreaId(String stopAreaId) {
        this.stopAreaId = stopAreaId;
    }

    public String getStopAreaName() {
        return stopAreaName;
    }

    public void setStopAreaName(String stopAreaName) {
        this.stopAreaName = stopAreaName;
    }

    public String getStopAreaCity() {
        return stopAreaCity;
    }

    public void setStopAreaCity(String stopAreaCity) {
        this.stopAreaCity = stopAreaCity;
    }

    public String getStopPointId() {
        return stopPointId;
    }

    public void setStopPointId(String stopPointId) {
        this.stopPointId = stopPointId;
    }

    public String getStopPointName() {
        return stopPointName;
    }

    public void setStopPointName(String stopPointName) {
        this.stopPointName = stopPointName;
    }

    public String getToStopAreaId() {
        return toStopAreaId;
    }

    public void setToStopAreaId(String toStopAreaId) {
        this.toStopAreaId = toStopAreaId;
    }

    public String getToStopAreaName() {
        return toStopAreaName;
    }

    public void setToStopAreaName(String toStopAreaName) {
        this.toStopAreaName = toStopAreaName;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineMode() {
        return lineMode;
    }

    public void setLineMode(String lineMode) {
        this.lineMode = lineMode;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public String getScheduleSearchMode() {
        return scheduleSearchMode;
    }

    public void setScheduleSearchMode(String scheduleSearchMode) {
        this.scheduleSearchMode = scheduleSearchMode;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDestDisplay() {
        return destDisplay;
    }

    public void setDestDisplay(String destDisplay) {
        this.destDisplay = destDisplay;
    }

    public FavoriteType getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(FavoriteType favoriteType) {
        this.favoriteType = favoriteType;
    }

    public int getPositionInFavorites() {
        return positionInFavorites;
    }

    public void setPositionInFavorites(int positionInFavorites) {
        this.positionInFavorites = positionInFavorites;
    }

    public int getIdDatabase() {
        return idDatabase;
    }

    public void setIdDatabase(int idDatabase) {
        this.idDatabase = idDatabase;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
