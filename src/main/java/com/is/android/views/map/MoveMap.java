/*
 * Shows a list of places as clustered markers and frames the camera around them. display clears
 * the map and collects the positions of places that do not lie on a zero latitude or longitude. It
 * centers on those positions, then hands every item and the marker icon to the cluster helper. The
 * helper only exists once setClusterManagerHelper has run while the fragment is attached; before
 * that, display frames the points but draws no markers. The positions from the last display are
 * kept so the center action can frame them again.
 */
package com.is.android.views.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.LatLng;
import com.is.android.R;
import com.is.android.components.cluster.ClusterManagerHelper;
import com.is.android.domain.network.location.Place;
import com.is.android.tools.MapTools;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.ArrayList;
import java.util.List;

public class MoveMap extends GenericMapFragment implements GenericMapFragment.OnGenericMapActions {

    /**
     * Null until setClusterManagerHelper succeeds; while it is null, setCluster and clearCluster
     * skip all cluster work.
     */
    private ClusterManagerHelper clusterManagerHelper;

    /**
     * Positions of the last displayed places, reused by centerMap when the center action is
     * clicked.
     */
    private List<LatLng> allPoints;

    // ------------------------------------------------------------------------------------ //
    // -- 																				-- //
    // -- 									S T A T I C										-- //
    // --																					-- //
    // ------------------------------------------------------------------------------------ //

    public static MoveMap newInstance(MapViewCreatedListener callback, boolean isLiteMode) {

        // Callback and lite mode are set on the new fragment before it is attached.
        MoveMap moveMap = new MoveMap();
        moveMap.setCallback(callback);
        moveMap.setLiteMode(isLiteMode);
        return moveMap;
    }

    public static MoveMap newInstance(Context context, MapViewCreatedListener callback, boolean isLiteMode) {

        MoveMap moveMap = new MoveMap();
        moveMap.setCallback(callback);
        moveMap.setLiteMode(isLiteMode);
        return moveMap;
    }

    // ------------------------------------------------------------------------------------ //
    // -- 																				-- //
    // -- 									C L U S T E R MANAGER							-- //
    // --																					-- //
    // ------------------------------------------------------------------------------------ //

    public void setClusterManagerHelper() {
        //setup cluster manager
        if (!isAdded()) {
            // A detached fragment has no activity to build the helper from, so the call does
            // nothing and can be repeated later.
            return;
        }
        clusterManagerHelper = new ClusterManagerHelper<>(getActivity(), getMapView());

        // Registering as the actions listener routes the map's center action to
        // onCenterActionClick.
        setOnActionsListener(MoveMap.this);
    }

    // -------------------------------------------------------------------------------------- //
    // -- 																					-- //
    // -- 									D I S P L A Y									-- //
    // -- 																					-- //
    // -------------------------------------------------------------------------------------- //
    public <T extends Place> void display(List<T> items, Drawable markerIcon) {
        // With no map view nothing changes, including allPoints.
        if (getMapView() == null) return;

        // Clearing first removes the markers and shapes of any previous display.
        getMapView().clear();
        allPoints = getLatLngs(items);
        centerMap();

        setCluster(items, markerIcon);

    }

    private void centerMap() {

        // Nothing happens when there is no point to frame, which includes the case where every
        // place was filtered out, and the case where display has not set allPoints yet.
        if (allPoints != null && !allPoints.isEmpty() && getMapView() != null
                && getActivity() != null) {
            MapTools.centerMap(allPoints, getMapView(), false, getActivity().getResources().getDimensionPixelSize(R.dimen.default_padding_level));
        }
    }

    private void setCluster(List<? extends Place> items, Drawable markerIcon) {
        if (clusterManagerHelper != null) {
            clusterManagerHelper.setMarkerIcon(markerIcon);
            // The raw List cast lets a list of a Place subtype pass to the helper's own parameter
            // type. The cluster gets every item, including those skipped for framing.
            clusterManagerHelper.updateCluster((List) items);
        }
    }

    private List<LatLng> getLatLngs(List<? extends Place> items) {
        List<LatLng> latLngs = new ArrayList<>();
        if (items != null) {
            for (Place item : items) {
                // skip places lying on the zero latitude or zero longitude
                if (!(Math.abs(item.getLat() - 0) > 1e-7f) || !(Math.abs(item.getLon() - 0) > 1e-7f)) {
                    continue;
                }
                // The kept value comes from getPosition, while the filter checks getLat and
                // getLon.
                latLngs.add(item.getPosition());
            }
        }
        return latLngs;
    }

    // -------------------------------------------------------------------------------------- //
    // -- 																					-- //
    // -- 									C L E A R										-- //
    // -- 																					-- //
    // -------------------------------------------------------------------------------------- //
    public void clearCluster() {
        // allPoints is not reset here, so the center action still frames the places from the last
        // display.
        if (getMapView() != null) getMapView().clear();
        if (clusterManagerHelper != null) {
            // Clearing the map has already removed the drawn markers; this step also empties the
            // items held by the cluster manager.
            clusterManagerHelper.getClusterManager().clearItems();
        }
    }

    // -------------------------------------------------------------------------------------- //
    // -- 																					-- //
    // -- 									G E N E R I C   M A P   A C T I O N S			-- //
    // -- 																					-- //
    // -------------------------------------------------------------------------------------- //
    @Override
    public void onCenterActionClick() {
        centerMap();
    }
}
