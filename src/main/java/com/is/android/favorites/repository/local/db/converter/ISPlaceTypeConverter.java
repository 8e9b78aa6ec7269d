/*
 * Lets Room keep a whole ISPlace in one text column by turning it into JSON and back with a single
 * Gson instance shared by both static methods.
 */
package com.is.android.favorites.repository.local.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.ISPlace;

/**
 * Represents the converter for the {@link ISPlace} class into JSON
 */
public class ISPlaceTypeConverter {

    private static Gson gsonConverter = new Gson();

    private ISPlaceTypeConverter() {
    }

    @TypeConverter
    public static ISPlace toISPlace(String value) {
        return gsonConverter.fromJson(value, ISPlace.class);
    }

    @TypeConverter
    public static String toJsonISPlace(ISPlace value) {
        return gsonConverter.toJson(value);
    }
}
