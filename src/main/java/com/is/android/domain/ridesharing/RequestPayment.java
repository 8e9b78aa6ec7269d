/*
 * Holds how one ride-sharing request is paid; Gson fills it from its JSON keys, and it travels
 * between components as a Parcelable. The Parcel constructor must read price, currency, mode and
 * refund flag in the same order writeToParcel writes them.
 */
package com.is.android.domain.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.payment.PaymentMode;

/**
 * How a ride-sharing request is paid: price (hundredths of the currency), mode, and whether it
 * was refunded.
 */
public class RequestPayment implements Parcelable {

    /**
     * Integer hundredths, so 1250 stands for 12.50 in the currency; Request.isFree treats 0 or
     * less as free.
     */
    @SerializedName("price")
    private int price;
    @SerializedName("currency")
    private String currency;
    @SerializedName("paymentmode")
    private PaymentMode paymentmode;
    @SerializedName("refunded")
    private boolean refunded;

    public RequestPayment() {
    }

    protected RequestPayment(Parcel in) {
        price = in.readInt();
        currency = in.readString();
        // readValue pairs with writeValue below and brings a null mode back as null.
        paymentmode = (PaymentMode) in.readValue(PaymentMode.class.getClassLoader());
        // Stored as one byte; any non-zero value reads as true.
        refunded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field for field.
        dest.writeInt(price);
        dest.writeString(currency);
        dest.writeValue(paymentmode);
        dest.writeByte((byte) (refunded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestPayment> CREATOR = new Parcelable.Creator<RequestPayment>() {
        @Override
        public RequestPayment createFromParcel(Parcel in) {
            return new RequestPayment(in);
        }

        @Override
        public RequestPayment[] newArray(int size) {
            return new RequestPayment[size];
        }
    };

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public PaymentMode getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(PaymentMode paymentmode) {
        this.paymentmode = paymentmode;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }
}
