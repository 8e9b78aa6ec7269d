package com.is.android.views.mapselectpoints;

import android.graphics.drawable.Drawable;
import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.tools.ISGeocoder;
import com.is.android.components.view.mapevents.MapStateListener;
import com.is.android.components.view.stepper.StepperFragment;
import com.is.android.domain.network.location.ISAddress;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.poi.POI;
import com.is.android.views.base.fragments.GenericMapFragment;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A stepper step that picks a point on a map, as MapSelectPOIActivity does in its own screen: the
 * point under the centre marker is reverse-geocoded once the user lets the map settle, and the
 * address field shows it. Subclasses say what validating the step posts on [bus].
 */
public abstract class MapSelectPointFragment extends StepperFragment implements GenericMapFragment.MapReadyListener {

    protected static final int ZOOM_LEVEL = 13;

    /** Told when the user has picked a point on the map. */
    public interface MapSelectPointInterface {
        void onSelectPoint();
    }

    public TextView adresseText;
    protected View spinner;
    protected POI poiSelected;
    protected GenericMapFragment map;
    protected MapStateListener mapStateListener;
    protected EventBus bus = EventBus.getDefault();
    protected MapSelectPointInterface mapSelectPointInterface;
    /** Names the points picked on the map (blocking: off the main thread). */
    protected ISGeocoder geocoder;

    public void setMapSelectPointInterface(MapSelectPointInterface mapSelectPointInterface) {
        this.mapSelectPointInterface = mapSelectPointInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.select_point_fragment, container, false);
        adresseText = v.findViewById(R.id.addressText);
        spinner = v.findViewById(R.id.progressBar);
        geocoder = new ISGeocoder(requireContext());
        Drawable marker = getMarkerDrawable();
        if (marker != null) ((ImageView) v.findViewById(R.id.centerMarker)).setImageDrawable(marker);
        map = GenericMapFragment.newInstance(this, new GenericMapFragment.MapOptions());
        getChildFragmentManager().beginTransaction().add(R.id.map, map).commitNow();
        return v;
    }

    /** The marker drawn at the centre of the map. */
    protected Drawable getMarkerDrawable() {
        return ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        onMapCreated(googleMap);
    }

    public void onMapCreated(GoogleMap googleMap) {
        if (poiSelected != null && poiSelected.getData() != null) {
            map.goToLatLngPosition(poiSelected.getData().getPosition(), ZOOM_LEVEL);
        } else {
            goToMyPosition();
        }
        setListener();
    }

    /** Listens to the map: a settle that follows the user's release selects the centre. */
    protected void setListener() {
        mapStateListener = new MapStateListener(map.getMapView(), map, (AppCompatActivity) getActivity()) {
            private boolean touched;

            @Override
            public void onMapTouched() {
            }

            @Override
            public void onMapReleased() {
                touched = true;
            }

            @Override
            public void onMapUnsettled() {
            }

            @Override
            public void onMapSettled() {
                if (touched) {
                    touched = false;
                    selectLatLng(map.getMapView().getCameraPosition().target);
                }
            }
        };
    }

    /** Starts on the user's position inside the network, else on the network's own. */
    protected void goToMyPosition() {
        LatLng latLng = Contents.get().inBounds() ? Contents.get().getCurrentPlace().getPosition() : Contents.get().getNetwork().getPosition();
        map.goToLatLngPosition(latLng, ZOOM_LEVEL);
        selectLatLng(latLng);
    }

    /** Selects a place found otherwise (a search) and moves the map there. */
    public void select(POI poi) {
        select(poi, ZOOM_LEVEL);
    }

    public void select(POI poi, int zoom) {
        poiSelected = poi;
        if (poi.getData() != null && map != null && map.getMapView() != null) {
            map.goToLatLngPosition(poi.getData().getPosition(), zoom);
        }
    }

    /** Selects the address at a point, once the server has named it. */
    protected void selectLatLng(LatLng latLng) {
        final double lat = latLng.latitude, lon = latLng.longitude;
        if (spinner != null) spinner.setVisibility(View.VISIBLE);
        Contents.get().getInstantService().reverseGeocode(lat, lon).enqueue(new Callback<ISAddress>() {
            @Override
            public void onResponse(Call<ISAddress> call, Response<ISAddress> response) {
                if (spinner != null) spinner.setVisibility(View.INVISIBLE);
                ISAddress body = response.body();
                Address address = body != null ? body.toAddress() : null;
                if (address == null || adresseText == null) return;
                StringBuilder name = new StringBuilder(address.getAddressLine(0));
                if (address.getAddressLine(1) != null) name.append(" ").append(address.getAddressLine(1));
                Place place = new Place();
                if (address.getExtras() != null) place.setId((String) address.getExtras().get("id"));
                place.setName(name.toString());
                place.setLat(lat);
                place.setLon(lon);
                poiSelected = new POI(POI.MODE_ADDRESS, place);
                adresseText.setText(name);
                if (mapSelectPointInterface != null) mapSelectPointInterface.onSelectPoint();
            }

            @Override
            public void onFailure(Call<ISAddress> call, Throwable t) {
                if (spinner != null) spinner.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapStateListener != null) mapStateListener.cancel();
    }
}
