/*
 * A journey partner with five string fields, filled by Gson and carried through a Parcel in one
 * fixed field order. Besides the getters and setters, getPartnerDrawableRes finds a drawable
 * bundled with the app by building a resource name from the id and looking it up at runtime.
 */
package com.is.android.domain.trip;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.DrawableRes;
import com.google.gson.annotations.SerializedName;
import com.is.android.ISApp;
import java.util.Locale;

/**
 * A partner of a journey (an operator the trip can be booked with): its name, logo and link.
 */
public class TripJourneyPartner implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("logo")
    private String logo;
    @SerializedName("url")
    private String url;
    @SerializedName("phone")
    private String phone;

    public TripJourneyPartner() {
    }

    /**
     * The fields are read in the same order writeToParcel writes them.
     */
    protected TripJourneyPartner(Parcel in) {
        id = in.readString();
        name = in.readString();
        logo = in.readString();
        url = in.readString();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(url);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TripJourneyPartner> CREATOR = new Parcelable.Creator<TripJourneyPartner>() {
        @Override
        public TripJourneyPartner createFromParcel(Parcel in) {
            return new TripJourneyPartner(in);
        }

        @Override
        public TripJourneyPartner[] newArray(int size) {
            return new TripJourneyPartner[size];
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The app's own logo of this partner (drawable "partner_<id>"), 0 when the app has none.
     */
    @DrawableRes
    public int getPartnerDrawableRes() {
        // A null id returns 0 before any resource lookup is made.
        if (id == null) return 0;
        // The application context comes from ISApp, so the lookup does not need a caller's
        // Context.
        Context context = ISApp.getAppContext();
        // An id "ABC" looks up "partner_abc"; getIdentifier returns 0 when no such drawable
        // exists. Locale.ROOT keeps the lowercasing the same whatever the device's language.
        return context.getResources().getIdentifier("partner_" + id.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
    }
}
