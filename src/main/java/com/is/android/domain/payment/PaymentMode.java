package com.is.android.domain.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMode implements Parcelable {
    public PaymentMode() {
    }

    protected PaymentMode(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
