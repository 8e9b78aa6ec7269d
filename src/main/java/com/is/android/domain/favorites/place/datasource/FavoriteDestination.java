/*
 * Holds one saved place together with the name, icon, row id and sort position of its stored
 * entry, and moves it between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must handle the fields in the same order, because a Parcel stores no field names.
 * The static helpers map an icon to a drawable or string resource and fall back to the star and
 * the default name. getIdWithPrefix passes the wrapped place to Tools to build the id used by the
 * services.
 */
package com.is.android.domain.favorites.place.datasource;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.R;
import com.is.android.domain.network.location.Place;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.tools.Tools;

/**
 * A favourite place as the old favourites database kept it: the place, the name and icon the user
 * gave it, its kind (POI mode: 1 stop, 2 address, 8 external place ...) and its rows' ids.
 */
public class FavoriteDestination implements Parcelable {

    /**
     * The place itself. It may be null, and getIdWithPrefix checks for that before using it.
     */
    @SerializedName("data")
    private Place data;
    @SerializedName("favoriteName")
    private String favoriteName;
    /**
     * Gson writes an enum by its constant name by default, and the parcel carries it by Java
     * serialization. A null icon is shown as the star.
     */
    @SerializedName("iconFavId")
    private FavoritePlace.Icon iconFavId;
    @SerializedName("mode")
    private int mode;
    /**
     * The row id and the sort position are primitives, so a JSON key that is absent leaves them at
     * 0.
     */
    @SerializedName("idDatabase")
    private int idDatabase;
    @SerializedName("sortId")
    private int sortId;

    public FavoriteDestination() {
    }

    protected FavoriteDestination(Parcel in) {
        // Fields are read back in the order writeToParcel wrote them: place, name, icon, then the
        // three ints. readValue uses Place's class loader to rebuild the place, and it returns
        // null if null was written.
        data = (Place) in.readValue(Place.class.getClassLoader());
        favoriteName = in.readString();
        iconFavId = (FavoritePlace.Icon) in.readSerializable();
        mode = in.readInt();
        idDatabase = in.readInt();
        sortId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, which lets readValue restore the place or
        // a null.
        dest.writeValue(data);
        dest.writeString(favoriteName);
        // An enum is Serializable, so the icon is written as a Java serialized object, and null is
        // accepted.
        dest.writeSerializable(iconFavId);
        dest.writeInt(mode);
        dest.writeInt(idDatabase);
        dest.writeInt(sortId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a parcel.
     */
    public static final Parcelable.Creator<FavoriteDestination> CREATOR = new Parcelable.Creator<FavoriteDestination>() {
        @Override
        public FavoriteDestination createFromParcel(Parcel in) {
            return new FavoriteDestination(in);
        }

        @Override
        public FavoriteDestination[] newArray(int size) {
            return new FavoriteDestination[size];
        }
    };

    public Place getData() {
        return data;
    }

    public void setData(Place data) {
        this.data = data;
    }

    public String getFavoriteName() {
        return favoriteName;
    }

    public void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    public FavoritePlace.Icon getIconFavId() {
        return iconFavId;
    }

    public void setIconFavId(FavoritePlace.Icon iconFavId) {
        this.iconFavId = iconFavId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getIdDatabase() {
        return idDatabase;
    }

    public void setIdDatabase(int idDatabase) {
        this.idDatabase = idDatabase;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    /**
     * The id the services know the place by, with its kind, e.g. "STOPAREA|SA:1".
     */
    public String getIdWithPrefix() {
        // Returns null instead of calling Tools when no place is set.
        return data == null ? null : Tools.getIdPlaceForWS(data);
    }

    /**
     * Maps an icon to its drawable resource id, so WORK gives ic_fav_work. Null, and any constant
     * without its own case (through default), give the star.
     */
    public static int getRealIconId(FavoritePlace.Icon icon) {
        if (icon == null) return R.drawable.ic_fav_star;
        switch (icon) {
            case HOME:
                return R.drawable.ic_fav_home;
            case WORK:
                return R.drawable.ic_fav_work;
            case SCHOOL:
                return R.drawable.ic_fav_school;
            case AIRPORT:
                return R.drawable.ic_fav_airport;
            case SPORT:
                return R.drawable.ic_fav_sport;
            case UNIVERSITY:
                return R.drawable.ic_fav_university;
            case SHOP:
                return R.drawable.ic_fav_shop;
            case TRAIN:
                return R.drawable.ic_fav_train;
            case PARKANDRIDE:
                return R.drawable.ic_fav_pr;
            default:
                return R.drawable.ic_fav_star;
        }
    }

    /**
     * The name a favourite of that icon gets when the user gives none ("Home", "Work" ...).
     */
    public static int getDefaultName(FavoritePlace.Icon icon) {
        // A null or unlisted icon gives the generic default name resource.
        if (icon == null) return R.string.favorite_place_default_name;
        switch (icon) {
            case HOME:
                return R.string.favorite_place_home;
            case WORK:
                return R.string.favorite_place_work;
            case SCHOOL:
                return R.string.favorite_place_school;
            case AIRPORT:
                return R.string.favorite_place_airport;
            case SPORT:
                return R.string.favorite_place_sport;
            case UNIVERSITY:
                return R.string.favorite_place_university;
            case SHOP:
                return R.string.favorite_place_shop;
            case TRAIN:
                return R.string.favorite_place_train;
            case PARKANDRIDE:
                return R.string.favorite_place_parkandride;
            default:
                return R.string.favorite_place_default_name;
        }
    }

    /**
     * What a screen reader says for the icon.
     */
    public static int getFavoriteContentDescription(FavoritePlace.Icon icon) {
        // Reuses the default name resource, so the spoken label matches the written one. For
        // example, HOME gives favorite_place_home in both places.
        return getDefaultName(icon);
    }
}
