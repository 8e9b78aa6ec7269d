package com.is.android.domain.payment.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A transfer of the wallet's money to the user's bank account.
 */
public class TransferFundBankAccountRequest {

    @Expose
    @SerializedName("iban")
    public String iban;
    @Expose
    @SerializedName("bic")
    public String bic;

    public TransferFundBankAccountRequest(String iban, String bic) {
        this.iban = iban;
        this.bic = bic;
    }
}
