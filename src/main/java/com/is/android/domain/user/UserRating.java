/*
 * Models a user's rating and sets its JSON form through a custom Gson TypeAdapter chosen by
 * @JsonAdapter, so Gson does not map the fields by reflection. Reading accepts null, a bare number
 * or numeric string, or an object with several spellings of its keys; writing always produces the
 * object form with "rate" and "count".
 */
package com.is.android.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * How other users rate a user: the mean rate (out of 5) and how many rated. The services send it as
 * an object ({rate, count}) or as the bare rate.
 */
@JsonAdapter(UserRating.Adapter.class)
public class UserRating implements Parcelable {

    private double rate;
    private int count;

    public UserRating() {
    }

    public UserRating(double rate, int count) {
        this.rate = rate;
        this.count = count;
    }

    public double getRate() {
        return rate;
    }

    public int getCount() {
        return count;
    }

    /**
     * True while nobody has rated the user.
     */
    public boolean noRate() {
        // Looks only at rate, so a rate of 0 with a count above 0 still counts as unrated, and so
        // does a negative rate.
        return rate <= 0;
    }

    protected UserRating(Parcel in) {
        rate = in.readDouble();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(rate);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserRating> CREATOR = new Creator<UserRating>() {
        @Override
        public UserRating createFromParcel(Parcel in) {
            return new UserRating(in);
        }

        @Override
        public UserRating[] newArray(int size) {
            return new UserRating[size];
        }
    };

    static class Adapter extends TypeAdapter<UserRating> {
        @Override
        public void write(JsonWriter out, UserRating value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject().name("rate").value(value.rate).name("count").value(value.count).endObject();
        }

        @Override
        public UserRating read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // A bare value becomes a rating from one vote: 4.5 or "4.5" gives rate 4.5 and count
            // 1; nextDouble throws NumberFormatException when a string is not a number.
            if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
                return new UserRating(in.nextDouble(), 1);
            }
            UserRating rating = new UserRating();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // Null members are consumed and skipped so the field keeps its default; for
                // example {"average":3.2,"nb":7,"x":1} gives rate 3.2 and count 7, and "x" is
                // skipped.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else if ("rate".equals(name) || "value".equals(name) || "average".equals(name)) {
                    rating.rate = in.nextDouble();
                } else if ("count".equals(name) || "nb".equals(name)) {
                    rating.count = in.nextInt();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return rating;
        }
    }
}
