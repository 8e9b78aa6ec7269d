/*
 * Lets Room keep a whole ISJourney in one text column by turning it into JSON and back with a
 * single Gson instance shared by both static methods.
 */
package com.is.android.favorites.repository.local.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.ISJourney;

/**
 * Represents the converter for the {@link ISJourney} class into JSON
 */
public class ISSearchTypeConverter {

    private static Gson gsonConverter = new Gson();

    private ISSearchTypeConverter() {
    }

    @TypeConverter
    public static ISJourney toISJourney(String value) {
        return gsonConverter.fromJson(value, ISJourney.class);
    }

    @TypeConverter
    public static String toJsonISJourney(ISJourney value) {
        return gsonConverter.toJson(value);
    }
}
