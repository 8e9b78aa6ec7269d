/*
 * Abstract map step of an ad reply, where the user picks a point along the ad's route. bundle()
 * packs the route's encoded shapes, a hint string id and the optional matched departure and
 * arrival positions, and setArguments copies them into fields. Once the map exists, drawShape
 * decodes the shapes into one polyline and draws it with its markers. It then zooms to an already
 * selected POI, or centers on and selects the subclass's pointToCenter. Tapping the address field
 * opens a search whose result gets selected, and onNextButton posts the subclass's validationEvent
 * only when a POI is selected.
 */
package com.is.android.views.ads.request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.is.android.R;
import com.is.android.domain.poi.POI;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;
import com.is.android.views.ads.AdEventModel;
import com.is.android.views.mapselectpoints.MapSelectPointFragment;
import com.is.android.views.trip.search.TripSearchJavaCompatKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to choose a point on a map with google map
 */
public abstract class ReplyToAdChooseLocation extends MapSelectPointFragment {

	public static final String TITLE_TEXT_ID = "TITLE_TEXT_ID";
	public static final String AD_SHAPE = "SHAPE_MATCHED";
	public static final String FROM_POS = "FROM_POS";
	public static final String TO_POS = "TO_POS";
	/**
	 * Zoom used when the view is created with a POI already selected and for both camera moves in
	 * drawShape.
	 */
	public static final int ZOOM_LEVEL_FOR_AD_REPLY = 14;

	private String[] adShapes;

	private Marker lastOpenedMarker = null;

	private int titleTextId;

	private LatLng from;
	private LatLng to;

	/**
	 * Stores the arguments and reads them into fields, so a missing AD_SHAPE leaves
	 * adShapes null and drawShape then throws.
	 */
	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		if (args == null) {
			return;
		}
		adShapes = args.getStringArray(AD_SHAPE);
		titleTextId = args.getInt(TITLE_TEXT_ID);
		from = args.getParcelable(FROM_POS);
		to = args.getParcelable(TO_POS);
	}

	public static Bundle bundle(RideSharingAd ad, int stringId) {
		Bundle b = new Bundle();
		// Only the first steps-match entry's shapes are stored, so get(0) needs a non-empty list.
		b.putStringArray(AD_SHAPE, ad.getStepsMatch().get(0).getEncodedshapes());
		b.putInt(TITLE_TEXT_ID, stringId);

		// Both positions are optional; when one is absent, setArguments reads null and drawShape
		// skips that marker.
		if (ad.getFromMatch() != null) {
			b.putParcelable(FROM_POS, ad.getFromMatch().getPosition());
		}
		if (ad.getToMatch() != null) {
			b.putParcelable(TO_POS, ad.getToMatch().getPosition());
		}
		return b;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// titleTextId comes from setArguments, so the arguments must be set before the view is
		// created; a missing key gives getInt's default of 0.
		adresseText.setHint(titleTextId);

		if (poiSelected != null) {
			map.setZoom(ZOOM_LEVEL_FOR_AD_REPLY);
		}

		listeners();
		return v;
	}

	private void listeners() {
		// The null check skips the update when the address view is gone by the time the search
		// result arrives.
		adresseText.setOnClickListener(v -> TripSearchJavaCompatKt.launchSearch(getActivity(), ppoi -> {
			POI poi = POI.fromNewPoi(ppoi);
			if (adresseText != null) {
				adresseText.setText(poi.getData().getRestrictedName());
				select(poi);
			}
			return null;
		}));
	}

	@Override
	protected void goToMyPosition() {
		// Stays on the ad's points instead of moving to the user's position.
	}

	@Override
	public void onMapCreated(GoogleMap map) {
		super.onMapCreated(map);
		drawShape();
	}

	private void drawShape() {
		List<LatLng> polyline = new ArrayList<>();

		// Shapes are decoded in array order and appended, so the line runs through every segment
		// one after another.
		for (String shape : adShapes) {
			polyline.addAll(MapTools.decode(shape));
		}

		// Drawing needs an attached activity for colors and strings; the camera move below does
		// not depend on this check.
		if (isAdded() && getActivity() != null) {
			PolylineTools.INSTANCE.drawPolyline(map.getMapView(), getActivity(), polyline, getResources().getColor(R.color.networkPrimaryColor), false);

			BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker);

			if (from != null) {
				map.getMapView().addMarker(new MarkerOptions()
						.position(from)
						.title(getString(R.string.ad_edit_driver_departure))
						.anchor(0.5f, 0.5f)
						.icon(icon));
			}

			if (to != null) {
				map.getMapView().addMarker(new MarkerOptions()
						.position(to)
						.title(getString(R.string.ad_edit_driver_arrival))
						.anchor(0.5f, 0.5f)
						.icon(icon));
			}

			// keep the map from centering on a clicked marker
			disableMapCenteringOnClickedMarker();
		}

		// An existing selection is kept and zoomed to, instead of being replaced by the route's
		// center point.
		if (poiSelected != null) { // Was already selected by the user
			map.getMapView().animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(poiSelected.getData().getPosition(), ZOOM_LEVEL_FOR_AD_REPLY)));
		} else if (!polyline.isEmpty() && map != null && map.getMapView() != null && getActivity() != null) {
			map.getMapView().animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(pointToCenter(), ZOOM_LEVEL_FOR_AD_REPLY)));
			// pointToCenter is called twice here, so implementations should return the same point
			// on each call.
			selectLatLng(pointToCenter());
		}
	}

	/** Point the map is centered on and selected when nothing is selected yet */
	protected abstract LatLng pointToCenter();

	private void disableMapCenteringOnClickedMarker() {
		// The listener returns true on every path, which consumes the click so the map's default
		// marker handling does not run. It toggles info windows itself: tapping the open marker
		// closes it, and tapping another marker closes the old one and opens the new.
		map.getMapView().setOnMarkerClickListener(marker -> {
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
		});
	}

	/** Event posted when the selected point is validated */
	protected abstract AdEventModel validationEvent();

	@Override
	public synchronized boolean onNextButton() {
		if (poiSelected != null) {
			bus.post(validationEvent());
			return true;
		}
		return false;
	}
}
