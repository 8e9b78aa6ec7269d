/*
 * Draws one vehicle journey on a map. The stops become markers, and the route is drawn as a white
 * polyline under a coloured one. The parent fragment builds it with newInstance, gives it the
 * timetables through setTimetables and commits it. Once the map is ready, loadStops fills a
 * TimetableOverlay with start, end and current-stop markers and frames the view on the current
 * stop. It then draws the route from the destination's encoded shape, or else from the marker
 * positions. select and the centre action later move the camera over the same overlay.
 */
package com.is.android.views.schedules.journeytimetable;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.overlay.TimetableOverlay;
import com.is.android.domain.network.location.Destination;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.schedules.vehiclejourney.Timetable;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.MapTools;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.Collections;
import java.util.List;

/**
 * Map of the timetable of a transport view
 */
public class JourneyTimetableMapFragment extends GenericMapFragment<Timetable> implements GenericMapFragment.OnGenericMapActions {

    /**
     * Argument key to construct this fragment
     * (lineId)
     */
    public static final String KEY_LINE_ID = "key_line_id";
    /**
     * Argument key to construct this fragment
     * (stoppointId)
     */
    public static final String KEY_SP_ID = "key_sp_id";
    public static final String KEY_LINE_MODE = "key_line_mode";
    public static final String KEY_BUSINESS_DATE = "key_business_date";
    private static final String KEY_VJ_ID = "key_vj_id";
    private static final String KEY_OP_ID = "key_op_id";
    private String lineId;
    private String stoppointId;
    /**
     * Must be set before the map is ready; loadStops draws nothing when it is still null.
     */
    private List<Timetable> lastTimetables;
    /**
     * Counts only non-null timetables. It stays 0 when the current stop is missing or is the first
     * or last stop, since those branches are tested first.
     */
    private int indexCurrentTimetable;
    private TimetableOverlay timetableOverlay;
    /**
     * Held only in this field, not in the arguments bundle.
     */
    private Destination destination;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stoppointId = getArguments().getString(KEY_SP_ID);
        lineId = getArguments().getString(KEY_LINE_ID);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        setOnActionsListener(this);
        loadStops();
    }

    private void draw() {
        List<LatLng> data = null;
        // A shape that decodes to no points falls back to the marker positions and the hex colour
        // from getColor. A decoded shape is drawn with the colour that the line manager returns.
        if (destination != null && !TextUtils.isEmpty(destination.getShape())) {
            data = MapTools.decode(destination.getShape());
            if (data == null || data.isEmpty()) {
                this.drawRoutes(timetableOverlay.getAllDataPosition(), getColor());
            } else {
                this.drawRoutes(data);
            }
        } else {
            this.drawRoutes(timetableOverlay.getAllDataPosition(), getColor());
        }
    }

    public void loadStops() {
        // Created before the null check, so select and onCenterActionClick find an overlay even
        // when no stops were added.
        timetableOverlay = new TimetableOverlay(getActivity());
        if (lastTimetables == null) {
            return;
        }
        // The index counts only non-null timetables, so the last-stop test compares it with the
        // number of non-null timetables.
        int index = 0;
        int nonNullCount = lastTimetables.size() - Collections.frequency(lastTimetables, null);
        if (getContext() == null) {
            return;
        }
        // Example: A, null, B, C gives a nonNullCount of 3. A gets the start icon, B gets the
        // selected or plain marker and C gets the end icon. A single stop gets only the start
        // icon.
        for (Timetable t : lastTimetables) {
            if (t != null) {
                String stopId = t.getStoppointid();
                if (index == 0) {
                    Bitmap bitmap = ConvertersKt.bitmapFromVectorDrawable(getContext(), R.drawable.ic_place_start_24dp);
                    timetableOverlay.addItem(t, bitmap);
                } else if (index == nonNullCount - 1) {
                    Bitmap bitmap = ConvertersKt.bitmapFromVectorDrawable(getContext(), R.drawable.ic_place_end_24dp);
                    timetableOverlay.addItem(t, bitmap);
                } else if (stopId != null && stopId.equals(stoppointId)) {
                    Bitmap bitmap = ConvertersKt.bitmapFromVectorDrawable(getContext(), R.drawable.ic_marker_select);
                    timetableOverlay.addItem(t, bitmap);
                    indexCurrentTimetable = index;
                } else {
                    timetableOverlay.addItem(t);
                }
                index++;
            }

        }
        addOverlayLayer("currentTimetable", timetableOverlay);
        try {
            // Frames the map on the current stop. If this throws IllegalStateException, the route
            // is not drawn.
            refreshOverlay(indexCurrentTimetable, getResources().getDimensionPixelSize(R.dimen.padding_level_journeytimetable), false);
        } catch (IllegalStateException e) {
            return;
        }
        draw();
    }

    /**
     * For a circular line, the first non-null stop's position is inserted at the front of the
     * list. This changes the caller's list as well.
     */
    private void drawRoutes(List<LatLng> latLngs, String color) {
        try {
            Line line = Contents.get().getLineManager().getLineById(lineId);

            if (line != null && line.isCircular()) {
                LatLng first = firstStopPosition();
                if (first != null) {
                    latLngs.add(0, first);
                }
            }
            PolylineOptions whiteShadow = new PolylineOptions();
            whiteShadow.addAll(latLngs);
            whiteShadow.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
            whiteShadow.color(Color.WHITE);
            addPolyline(whiteShadow);

            //Color line
            PolylineOptions polyline = new PolylineOptions();
            polyline.addAll(latLngs);
            polyline.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
            try {
                // Expects hex digits without a '#', so 12AB34 is parsed as #12AB34. Any value that
                // Color.parseColor rejects draws the line in black.
                polyline.color(Color.parseColor("#" + color));
            } catch (IllegalArgumentException e) {
                polyline.color(Color.BLACK);
            }
            addPolyline(polyline);
        } catch (NullPointerException e) {
            Timber.w(e);
        }
    }

    /**
     * Draw the line shape on a google map
     *
     * @param latLngs the points of the line shape
     */
    public void drawRoutes(List<LatLng> latLngs) {
        // Same drawing as the private overload, but the colour comes from the line manager's
        // colour for lineId instead of a hex string.
        try {
            Line line = Contents.get().getLineManager().getLineById(lineId);
            if (line != null && line.isCircular()) {
                LatLng first = firstStopPosition();
                if (first != null) {
                    latLngs.add(0, first);
                }
            }
            PolylineOptions whiteShadow = new PolylineOptions();
            whiteShadow.addAll(latLngs);
            whiteShadow.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
            whiteShadow.color(Color.WHITE);
            addPolyline(whiteShadow);

            //Color line
            PolylineOptions polyline = new PolylineOptions();
            polyline.addAll(latLngs);
            polyline.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
            polyline.color(Contents.get().getLineManager().getLineColorForLine(lineId));
            addPolyline(polyline);
        } catch (NullPointerException e) {
            Timber.w(e);
        }
    }

    /**
     * Use if you need to display the fragment with all his needed arguments
     *
     * @param lineId                 the lineId to display
     * @param stoppointId            the current stoppoint
     * @param lineMode               the current mode
     * @param operatorId             the operator id
     * @param businessDate           the business date
     * @param vehicleJourneyId       the vehicle journey id
     * @return an instance of the map fragment
     */
    public static JourneyTimetableMapFragment newInstance(Destination destination, String stoppointId, String lineId, String lineMode,
                                                          String operatorId, String businessDate, String vehicleJourneyId) {
        JourneyTimetableMapFragment fragment = new JourneyTimetableMapFragment();
        fragment.setArguments(getBundle(stoppointId, lineId, lineMode, operatorId, businessDate, vehicleJourneyId));
        // The destination bypasses the bundle, so it is only present on the instance created here.
        fragment.setDestination(destination);
        return fragment;
    }

    private static Bundle getBundle(String stoppointId, String lineId, String lineMode, String operatorId, String businessDate, String vehicleJourneyId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LINE_ID, lineId);
        bundle.putString(KEY_SP_ID, stoppointId);
        bundle.putString(KEY_LINE_MODE, lineMode);
        bundle.putString(KEY_BUSINESS_DATE, businessDate);
        bundle.putString(KEY_OP_ID, operatorId);
        bundle.putString(KEY_VJ_ID, vehicleJourneyId);
        return bundle;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    private LatLng firstStopPosition() {
        // Callers must ensure lastTimetables is non-null; loadStops returns before drawing when it
        // is null.
        for (Timetable t : lastTimetables) {
            if (t != null) {
                return t.getPosition();
            }
        }
        return null;
    }

    public String getColor() {
        // The line's coloururl takes precedence, then the destination's colour, then this default.
        String color = "000000";
        Line line = Contents.get().getLineManager().getLineById(lineId);
        if (line != null && !TextUtils.isEmpty(line.getColoururl())) {
            color = line.getColoururl();
        } else if (destination != null && !TextUtils.isEmpty(destination.getColor())) {
            color = destination.getColor();
        }
        return color;
    }

    /**
     * Select a marker with a timetable in the map
     *
     * @param timetable selected
     */
    public void select(Timetable timetable) {
        if (timetableOverlay != null && timetableOverlay.getMarkers() != null) {
            for (String key : timetableOverlay.getMarkers().keySet()) {
                // Markers are keyed as vehicle journey and stop area id joined by '|'. A match
                // shows its info window and moves the camera to that marker at zoom 15.
                if (key.equals(timetable.getVehicleJourney() + "|" + timetable.getStopareaid())) {
                    Marker marker = timetableOverlay.getMarkers().get(key);
                    marker.showInfoWindow();
                    goToLatLngPosition(marker.getPosition(), 15);
                }
            }
        }
    }


    public void setTimetables(List<Timetable> timetables) {
        // Only stored here; the markers are built from this list when onMapReady calls loadStops.
        lastTimetables = timetables;
    }

    @Override
    public void onCenterActionClick() {
        int padding = ISApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.padding_level_journeytimetable);
        // Does nothing until loadStops has created the overlay and the map view exists.
        if (timetableOverlay == null || timetableOverlay.getAllDataPosition() == null) {
            return;
        }
        if (getMapView() == null) {
            return;
        }
        MapTools.centerMap(timetableOverlay.getAllDataPosition(), getMapView(), padding);
    }
}
