package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;

/**
 * Answer to GetRideSharingPrice: the price of a ride-sharing trip and its currency.
 */
public class PriceResponse {
    @Expose
    private int price;
    @Expose
    private String currency;

    public PriceResponse() {
    }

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
}
