/*
 * Lets the user pick one point on a map near a ridesharing path and turns it into an address POI.
 * The static bundle helpers store the shape of a Journey's first ridesharing path plus either its
 * start or its end position, and setArguments reads these back into fields. Once the map exists,
 * drawShape draws the polyline, one marker and, when NetworkIds.isAlesy(), a limiting circle. The
 * map-state listener then reverse-geocodes the camera target each time a drag settles, stores the
 * result in poiSelected and enables the stepper's next button. Subclasses supply the centre point,
 * the validation event and the reaction to a point outside the circle.
 */
package com.is.android.views.multimodal;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.mapevents.MapStateListener;
import com.is.android.components.view.stepper.StepperActivity;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.poi.POI;
import com.is.android.domain.trip.results.Journey;
import com.is.android.domain.trip.results.Path;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;
import com.is.android.views.ads.AdEventModel;
import com.is.android.views.mapselectpoints.MapSelectPointFragment;
import com.is.android.views.trip.search.TripSearchJavaCompatKt;

import java.util.ArrayList;
import java.util.List;

public abstract class ReplyToJourneyChooseLocationFragment extends MapSelectPointFragment {

    /**
     * Bundle keys written by the two bundle helpers and read back in setArguments; each key must
     * match on both sides.
     */
    public static final String SHAPE_MATCHED = "SHAPE_MATCHED";
    public static final String TITLE_TEXT_ID = "TITLE_TEXT_ID";
    public static final String FROM_POS = "FROM_POS";
    public static final String TO_POS = "TO_POS";
    /**
     * Used as the initial zoom when a POI already exists and as the zoom of every camera animation
     * in drawShape.
     */
    public static final int ZOOM_LEVEL_FOR_AD_REPLY = 14;
    private String shapeMatched;
    private int titleTextId;
    /**
     * The helpers set only one of these two: bundleRendezVousPoint fills the origin and
     * bundleInfeedPoint fills the destination. drawShape checks the origin first.
     */
    protected LatLng matchedOriginPosition;
    protected LatLng matchedDestinationPosition;
    /**
     * Marker whose info window is open; the click listener uses it to close the window on a second
     * tap.
     */
    private Marker lastOpenedMarker = null;
    /**
     * Set only when drawShape draws the limit circle under NetworkIds.isAlesy(); when it is null,
     * checkDistance applies no limit.
     */
    private Circle limitationCircle;
    /**
     * Radius in metres, as CircleOptions.radius expects; checkDistance compares it with
     * Location.distanceBetween, which also returns metres.
     */
    private static final double RADUIS = 1.0;

    @Override
    public void setArguments(Bundle args) {
        // A key missing from the bundle leaves the matching field null, or 0 for the title id.
        shapeMatched = args.getString(SHAPE_MATCHED);
        titleTextId = args.getInt(TITLE_TEXT_ID);
        matchedOriginPosition = args.getParcelable(FROM_POS);
        matchedDestinationPosition = args.getParcelable(TO_POS);
    }

    /**
     * Arguments for choosing the meeting point: the path shape, plus the path's start under
     * FROM_POS, so drawShape marks the origin.
     */
    public static Bundle bundleRendezVousPoint(int titleTextId, Journey journey) {
        Bundle args = new Bundle();
        Path ridesharingPath = journey.getFirstRideSharingAdPath();
        args.putString(SHAPE_MATCHED, ridesharingPath.getShape());
        args.putInt(TITLE_TEXT_ID, titleTextId);
        args.putParcelable(FROM_POS, ridesharingPath.getStart().getPosition());
        return args;
    }

