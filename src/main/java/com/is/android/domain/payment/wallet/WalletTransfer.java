package com.is.android.domain.payment.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A credit of the wallet under way: the payment page to send the user to.
 */
public class WalletTransfer {

    @Expose
    @SerializedName("redirectUrl")
    public String redirectUrl;
    @Expose
    @SerializedName("id")
    public String id;
}
