package com.is.android.domain.payment.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A credit of the wallet the user asks: its amount, in hundredths of the currency.
 */
public class Transfer {

    @Expose
    @SerializedName("amount")
    public int amount;

    public Transfer(int amount) {
        this.amount = amount;
    }
}
