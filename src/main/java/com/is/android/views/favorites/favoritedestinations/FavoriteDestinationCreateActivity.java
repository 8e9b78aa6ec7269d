/*
 * Lets the user create, edit or delete a favorite destination by picking a place on a map or
 * through search, naming it and choosing an icon. The launch intent sets the mode: ADD preselects
 * an icon, and any other mode loads an existing favorite through the view model into
 * currentFavorite. When currentFavorite is non-null, the validate button updates instead of adds
 * and a delete menu appears. The place comes from either a search result (poiSelected) or a
 * reverse geocode of the map position (addressSelected), and getFavoritePlaceRequest turns
 * whichever one is set into the request sent to the view model. Each change to the address, name
 * or icon runs checkToValid, which arms or disarms the validate button.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.calberio.core.util.Feature;
import com.calberio.core.util.location.FusedLocationClient;
import com.calberio.log.Timber;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.calberio.tagmanager.tags.MixPanelTags;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.view.mapevents.MapStateListener;
import com.is.android.domain.favorites.place.datasource.FavoriteDestination;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.poi.POI;
import com.is.android.domain.trip.TripParameter;
import com.is.android.favorites.domain.ISAddress;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;
import com.is.android.helper.AppNetworkHolder;
import com.is.android.tools.ISGeocoder;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;
import com.is.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationCreateActivityViewModel;
import com.is.android.views.trip.search.TripSearchJavaCompatKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Screen that hosts the map fragment and receives its ready callback and the icon picks from the
 * icon layout.
 */
