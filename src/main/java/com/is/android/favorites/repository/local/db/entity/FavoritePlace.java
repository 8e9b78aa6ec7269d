/*
 * Room entity for the places table that stores an ISPlace as data, with the place type and the
 * chosen icon kept in their own columns through the type converters. The address getters read the
 * place and its optional ISAddress with fallbacks and never create data. When data is missing,
 * getPosition still returns a Location; the others return null.
 */
package com.is.android.favorites.repository.local.db.entity;

import android.location.Location;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.is.android.favorites.domain.ISAddress;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.converter.EnumTypeConverter;
import com.is.android.favorites.repository.local.db.converter.ISPlaceTypeConverter;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;

import java.util.List;

/**
 * A favorite place (table "places"): the place itself as data, its type and the icon chosen for it.
 */
@Entity(tableName = "places")
@TypeConverters({ISPlaceTypeConverter.class, EnumTypeConverter.class})
public class FavoritePlace extends FavoriteItem<ISPlace> implements IFavoritePlace<ISPlace> {

    /**
     * The icons a favorite place can wear; UNSET when none was chosen.
     */
    public enum Icon {
        HOME,
        WORK,
        SCHOOL,
        AIRPORT,
        STAR,
        SPORT,
        UNIVERSITY,
        SHOP,
        TRAIN,
        PARKANDRIDE,
        UNSET
    }

    // Kept on the entity, outside the ISPlace, so reading or setting it leaves data untouched.
    @Expose
    private ISPlace.Type type;

    @Expose
    private Icon picto;

    public FavoritePlace() {
    }

    @Override
    public ISPlace.Type getType() {
        return type;
    }

    public void setType(ISPlace.Type type) {
        this.type = type;
    }

    @Override
    public Icon getPicto() {
        return picto;
    }

    public void setPicto(Icon picto) {
        this.picto = picto;
    }

    private ISAddress address() {
        // Null when either the place or its address is missing, so callers make a single check.
        return getData() == null ? null : getData().getAddress();
    }

    @Override
    public String getAddressName() {
        ISAddress address = address();
        // The address name wins. If the address or its name is null, the place's own name is used
        // instead.
        if (address != null && address.getName() != null) {
            return address.getName();
        }
        return getData() == null ? null : getData().getName();
    }

    @Override
    public String getCity() {
        // The reverse of getAddressName's order: the place's city wins, and the address city is
        // only the fallback.
        if (getData() != null && getData().getCity() != null) {
            return getData().getCity();
        }
        ISAddress address = address();
        return address == null ? null : address.getCity();
    }

    @Override
    public String getPostCode() {
        ISAddress address = address();
        return address == null ? null : address.getPostCode();
    }

    @Override
    public Location getPosition() {
        // A new Location on each call. With no data, latitude and longitude stay at 0 rather than
        // being null.
        Location location = new Location("favorite");
        if (getData() != null) {
            location.setLatitude(getData().getLat());
            location.setLongitude(getData().getLon());
        }
        return location;
    }

    @Override
    public List<String> getModes() {
        if (getData() == null) {
            return null;
        }
        // Stop-area modes win when present. Otherwise the address modes are used, and the result
        // is null when neither exists.
        if (getData().getStopArea() != null && getData().getStopArea().getModes() != null) {
            return getData().getStopArea().getModes();
        }
        ISAddress address = address();
        return address == null ? null : address.getModes();
    }
}
