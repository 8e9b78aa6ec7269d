package com.is.android.favorites.repository.local.domain;

import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.domain.ISPlace;

import java.util.List;

/**
 * A favorite journey search: from, to, via and the modes asked for.
 */
public interface IFavoriteSearch<T> extends IFavorite<T> {

    ISPlace getFrom();

    void setFrom(ISPlace from);

    ISPlace getTo();

    void setTo(ISPlace to);

    List<ISPlace> getVia();

    void setVia(List<ISPlace> via);

    List<ISMode> getModes();

    void setModes(List<ISMode> modes);
}
