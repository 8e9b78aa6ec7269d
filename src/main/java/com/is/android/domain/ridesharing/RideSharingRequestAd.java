/*
 * Builds the body of a ride-sharing request, which Gson turns into JSON from the annotated fields.
 * The full constructor converts the two points of interest into place ids through
 * Tools.getIdPlaceForWS. So from and to hold strings, not places.
 */
package com.is.android.domain.ridesharing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.payment.PaymentSelection;
import com.is.android.domain.poi.POI;
import com.is.android.domain.ridesharing.ad.AdDayChoice;
import com.is.android.tools.Tools;
import java.util.ArrayList;
import java.util.List;

/**
 * A passenger's request to ride with an ad's driver (or on a multimodal journey): where they are
 * picked up and dropped, on which days, and how they pay. from and to are the places' ids.
 */
public class RideSharingRequestAd {

    @SerializedName("journeyid")
    private String journeyid;
    /**
     * Empty rather than null when the no-argument constructor is used; the full constructor stores
     * the caller's list as given, null included.
     */
    @SerializedName("choices")
    private List<AdDayChoice> choices = new ArrayList<>();
    /**
     * Sent under "payment" and set through setPaymentMode.
     */
    @SerializedName("payment")
    private PaymentSelection paymentSelection;
    @SerializedName("avoidtolls")
    private boolean avoidTolls;

    public RideSharingRequestAd() {
    }

    public String getJourneyid() {
        return journeyid;
    }

    public void setJourneyId(String journeyid) {
        this.journeyid = journeyid;
    }

    public List<AdDayChoice> getChoices() {
        return choices;
    }

    public void setChoices(List<AdDayChoice> choices) {
        this.choices = choices;
    }

    public PaymentSelection getPaymentSelection() {
        return paymentSelection;
    }

    public void setPaymentMode(PaymentSelection paymentSelection) {
        this.paymentSelection = paymentSelection;
    }

    public boolean isAvoidTolls() {
        return avoidTolls;
    }

    public void setAvoidTolls(boolean avoidTolls) {
        this.avoidTolls = avoidTolls;
    }

    @Expose
    @SerializedName("from")
    public String from;
    @Expose
    @SerializedName("to")
    public String to;

    /**
     * The points go through setFrom and setTo, so the null rule and the id conversion live in one
     * spot.
     */
    public RideSharingRequestAd(POI from, POI to, List<AdDayChoice> choices, PaymentSelection paymentSelection, boolean avoidTolls) {
        setFrom(from);
        setTo(to);
        this.choices = choices;
        this.paymentSelection = paymentSelection;
        this.avoidTolls = avoidTolls;
    }

    public void setFrom(POI from) {
        // A null point clears the id instead of being passed to Tools.getIdPlaceForWS.
        this.from = from == null ? null : Tools.getIdPlaceForWS(from);
    }

    public void setTo(POI to) {
        this.to = to == null ? null : Tools.getIdPlaceForWS(to);
    }
}
