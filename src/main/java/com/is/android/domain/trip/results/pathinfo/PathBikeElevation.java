/*
 * Holds a bike leg's elevation profile as parallel altitude and distance lists plus two gain
 * totals. Gson fills it from the JSON keys, and it moves between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so both sides must change together. getMaxAltitude is the only derived value.
 */
package com.is.android.domain.trip.results.pathinfo;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The height profile of a bike leg: altitudes (metres) at the distances (metres) from its start.
 */
public class PathBikeElevation implements Parcelable {

    /**
     * Starts as an empty list when the no-argument constructor runs. It can become null through
     * the setter, or by unparcelling an instance whose list was null.
     */
    @SerializedName("altitudes")
    private List<Double> altitudes = new ArrayList<>();
    @SerializedName("distances")
    private List<Double> distances = new ArrayList<>();
    @SerializedName("positiveGain")
    private double positiveGain;
    @SerializedName("negativeGain")
    private double negativeGain;

    public PathBikeElevation() {
    }

    protected PathBikeElevation(Parcel in) {
        // A leading byte of 1 means a list follows; any other value leaves the field null. This
        // keeps a null list null after the round trip instead of turning it into an empty one.
        if (in.readByte() == 1) {
            altitudes = new ArrayList<>();
            in.readList(altitudes, Double.class.getClassLoader());
        } else {
            altitudes = null;
        }
        if (in.readByte() == 1) {
            distances = new ArrayList<>();
            in.readList(distances, Double.class.getClassLoader());
        } else {
            distances = null;
        }
        positiveGain = in.readDouble();
        negativeGain = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is preceded by the presence byte the constructor checks, and the two doubles
        // come last, matching the read order.
        dest.writeByte((byte) (altitudes == null ? 0 : 1));
        if (altitudes != null) dest.writeList(altitudes);
        dest.writeByte((byte) (distances == null ? 0 : 1));
        if (distances != null) dest.writeList(distances);
        dest.writeDouble(positiveGain);
        dest.writeDouble(negativeGain);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PathBikeElevation> CREATOR = new Parcelable.Creator<PathBikeElevation>() {
        @Override
        public PathBikeElevation createFromParcel(Parcel in) {
            return new PathBikeElevation(in);
        }

        @Override
        public PathBikeElevation[] newArray(int size) {
            return new PathBikeElevation[size];
        }
    };

    public List<Double> getAltitudes() {
        return altitudes;
    }

    public void setAltitudes(List<Double> altitudes) {
        this.altitudes = altitudes;
    }

    public List<Double> getDistances() {
        return distances;
    }

    public void setDistances(List<Double> distances) {
        this.distances = distances;
    }

    public double getPositiveGain() {
        return positiveGain;
    }

    public void setPositiveGain(double positiveGain) {
        this.positiveGain = positiveGain;
    }

    public double getNegativeGain() {
        return negativeGain;
    }

    public void setNegativeGain(double negativeGain) {
        this.negativeGain = negativeGain;
    }

    public double getMaxAltitude() {
        // Scans for the largest non-null altitude, starting from negative infinity so any real
        // value replaces it; for example, [null, 12.5, 30.0] gives 30.0. If nothing replaced the
        // start, as with an empty list or one holding only nulls, it returns 0 rather than
        // negative infinity.
        double max = Double.NEGATIVE_INFINITY;
        for (Double a : altitudes) if (a != null && a > max) max = a;
        return max == Double.NEGATIVE_INFINITY ? 0 : max;
    }
}
