package com.is.android.data.remote.request;

import com.google.gson.annotations.Expose;
import com.is.android.data.remote.request.journey.JourneysParametersRequest;
import com.is.android.domain.payment.PaymentSelection;
import com.is.android.domain.ridesharing.ad.AdDayChoice;

import java.util.List;

/**
 * A passenger's answer to a ride-sharing journey: the journey, the days chosen, the payment, and
 * where the passenger gets on and off.
 */
public class ReplyToJourneyRequest {

    @Expose
    public String journeyid;

    @Expose
    public List<AdDayChoice> choices;

    @Expose
    public PaymentSelection payment;

    @Expose
    public JourneysParametersRequest.JourneyFromTo from;

    @Expose
    public JourneysParametersRequest.JourneyFromTo to;
}
