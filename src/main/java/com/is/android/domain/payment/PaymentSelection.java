package com.is.android.domain.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How a passenger pays a ride: the payment mode (a PaymentModeEnum name) and the price agreed, in
 * hundredths of the currency.
 */
public class PaymentSelection {

    @Expose
    @SerializedName("paymentmode")
    private PaymentMode paymentmode;
    @Expose
    @SerializedName("price")
    private int price;

    public PaymentSelection() {
    }

    public PaymentSelection(String paymentMode, int price) {
        this.paymentmode = new PaymentMode(paymentMode);
        this.price = price;
    }

    public PaymentMode getPaymentmode() {
        return paymentmode;
    }

    public int getPrice() {
        return price;
    }
}
