package com.is.android.favorites.repository.local.domain;

/**
 * What every favorite offers, whatever is kept in it.
 *
 * @param <T> the type of the data kept
 */
public interface IFavorite<T> {

    String getFavoriteId();

    void setFavoriteId(String favoriteId);

    String getId();

    void setId(String id);

    String getLabel();

    void setLabel(String label);

    int getOrder();

    void setOrder(int order);

    T getData();

    void setData(T data);
}
