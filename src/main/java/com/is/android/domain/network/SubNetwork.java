/*
 * Holds a sub-network's id and name, read by Gson and carried in a Parcel as two strings in the
 * order id, name. Equality and hashing use the id alone. As a result, two entries with the same id
 * but different names count as one in a HashSet or in List.contains.
 */
package com.is.android.domain.network;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A sub-network of the network (the urban lines, the coaches ...), which the user may pick.
 */
public class SubNetwork implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public SubNetwork() {
    }

    /**
     * Reads id before name, matching writeToParcel.
     */
    protected SubNetwork(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubNetwork> CREATOR = new Parcelable.Creator<SubNetwork>() {
        @Override
        public SubNetwork createFromParcel(Parcel in) {
            return new SubNetwork(in);
        }

        @Override
        public SubNetwork[] newArray(int size) {
            return new SubNetwork[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof returns false for null, and it also accepts subclasses.
        if (!(o instanceof SubNetwork)) return false;
        // Objects.equals treats two null ids as equal, so two entries without an id match each
        // other.
        return java.util.Objects.equals(id, ((SubNetwork) o).id);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, which stays consistent with equals.
        return java.util.Objects.hashCode(id);
    }
}
