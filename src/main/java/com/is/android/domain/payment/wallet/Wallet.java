package com.is.android.domain.payment.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's wallet for ride-sharing payments: its amount and the part of it that is free credit, in hundredths of the currency.
 */
public class Wallet {

    @Expose
    @SerializedName("amount")
    public int amount;
    @Expose
    @SerializedName("freeAmount")
    public int freeAmount;
    @Expose
    @SerializedName("currency")
    public String currency;
}
