/*
 * Declares what a favorite line carries beyond the common favorite fields: its operator and mode,
 * how it is named, coloured and drawn, and how its schedules are searched. Every field except one
 * comes as a getter and setter pair.
 */
package com.is.android.favorites.repository.local.domain;

import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISMode;

import java.util.List;

/**
 * A favorite line and what is shown of it.
 */
public interface IFavoriteLine<T> extends IFavorite<T> {

    String getOperatorId();

    void setOperatorId(String operatorId);

    ISMode getMode();

    void setMode(ISMode mode);

    List<ISLineMap> getMaps();

    void setMaps(List<ISLineMap> maps);

    String getScheduleSearchMode();

    void setScheduleSearchMode(String scheduleSearchMode);

    List<String> getFavoriteModes();

    void setFavoriteModes(List<String> favoriteModes);

    String getsName();

    void setsName(String sName);

    String getlName();

    void setlName(String lName);

    /**
     * Read-only in this interface: the subnetwork name is the one field here with no setter.
     */
    String getSubnetworkName();

    String getTtsName();

    void setTtsName(String ttsName);

    String getColor();

    void setColor(String color);

    String getTextColor();

    void setTextColor(String textColor);

    String getImageTimestamp();

    void setImageTimestamp(String imageTimestamp);
}