    /**
     * Arguments for choosing the drop-off point: the path shape, plus the path's end under TO_POS,
     * so drawShape marks the destination.
     */
    public static Bundle bundleInfeedPoint(int titleTextId, Journey journey) {
        Bundle args = new Bundle();
        Path ridesharingPath = journey.getFirstRideSharingAdPath();
        args.putString(SHAPE_MATCHED, ridesharingPath.getShape());
        args.putInt(TITLE_TEXT_ID, titleTextId);
        args.putParcelable(TO_POS, ridesharingPath.getEnd().getPosition());
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a POI was already chosen, the map opens at the reply zoom before the listeners are
        // wired.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (poiSelected != null) {
            map.setZoom(ZOOM_LEVEL_FOR_AD_REPLY);
        }
        listeners();
        //Disable the search if we are in Alesy
        if (NetworkIds.isAlesy()) {
            adresseText.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Tapping the address field opens the trip search. The picked result becomes a POI, is saved
     * to recent queries unless it is a flight, is shown by its restricted name, and is then passed
     * to select. The callback returns null to satisfy its return type.
     */
    private void listeners() {

        adresseText.setOnClickListener(view -> TripSearchJavaCompatKt.launchSearch(getActivity(), newPoi -> {
            POI poi = POI.fromNewPoi(newPoi);
            // A POI without data still reaches select below; only the history and text steps are
            // skipped.
            if(poi.getData() != null) {
                if (!poi.getData().isFlight() && getActivity() != null) {
                    Contents.get().getRecentQueriesManager().saveInCompletion(getActivity(), poi);
                }
                if (poi.getData() != null && adresseText != null) {
                    adresseText.setText(poi.getData().getRestrictedName());
                }

            }

            // Selection happens only while the address field still exists when the search result
            // comes back.
            if (adresseText != null) {
               select(poi);
            }
            return null;
        }));
    }

    @Override
    public void onMapCreated(GoogleMap MAP) {
        // The route and markers are drawn once the base class has handled the new map.
        super.onMapCreated(MAP);
        drawShape();
    }

    private void drawShape() {
        // The list starts empty, so a missing or empty shape draws an empty polyline and skips the
        // centring branch below.
        List<LatLng> points = new ArrayList<>();
        if (!TextUtils.isEmpty(shapeMatched)) {
            points = MapTools.decode(shapeMatched);
        }

        // Drawing needs an attached activity for its resources. A detached fragment skips the
        // polyline, markers and circle, but the camera step below still runs.
        if (isAdded() && getActivity() != null) {
            PolylineTools.INSTANCE.drawPolyline(map.getMapView(), getActivity(),
                points,
                getResources().getColor(R.color.networkPrimaryColor),
                false);

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker);
            // The marker title tells the meeting point apart from the drop-off point; the origin
            // wins if both positions are set.
            if (matchedOriginPosition != null) {
                map.getMapView().addMarker(new MarkerOptions()
                    .position(matchedOriginPosition)
                    .title(getString(R.string.rendez_vous_matching_point_text))
                    .anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptor));

                if(NetworkIds.isAlesy()) {
                    drawCircleWithRaduisLimit(matchedOriginPosition);
                }

            } else if (matchedDestinationPosition != null) {
                map.getMapView().addMarker(new MarkerOptions()
                    .position(matchedDestinationPosition)
                    .title(getString(R.string.depose_matching_point_text))
                    .anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptor));

                if(NetworkIds.isAlesy()) {
                    drawCircleWithRaduisLimit(matchedDestinationPosition);
                }
            }

