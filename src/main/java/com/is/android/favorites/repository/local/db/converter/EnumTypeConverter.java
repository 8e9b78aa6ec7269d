/*
 * Converts the three enum types kept in the favorites database to and from their constant names,
 * so Room can store them as text columns. Each read uses the enum's valueOf and each write uses
 * name(), so stored text must match a constant exactly, case included.
 */
package com.is.android.favorites.repository.local.db.converter;

import androidx.room.TypeConverter;

import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace.Icon;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;

/**
 * Represents the converter for the enums to and from their names (String)
 */
public class EnumTypeConverter {
    private EnumTypeConverter() {
    }

    @TypeConverter
    public static ISPlace.Type toISPlace(final String placeType) {
        // valueOf throws IllegalArgumentException for text that names no constant and
        // NullPointerException for a null column value.
        return ISPlace.Type.valueOf(placeType);
    }

    @TypeConverter
    public static String toString(final ISPlace.Type type) {
        return type.name();
    }

    @TypeConverter
    public static FavoriteType toFavoriteType(final String favoriteType) {
        return FavoriteType.valueOf(favoriteType);
    }

    @TypeConverter
    public static String toString(final FavoriteType favoriteType) {
        return favoriteType.name();
    }

    @TypeConverter
    public static Icon toFavoriteIcon(final String icon) {
        return Icon.valueOf(icon);
    }

    @TypeConverter
    public static String toString(final Icon icon) {
        // A null icon is written as the UNSET name, so reading that row back yields UNSET rather
        // than null.
        return icon == null ? Icon.UNSET.name() : icon.name();
    }
}
