/*
 * Builds an ad to create and sends it to the instant service through Retrofit. Each public
 * constructor fixes the kind of ad by what it leaves null: the one-off form has no schedules, and
 * the regular form has no departure Calendars. Both delegate to one private constructor that
 * stores every field. processRequest branches on isRegular and enqueues the matching create call.
 * For a one-off ad, each departure becomes a start and an end in ISO 8601, 15 minutes apart.
 */
package com.is.android.domain.ridesharing.requests;

import com.is.android.Contents;
import com.is.android.data.remote.response.CreateAdResponse;
import com.is.android.tools.date.DateTools;

import java.util.Calendar;

import retrofit2.Callback;

/**
 * A ride-sharing ad to create: once (with its departure and, for a return trip, its return) or every
 * week (with its schedules, the calendar string of the create screen). Departure windows are a
 * quarter of an hour from the time chosen.
 */
public class RideSharingAdRequest {

    /**
     * Width of each departure window, used by max. For example, a departure chosen at 08:00 gives
     * the window 08:00 to 08:15.
     */
    private static final int DEPARTURE_WINDOW_MINUTES = 15;

    private final String action;
    private final String userRole;
    private final long userId;
    private final String vehicleId;
    private final String tripType;
    private final Calendar departure;
    private final Calendar returnDeparture;
    private final String schedules;
    private final String from;
    private final String to;
    private final String step;
    private final int price;
    private final String paymentModes;
    private final String communityId;
    private final String comment;
    private final String options;
    private final boolean matchingNotifications;

    /**
     * A one-off ad.
     */
    public RideSharingAdRequest(String action, String userRole, long userId, String vehicleId, String tripType,
                                Calendar departure, Calendar returnDeparture, String from, String to, String step,
                                int price, String paymentModes, String communityId, String comment, String options,
                                boolean matchingNotifications) {
        // Passes null schedules, which is what makes isRegular false for this ad.
        this(action, userRole, userId, vehicleId, tripType, departure, returnDeparture, null, from, to, step, price,
                paymentModes, communityId, comment, options, matchingNotifications);
    }

    /**
     * A regular ad.
     */
    public RideSharingAdRequest(String action, String userRole, long userId, String vehicleId, String tripType,
                                String schedules, String from, String to, String step, int price, String paymentModes,
                                String communityId, String comment, String options, boolean matchingNotifications) {
        // The null Calendars make min and max return null. The schedules make isRegular true, but
        // only when the caller passes a non-null string; with null schedules this builds a one-off
        // ad with no departure.
        this(action, userRole, userId, vehicleId, tripType, null, null, schedules, from, to, step, price,
                paymentModes, communityId, comment, options, matchingNotifications);
    }

    private RideSharingAdRequest(String action, String userRole, long userId, String vehicleId, String tripType,
                                 Calendar departure, Calendar returnDeparture, String schedules, String from, String to,
                                 String step, int price, String paymentModes, String communityId, String comment,
                                 String options, boolean matchingNotifications) {
        this.action = action;
        this.userRole = userRole;
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.tripType = tripType;
        this.departure = departure;
        this.returnDeparture = returnDeparture;
        this.schedules = schedules;
        this.from = from;
        this.to = to;
        this.step = step;
        this.price = price;
        this.paymentModes = paymentModes;
        this.communityId = communityId;
        this.comment = comment;
        this.options = options;
        this.matchingNotifications = matchingNotifications;
    }

    /**
     * The kind of ad rests only on schedules being non-null; no other field is checked.
     */
    public boolean isRegular() {
        return schedules != null;
    }

    /**
     * Start of a window: the Calendar's instant formatted as ISO 8601, or null when there is no
     * such departure, such as the return of a one-way trip.
     */
    private static String min(Calendar calendar) {
        return calendar == null ? null : DateTools.formatDateIso8601(calendar.getTime());
    }

    /**
     * End of a window: the same instant plus DEPARTURE_WINDOW_MINUTES, or null for a missing
     * departure.
     */
    private static String max(Calendar calendar) {
        return calendar == null ? null : DateTools.formatDateIso8601(DateTools.addMin(calendar.getTime(), DEPARTURE_WINDOW_MINUTES));
    }

    /**
     * Sends the ad to the ads service.
     */
    public void processRequest(Callback<CreateAdResponse> callback) {
        // enqueue runs the Retrofit call asynchronously, so this method returns at once. The
        // answer or the failure reaches the caller only through callback.
        if (isRegular()) {
            Contents.get().getInstantService().createRegularAd(action, userRole, userId, vehicleId, tripType, schedules,
                    from, to, price, paymentModes, communityId, comment, options, matchingNotifications).enqueue(callback);
        } else {
            // Sends four bounds in order: outward start, outward end, return start and return end.
            // Without a returnDeparture, the last two are null.
            Contents.get().getInstantService().createPonctualAd(action, userRole, userId, vehicleId, tripType,
                    min(departure), max(departure), min(returnDeparture), max(returnDeparture),
                    from, to, price, paymentModes, communityId, comment, options, matchingNotifications).enqueue(callback);
        }
    }
}
