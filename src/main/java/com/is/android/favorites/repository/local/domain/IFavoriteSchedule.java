package com.is.android.favorites.repository.local.domain;

import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;

/**
 * A favorite schedule: a line at a stop area, between two stop areas, towards a direction or a
 * destination, or at a stop point, as its favorite type says.
 */
public interface IFavoriteSchedule<T> extends IFavorite<T> {

    FavoriteType getFavoriteType();

    void setFavoriteType(FavoriteType favoriteType);

    ISLine getLine();

    void setLine(ISLine line);

    ISStopArea getStopArea();

    void setStopArea(ISStopArea stopArea);

    ISStopArea getFromStopArea();

    void setFromStopArea(ISStopArea fromStopArea);

    ISStopArea getToStopArea();

    void setToStopArea(ISStopArea toStopArea);

    ISStopPoint getStopPoint();

    void setStopPoint(ISStopPoint stopPoint);

    ISDirection getDirection();

    void setDirection(ISDirection direction);

    String getDestinationName();

    void setDestinationName(String destinationName);
}