public class FavoriteDestinationCreateActivity extends BaseActivity implements GenericMapFragment.MapReadyListener,
        IFavoriteIconSelected{

    /**
     * Limits mode ints to ADD and EDIT for lint only; source retention means there is no runtime
     * check, so bindViewByMode still handles any other value in its default branch.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FavoriteDestinationCreateActivity.ADD, FavoriteDestinationCreateActivity.EDIT})
    public @interface Def {

    }

    /**
     * Request code that both launch helpers pass to startActivityForResult, so callers can match
     * the result against it.
     */
    public static final int REQUEST_CODE = 90;
    public static final int ADD = 1;
    public static final int EDIT = 2;
    public static final String INTENT_MODE = "MODE_OPEN_FORM";
    public static final String ID_FAV = "ID_FAV";
    public static final String CURRENT_ORDER_IDX = "CURRENT_ORDER_IDX";
    public static final String SELECTED_ICON = "SELECTED_ICON";
    /**
     * validFavoriteName requires strictly more than this many characters, so a name needs at least
     * four.
     */
    private static final int MIN_CHARACTER_NAME_FAVORITE = 3;

    private ISGeocoder geoCoder;
    private static final int ZOOM_LEVEL = 13;
    private TextView addressText;
    private GenericMapFragment map;
    /**
     * Set only by a finished reverse geocode and cleared when a search result is picked;
     * getFavoritePlaceRequest checks it before poiSelected.
     */
    private Address addressSelected;
    /**
     * Set by a search result and cleared by a finished reverse geocode, so normally only one of
     * the two place sources is live.
     */
    private POI poiSelected;

    private FusedLocationClient locationClient;
    private MapStateListener listenerMapState;

    private View spinner;
    private View icon;
    private Button buttonValid;
    private TextView favoriteName;
    /**
     * Non-null only when an existing favorite was requested; the menu, checkToValid,
     * showValidButton and onMapReady test it to tell editing from adding.
     */
    private LiveData<Resource<IFavoritePlace>> currentFavorite;
    /**
     * Order sent with a new favorite. It is read from CURRENT_ORDER_IDX in ADD mode, where getInt
     * yields 0 if the extra was never put, and it stays 0 in the other modes.
     */
    private int currentOrderIdx;
    private FavoriteDestinationIconsLayout favoriteDestinationIconsLayout;
    private FavoriteDestinationCreateActivityViewModel viewModel;
    private AppNetworkHolder appNetworkHolder = new AppNetworkHolder();
    /**
     * Most recently started geocode. onPostExecute applies a result only while its own task is
     * still this one, and fillEditText nulls it so a geocode in flight cannot overwrite a chosen
     * search result.
     */
    private AdressTask addressTask;

    public static void launchActivityForResult(FragmentActivity activity, int currentOrderIdx) {
        Intent i = new Intent(activity, FavoriteDestinationCreateActivity.class);
        i.putExtra(INTENT_MODE, ADD);
        // A negative index is left out of the intent, so bindViewByMode reads 0 for it.
        if (currentOrderIdx >= 0) {
            i.putExtra(CURRENT_ORDER_IDX, currentOrderIdx);
        }
        activity.startActivityForResult(i, REQUEST_CODE);
    }

    public static void launchActivityAtPositionForResult(
        FragmentActivity activity,
        @NonNull FavoritePlace.Icon icon) {
        Intent i = new Intent(activity, FavoriteDestinationCreateActivity.class);
        i.putExtra(INTENT_MODE, ADD);
        // Stored as the enum name and turned back with Icon.valueOf in bindViewByMode, which also
        // locks the icon picker.
        i.putExtra(SELECTED_ICON, icon.toString());
        activity.startActivityForResult(i, REQUEST_CODE);
    }

    public static Intent getIntent(Activity activity, int currentOrderIdx) {
        Intent i = new Intent(activity, FavoriteDestinationCreateActivity.class);
        i.putExtra(INTENT_MODE, ADD);
        if (currentOrderIdx >= 0) {
            i.putExtra(CURRENT_ORDER_IDX, currentOrderIdx);
        }
        return i;
    }

    /**
     * No mode extra is put here, so bindViewByMode takes its default branch and loads this id;
     * with a null id the intent has no extras and nothing is loaded.
     */
    public static Intent getIntent(Activity activity, @Nullable String favoriteId) {
        Intent i = new Intent(activity, FavoriteDestinationCreateActivity.class);
        if (favoriteId != null) {
            i.putExtra(ID_FAV, favoriteId);
        }
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_form_activity);
        viewModel = ViewModelProviders.of(this).get(FavoriteDestinationCreateActivityViewModel.class);

        locationClient = new FusedLocationClient(this, appNetworkHolder.getAppNetwork());
        geoCoder = new ISGeocoder(this);
        Tools.configureToolbar(this, R.id.toolbar);
        Tools.addContentDescriptionOnToolbar(this);
        setTitle(R.string.favorite_destination_create_title);

        GenericMapFragment.MapOptions options  =  new GenericMapFragment.MapOptions();
        options.setBottomBarActive(false);

        // The fragment calls onMapReady once the map is ready; until then goToFavoritePosition
        // returns early.
        map = GenericMapFragment.newInstance(this,options);
        getSupportFragmentManager().beginTransaction().add(R.id.map, map).commit();

        spinner = findViewById(R.id.progressBar);
        icon = findViewById(R.id.imageView);
        // Tapping the location icon recentres the map on the device position and geocodes it.
        icon.setOnClickListener(view -> goToMyPosition());

        addressText = findViewById(R.id.adresse);
        buttonValid = findViewById(R.id.buttonValid);
        favoriteName = findViewById(R.id.favorite_name);

        favoriteDestinationIconsLayout =  findViewById(R.id.favorites_icons);
        favoriteDestinationIconsLayout.setListener(this);

        listeners();
        // Runs last because it may call setIcon and readFavoriteFromExtra, which use the icon
        // layout, button and text views found above.
        bindViewByMode();
    }

    /**
     * Picking an icon replaces the typed name with that icon's default name, then rechecks the
     * button, since both name and icon count toward validity.
     */
    public void onFavoriteIconSelected(FavoritePlace.Icon icon) {
            favoriteName.setText(FavoriteDestination.getDefaultName(icon));
            checkToValid();
    }

    private void bindViewByMode() {
        Intent i = getIntent();
        if (i != null) {
            Bundle extras = i.getExtras();
            if (extras != null) {
                // A missing mode yields -1, which falls into the default branch and is handled
                // like EDIT.
                @Def int mode = extras.getInt(INTENT_MODE, -1);
                String selectedIcon = extras.getString(SELECTED_ICON, null);
                switch (mode) {
                    case EDIT:
                        readFavoriteFromExtra(extras);
                        break;
                    case ADD:
                        if (selectedIcon != null) {
                            favoriteDestinationIconsLayout.disableIcons();
                            // The locked picker keeps the icon the caller chose; for example, when
                            // launched with HOME the user cannot switch to STAR.
                            setIcon(FavoritePlace.Icon.valueOf(selectedIcon));
                        } else if (NetworkIds.isStif()) {
                            setIcon(FavoritePlace.Icon.HOME);
                        } else {
                            setIcon(FavoritePlace.Icon.STAR);
                        }
                        currentOrderIdx = extras.getInt(CURRENT_ORDER_IDX);
                        break;
                    default:
                        readFavoriteFromExtra(extras);
                        break;
                }
            }
        }
    }

    /**
     * Selects the icon visually and then runs the same handler as a user tap, so the default name
     * is filled in.
     */
    private void setIcon(FavoritePlace.Icon icon) {
        favoriteDestinationIconsLayout.select(icon);
        onFavoriteIconSelected(icon);
    }

    private void listeners() {
        // Search results arrive through this callback; returning null satisfies the Kotlin
        // function type.
        addressText.setOnClickListener(v -> TripSearchJavaCompatKt.launchSearch(FavoriteDestinationCreateActivity.this, poi -> {
            poiSelected = POI.fromNewPoi(poi);
            fillEditText(poiSelected.getData());
            return null;
        }, Feature.Search.SearchMode.ADD_FAVORITE));
    }

    private void readFavoriteFromExtra(Bundle extras) {
        String id = extras.getString(ID_FAV);
        currentFavorite = viewModel.getFavorite(id);
        // Runs for every emission: the spinner shows while LOADING, and on SUCCESS the form is
        // filled and the map moved. The move only happens if the map is ready; otherwise
        // onMapReady repeats it from the cached value.
        currentFavorite.observe(this, result -> {
            if (result != null) {
                spinner.setVisibility(result.status == Status.LOADING ? View.VISIBLE : View.GONE);
                if (result.status == Status.SUCCESS && result.data != null) {
                    addressText.setText(result.data.getAddressName());
                    favoriteName.setText(FavoriteDestination.getDefaultName(result.data.getPicto()));
                    favoriteDestinationIconsLayout.select(result.data.getPicto());
                    buttonValid.setText(getResources().getString(R.string.favorite_update));
                    // Reverse geocodes the stored position, which clears and then rewrites the
                    // address text and sets addressSelected, so an update is built from the
                    // geocoded address rather than from a POI.
                    goToFavoritePosition(result.data);
                }
            }
        });
    }

    /**
     * The button is armed only when the address text is non-empty, an icon is selected and the
     * name passes validFavoriteName. For example, an address filled in, STAR selected and the name
     * "Gym" (3 characters) disarms it.
     */
    private void checkToValid() {
        if (currentFavorite != null) {
            if (!TextUtils.isEmpty(addressText.getText()) && favoriteDestinationIconsLayout.isIconSelected() && validFavoriteName()) {
                showValidButton();
            } else {
                hideValidButton();
            }
        } else {
            if (!TextUtils.isEmpty(addressText.getText()) && validFavoriteName() && favoriteDestinationIconsLayout.isIconSelected()) {
                showValidButton();
            } else {
                hideValidButton();
            }
        }
    }

    private boolean validFavoriteName() {
        // Example: "Work" has length 4, which is more than 3, and passes; "Bar" has length 3 and
        // fails.
        return !TextUtils.isEmpty(favoriteName.getText()) && favoriteName.getText().toString().length() > MIN_CHARACTER_NAME_FAVORITE;
    }

    private void showValidButton() {
        buttonValid.setBackgroundColor(Contents.get().getNetwork().getFirstColor());

        // The listener is chosen when the button is armed, by mode, so the same button either adds
        // or updates.
        if (currentFavorite != null) {
            buttonValid.setOnClickListener(view -> {
                updateFavorite();
            });
        } else {
            buttonValid.setOnClickListener(view -> {
                addFavorite();
            });
        }
    }

    private void hideValidButton() {
        buttonValid.setBackgroundColor(getResources().getColor(R.color.validate_favorite_button_backround));
        // Removing the listener, not disabling the view, is what makes the greyed button do
        // nothing.
        buttonValid.setOnClickListener(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The trash item only appears when editing; currentFavorite is already set in onCreate
        // before the menu is built.
        if (currentFavorite != null) {
            getMenuInflater().inflate(R.menu.trash, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null && menu.findItem(R.id.trash) != null) {

            // Tints the delete icon so it matches the toolbar icon color.
            Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_delete_black_24dp);
            if (drawable != null) {
                DrawableCompat.setTint(drawable, ContextCompat.getColor(getBaseContext(), R.color.toolbarIconColor));
                menu.findItem(R.id.trash).setIcon(drawable);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home and back both report RESULT_OK, so the caller gets OK even when nothing was
            // saved.
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        } else if (id == R.id.trash) {
            confirmDelete();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void fillEditText(final Place place) {
        // Reads poiSelected, so the search callback must have set it before this runs.
        Contents.get().getRecentQueriesManager().saveInCompletion(getApplicationContext(), poiSelected);
        if (place.getRestrictedName() != null) {
            addressText.setText(place.getRestrictedName());
        }
        // Clearing the address makes getFavoritePlaceRequest use the POI, and clearing the task
        // makes any pending geocode skip in onPostExecute because addressTask no longer equals it.
        addressSelected = null;
        addressTask = null;
        if (map != null) {
            map.goToLatLngPosition(place.getPosition(), ZOOM_LEVEL);
        }
        checkToValid();
    }


    public void addFavorite() {
        Tools.hideKeyboard(this);
        FavoritePlaceRequest request = getFavoritePlaceRequest();
        // The spinner shows during LOADING. On SUCCESS it toasts, sets the result and closes; on
        // ERROR with status 409 it shows the already-exists message, and on any other error status
        // the generic add-error message.
        viewModel.addFavoritePlace(request).observe(this, result -> {

            if (result != null) {
                spinner.setVisibility(result.status == Status.LOADING ? View.VISIBLE : View.GONE);
                if (result.status == Status.SUCCESS) {
                    Tools.toast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.favorite_added));

                    setResult(FavoriteDestinationListFragment.RESULT_OK);
                    finish();

                } else if (result.status == Status.ERROR && result.error != null) {
                    Tools.toast(getApplicationContext(), getString(result.error.status == 409 ? R.string.favorite_already_exist : R.string.err_add_favorite));
                }
            }
        });

        // Tracked on every tap, before the outcome is known.
        ISApp.Companion.getTagManager().track(MixPanelTags.FAVORITES_ADDED.getTag(), null, null, false);
    }

    private void updateFavorite() {
        FavoritePlaceRequest request = getFavoritePlaceRequest();
        // The loaded favorite supplies the order and id; if it has not loaded, no request is sent.
        if(currentFavorite != null && currentFavorite.getValue() != null && currentFavorite.getValue().data != null) {
            // Keeps the favorite's stored position instead of currentOrderIdx, which is 0 outside
            // ADD mode.
            request.setOrder(currentFavorite.getValue().data.getOrder());
            viewModel.updateFavoritePlace(request, currentFavorite.getValue().data.getFavoriteId()).observe(this, result -> {
                if(result != null) {
                    spinner.setVisibility(result.status == Status.LOADING ? View.VISIBLE : View.GONE);
                    if (result.status == Status.SUCCESS) {
                        Tools.toast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.favorite_updated));
                        setResult(FavoriteDestinationListFragment.RESULT_OK);
                        finish();
                    } else if (result.status == Status.ERROR && result.error != null) {
                        Tools.toast(getApplicationContext(), getString(result.error.status == 409 ? R.string.favorite_already_exist : R.string.error_exception));
                    }
                }
            });
        }
    }

    private void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message is formatted with the name currently in the field.
        builder.setMessage(getResources().getString(R.string.confirm_delete, favoriteName.getText()));
        builder.setPositiveButton(R.string.delete, (dialog, which) -> deleteFavorite());

        builder.setNegativeButton(getResources().getString(android.R.string.cancel), (dialog, which) -> {
        });

        builder.show();
    }

    private void deleteFavorite() {
        if (currentFavorite != null && currentFavorite.getValue() != null && currentFavorite.getValue().data != null) {
            viewModel.removeFavorite(currentFavorite.getValue().data.getFavoriteId()).observe(this, result -> {
                if (result != null) {
                    if (result.status == Status.SUCCESS) {
                        setResult(FavoriteDestinationListFragment.RESULT_OK);
                        TripParameter tripParameters = Contents.get().getTripParameters();
                        // A trip aimed at the removed favorite would point at a deleted place, so
                        // the shared trip parameters are cleared when the trip type is FAVORITE
                        // and its destination equals this favorite's data.
                        if (tripParameters != null && tripParameters.getType().equals(TripParameter.TripType.FAVORITE)
                                && tripParameters.getTo().equals(currentFavorite.getValue().data.getData())) {
                            Contents.get().clearTripParameters();
                        }
                        Tools.toastShort(this, getString(R.string.favorite_deleted));
                        finish();
                    } else if (result.status == Status.ERROR) {
                        Toast.makeText(this, getResources().getString(R.string.error_exception), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Builds the request from whichever source is set, checking the address first. With neither
     * set, the address stays empty and no id or type is set; picto, label, order and address are
     * always set.
     */
    private FavoritePlaceRequest getFavoritePlaceRequest() {

        FavoritePlace.Icon icon = favoriteDestinationIconsLayout.getTypeFavoriteSelected();
        FavoritePlaceRequest request = new FavoritePlaceRequest();
        ISAddress address = new ISAddress();

        if (addressSelected != null) {
            if (addressSelected.getExtras() != null) {
                // When the geocoded address carries extras, its "id" entry supplies the place id
                // directly.
                request.setId(addressSelected.getExtras().getString("id"));
            } else {
                // Otherwise the id is built from the type and coordinates; for example, latitude
                // 48.5 and longitude 2.25 give "ADDRESS|48.5,2.25".
                request.setId(ISPlace.Type.ADDRESS.name() + "|" + addressSelected.getLatitude() + "," + addressSelected.getLongitude());
            }
            // A missing locality becomes an empty city rather than null.
            address.setCity(addressSelected.getLocality() != null ? addressSelected.getLocality() : "");
            address.setLat(addressSelected.getLatitude());
            address.setLon(addressSelected.getLongitude());
            // The name comes from the visible text, which a geocode sets to the joined address
            // lines.
            address.setName(addressText.getText().toString());
            request.setType(ISPlace.Type.ADDRESS);
        } else if(poiSelected != null){
            request.setId(poiSelected.getIdWithPrefix());
            address.setCity(poiSelected.getData().getCity());
            address.setLat(poiSelected.getData().getLat());
            address.setLon(poiSelected.getData().getLon());
            address.setName(poiSelected.getData().getName());
            // The POI mode is shifted down by one to get the type ordinal; for example, mode 1
            // maps to ordinal 0.
            request.setType(ISPlace.Type.fromOrdinal(poiSelected.getMode() - 1));
        }

        request.setPicto(icon);
        request.setLabel(favoriteName.getText().toString());
        request.setOrder(currentOrderIdx);
        request.setAddress(address);

        return request;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        map.getMapView().getUiSettings().setMyLocationButtonEnabled(false); // hide default location button

        // If the favorite loaded before the map was ready, its earlier goToFavoritePosition
        // returned early, so it is repeated here; otherwise the view starts at the device
        // position.
        if (currentFavorite != null && currentFavorite.getValue() != null && currentFavorite.getValue().data != null) {
            goToFavoritePosition(currentFavorite.getValue().data);
        } else {
            goToMyPosition();
        }

        // Geocodes the camera target only after a release: onMapReleased sets touched and the next
        // settle consumes it, so a settle with no release before it is ignored.
        listenerMapState = new MapStateListener(map.getMapView(), map, this) {
            private boolean touched;

            @Override
            public void onMapTouched() {
            }

            @Override
            public void onMapReleased() {
                touched = true;
            }

            @Override
            public void onMapSettled() {
                if (touched) {
                    touched = false;
                    reverseGeocodePositionAndFillAddress(map.getMapView().getCameraPosition().target);
                }
            }

            @Override
            public void onMapUnsettled() {
            }
        };
    }

    private void goToFavoritePosition(IFavoritePlace result) {
        if (!map.isMapReady()) {
            return;
        }
        LatLng position = new LatLng(result.getPosition().getLatitude(), result.getPosition().getLongitude());
        // Treats (0,0) as no position and falls back to the current place when inside bounds,
        // otherwise to the network's position.
        if (position.latitude == 0 && position.longitude == 0) {
            if (Contents.get().inBounds()) {
                position = Contents.get().getCurrentPlace().getPosition();
            } else {
                position = Contents.get().getNetwork().getPosition();
            }
        }
        // Geocoded directly, since the map listener only geocodes after a release.
        reverseGeocodePositionAndFillAddress(position.latitude, position.longitude);
        map.goToLatLngPosition(position, ZOOM_LEVEL);
        // Checks right away, but the geocode has just blanked the address text, so the button
        // stays disarmed until onPostExecute rechecks.
        checkToValid();
    }

    private void goToMyPosition() {
        // Without location permission nothing happens.
        if (FusedLocationClient.checkLocationPermission(this)) {
            LiveData<Location> liveLocation = locationClient.getLocationLiveData(false);
            liveLocation.observe(this, location -> {
                // Removing the observers on the first value makes this a one-shot fix; later
                // location updates are not followed.
                liveLocation.removeObservers(this);
                LatLng markerPosition = new LatLng(location.getLatitude(), location.getLongitude());
                Contents.get().setLocation(location);

                map.getMapView().setMyLocationEnabled(true);
                // Only geocodes a location inside the network bounds, so an outside one does not
                // fall back to itself again.
                if (!isNotInbounds(markerPosition)) {
                    reverseGeocodePositionAndFillAddress(markerPosition);
                }
                // The camera still moves to an out-of-bounds position, just without a geocode.
                map.goToLatLngPosition(markerPosition, ZOOM_LEVEL);
            });
            // The observer is registered first; if location services are off, the settings check
            // asks the user to turn them on.
            if (!FusedLocationClient.checkLocationEnabled(this)) {
                locationClient.checkLocationSettings(this);
            }
        }
    }

    private void reverseGeocodePositionAndFillAddress(LatLng position) {
        reverseGeocodePositionAndFillAddress(position.latitude, position.longitude);
    }

    /**
     * Shows the spinner and blanks the address, so checkToValid fails until the task fills it in;
     * the new task replaces addressTask, so earlier tasks become stale.
     */
    private void reverseGeocodePositionAndFillAddress(double latitude, double longitude) {
        showLoading();
        addressText.setText("");
        addressTask = new AdressTask(latitude, longitude);
        addressTask.execute();
    }

    private boolean isNotInbounds(LatLng point) {
        return !Contents.get().getNetwork().getBounds().getLatLonBounds().contains(point);
    }

    private void showLoading() {
        spinner.setVisibility(View.VISIBLE);
        icon.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the map listener so it no longer triggers geocodes once the activity is destroyed.
        if (listenerMapState != null) {
            listenerMapState.cancel();
        }
    }

    /**
     * Reverse-geocode task: the geocoder runs in doInBackground, while view changes happen in
     * onPreExecute and onPostExecute on the UI thread.
     */
    class AdressTask extends AsyncTask<Void, Void, String> {

        double latitude;
        double longitude;
        Address result;

        AdressTask(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        protected void onPreExecute() {
            // Outside the network bounds the task is cancelled before doInBackground, a toast
            // explains why, and the view returns to the device position.
            if (isNotInbounds(new LatLng(latitude, longitude))) {
                cancel(true);
                hideLoading();
                Tools.toast(
                        getApplicationContext(),
                        getApplicationContext().getResources().getString(R.string.favorite_not_in_bounds)
                );
                goToMyPosition();
            }
        }

        @Override
        protected String doInBackground(Void... params) {

            try {
                // Asks the geocoder for at most one result.
                List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);
                Address address = addresses.isEmpty() ? null : addresses.get(0);
                if (address != null) {
                    // Kept on the task and applied on the UI thread in onPostExecute, where the
                    // address is set and the POI cleared together.
                    result = address;
                    StringBuilder addressLine = new StringBuilder();
                    // Example: lines "1 Main St" and "Springfield" give "1 Main St Springfield"; a
                    // missing second line leaves just the first.
                    addressLine.append(address.getAddressLine(0));

                    if (address.getAddressLine(1) != null) {
                        addressLine.append(" ").append(address.getAddressLine(1));
                    }

                    return addressLine.toString();
                }
            } catch (Exception e) {
                // Any failure is logged and the method falls through to null, which onPostExecute
                // treats as no result.
                Timber.w(e, "Failed to geocode " + latitude + "," + longitude);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String response) {

            // Hides the spinner for every outcome, stale or empty, so loading never sticks.
            hideLoading();

            // A null response or a superseded task leaves the form untouched, so the address text
            // blanked at the start stays blank.
            if (response != null && addressTask == this) {
                addressSelected = result;
                poiSelected = null;
                addressText.setText(response);
                checkToValid();
            }
        }

        private void hideLoading() {
            // INVISIBLE keeps the layout space, unlike the GONE that the observers use.
            spinner.setVisibility(View.INVISIBLE);
            icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the back navigation finishes the activity.
        Tools.hideKeyboard(this);
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
