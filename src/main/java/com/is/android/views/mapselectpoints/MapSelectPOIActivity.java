/*
 * Lets the user pick a location and hands it back as a POI. The map starts at a preselected POI
 * from the extras. Without one, it starts at the current place when inside the network bounds, or
 * else at the network's own position. The user can pick a place through the trip search opened
 * from the address field. The user can also drag the map, after which the camera target is
 * reverse-geocoded into an address POI. Points outside the network bounds are refused and the
 * camera jumps back to the fallback. Pressing the validate button posts the chosen POI with the
 * caller's id on the default EventBus, then finishes with RESULT_OK.
 */
package com.is.android.views.mapselectpoints;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.calberio.core.util.location.FusedLocationClient;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.mapevents.MapStateListener;
import com.is.android.domain.network.location.ISAddress;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.poi.POI;
import com.is.android.helper.AppNetworkHolder;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;
import com.is.android.views.trip.search.TripSearchJavaCompatKt;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapSelectPOIActivity extends BaseActivity implements GenericMapFragment.MapReadyListener {

    /**
     * Caller-supplied id that is copied into MapSelectPOIEvent, so a receiver can tell which
     * request the selection answers.
     */
    public static final String INTENT_ID_RES = "intent_id_res";
    /**
     * Title shown in the toolbar and as the address field's hint.
     */
    public static final String INTENT_TITLE = "intent_name_fav";
    /**
     * Optional POI to start from; without it the map starts at the current place or the network's
     * position.
     */
    public static final String INTENT_POI_SELECTED = "intent_poi_selected";
	/**
	 * When true, the map's bottom bar is turned off.
	 */
	public static final String INTENT_REMOVE_MAP_BUTTONS = "intent_remove_buttons";

    /**
     * Zoom level used by every camera jump in this screen.
     */
    private static final int ZOOM_LEVEL = 13;
    private FusedLocationClient locationClient;

    private TextView addressText;
    private Button buttonValid;

    private int idRes;
    private String name;
    private View spinner;

    private EventBus bus = EventBus.getDefault();

    private AppNetworkHolder appNetworkHolder = new AppNetworkHolder();
    private POI poiSelected;
    private GenericMapFragment map;
    private MapStateListener listenerMapState;
	/**
	 * Stays false unless the extra is present, so the bottom bar is shown by default.
	 */
	private boolean shouldRemoveMapActionBar = false;

	/**
	 * Event posted on the bus when the user validates, carrying the caller's id and the POI chosen
	 * at that moment.
	 */
	public class MapSelectPOIEvent {

        private final int idRes;

        POI poiSelected;

        public MapSelectPOIEvent(int idRes, POI poiSelected) {
            this.idRes = idRes;
            this.poiSelected = poiSelected;
        }

        public int getIdRes() {
            return this.idRes;
        }

        public POI getPoiSelected() {
            return this.poiSelected;
        }
    }

    // ------------------------------------------------------------------------------------ //
    // -- 																				-- //
    // -- 									L I F E   C Y C L E 							-- //
    // -- 																				-- //
    // ------------------------------------------------------------------------------------ //
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Extras are read before super.onCreate and before the views are built, so the title,
        // starting POI and bar flag are ready when they are used below.
        readExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_poi_activity);

        Tools.configureToolbar(this, R.id.toolbar);
        setTitle(name);

        locationClient = new FusedLocationClient(this, appNetworkHolder.getAppNetwork());

	    GenericMapFragment.MapOptions options = new GenericMapFragment.MapOptions();

	    options.setBottomBarActive(!shouldRemoveMapActionBar);

        map = GenericMapFragment.newInstance(this, options);
        // The fragment reports back through onMapReady, because this activity is passed to it as
        // the ready listener.
        getSupportFragmentManager().beginTransaction().add(R.id.map, map).commit();

        buttonValid = (Button) findViewById(R.id.buttonValid);
        spinner = findViewById(R.id.progressBar);

        addressText = (TextView) findViewById(R.id.addressText);
        addressText.setHint(name);

        // The search callback turns the result into a POI. Only when the POI carries data does it
        // write the name into the field and move the camera. That programmatic move does not set
        // the touched flag, so it does not trigger a reverse geocode that would replace the
        // choice. The callback returns null because the Kotlin callback expects a value.
        addressText.setOnClickListener(view -> TripSearchJavaCompatKt.launchSearch(this, newInterm -> {
            this.poiSelected = POI.fromNewPoi(newInterm);
            if (poiSelected.getData() != null) {
                addressText.setText(poiSelected.getData().getRestrictedName());
                map.goToLatLngPosition(poiSelected.getData().getPosition(), ZOOM_LEVEL);
            }
            checkToValid();
            return null;
        }));

        buttonValid = (Button) findViewById(R.id.buttonValid);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes with RESULT_OK but posts no event, so no selection reaches the
        // caller.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void readExtras() {

        Intent intent = getIntent();
        // Without extras, idRes stays 0, name and poiSelected stay null, and the bar flag stays
        // false.
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            idRes = extras.getInt(INTENT_ID_RES);
            name = extras.getString(INTENT_TITLE);

            poiSelected = extras.getParcelable(INTENT_POI_SELECTED);
	        if (extras.containsKey(INTENT_REMOVE_MAP_BUTTONS))
	        {
		        shouldRemoveMapActionBar = extras.getBoolean(INTENT_REMOVE_MAP_BUTTONS);
	        }
        }
    }

    private void checkToValid() {
        // The button follows the address field's text, not poiSelected; an empty field disables
        // it.
        boolean positionSelected = !TextUtils.isEmpty(addressText.getText());
        activateButton(positionSelected);
    }

    private void activateButton(boolean activate) {
        buttonValid.setEnabled(activate);
        // A disabled button also loses its click listener, so a click cannot send the POI.
        buttonValid.setOnClickListener(activate ? (view -> sendPOI()) : null);
    }
    private void sendPOI() {
        // The POI reaches the caller only through the bus event; the result intent carries no
        // data.
        bus.post(new MapSelectPOIEvent(idRes, poiSelected));
        setResult(RESULT_OK);
        finish();
    }

    private void reverseGeocodePositionAndFillAddress(LatLng latLng) {
        reverseGeocodePositionAndFillAddress(latLng.latitude, latLng.longitude);
    }

    private boolean isNotInbounds(LatLng position) {
        // Checks the point against the current network's bounds with LatLngBounds.contains.
        return !Contents.get().getNetwork().getBounds().getLatLonBounds().contains(position);
    }

    /**
     * Init the target position
     */
    protected void goToMyPosition() {

        // Without location permission, the camera does not move and the field is not filled.
        if (!FusedLocationClient.checkLocationPermission(this)) return;

        LatLng latLng;
        // When Contents reports being in bounds, the current place is used; otherwise the
        // network's own position is used.
        if (Contents.get().inBounds()) {

            latLng = Contents.get().getCurrentPlace().getPosition();
        } else {
            latLng = Contents.get().getNetwork().getPosition();
        }

        reverseGeocodePositionAndFillAddress(latLng.latitude, latLng.longitude);
        map.goToLatLngPosition(latLng, ZOOM_LEVEL);
    }

    private void reverseGeocodePositionAndFillAddress(double lat, double lon) {

        showLoading();
        // The field is emptied while the request runs, so a stale address is not shown.
        addressText.setText("");

        // An out-of-bounds point shows a toast and jumps to a fallback position, which starts its
        // own geocode. The rejected point is not geocoded.
        if (isNotInbounds(new LatLng(lat, lon))) {
            Tools.toast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.favorite_not_in_bounds));
            hideLoading();
            goToMyPosition();
            return;
        }
        // The call is asynchronous, and with Retrofit on Android the callback runs on the main
        // thread, so the views are updated directly.
        Contents.get().getInstantService().reverseGeocode(lat, lon).enqueue(new Callback<ISAddress>() {

            @Override
            public void onResponse(Call<ISAddress> call, Response<ISAddress> response) {
                ISAddress body = response.body();
                Address address = body != null ? body.toAddress() : null;
                hideLoading();
                // A null body or address leaves the field empty. Failures are handled in the same
                // way.
                if (address != null) {

                    String addressName;
                    StringBuilder addressString = new StringBuilder();
                    // Joins the first two address lines with a space: lines "A" and "B" give "A
                    // B", and a null second line gives just "A".
                    addressString.append(address.getAddressLine(0));
                    if (address.getAddressLine(1) != null) {
                        addressString.append(" ").append(address.getAddressLine(1));
                    }
                    addressName = addressString.toString();
                    // The place keeps the coordinates that were requested, which are the camera
                    // target, not any coordinates returned by the geocoder. Its id comes from the
                    // "id" extra when the address has extras.
                    Place place = new Place();
                    if (address.getExtras() != null)
                        place.setId((String) address.getExtras().get("id"));
                    place.setName(addressName);
                    place.setLon(lon);
                    place.setLat(lat);
                    poiSelected = new POI(POI.MODE_ADDRESS, place);

                    addressText.setText(addressName);
                    checkToValid();
                }
            }

            @Override
            public void onFailure(Call<ISAddress> call, Throwable t) {
                hideLoading();
            }
        });
    }

    private void showLoading() {
        spinner.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        spinner.setVisibility(View.INVISIBLE);
    }

    // ------------------------------------------------------------------------------------ //
    // -- 																				-- //
    // -- 									M A P 											-- //
    // -- 																				-- //
    // ------------------------------------------------------------------------------------ //
    @Override
    public void onMapReady(GoogleMap map) {

        // Hides the map's own my-location button.
        this.map.getMapView().getUiSettings().setMyLocationButtonEnabled(false);

        // A preselected POI takes priority over the user's position.
        if (poiSelected != null) {
            goToPoiSelected(poiSelected);
        } else {
            goToMyPosition();
        }

        listenerMapState = new MapStateListener(this.map.getMapView(), this.map, this) {
            // Set on release and consumed on the next settle, so only a camera move ended by the
            // user's touch is geocoded, and only once. Programmatic moves alone do not set it.
            private boolean touched = false;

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
                    // Geocodes the point currently under the map's center.
                    reverseGeocodePositionAndFillAddress(MapSelectPOIActivity.this.map.getMapView().getCameraPosition().target);
                }
            }
        };
    }

    private void goToPoiSelected(POI poiSelected) {
        // Reads the coordinates from the POI data, which must be non-null here.
        LatLng latLng = new LatLng(poiSelected.getData().getLat(), poiSelected.getData().getLon());
        reverseGeocodePositionAndFillAddress(latLng.latitude, latLng.longitude);
        map.goToLatLngPosition(latLng, ZOOM_LEVEL);
    }

    // ------------------------------------------------------------------------------------ //
    // -- 																				-- //
    // -- 								O V E R R I D E S									-- //
    // --																					-- //
    // ------------------------------------------------------------------------------------ //

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the map state listener once the activity is destroyed.
        if (listenerMapState != null)
            listenerMapState.cancel();
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before leaving the screen.
        Tools.hideKeyboard(this);
        super.onBackPressed();
    }
}
