package com.is.android.views.roadmapv2.timeline.view.steps.stand;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A place where a trip picks up or leaves a vehicle (park, bike-sharing station, free-floating
 * vehicle), as the road map's stand view shows it, with the alternatives the user may switch to.
 */
public interface TimelineStandInterface {

    String getType();

    LatLng getPosition();

    CharSequence getTitle();

    Bitmap getBitmapIcon(Context context);

    CharSequence getDistanceAsString();

    CharSequence getKindAsString();

    CharSequence getChangeText();

    int getStatusColor();

    int getCount();

    String getCountDescription();

    boolean isChanceInfoAvailable();

    CharSequence getChanceValue();

    String getChanceDescription();

    CharSequence getInfoText();

    boolean isAvailabilityRealTime();

    String getLastUpdatedDisponibilityText();

    String getDatePredictionText();

    String getPriceInfo();

    String getBookingUrl();

    /**
     * The encoded walking (or driving) shape between the trip and the stand, or null.
     */
    String getPathToStand();

    /**
     * True for a stand at the start of the trip, false for one at its end.
     */
    boolean isNearStartingPoint();

    List<TimelineStandInterface> getStandAlternatives();
}
