package com.is.android.domain.payment.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A movement of the wallet: what it was for and its amount, in hundredths of the currency.
 */
public class Transaction {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("label")
    public String label;
    @Expose
    @SerializedName("amount")
    public int amount;
    @Expose
    @SerializedName("date")
    public String date;
}
