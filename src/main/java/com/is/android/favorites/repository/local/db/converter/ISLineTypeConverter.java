/*
 * Lets Room keep a whole ISLine in one text column by turning it into JSON and back with a single
 * Gson instance shared by both static methods.
 */
package com.is.android.favorites.repository.local.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.ISLine;

/**
 * Represents the converter for the ISLine class into JSON
 */
public class ISLineTypeConverter {

    private static Gson gsonConverter = new Gson();

    private ISLineTypeConverter() {
    }

    @TypeConverter
    public static ISLine toISLine(String value) {
        return gsonConverter.fromJson(value, ISLine.class);
    }

    @TypeConverter
    public static String toJsonISLine(ISLine value) {
        return gsonConverter.toJson(value);
    }
}
