/*
 * Shows a ride-sharing ad's route on a map and lets the user pick a step point on it by moving the
 * camera. When the map is ready, the encoded shapes of the ad's first matched step are drawn with
 * departure and arrival markers. When the user releases a drag and the camera settles, the
 * fragment asks the journey service for a car route through the camera target and redraws it. It
 * also reverse-geocodes that target in the background to set selectedPlace and the address text.
 * The touched flag links these steps: it is set on release and cleared when a route is drawn or
 * the request reports an error or fails.
 */
package com.is.android.views.ads.edit;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.mapevents.MapStateListener;
import com.is.android.data.remote.response.JourneysReponse;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.trip.results.JourneyOptionsDef;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;
import com.is.android.tools.Tools;
import com.is.android.views.mapselectpoints.MapSelectPointFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAdStepMapFragment extends MapSelectPointFragment {

    /**
     * Zoom used whenever drawShape moves the camera.
     */
    public static final int ZOOM_LEVEL_FOR_AD_REPLY = 14;
    /**
     * Marker whose info window is open, kept so a second tap on it closes the window.
     */
    private Marker lastOpenedMarker = null;

    /**
     * Volatile because setStopSelected writes it from the geocoding background thread, while the
     * main thread reads it.
     */
    private volatile Place selectedPlace;
    private RideSharingAd ad;
    /**
     * True from finger release until the route request resolves; while true, drawShape leaves the
     * camera alone.
     */
    private boolean touched = false;

    public static EditAdStepMapFragment newInstance() {
        return new EditAdStepMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs once the map is ready, so setAd must have been called before then and the ad must
        // have at least one matched step.
        map.setCallback(googleMap -> {
            setListener();
            configureShapeListener();
            if (ad.getStepsMatch().get(0).getEncodedshapes() != null) drawShape(ad.getStepsMatch().get(0).getEncodedshapes());
        });
    }

    @Override
    protected Drawable getMarkerDrawable() {
        IconGenerator generator = new IconGenerator(getActivity());
        generator.setColor(Tools.color(R.color.is_blue));
        generator.setTextAppearance(R.style.TextDepartureArrival);
        Bitmap bitmap = generator.makeIcon(getString(R.string.add_step_ad_flag));
        return new BitmapDrawable(getResources(), bitmap);
    }

    public void setAd(RideSharingAd ad) {
        this.ad = ad;
    }

    public Place getCurrentPlace() {
        return selectedPlace;
    }

    /**
     * Decodes every shape in order and joins the points into one polyline.
     */
    private void drawShape(String[] shapes) {
        List<LatLng> latLngList = new ArrayList<>();
        for (String shape : shapes) {
            latLngList.addAll(MapTools.decode(shape));
        }
        // Drawing happens only while the fragment is attached; the camera logic below runs either
        // way.
        if (isAdded() && getActivity() != null) {
            // Clearing removes the previous polyline and markers, so each call redraws everything.
            map.getMapView().clear();
            PolylineTools.INSTANCE.drawPolyline(
                    map.getMapView(),
                    getActivity(),
                    latLngList,
                    getResources().getColor(R.color.networkPrimaryColor),
                    false
            );
            // One icon shared by both end markers; a marker is added only for an end that is
            // non-null.
            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker);
            if (ad.getFrom() != null) {
                map.getMapView().addMarker(new MarkerOptions()
                        .position(ad.getFrom().getPosition())
                        .title(getString(R.string.ad_edit_driver_departure))
                        .anchor(0.5f, 0.5f)
                        .icon(markerIcon));
            }
            if (ad.getTo() != null) {
                map.getMapView().addMarker(new MarkerOptions()
                        .position(ad.getTo().getPosition())
                        .title(getString(R.string.ad_edit_driver_arrival))
                        .anchor(0.5f, 0.5f)
                        .icon(markerIcon));
            }
            disableMapCenteringOnClickedMarker();
        }
        // A selected place wins and is shown at zoom 14. Otherwise, a non-empty shape centres the
        // camera on pointToCenter and selects that point.
        if (!touched) {
            if (this.selectedPlace != null) {
                map.getMapView().animateCamera(
                        CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(this.selectedPlace.getPosition(),
                                ZOOM_LEVEL_FOR_AD_REPLY)));
            } else if (!latLngList.isEmpty() && map != null && map.getMapView() != null && getActivity() != null) {
                map.getMapView().animateCamera(
                        CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(pointToCenter(), ZOOM_LEVEL_FOR_AD_REPLY)));
                selectLatLng(pointToCenter());

            }
        }
    }

    private void disableMapCenteringOnClickedMarker() {
        // Returning true consumes the click, so the map does not centre on the marker itself.
        // Tapping A opens A's window, and tapping A again closes it and clears the field. Tapping
        // B next closes A and opens B.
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

    @Override
    public boolean onNextButton() {
        return false;
    }

    protected LatLng pointToCenter() {
        // Uses the matched departure position, or the network's position when there is no ad or no
        // matched departure.
        return (ad != null && ad.getFromMatch() != null) ? ad.getFromMatch().getPosition() : Contents.get().getNetwork().getPosition();
    }

    private void configureShapeListener(){
        new MapStateListener(map.getMapView(), map, (AppCompatActivity) getActivity()) {
            @Override
            public void onMapSettled() {
                // Reads the camera target once movement has stopped.
                final double latitude = map.getMapView().getCameraPosition().target.latitude;
                final double longitude = map.getMapView().getCameraPosition().target.longitude;

                // Only settles after a user release trigger work; camera animations made by
                // drawShape happen with touched false and request nothing.
                if (touched) {
                    updateShape(latitude, longitude);
                    // Empties the address field and shows the spinner until geocoding finishes.
                    adresseText.setText("");
                    adresseText.setHint("");
                    spinner.setVisibility(View.VISIBLE);
                    new AsyncTask<Void, Void, String>() {
                        @Override
                        protected String doInBackground(Void... voids) {
                            try {
                                // Asks for at most one result. Any exception is logged and null is
                                // returned, leaving the text empty.
                                List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
                                Address address = list.isEmpty() ? null : list.get(0);
                                if (address != null) {
                                    // Runs on the background thread, which is why selectedPlace is
                                    // volatile.
                                    setStopSelected(address, latitude, longitude);
                                    return getAddressString(address);
                                }
                            } catch (Exception e) {
                                Timber.w(e, "Failed to geocode " + latitude + "," + longitude);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String address) {
                            // The spinner is hidden whether or not an address was found.
                            spinner.setVisibility(View.INVISIBLE);
                            if (address != null) {
                                adresseText.setText(address);
                            }
                        }
                    }.execute();
                }
            }

            @Override
            public void onMapTouched() { }

            @Override
            public void onMapUnsettled() { }

            @Override
            public void onMapReleased() {
                // Marks the next settle as user-driven.
                touched = true;
            }
        };
    }

    /**
     * Recomputes the route through the current selected place; does nothing when none is selected.
     */
    public void updateShape() {
        if (this.selectedPlace != null) {
            updateShape(this.selectedPlace.getLat(), this.selectedPlace.getLon());
        }
    }

    private void updateShape(double latitude, double longitude) {
        // Requests a route from the ad's departure to its arrival through the point formatted as
        // "lat,lon", with the ad's toll choice. For example, 48.85 and 2.35 become "48.85,2.35".
        Contents.get().getInstantServicev3().getJourneysCar(Tools.getIdPlaceForWS(ad.getFrom()), Tools.getIdPlaceForWS(ad.getTo()),
                String.format("%s,%s", String.valueOf(latitude), String.valueOf(longitude)),
                JourneyOptionsDef.isAvoidingTolls(ad.isAvoidingTolls())).enqueue(new Callback<JourneysReponse>() {
            @Override
            public void onResponse(Call<JourneysReponse> call, Response<JourneysReponse> response) {
                if (response.isSuccessful()) {
                    JourneysReponse reponse = response.body();
                    if (reponse != null) {
                        if (reponse.getErrorcode() == 0) {
                            if (reponse.getJourneycount() > 0) {
                                // Draws the first path of the first journey. touched is still true
                                // during drawShape, so the camera stays where the user left it,
                                // and the flag is reset only afterwards.
                                drawShape(reponse.getJourneys().get(0).getPaths().get(0).getRouteProjections());
                                touched = false;
                            }
                        } else {
                            // The toast needs an attached fragment, but touched is reset either
                            // way.
                            if (isAdded()) {
                                Tools.toast(getActivity(), getString(R.string.ad_edit_journey_update_error));
                            }
                            touched = false;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JourneysReponse> call, Throwable t) {
                // Clears touched so a later settle can request again. An unsuccessful HTTP reply,
                // an empty body or zero journeys leave it set.
                touched = false;
                Timber.e(t);
            }
        });
    }

    public void setSelectedPlace(Place place) {
        this.selectedPlace = place;
    }

    /**
     * Builds a Stop named from the address, with an id from the extras key "id" when extras exist.
     * Its coordinates are the camera target, not the geocoded position.
     */
    public void setStopSelected(Address address, double latitude, double longitude) {
        Stop stop = new Stop();
        String addressString = getAddressString(address);
        if (address.getExtras() != null) {
            stop.setId((String) address.getExtras().get("id"));
        }
        stop.setName(addressString);
        stop.setLon(longitude);
        stop.setLat(latitude);
        selectedPlace = stop;
    }

    private String getAddressString(Address address) {
        StringBuilder addressString = new StringBuilder();
        addressString.append(address.getAddressLine(0));
        if (address.getAddressLine(1) != null) {
            addressString.append(" ");
            addressString.append(address.getAddressLine(1));
        }
        return addressString.toString();
    }
}
