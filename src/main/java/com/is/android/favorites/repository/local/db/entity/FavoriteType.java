package com.is.android.favorites.repository.local.db.entity;

/**
 * The kinds of favorite schedules. The declaration order is the order in which a line's favorite
 * modes are matched (Line.getFavoriteType).
 */
public enum FavoriteType {
    STOPAREA,
    LINE_STOPAREA,
    LINE_STOPAREA_TO_STOPAREA,
    LINE_STOPAREA_DIRECTION,
    LINE_STOPAREA_DISPLAY,
    LINE_STOPPOINT_DIRECTION
}
