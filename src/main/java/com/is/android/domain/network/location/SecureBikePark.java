/*
 * Holds a secure bike park that Gson reads from JSON and that passes between Android components as
 * a Parcelable. It adds the operator, stand counts, subscription flag, link and actions to the
 * fields of Place, and Gson accepts "operatorId" or "operatorid" for the operator. writeToParcel
 * and the Parcel constructor handle these fields after those of Place, in one fixed order, so the
 * two methods must change together.
 */
package com.is.android.domain.network.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.calberio.webservice.core.data.ActionResponse;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A secure bike park: its secure and covered stands (-1 when unknown), whether a subscription is
 * needed and where to get one.
 */
public class SecureBikePark extends Place {

    @SerializedName(value = "operatorId", alternate = {"operatorid"})
    private String operatorId;
    /**
     * Both stand counts start at -1. The class has a no-arg constructor, so a park whose JSON
     * leaves a count out keeps -1 (unknown) rather than 0, and a value that is sent overwrites it.
     */
    @SerializedName("secureBikeStands")
    private int secureBikeStands = -1;
    @SerializedName("coveredBikeStands")
    private int coveredBikeStands = -1;
    @SerializedName("subscription")
    private boolean subscription;
    @SerializedName("link")
    private String link;
    @SerializedName("actions")
    private List<ActionResponse> actions;

    public SecureBikePark() {
    }

    protected SecureBikePark(Parcel in) {
        super(in);
        operatorId = in.readString();
        secureBikeStands = in.readInt();
        coveredBikeStands = in.readInt();
        // The boolean travels as one byte, 1 for true, and any non-zero byte reads back as true.
        subscription = in.readByte() != 0;
        link = in.readString();
        // A new list is made here because readList only adds to the list it is given.
        actions = new ArrayList<>();
        in.readList(actions, ActionResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operatorId);
        dest.writeInt(secureBikeStands);
        dest.writeInt(coveredBikeStands);
        dest.writeByte((byte) (subscription ? 1 : 0));
        dest.writeString(link);
        dest.writeList(actions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SecureBikePark> CREATOR = new Parcelable.Creator<SecureBikePark>() {
        @Override
        public SecureBikePark createFromParcel(Parcel in) {
            return new SecureBikePark(in);
        }

        @Override
        public SecureBikePark[] newArray(int size) {
            return new SecureBikePark[size];
        }
    };

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public int getSecureBikeStands() {
        return secureBikeStands;
    }

    public void setSecureBikeStands(int secureBikeStands) {
        this.secureBikeStands = secureBikeStands;
    }

    public int getCoveredBikeStands() {
        return coveredBikeStands;
    }

    public void setCoveredBikeStands(int coveredBikeStands) {
        this.coveredBikeStands = coveredBikeStands;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }
}
