/*
 * Shows a map with a walking route from a start point to a nearby bike-sharing station or secure
 * bike park. onCreate reads the proximity and the optional start position from the intent extras.
 * It then derives the destination's name and position from the proximity type. Once the map is
 * ready, a marker is placed for each known end. When both ends are known, a walk path is requested
 * from the remote service, decoded into points, framed by the camera and drawn as a polyline. The
 * page is also reported to the tag manager as "AP_plan" with its chapter tags.
 */
package com.is.android.views.map;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.interfaces.Trackable;
import com.calberio.tagmanager.tags.BaseTag;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.components.view.ParcelableArrayListLatLng;
import com.is.android.data.remote.response.WalkPathResponse;
import com.is.android.domain.aroundme.Proximity;
import com.is.android.domain.schedules.nextdepartures.NextDeparturesWalkToPath;
import com.is.android.tools.KToolsKt;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;
import com.is.android.views.base.activities.GenericMapActivity;
import com.is.android.views.base.fragments.GenericMapFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapWalkToProximityActivity extends GenericMapActivity implements Trackable {


    /**
     * Extra holding the start LatLng. When it is absent, walkFrom is null, so there is no start
     * marker and no path request.
     */
    public static final String INTENT_WALK_FROM_KEY = "intent_walk_from_key";

    private Proximity proximity;
    /**
     * Stays null for any proximity type that initProximity does not handle, which suppresses both
     * the destination marker and the path.
     */
    private @Nullable LatLng walkTo;
    private @Nullable LatLng walkFrom;

    private String name;
    GenericMapFragment.MapOptions mapOptions;

    public static MapWalkToProximityActivity newInstance() {
        return new MapWalkToProximityActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent is expected to carry extras, with the Proximity put under the literal key
        // "intent_proximity_key".
        this.proximity = getIntent().getExtras().getParcelable("intent_proximity_key");
        this.walkFrom = getIntent().getExtras().getParcelable(INTENT_WALK_FROM_KEY);
        // Runs before super.onCreate, so name, walkTo and mapOptions are already set if the base
        // class reads the title or map options during its own onCreate.
        initProximity();
        getMapOptions();
        super.onCreate(savedInstanceState);
        ISApp.Companion.getTagManager().track(this, "AP_plan","page");
    }

    @Override
    public void onMapReady(@NotNull GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Markers are added after the base class has handled the ready map, so getMapView returns
        // it.
        displayMarker();
    }

    @Override
    protected GenericMapFragment.MapOptions getMapOptions() {
        mapOptions = new GenericMapFragment.MapOptions();
        mapOptions.setBottomBarActive(false);
        return mapOptions;
    }

    @Nullable
    @Override
    public String getTitleToolbar() {
        return this.name;
    }

    private void initProximity() {
        // Only the two proximity types below set name and walkTo. Any other type leaves both null,
        // which gives no toolbar title and no destination.
        switch (proximity.getProximityType()) {

            // bike sharing station
            case Proximity.PROXIMITY_TYPE_BIKE_SHARING_STATION:
                name = proximity.getBikeSharingStation().getName();
                walkTo = proximity.getBikeSharingStation().getPosition();
                break;

            // secure bike park
            case Proximity.PROXIMITY_TYPE_SECURE_BIKE_PARK:
                name = proximity.getSecureBikePark().getName();
                walkTo = proximity.getSecureBikePark().getPosition();
                break;
        }
    }

    private void displayMarker() {
        if (this.walkFrom != null) {
            getMapView().addMarker(new MarkerOptions()
                    .position(new LatLng(walkFrom.latitude, walkFrom.longitude))
                    .icon(BitmapDescriptorFactory.fromResource(com.is.android.R.drawable.ic_around_me_pin)));
        }

        // The destination marker also needs an icon resource from the proximity and is drawn from
        // a vector via fromVector. The start marker uses a bitmap pin instead.
        if (this.walkTo != null && proximity.getMarkerIconResId() != null) {
            getMapView().addMarker(new MarkerOptions()
                    .position(new LatLng(walkTo.latitude, walkTo.longitude))
                    .icon(KToolsKt.fromVector(this, proximity.getMarkerIconResId())));
        }

        if (this.walkFrom != null && this.walkTo != null) {
            getWalkPath();
        }
    }

    private void getWalkPath() {
        // Sends the network id and both ends as "lat,lon" strings. The call is asynchronous, and
        // with Retrofit on Android the callback runs on the main thread, so the map can be changed
        // there.
        Contents.get().getInstantServicev3().getWalkPath(Contents.get().getNetwork().getId(), getLatLngAsString(walkFrom), getLatLngAsString(walkTo))
                .enqueue(new Callback<WalkPathResponse>() {

                    @Override
                    public void onResponse(@NotNull Call<WalkPathResponse> call, @NotNull Response<WalkPathResponse> response) {
                        WalkPathResponse walkPathResponse = response.body();
                        // A non-success status or an empty body draws nothing, leaving only the
                        // markers.
                        if (response.isSuccessful() && walkPathResponse != null) {
                            NextDeparturesWalkToPath nextDeparturesWalkToPath = walkPathResponse.getPath();
                            ParcelableArrayListLatLng routePoints = new ParcelableArrayListLatLng();
                            routePoints.addAll(MapTools.decode(nextDeparturesWalkToPath.getShape()));
                            // Padding around the route is ten percent of the screen width, for
                            // example 108 px on a 1080 px wide screen.
                            MapTools.centerMap(routePoints, getMapView(), (int) (MapWalkToProximityActivity.this.getResources().getDisplayMetrics().widthPixels * 0.10));
                            // The polyline helper takes a list of point lists; here the whole
                            // route is a single list.
                            List<ParcelableArrayListLatLng> polylines = new ArrayList<>();
                            polylines.add(routePoints);
                            PolylineTools.INSTANCE.drawWalkPolyline(getMapView(), polylines, MapWalkToProximityActivity.this);
                        }
                    }

                    // On a network failure the map keeps just the markers.
                    @Override
                    public void onFailure(@NotNull Call<WalkPathResponse> call, @NotNull Throwable t) {
                    }
                });
    }

    private String getLatLngAsString(LatLng latLng) {
        // Returns null for null input, although displayMarker has already checked both ends are
        // non-null.
        if(latLng == null) return null;
        return latLng.latitude + "," + latLng.longitude;
    }

    /**
     * Returns the same two chapter tags for every type and subtype.
     */
    @Override
    public List<ISTag> getContext(String type, String subtype) {
        List<ISTag> tags = new ArrayList<>();
        tags.add(new BaseTag("chapter1", "a_proximite"));
        tags.add(new BaseTag("chapter2", "plan"));
        return tags;
    }

    /**
     * Matches the page name passed to track in onCreate, whatever the type.
     */
    @Override
    public String getMapped(String type) {
        return "AP_plan";
    }
}
