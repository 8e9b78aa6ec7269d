package com.is.android.domain.payment.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class Wallet implements Parcelable {
    public Wallet() {
    }

    protected Wallet(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
