/*
 * Groups a path's sections with its recommended-road distances; Gson deserializes it, and it is
 * passed between components as a Parcelable. The list and the Distances object are its only state,
 * and the Parcel constructor reads them back in the order writeToParcel writes them.
 */
package com.is.android.domain.trip.results.pathinfo.cyclability;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A path's shape split into sections, and the distance run on each kind of way.
 */
public class ExtendedShape implements Parcelable {

    /**
     * Gson fills this from either the "sectionInfos" or the "sections" JSON key.
     */
    @SerializedName(value = "sectionInfos", alternate = {"sections"})
    private List<SectionInfo> sectionInfos = new ArrayList<>();
    @SerializedName("distances")
    private Distances distances;

    public ExtendedShape() {
    }

    protected ExtendedShape(Parcel in) {
        // A presence byte of 1 precedes the list, so null and empty lists stay distinct after
        // unparcelling.
        if (in.readByte() == 1) {
            sectionInfos = new ArrayList<>();
            in.readList(sectionInfos, SectionInfo.class.getClassLoader());
        } else {
            sectionInfos = null;
        }
        // Distances is Serializable, so writeValue stores it with Java serialization and readValue
        // restores it, null included.
        distances = (Distances) in.readValue(Distances.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (sectionInfos == null ? 0 : 1));
        if (sectionInfos != null) dest.writeList(sectionInfos);
        dest.writeValue(distances);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExtendedShape> CREATOR = new Parcelable.Creator<ExtendedShape>() {
        @Override
        public ExtendedShape createFromParcel(Parcel in) {
            return new ExtendedShape(in);
        }

        @Override
        public ExtendedShape[] newArray(int size) {
            return new ExtendedShape[size];
        }
    };

    public List<SectionInfo> getSectionInfos() {
        return sectionInfos;
    }

    public void setSectionInfos(List<SectionInfo> sectionInfos) {
        this.sectionInfos = sectionInfos;
    }

    public Distances getDistances() {
        return distances;
    }

    public void setDistances(Distances distances) {
        this.distances = distances;
    }
}
