/*
 * Lets the database keep an ISSchedule in one text column as JSON. Room calls toJsonISSchedule
 * when writing a row and toISSchedule when reading it back, and both go through one shared Gson
 * instance.
 */
package com.is.android.favorites.repository.local.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.schedule.ISSchedule;

/**
 * Represents the converter for the {@link ISSchedule} class into JSON
 */
public class ISScheduleTypeConverter {

    private static Gson gsonConverter = new Gson();

    private ISScheduleTypeConverter() {
    }

    @TypeConverter
    public static ISSchedule toISSchedule(String value) {
        // Turns the stored JSON text back into an ISSchedule.
        return gsonConverter.fromJson(value, ISSchedule.class);
    }

    @TypeConverter
    public static String toJsonISSchedule(ISSchedule value) {
        return gsonConverter.toJson(value);
    }
}
