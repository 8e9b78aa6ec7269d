/*
 * Tracks one other ride-sharing participant on a map: their profile, the current request, the
 * pickup and drop-off stops, and their last known location. createFromRequest builds an instance
 * and chooses the stops and the role to show from the local journey's type. drawMarkers then
 * places the stop markers, and updateLocationMarker adds, slides or removes the moving location
 * marker as setLocation and updateRequest supply new positions and statuses. Each marker gets the
 * user's avatar from Glide through a GlideMarker target, and the marker fields are shared by
 * drawing, hasMarker and the removal methods. Status checks read currentRequest, so a request must
 * be set first.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calberio.log.Timber;
import com.is.android.R;
import com.is.android.components.view.glidetransformation.CircleBorderTransformation;
import com.is.android.components.view.glidetransformation.POITransformation;
import com.is.android.domain.network.ISPosition;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.ridesharing.Request;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.user.User;
import com.is.android.tools.ImageTools;
import com.is.android.tools.Tools;
import com.is.android.tools.date.DateTools;

public class UserNavigation {

    public static final float DISTANCE_TO_SHOW_BOTTOM_PANEL_METERS = 500.0f;

    private User user;
    private Marker locationMarker;
    private Marker pickupMarker;
    private Marker dropOffMarker;
    private Location location;
    private boolean draw;
    private GlideMarker otherUserGlideMarker;
    private Context context;
    private Request currentRequest;
    private GlideMarker dropOffGlide;
    private GlideMarker pickupGlide;
    private String rideSharingType;
    private Stop pickupLocation;
    private Stop dropOffLocation;

    /**
     * Set only by createLocation from the other user's position update date; stays null when no
     * usable position was supplied.
     */
    private String lastMajPosition;

    private String userJourneyId;

    public UserNavigation(Context context) {
        this.context = context;
    }

    public User getUser() {
        return this.user;
    }

    public String getRequestStatus() {
        return currentRequest.getStatus();
    }

    public boolean isDraw() {
        return draw;
    }

    public String getUserJourneyId() {
        return userJourneyId;
    }

    public void setUserJourneyId(String ujid) {
        this.userJourneyId = ujid;
    }

    public String getRideSharingType() {
        return rideSharingType;
    }

    public void setRideSharingType(String rst) {
        this.rideSharingType = rst;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * When the local journey is DRIVER, the other user is the passenger: the stops come from the
     * request, get the pickup and leave labels, and the shown role becomes PASSENGER. Any other
     * type takes the stops from the user journey and shows the other user as DRIVER. The user and
     * location come from the request in both cases.
     */
    public static UserNavigation createFromRequest(Context context, UserJourney userJourney, Request request) {
        UserNavigation navigation = new UserNavigation(context);
        navigation.currentRequest = request;
        if(userJourney.getRidesharingtype().equals("DRIVER")) {
            navigation.pickupLocation = request.getFrom();
            navigation.pickupLocation.setName(context.getString(R.string.user_navigation_support));
            navigation.dropOffLocation = request.getTo();
            navigation.dropOffLocation.setName(context.getString(R.string.map_leave));
            navigation.rideSharingType = "PASSENGER";
        } else {
            navigation.pickupLocation = userJourney.getFrom();
            navigation.dropOffLocation = userJourney.getTo();
            navigation.rideSharingType = "DRIVER";
        }

        navigation.userJourneyId = request.getOtheruserjourneyid();
        navigation.user = request.getOtherUser();
        createLocation(navigation, request.getOtheruserposition());
        return navigation;
    }

    /**
     * Sets the location only while it is still null, so a later call never overwrites it. A
     * missing position is ignored, and so is one whose latitude or longitude is within 1e-7 of
     * zero. For example, latitude 0.0 with longitude 2.35 fails the latitude test and leaves
     * location null.
     */
    private static void createLocation(UserNavigation navigation, ISPosition otherUserPosition) {
        if(navigation.location == null && otherUserPosition != null && Math.abs(otherUserPosition.getLatitude() - 0) > 0.0000001f && Math.abs(otherUserPosition.getLongitude() - 0) > 0.0000001f) {
            navigation.location = new Location("otherUserLocation");
            navigation.location.setLatitude(otherUserPosition.getLatitude());
            navigation.location.setLongitude(otherUserPosition.getLongitude());
            navigation.location.setBearing(otherUserPosition.getBearing().floatValue());
            navigation.lastMajPosition = DateTools.secondsFromNow(otherUserPosition.getDateupdate(), otherUserPosition);
        }
    }

    /**
     * Removes any existing stop markers first, so repeated calls replace markers instead of
     * stacking them. Each new marker shows the static POI icon until Glide finishes loading the
     * user's avatar, which is circle-cropped and combined with the same POI drawable. user must be
     * set, because its alias and image URL are read. draw becomes true even when neither stop
     * exists.
     */
    public void drawMarkers(Context context, GoogleMap googleMap) {

        if(pickupMarker != null ) {
            pickupMarker.remove();
            pickupMarker = null;
        }
        if(pickupLocation != null ) {
            pickupMarker = googleMap.addMarker(new MarkerOptions().position(pickupLocation.getPosition())
                            .title(user.getAlias())
                            .snippet(context.getString(R.string.user_navigation_support))
                            .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.poi_pickup)));
            pickupGlide = new GlideMarker(pickupMarker);

            Glide.with(context)
                    .asBitmap()
                    .load(user.getImageUrl())
                    .circleCrop()
                    .override(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size),
                            Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                    .transform(new POITransformation(BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.poi_pickup)))
                    .into(pickupGlide);
            // Z-index 1 draws the stop above markers left at the default z-index of 0, such as the
            // location marker.
            pickupGlide.mMarker.setZIndex(1);
        }

        if(dropOffMarker != null) {
            dropOffMarker.remove();
            dropOffMarker = null;
        }

        if(dropOffLocation != null) {
            dropOffMarker = googleMap.addMarker(new MarkerOptions().position(dropOffLocation.getPosition())
                            .title(user.getAlias())
                            .snippet(context.getString(R.string.map_leave))
                            .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.poi_dropoff)));
            dropOffGlide = new GlideMarker(dropOffMarker);

            Glide.with(context)
                    .asBitmap()
                    .load(user.getImageUrl())
                    .circleCrop()
                    .override(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size),
                            Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                    .transform(new POITransformation(BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.poi_dropoff)))
                    .into(dropOffGlide);

            dropOffGlide.mMarker.setZIndex(1);
        }

        this.draw = true;
    }

    /**
     * Does nothing without a location. With no marker and the pair not both picked up, it creates
     * the marker. Once the status is BOTH_PICKED_UP it removes the marker. Otherwise it animates
     * the existing marker to the new location. Reading the status needs a current request.
     */
    protected void updateLocationMarker(final GoogleMap googleMap) {
        if(location == null) {
            return;
        }
        if(locationMarker == null && !bothPickedUp()) {
            setLocationMarker(googleMap);
        } else if(bothPickedUp()) {
            removeLocationMarker();
        } else if(locationMarker != null) {

            // Frames are posted to a Handler bound to the calling thread's Looper, so this must
            // run on a thread that has one, normally the main thread.
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            Projection proj = googleMap.getProjection();
            android.graphics.Point startPoint = proj.toScreenLocation(locationMarker.getPosition());
            // The start is the marker's current position, sent through the map projection to a
            // screen point and back.
            final LatLng startLatLng = proj.fromScreenLocation(startPoint);
            final long duration = 500;
            final Interpolator interpolator = new LinearInterpolator();
            final LatLng toPosition = new LatLng(location.getLatitude(), location.getLongitude());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    // Linear interpolation makes t the elapsed fraction of 500 ms, capped at 1.
                    // For example, 250 ms elapsed gives t = 0.5, which puts the marker halfway
                    // between the start and the target.
                    float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed/duration));
                    double lng = t * toPosition.longitude + (1-t) * startLatLng.longitude;
                    double lat = t * toPosition.latitude + (1-t) * startLatLng.latitude;
                    // The marker can be nulled by removeLocationMarker while frames are still
                    // queued, and this check skips those frames.
                    if(locationMarker != null) {
                        locationMarker.setPosition(new LatLng(lat, lng));
                    }

                    // t is capped at 1 on the last frame, so the final position lands exactly
                    // on the target.
                    if (t < 1.0) {
                        // At 16 ms per frame, a 500 ms move takes about 31 frames.
                        handler.postDelayed(this, 16);
                    }
                }
            });
        } else {
            setLocationMarker(googleMap);
        }

    }

    private void removeLocationMarker() {
        if(locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }
    }

    /**
     * The marker starts with a bitmap from ImageTools and then receives the avatar, drawn with a
     * circular border in the network primary color once Glide loads it. user must be set.
     */
    private void setLocationMarker(GoogleMap googleMap) {
        if(location == null) {
            return;
        }
        locationMarker = googleMap.addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(),
                        location.getLongitude()))
                .icon(BitmapDescriptorFactory.fromBitmap(ImageTools.bitmapFromDrawable(context)))
                .title(user.getAlias())
                .snippet(context.getString(R.string.user_navigation_current_position)));

        otherUserGlideMarker = new GlideMarker(locationMarker);

        Glide.with(context)
                .asBitmap()
                .load(user.getImageUrl())
                .override(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size),
                        Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                .transform(new CircleBorderTransformation(context.getResources().getColor(R.color.networkPrimaryColor)))
                .into(otherUserGlideMarker);
    }

    /**
     * After createFromRequest, this is true when the local journey is not the driver's, so the
     * other user is the driver.
     */
    public boolean isDriver() {
        return this.rideSharingType.equals("DRIVER");
    }

    /**
     * Only stores the location, without the zero-coordinate check that createLocation applies.
     * Call updateLocationMarker afterwards to move the marker.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    public String getRequestId() {
        return this.currentRequest.getId();
    }

    /**
     * Replaces only the request. The stops, user and markers keep their current state, and the log
     * line needs user to be set.
     */
    public void updateRequest(Request requestUpdated) {
        this.currentRequest = requestUpdated;
        Timber.i("update request status " + requestUpdated.getStatus() + " for user " + user.getAlias());
    }

    /**
     * Returns false until a request is set, then checks for the COMPLETED status.
     */
    public boolean rideFinished() {
        if(currentRequest != null)
            return currentRequest.getStatus().equals("COMPLETED");

        return false;
    }

    /**
     * Compares marker IDs rather than references. It matches any of the pickup, drop-off or
     * location markers this instance still holds.
     */
    public boolean hasMarker(Marker marker) {
        if(marker == null) {
            return false;
        }
        if(pickupMarker != null && marker.getId().equals(pickupMarker.getId())) {
            return true;
        }
        if(dropOffMarker != null && marker.getId().equals(dropOffMarker.getId())) {
            return true;
        }
        return locationMarker != null && marker.getId().equals(locationMarker.getId());
    }

    public Request getRequest() {
        return this.currentRequest;
    }

    /**
     * Takes the markers off the map but keeps the fields set, so hasMarker can still match their
     * IDs. removePickUpAndLocationMarker, by contrast, clears its fields.
     */
    public void removeMarkers() {
        if(pickupMarker != null) {
            pickupMarker.remove();
        }
        if(dropOffMarker != null) {
            dropOffMarker.remove();
        }
        if(locationMarker != null) {
            locationMarker.remove();
        }
    }

    public String getLastMajPosition() { return this.lastMajPosition; }

    /**
     * Needs a current request, because getRequestStatus reads it directly.
     */
    public boolean bothPickedUp() {
        return getRequestStatus().equals("BOTH_PICKED_UP");
    }

    /**
     * Returns false with no request. Otherwise it returns true for any of the four statuses that
     * mean the ride has started or ended.
     */
    public boolean inCarOrFinished() {
        if(currentRequest == null) {
            return false;
        }

        String status = getRequestStatus();
        return status.equals("BOTH_PICKED_UP") || status.equals("PASSENGER_PICKED_UP") || status.equals("COMPLETED") || status.equals("DRIVER_PICKED_UP");
    }

    public LatLng getPickUpPosition() {
        if(pickupLocation != null) {
            return pickupLocation.getPosition();
        } else {
            return null;
        }
    }

    public LatLng getDropOffPosition() {
        if(dropOffLocation != null) {
            return dropOffLocation.getPosition();
        } else {
            return null;
        }
    }

    /**
     * Builds a new LatLng from the stored location on each call, and returns null when no location
     * is set.
     */
    public LatLng getLastPosition() {
        if(location != null) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        } else {
            return null;
        }
    }

    /**
     * Keeps the drop-off marker. Clearing the location field lets updateLocationMarker create the
     * marker again unless the status is BOTH_PICKED_UP.
     */
    public void removePickUpAndLocationMarker() {
        if(pickupMarker != null) {
            pickupMarker.remove();
            pickupMarker = null;
        }

        if(locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }
    }
}
