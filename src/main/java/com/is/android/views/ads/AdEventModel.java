/*
 * Holds what one step of an ad stepper collected, tagged with that step's index, which is fixed at
 * construction. Every other field starts unset (null, 0 or false). The fields that have setters
 * are filled one by one before the object is read.
 */
package com.is.android.views.ads;

import com.is.android.domain.payment.PaymentModeEnum;
import com.is.android.domain.poi.POI;
import com.is.android.domain.ridesharing.ad.AdDayChoice;

import java.util.List;

/**
 * What a step of an ad stepper (reply, edit, multimodal reply) posts on the EventBus when it is
 * validated: the step's index and the values the step collected.
 */
public class AdEventModel {

    /**
     * Whether the step was confirmed or dropped; the field stays null until setAction is called.
     */
    public enum Action {
        VALID,
        CANCEL
    }

    /**
     * The constructor's only argument and never reassigned, so a receiver can always tell which
     * step sent the event.
     */
    private final int index;
    private Action action;
    private POI meetingPoint;
    private POI infeedPoint;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show through this
     * getter.
     */
    private List<AdDayChoice> choices;
    private List<PaymentModeEnum> paymentMode;
    /**
     * Primitive, so a price that was never set reads as 0 rather than as absent.
     */
    private int price;
    private String calendar;
    private String type;
    private String outwardDateMin;
    private String outwardDateMax;
    private String returnDateMin;
    private String returnDateMax;
    private String communityId;
    private String comment;
    /**
     * Boxed, unlike price, so it can be null when no vehicle was chosen.
     */
    private Integer vehicleid;
    /**
     * Both flags read false until their setter is called.
     */
    private boolean avoidTolls;
    private boolean matchingNotifications;

    public AdEventModel(int index) {
        this.index = index;
    }

    public int getIndex() { return index; }

    public Action getAction() { return action; }

    public void setAction(Action action) { this.action = action; }

    public POI getMeetingPoint() { return meetingPoint; }

    public void setMeetingPoint(POI meetingPoint) { this.meetingPoint = meetingPoint; }

    public POI getInfeedPoint() { return infeedPoint; }

    public void setInfeedPoint(POI infeedPoint) { this.infeedPoint = infeedPoint; }

    public List<AdDayChoice> getChoices() { return choices; }

    public void setChoices(List<AdDayChoice> choices) { this.choices = choices; }

    public List<PaymentModeEnum> getPaymentMode() { return paymentMode; }

    public void setPaymentMode(List<PaymentModeEnum> paymentMode) { this.paymentMode = paymentMode; }

    public int getPrice() { return price; }

    public void setPrice(int price) { this.price = price; }

    public String getCalendar() { return calendar; }

    public void setCalendar(String calendar) { this.calendar = calendar; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getOutwardDateMin() { return outwardDateMin; }

    public String getOutwardDateMax() { return outwardDateMax; }

    public String getReturnDateMin() { return returnDateMin; }

    public String getReturnDateMax() { return returnDateMax; }

    public String getCommunityId() { return communityId; }

    public void setCommunityId(String communityId) { this.communityId = communityId; }

    public String getComment() { return comment; }

    public void setComment(String comment) { this.comment = comment; }

    public Integer getVehicleid() { return vehicleid; }

    public void setVehicleid(Integer vehicleid) { this.vehicleid = vehicleid; }

    public boolean getAvoidTolls() { return avoidTolls; }

    public void setAvoidTolls(boolean avoidTolls) { this.avoidTolls = avoidTolls; }

    public boolean getMatchingNotifications() { return matchingNotifications; }

    public void setMatchingNotifications(boolean matchingNotifications) { this.matchingNotifications = matchingNotifications; }
}
