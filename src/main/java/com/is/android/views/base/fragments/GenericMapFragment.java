package com.is.android.views.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.is.android.R;
import com.is.android.components.overlay.MapOverlay;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Google map (layout generic_map_fragment) with its action bar: re-centre, previous, next. The
 * map is given to [onMapReady] and to the listener or callback set; overlays of items of type T
 * are drawn as markers.
 */
public class GenericMapFragment<T> extends NavigationFragment implements OnMapReadyCallback {

    /** Told when the map is ready. */
    public interface MapReadyListener {
        void onMapReady(GoogleMap googleMap);
    }

    /** Told when the map of a subclass is created. */
    public interface MapViewCreatedListener {
        void onMapCreated(GoogleMap googleMap);
    }

    /** The actions of the map's action bar. */
    public interface OnGenericMapActions {
        void onCenterActionClick();
    }

    public static class MapOptions {
        private boolean bottomBarActive = true;

        public void setBottomBarActive(boolean bottomBarActive) {
            this.bottomBarActive = bottomBarActive;
        }

        public boolean isBottomBarActive() {
            return bottomBarActive;
        }
    }

    private ImageButton mapPrevious;
    private ImageButton mapNext;
    private GenericMapTouchableWrapperLayout touchableWrapper;
    private GoogleMap mapView;
    private MapReadyListener mapReadyListener;
    private MapViewCreatedListener callback;
    private OnGenericMapActions actionsListener;
    private MapOptions options = new MapOptions();
    private boolean liteMode;
    private LatLngBounds initBounds;
    private final Map<String, MapOverlay<T>> overlays = new LinkedHashMap<>();
    private final List<Marker> overlayMarkers = new ArrayList<>();

    public static <T> GenericMapFragment<T> newInstance(MapReadyListener listener, MapOptions options) {
        GenericMapFragment<T> fragment = new GenericMapFragment<>();
        fragment.mapReadyListener = listener;
        fragment.options = options;
        return fragment;
    }

    public static <T> GenericMapFragment<T> newInstance(MapReadyListener listener, boolean liteMode, boolean bottomBarActive) {
        MapOptions options = new MapOptions();
        options.setBottomBarActive(bottomBarActive);
        GenericMapFragment<T> fragment = newInstance(listener, options);
        fragment.setLiteMode(liteMode);
        return fragment;
    }

    public void setCallback(MapViewCreatedListener callback) {
        this.callback = callback;
    }

    public void setLiteMode(boolean liteMode) {
        this.liteMode = liteMode;
    }

    public void setOnActionsListener(OnGenericMapActions actionsListener) {
        this.actionsListener = actionsListener;
    }

    /** The area shown when the map is ready. */
    public void setInitBounds(LatLngBounds initBounds) {
        this.initBounds = initBounds;
    }

    /** The map, or null until it is ready. */
    public GoogleMap getMapView() {
        return mapView;
    }

    /** The map, or null until it is ready: the same as getMapView(). */
    public GoogleMap getGoogleMap() {
        return mapView;
    }

    /** Hides the map's action bar (re-centre, previous, next) once the view is made. */
    public void hideActionsContainer() {
        View view = getView();
        if (view != null) view.findViewById(R.id.actions_container).setVisibility(View.GONE);
    }

    /** True once the map is ready, until the view goes. */
    public boolean isMapReady() {
        return mapView != null;
    }

    /** The layer over the map that reports the user's touches. */
    public GenericMapTouchableWrapperLayout getTouchableWrapper() {
        return touchableWrapper;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generic_map_fragment, container, false);
        initViews(view);
        return initAndWrapView(view);
    }

    /**
     * Finds the map's actions in the view (a layout with the ids of generic_map_fragment): the
     * action bar shows when the options ask for it, re-centre calls the actions listener.
     */
    protected void initViews(View view) {
        mapPrevious = view.findViewById(R.id.map_previous);
        mapNext = view.findViewById(R.id.map_next);
        view.findViewById(R.id.actions_container).setVisibility(options.isBottomBarActive() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.recenterButton).setOnClickListener(v -> {
            if (actionsListener != null) actionsListener.onCenterActionClick();
        });
        enableMapPrevious(false);
        enableMapNext(false);
    }

    /** Keeps the layer over the map that reports touches; returns the view. */
    protected View initAndWrapView(View view) {
        touchableWrapper = view.findViewById(R.id.touchable_wrapper_container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.generic_map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions().liteMode(liteMode));
            getChildFragmentManager().beginTransaction().replace(R.id.generic_map, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapPrevious = null;
        mapNext = null;
        touchableWrapper = null;
        mapView = null;
        overlayMarkers.clear();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapView = googleMap;
        if (initBounds != null) {
            googleMap.setOnMapLoadedCallback(() -> googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(initBounds,
                getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap))));
        }
        if (mapReadyListener != null) mapReadyListener.onMapReady(googleMap);
        if (callback != null) callback.onMapCreated(googleMap);
    }

    /** Moves the map to the position at the zoom level. */
    public void goToLatLngPosition(LatLng position, float zoom) {
        if (mapView != null && position != null) {
            mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
        }
    }

    /** Zooms the map to the level, where it stands. */
    public void setZoom(float zoom) {
        if (mapView != null) mapView.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    public Polyline addPolyline(PolylineOptions polyline) {
        return mapView == null ? null : mapView.addPolyline(polyline);
    }

    public void addOverlayLayer(String name, MapOverlay<T> overlay) {
        overlays.put(name, overlay);
    }

    /**
     * Draws the markers of the overlays again, the item at [index] above the others, and shows
     * all of them with [padding] around.
     */
    public void refreshOverlay(int index, int padding, boolean animate) {
        if (mapView == null) return;
        for (Marker marker : overlayMarkers) marker.remove();
        overlayMarkers.clear();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        boolean empty = true;
        for (MapOverlay<T> overlay : overlays.values()) {
            overlay.getMarkers().clear();
            for (int i = 0; i < overlay.size(); i++) {
                LatLng position = overlay.getPosition(i);
                if (position == null) continue;
                MarkerOptions marker = new MarkerOptions().position(position).zIndex(i == index ? 1f : 0f);
                if (overlay.getIcon(i) != null) marker.icon(BitmapDescriptorFactory.fromBitmap(overlay.getIcon(i)));
                Marker added = mapView.addMarker(marker);
                overlayMarkers.add(added);
                overlay.getMarkers().put(overlay.getKey(i), added);
                bounds.include(position);
                empty = false;
            }
        }
        if (empty) return;
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds.build(), padding);
        if (animate) mapView.animateCamera(update);
        else mapView.moveCamera(update);
    }

    /** Shows or hides the "previous" action. */
    public void enableMapPrevious(boolean enabled) {
        if (mapPrevious != null) mapPrevious.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows or hides the "next" action. */
    public void enableMapNext(boolean enabled) {
        if (mapNext != null) mapNext.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }
}
