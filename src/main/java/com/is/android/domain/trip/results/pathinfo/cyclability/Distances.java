package com.is.android.domain.trip.results.pathinfo.cyclability;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The distance of a bike or car path run on recommended roads, and its whole distance, in metres.
 */
public class Distances implements Serializable {

    @SerializedName("recommendedRoads")
    private int recommendedRoads;
    @SerializedName("total")
    private int total;

    public int getRecommendedRoads() {
        return recommendedRoads;
    }

    public int getTotal() {
        return total;
    }
}
