/*
 * Models a payment mode and reads it from either JSON shape the services use, while always writing
 * it as an object. The JsonAdapter annotation makes Gson route every PaymentMode through the
 * nested Adapter. The Parcelable part carries id and label in a fixed order.
 */
package com.is.android.domain.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A payment mode an ad takes; its id is a PaymentModeEnum name. The services send it as an object
 * ({id, label}) or as the bare id.
 */
@JsonAdapter(PaymentMode.Adapter.class)
public class PaymentMode implements Parcelable {

    private String id;
    private String label;

    public PaymentMode() {
    }

    public PaymentMode(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    protected PaymentMode(Parcel in) {
        id = in.readString();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel in) {
            return new PaymentMode(in);
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };

    static class Adapter extends TypeAdapter<PaymentMode> {
        @Override
        public void write(JsonWriter out, PaymentMode value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject().name("id").value(value.id).name("label").value(value.label).endObject();
        }

        @Override
        public PaymentMode read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // A bare string becomes the id with no label: "CASH" gives id CASH and label null.
            if (in.peek() == JsonToken.STRING) {
                return new PaymentMode(in.nextString());
            }
            PaymentMode mode = new PaymentMode();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null member leaves the field null and is consumed so the loop can go on;
                // without nextNull, the next nextName call would land on a value and fail.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else if ("id".equals(name)) {
                    mode.id = in.nextString();
                } else if ("label".equals(name)) {
                    mode.label = in.nextString();
                } else {
                    // Unknown members are skipped, so {"id":"CASH","label":"Cash","fee":2} still
                    // yields id CASH and label Cash.
                    in.skipValue();
                }
            }
            // Closing the object leaves the reader at the value that follows it, as Gson expects
            // of an adapter.
            in.endObject();
            return mode;
        }
    }
}
