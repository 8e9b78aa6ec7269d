/*
 * Gson target for the list of sub-networks and its timestamp. The timestamp stays a String and is
 * not parsed. The list starts empty, so getSubNetworks returns an empty list rather than null when
 * the JSON has no subNetworks key.
 */
package com.is.android.domain.network;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The sub-networks of the network.
 */
public class SubNetworksResponse {

    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("subNetworks")
    private List<SubNetwork> subNetworks = new ArrayList<>();

    public SubNetworksResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<SubNetwork> getSubNetworks() {
        return subNetworks;
    }

    public void setSubNetworks(List<SubNetwork> subNetworks) {
        this.subNetworks = subNetworks;
    }
}