            // Installed after the markers are added, replacing the map's default marker click
            // handling.
            disableMapCenteringOnClickedMarker();
        }


        if(poiSelected != null) {
            //If we have a poi selected, we directly center on it.
            map.getMapView().animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(poiSelected.getData().getPosition(), ZOOM_LEVEL_FOR_AD_REPLY)));
        }
        else if(!points.isEmpty() && map != null && map.getMapView() != null && getActivity() != null) {
            // With no POI yet, the camera centres on the subclass's pointToCenter at the reply
            // zoom, and that point is passed to selectLatLng.
            map.getMapView().animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(pointToCenter(), ZOOM_LEVEL_FOR_AD_REPLY)));
            selectLatLng(pointToCenter());
        }
    }

    /**
     * Outline in the network primary colour and fill in the same colour with alpha 100 of 255
     * (about 39% opaque), with an 8 px stroke. The circle is kept so checkDistance can read its
     * centre and radius.
     */
    private void drawCircleWithRaduisLimit(LatLng center) {
        int strokeColor = getResources().getColor(R.color.networkPrimaryColor);
        int fillColor = ColorUtils.setAlphaComponent(getResources().getColor(R.color.networkPrimaryColor), 100);
        CircleOptions circleOptions = new CircleOptions()
            .center(center)
            .radius(RADUIS)
            .fillColor(fillColor)
            .strokeColor(strokeColor)
            .strokeWidth(8f);
        if(map.getMapView() != null) {
            limitationCircle = map.getMapView().addCircle(circleOptions);
        }
    }

    // trick to disable the map auto-centering on clicked markers
    private void disableMapCenteringOnClickedMarker() {
        // Returning true consumes the click, so the map neither recentres nor opens a window by
        // itself; the listener does that instead. Example: tapping A shows A; tapping A again
        // hides it and clears lastOpenedMarker; tapping B while A is open hides A and shows B.
        map.getMapView().setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                if (lastOpenedMarker != null) {
                    lastOpenedMarker.hideInfoWindow();
                    if (lastOpenedMarker.equals(marker)) {
                        lastOpenedMarker = null;
                        return true;
                    }
                }
                marker.showInfoWindow();
                lastOpenedMarker = marker;
                return true;
            }
        });
    }

    /**
     * Replaces the map-state listener with one that records where a drag is released and geocodes
     * the camera target once the map settles after that release.
     */
    @Override
    protected void setListener() {

        // Register the client with the listener so that we can know immediately when the user stops panning or scrolling on the map
        mapStateListener = new MapStateListener(map.getMapView(), map, (AppCompatActivity) getActivity()) {

            // Lets onMapSettled react only to a settle that follows a release, not to every camera
            // stop.
            private boolean touched;
            // Camera target at the last release; checkDistance measures only when this is
            // non-null.
            private LatLng lastLatLngReleased;

            @Override
            public void onMapTouched() {
                // Outside Alesy, the next button stays disabled until a point has been selected on the map.
                if (getActivity() instanceof StepperActivity && !NetworkIds.isAlesy()) {
                    ((StepperActivity) getActivity()).setNextButtonEnabled(false);
                }
            }

            @Override
            public void onMapReleased() {
                // Flags the release so the next settle triggers one geocode.
                touched = true;

                double latitude = map.getMapView().getCameraPosition().target.latitude;
                double longitude = map.getMapView().getCameraPosition().target.longitude;
                lastLatLngReleased = new LatLng(latitude,longitude);

            }

            // Nothing is done while the camera is moving.
            @Override
            public void onMapUnsettled() {

            }

            // Outside NetworkIds.isAlesy() every point is accepted. Otherwise the distance in
            // metres from the target to the circle centre goes into results[0]; beyond the radius,
            // pointSelectedOutsideBounds runs and false is returned. Example: 3 m is more than 1.0
            // m, so the point is rejected. With no release or no circle, results[0] stays 0.0 and
            // the point passes.
            private boolean checkDistance(final double latitude, final double longitude) {
                float[] results = new float[2];
                if (!NetworkIds.isAlesy()) {
                    return true;
                }
                else {
                    if (lastLatLngReleased != null && limitationCircle != null) {
                        Location.distanceBetween(latitude, longitude, limitationCircle.getCenter().latitude,
                            limitationCircle.getCenter().longitude, results);
                    }
                    if (limitationCircle != null && results[0] > limitationCircle.getRadius()) {
                        pointSelectedOutsideBounds();
                        return false;
                    }
                    else {
                        return true;
                    }
                }
            }

            @Override
            public void onMapSettled() {
                // The flag is cleared first, so one release leads to at most one geocode.
                if (touched) {
                    touched = false;
                    spinner.setVisibility(View.VISIBLE);
                    double latitude = map.getMapView().getCameraPosition().target.latitude;
                    double longitude = map.getMapView().getCameraPosition().target.longitude;
                    // Clearing both the text and the hint leaves only the spinner showing while
                    // the address loads.
                    adresseText.setText("");
                    adresseText.setHint("");

                    if (checkDistance(latitude, longitude)) {
                        // Geocoding blocks, so it runs in doInBackground; onPostExecute runs on
                        // the main thread and updates the views.
                        new AsyncTask<Void, Void, String>() {

                            @Override
                            protected String doInBackground(Void... voids) {
                                return setPOISettled(latitude, longitude);
                            }

                            @Override
                            protected void onPostExecute(String address) {
                                spinner.setVisibility(View.INVISIBLE);
                                // A null address, from an empty result or a failure, leaves the
                                // field empty and the next button as onMapTouched left it.
                                if (address != null) {
                                    adresseText.setText(address);
                                    if (mapSelectPointInterface != null) {
                                        mapSelectPointInterface.onSelectPoint();
                                    }
                                    if (getActivity() instanceof StepperActivity) {
                                        ((StepperActivity) getActivity()).setNextButtonEnabled(true);
                                    }
                                }
                            }
                        }.execute();
                    }
                    else {

                        // A rejected position is undone by returning to the existing POI, or else
                        // to the circle centre. The current zoom is truncated to an int, so 14.7
                        // becomes 14.
                        int zoomLvl = (int) map.getMapView().getCameraPosition().zoom;

                        if (poiSelected != null) {
                            select(poiSelected, zoomLvl);
                        } else if(limitationCircle != null) {
                            map.goToLatLngPosition(limitationCircle.getCenter(), zoomLvl);
                        }
                        spinner.setVisibility(View.INVISIBLE);

                    }
                }
            }

            // Requests one geocoder result and joins its first two address lines. It builds a
            // Place from that name, the "id" extra when extras exist, and the settled coordinates,
            // then stores it in poiSelected as an address POI. Runs on the background thread; an
            // empty result or any exception returns null.
            private String setPOISettled(double latitude, double longitude) {
                try {
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    Address addr = addresses.isEmpty() ? null : addresses.get(0);

                    if (addr != null) {
                        StringBuilder builder = new StringBuilder();
                        // Lines "a" and "b" give "a b"; a null second line gives just "a".
                        builder.append(addr.getAddressLine(0));
                        if (addr.getAddressLine(1) != null) {
                            builder.append(" ").append(addr.getAddressLine(1));
                        }

                        String address = builder.toString();

                        Place place = new Place();
                        if (addr.getExtras() != null) {
                            place.setId((String) addr.getExtras().get("id"));
                        }
                        place.setName(address);
                        place.setLon(longitude);
                        place.setLat(latitude);
                        poiSelected = new POI(POI.MODE_ADDRESS, place);

                        return address;
                    }

                } catch (Exception e) {
                    Timber.w(e, "Failed to geocode " + latitude + "," + longitude);
                }
                return null;
            }
        };

    }

    /**
     * Point used to centre the map and preselect a location when no POI is chosen; drawShape calls
     * it twice.
     */
    protected abstract LatLng pointToCenter();

    @Override
    public synchronized boolean onNextButton() {
        if (poiSelected == null) {
            return false;
        } else {
            bus.post(validationEvent());
            return true;
        }
    }

    protected abstract AdEventModel validationEvent();

    /**
     * The base implementation is not called, so this action does nothing on this screen.
     */
    @Override
    protected void goToMyPosition() {
        //disable this button
    }
    /**
     * Called from checkDistance when a settled point lies outside limitationCircle, before the
     * camera is sent back.
     */
    protected abstract void pointSelectedOutsideBounds();

}
