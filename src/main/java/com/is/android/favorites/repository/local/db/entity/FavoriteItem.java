package com.is.android.favorites.repository.local.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The columns every favorite table shares: the server's favorite id (primary key), the id of the
 * thing kept (localId, "id" on the wire), a label, the display order and the data as JSON.
 *
 * @param <T> the type of the data kept
 */
public abstract class FavoriteItem<T> {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("favoriteId")
    private String favoriteId = "";

    @NonNull
    @ColumnInfo(name = "localId")
    @Expose
    @SerializedName("id")
    private String localId = "";

    @Expose
    private String label;

    @Expose
    private int order;

    @Expose
    private T data;

    @NonNull
    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId == null ? "" : favoriteId;
    }

    @NonNull
    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId == null ? "" : localId;
    }

    /**
     * The id of the thing kept (a place, a line …), stored as localId.
     */
    public String getId() {
        return localId;
    }

    public void setId(String id) {
        setLocalId(id);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
