/*
 * Carries one user notification from JSON into the app, and between Android components as a
 * Parcelable. Gson maps the fields by their serialized names. The Parcel constructor and
 * writeToParcel move them in a shared order, with the read flag packed into a byte. hasActivity
 * and getIntent turn the optional link into something to open.
 */
package com.is.android.domain.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;

/**
 * A notification of the user (a ride-sharing request, a trip reminder ...): its title, text and type,
 * when it came, whether it was read, and the page it leads to, if any.
 */
public class Notification implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("type")
    private String type;
    @SerializedName("date")
    private String date;
    @SerializedName("read")
    private boolean read;
    @SerializedName("link")
    private String link;
    @SerializedName("requestId")
    private String requestId;

    public Notification() {
    }

    protected Notification(Parcel in) {
        // The id is read first, although it is declared last in the class, to match the first
        // write in writeToParcel; the two sequences must stay in step.
        id = in.readString();
        title = in.readString();
        text = in.readString();
        type = in.readString();
        date = in.readString();
        // Any non-zero byte is read as true; writeToParcel writes only 0 or 1.
        read = in.readByte() != 0;
        link = in.readString();
        requestId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(type);
        dest.writeString(date);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeString(link);
        dest.writeString(requestId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Unlike the other fields it has no setter, and Gson fills it from the id key.
     */
    @SerializedName("id")
    public String id;

    public String getId() {
        return id;
    }

    /**
     * True when the notification leads somewhere.
     */
    public boolean hasActivity() {
        // A missing link and an empty one both count as leading nowhere.
        return !TextUtils.isEmpty(link);
    }

    /**
     * Opens the page the notification leads to.
     */
    public Intent getIntent(Context context) {
        // The view action lets the system choose the app or screen registered for the link, so
        // where it leads depends on the link's scheme.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }
}
