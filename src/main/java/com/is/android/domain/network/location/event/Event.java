/*
 * Holds an event place that Gson reads from JSON and that passes between Android components as a
 * Parcelable. It adds a description, image URL, start and end dates and community ids to the
 * fields of Place, and Gson takes the image URL from "imageUrl" or "image". writeToParcel and the
 * Parcel constructor handle these fields after those of Place, in one order that both must keep.
 */
package com.is.android.domain.network.location.event;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * An event of the network's city (concert, match ...) that a trip can go to.
 */
public class Event extends com.is.android.domain.network.location.Place {

    @SerializedName("description")
    private String description;
    @SerializedName(value = "imageUrl", alternate = {"image"})
    private String imageUrl;
    /**
     * The dates are kept as the strings the service sent; nothing in this class parses them.
     */
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    /**
     * Starts empty, so an event whose JSON has no communityIds gives an empty list rather than
     * null.
     */
    @SerializedName("communityIds")
    private List<String> communityIds = new ArrayList<>();

    public Event() {
    }

    protected Event(Parcel in) {
        super(in);
        description = in.readString();
        imageUrl = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        // createStringArrayList pairs with writeStringList and comes last, matching the write
        // order.
        communityIds = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeStringList(communityIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<String> getCommunityIds() {
        return communityIds;
    }

    public void setCommunityIds(List<String> communityIds) {
        this.communityIds = communityIds;
    }
}
