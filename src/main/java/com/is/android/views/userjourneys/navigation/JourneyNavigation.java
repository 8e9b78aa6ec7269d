/*
 * Draws a list of journey steps on a Google map and fits the camera to them. setSteps only stores
 * the steps. update removes the polylines and markers held from earlier, resets the trip shape,
 * rebuilds it from the steps, then calls draw. draw adds one set of polylines per travel mode and
 * records them. updateMapCamera later centers the map on every point of those recorded polylines.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.ridesharing.userjourney.step.JourneyStep;
import com.is.android.domain.trip.TripShape;
import com.is.android.domain.trip.results.JourneyStepFactory;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;

import java.util.ArrayList;
import java.util.List;

public class JourneyNavigation {


    private Stop from;
    private Stop to;

    private List<JourneyStep> steps;

    private Context context;

    private ArrayList<Polyline> lastPolylines;
    private ArrayList<Marker> lastMarkers;

    private TripShape tripShape;


    public JourneyNavigation(Context context) {
        this.context = context;
        tripShape = TripShape.withoutFromAndToPoints();
        lastPolylines = new ArrayList<>();
        lastMarkers = new ArrayList<>();
    }


    public void setSteps(List<JourneyStep> steps) {
        // Nothing is drawn until the next update, which is the only place the shape is rebuilt
        // from these steps.
        this.steps = steps;

    }


    private void buildShape() {
        if (steps == null) {
            return;
        }
        // The steps are turned into trip steps with the app's line manager before the shape is
        // built from them.
        tripShape.buildShape(context,JourneyStepFactory.buildStep(steps,Contents.get().getLineManager()));
    }


    public void update(GoogleMap googleMap) {


        for (com.google.android.gms.maps.model.Polyline polyline : lastPolylines) {
            polyline.remove();
        }
        lastPolylines.clear();

        for (com.google.android.gms.maps.model.Marker marker : lastMarkers) {
            marker.remove();
        }
        lastMarkers.clear();

        // The reset comes before the rebuild, so the shape holds only the current steps when draw
        // runs.
        tripShape.reset();
        buildShape();

        draw(googleMap);
    }


    public void draw(GoogleMap googleMap) {

        // draw returns without drawing anything until steps are set and the shape reports it was
        // loaded from a journey.
        if (steps == null || !tripShape.shapeLoadedFromJourney() || context == null) {
            return;
        }

        // Each mode's polylines are recorded so the next update can remove them and
        // updateMapCamera can fit the camera to them.
        lastPolylines.addAll(PolylineTools.INSTANCE.drawWalkPolyline(googleMap, tripShape.getPathsPointsWalk(), context));
        lastPolylines.addAll(PolylineTools.INSTANCE.drawBikePolyline(googleMap, tripShape.getPathsPointsBike(), context));
        lastPolylines.addAll(PolylineTools.INSTANCE.drawPTPolyline(googleMap, tripShape.getPathsPointsTC(), context));
        lastPolylines.addAll(PolylineTools.INSTANCE.drawCarPolyline(googleMap, tripShape.getPathPointsCar(), context));
        lastPolylines.addAll(PolylineTools.INSTANCE.drawFlightPolyline(googleMap, tripShape.getPathsPointsFlight(), context));
        PolylineTools.INSTANCE.drawMarkerOptions(googleMap, tripShape.getPathFullPoints());
    }



    /**
     * Determine the new status of the camera based on the drawn polylines.
     */
    public void updateMapCamera(GoogleMap googleMap) {
        if (lastPolylines == null) {
            return;
        }
        ArrayList<LatLng> allPoints = new ArrayList<>();
        for (Polyline polyline : lastPolylines) {
            allPoints.addAll(polyline.getPoints());
        }
        // The map is left as it is when the map is null or the recorded polylines have no points;
        // otherwise it is centered with padding from padding_level_roadmap.
        if (googleMap != null && !allPoints.isEmpty()) {
            MapTools.centerMap(allPoints, googleMap, true, context.getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap));
        }
    }


    public void setFrom(Stop from) {
        this.from = from;
    }

    public void setTo(Stop to) {
        this.to = to;
    }
}
