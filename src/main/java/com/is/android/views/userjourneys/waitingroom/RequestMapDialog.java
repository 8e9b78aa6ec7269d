/*
 * Shows a dialog with a map of one ride-sharing user journey. When the fragment attaches and a
 * journey was given, it computes bounds from the journey's origin and destination stops and adds a
 * GenericMapFragment into the request_map container. Once the map has loaded, it frames those
 * bounds and draws the journey's shape, with one line set per travel mode. For a DRIVER journey it
 * also adds pickup and dropoff markers for each accepted or pending request, whose avatars Glide
 * loads asynchronously. For pending requests it also draws a detour line. The journey arrives only
 * through the one-argument constructor.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.glidetransformation.POITransformation;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.ridesharing.Request;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.trip.TripShape;
import com.is.android.domain.trip.results.JourneyStepFactory;
import com.is.android.domain.user.User;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;
import com.is.android.tools.Tools;
import com.is.android.views.base.fragments.GenericMapFragment;
import com.is.android.views.userjourneys.navigation.GlideMarker;

import java.util.ArrayList;
import java.util.List;

public class RequestMapDialog extends DialogFragment {


    /**
     * Set only by the one-argument constructor. While it is null, onAttach adds no map, so the
     * dialog shows just its toolbar.
     */
    private UserJourney userJourney;

    /**
     * Holds every GlideMarker created in showPassengersMarkers, so each wrapper stays referenced
     * while Glide is still loading its avatar.
     */
    private List<GlideMarker> markers = new ArrayList<>();

    /**
     * The framework uses this constructor when it re-creates the fragment. It leaves userJourney
     * null, so no map is built.
     */
    public RequestMapDialog() {

    }

    public RequestMapDialog(UserJourney userJourney) {
        this.userJourney = userJourney;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Passing false leaves attaching the view to the container to the fragment machinery.
        View v = inflater.inflate(R.layout.waitingroom_proposalmap_fragment, container, false);
        ViewCompat.setElevation(v, getResources().getDimension(R.dimen.dialog_elevation));
        Toolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.networkPrimaryColor));
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        // The close icon pops the host activity's back stack. The listener is set only if an
        // activity is present when the view is created.
        if(getActivity() != null)
            toolbar.setNavigationOnClickListener(v1 -> getActivity().getSupportFragmentManager().popBackStack());
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Everything below reads userJourney, so a dialog built without a journey skips the whole
        // map setup.
        if(userJourney != null) {

            Stop from = userJourney.getFrom();
            Stop to = userJourney.getTo();

            // The bounds hold only the two end stops, so intermediate points outside them may fall
            // off-screen until the user recenters.
            LatLngBounds bounds = LatLngBounds.builder()
                    .include(from.getPosition())
                    .include(to.getPosition())
                    .build();


            GenericMapFragment genericMapFragment = GenericMapFragment.newInstance(googleMap -> {
                // The camera moves only after the map has loaded, because a bounds-based camera
                // update needs the map view to have a size.
                googleMap.setOnMapLoadedCallback(() -> {

                    // The map can finish loading after the dialog has been removed. Without this
                    // check, the getContext, getString and getResources calls below would run with
                    // no host.
                    if(!isAdded())
                        return;

                    // The second argument is padding in pixels between the bounds and the map
                    // edges.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            75
                    ));

                    TripShape tripShape = new TripShape();
                    // Turns the journey's steps into journey steps using the shared line manager.
                    // TripShape then splits them into point lists per mode.
                    tripShape.buildShape(getContext(), JourneyStepFactory.buildStep(userJourney.getSteps(), Contents.get().getLineManager()));

                    // Each mode is drawn from its own point list. A mode with no points in this
                    // journey is passed an empty or absent list.
                    PolylineTools.INSTANCE.drawWalkPolyline(googleMap, tripShape.getPathsPointsWalk(), context);
                    PolylineTools.INSTANCE.drawBikePolyline(googleMap, tripShape.getPathsPointsBike(), context);
                    PolylineTools.INSTANCE.drawPTPolyline(googleMap, tripShape.getPathsPointsTC(), context);
                    PolylineTools.INSTANCE.drawCarPolyline(googleMap, tripShape.getPathPointsCar(), context);
                    PolylineTools.INSTANCE.drawFlightPolyline(googleMap, tripShape.getPathsPointsFlight(), context);
                    PolylineTools.INSTANCE.drawMarkerOptions(googleMap, tripShape.getPathFullPoints());

                    // Request markers and detours are added after the route lines.
                    showMarkers(googleMap);

                });
            }, false, true);

            // The action button recenters on all of the journey's positions, not only the two end
            // stops used for the initial bounds.
            genericMapFragment.setOnActionsListener(() -> {
                MapTools.centerMap(userJourney.getJourneyPositions(),genericMapFragment.getMapView(), true, getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap));
            });
            genericMapFragment.setInitBounds(bounds);
            // The map fragment is a child of this dialog, so it is removed along with it.
            getChildFragmentManager().beginTransaction().add(R.id.request_map, genericMapFragment).commit();

        }

    }

    private void showMarkers(GoogleMap googleMap) {
        // Only a driver's journey gets passenger markers. Any other ride-sharing type shows just
        // the route.
        if(userJourney.getRidesharingtype().equals("DRIVER")) {
            showPassengersMarkers(googleMap);
        }
    }

    private void showPassengersMarkers(GoogleMap googleMap) {
        if(userJourney.getRequests() != null)
            for(Request request: userJourney.getRequests()) {
                // Requests that are neither accepted nor pending are skipped, so refused or
                // cancelled passengers get no markers.
                if(!request.isAccepted() && !request.isPending())
                    continue;

                User user = request.getOtherUser();

                // Pick up
                Marker pickup = googleMap.addMarker(new MarkerOptions()
                        .position(request.getFrom().getPosition())
                        .title(user.getAlias())
                        .snippet(getString(R.string.map_support_to) + " " + request.getDepartureDateTimeFormatted())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_pickup)));

                // The marker first shows the plain pickup icon. The wrapper is the Glide target,
                // so the icon can be replaced once the avatar bitmap arrives.
                GlideMarker pickupMarker = new GlideMarker(pickup);
                markers.add(pickupMarker);

                // The avatar is circle-cropped, scaled to the pickup/dropoff size, then passed
                // through POITransformation together with the decoded pickup icon bitmap.
                Glide.with(this)
                        .asBitmap()
                        .load(user.getImageUrl())
                        .circleCrop()
                        .override(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                        .transform(new POITransformation(BitmapFactory.decodeResource(getResources(), R.drawable.poi_pickup)))
                        .into(pickupMarker);

                // Dropoff
                Marker dropoff = googleMap.addMarker(new MarkerOptions()
                        .position(request.getTo().getPosition())
                        .title(user.getAlias())
                        .snippet(getString(R.string.map_leave))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_dropoff)));

                GlideMarker dropoffMarker = new GlideMarker(dropoff);
                markers.add(dropoffMarker);

                // Same pipeline as the pickup marker, but combined with the dropoff icon bitmap.
                Glide.with(this)
                        .asBitmap()
                        .load(user.getImageUrl())
                        .circleCrop()
                        .override(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                        .transform(new POITransformation(BitmapFactory.decodeResource(getResources(), R.drawable.poi_dropoff)))
                        .into(dropoffMarker);

                // Draw the detour polyline while the request is pending
                if(request.isPending() && request.getTodetour() != null) {

                    int color = getResources().getColor(R.color.networkSecondaryColor);
                    int width = getResources().getDimensionPixelSize(R.dimen.width_polyline_smaller);

                    // The detour shape is stored encoded and is decoded into a list of coordinates
                    // before drawing.
                    List<LatLng> detourPath = MapTools.decode(request.getTodetour().getShape());

                    drawPolyline(googleMap, detourPath, color, width);
                }
            }
    }

    /**
     * Draws one polyline in a single color and width. An empty path adds a polyline with no
     * points.
     */
    private void drawPolyline(GoogleMap googleMap, List<LatLng> path, int color, int width) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(color);
        polylineOptions.addAll(path);
        polylineOptions.width(width);

        googleMap.addPolyline(polylineOptions);
    }
}
