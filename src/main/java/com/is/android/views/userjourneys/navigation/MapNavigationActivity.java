/*
 * Shows a ride in progress: the journey's route and the other riders on a map, with their cards in
 * a horizontal list. Two asynchronous results feed draw(): the map from getMapAsync and the
 * journey from updateRoute(). draw() waits until both exist, so either may come first. The
 * tracking service is started with the journey id and type. A receiver for three push types is
 * registered only between onResume and onPause.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.log.Timber;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.ridesharing.Request;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.infrastructure.fcm.FcmMessageType;
import com.is.android.infrastructure.services.TrackingService;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ride under way: the trip's route on the map, the other riders' pick-up, drop-off and live position, and
 * their cards below. Starts the tracking service (which sends the user's position while the ride goes on) and
 * shows the ride-sharing pushes over the map (DynamicRideShareReceiver); an answered push reloads the route.
 */
public class MapNavigationActivity extends BaseActivity implements OnMapReadyCallback {

    private String userJourneyId;
    private String rideSharingType;
    private GoogleMap map;
    private UserJourney userJourney;
    private JourneyNavigation journey;
    private final List<UserNavigation> users = new ArrayList<>();
    private UserNavigationAdapter adapter;
    private DynamicRideShareReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_navigation_activity);
        Tools.configureToolbar(this, R.id.toolbar);
        userJourneyId = getIntent().getStringExtra(TrackingService.INTENT_ID_JOURNEY);
        rideSharingType = getIntent().getStringExtra(TrackingService.INTENT_RIDESHARING_TYPE);

        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // commitNow adds the map fragment synchronously, before the map is requested from it.
        getSupportFragmentManager().beginTransaction().replace(R.id.generic_map, mapFragment).commitNow();
        mapFragment.getMapAsync(this);

        adapter = new UserNavigationAdapter(rideSharingType);
        RecyclerView list = findViewById(R.id.otherUsersPager);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);

        // ContextCompat uses startForegroundService from Android 8.0 on and startService before
        // it; on the newer path the service must move itself to the foreground soon after
        // starting.
        ContextCompat.startForegroundService(this, new Intent(this, TrackingService.class)
                .putExtra(TrackingService.INTENT_ID_JOURNEY, userJourneyId)
                .putExtra(TrackingService.INTENT_RIDESHARING_TYPE, rideSharingType));
        updateRoute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver on each resume, matched by the unregister in onPause, so pushes are
        // handled only while the screen is in front.
        receiver = new DynamicRideShareReceiver(this);
        IntentFilter filter = new IntentFilter(FcmMessageType.NEWJOURNEY.getType());
        filter.addAction(FcmMessageType.NEWREQUEST.getType());
        filter.addAction(FcmMessageType.USERACCEPTED.getType());
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        draw();
    }

    /** Fetches the trip again and redraws it with its riders. */
    public void updateRoute() {
        Contents.get().getInstantService().getUserJourneys(userJourneyId).enqueue(new Callback<UserJourneys>() {
            @Override
            public void onResponse(Call<UserJourneys> call, Response<UserJourneys> response) {
                UserJourneys body = response.body();
                // An unsuccessful status, no body or an empty list leaves the previous route and
                // riders on screen and only shows an error.
                if (!response.isSuccessful() || body == null || body.getUserjourneys() == null || body.getUserjourneys().isEmpty()) {
                    Tools.toast(MapNavigationActivity.this, getString(R.string.error_exception));
                    return;
                }
                userJourney = body.getUserjourneys().get(0);
                // The previous riders' markers come off the map before the list is cleared;
                // otherwise they would stay drawn with no object left to remove them.
                for (UserNavigation user : users) user.removeMarkers();
                users.clear();
                if (userJourney.getRequests() != null) {
                    for (Request request : userJourney.getRequests()) {
                        // One rider entry for each request of the journey; a journey without
                        // requests leaves the list empty.
                        users.add(UserNavigation.createFromRequest(MapNavigationActivity.this, userJourney, request));
                    }
                }
                // A fresh route object on each reload, filled with the journey's steps and both
                // ends.
                journey = new JourneyNavigation(MapNavigationActivity.this);
                journey.setSteps(userJourney.getSteps());
                journey.setFrom(userJourney.getFrom());
                journey.setTo(userJourney.getTo());
                draw();
            }

            @Override
            public void onFailure(Call<UserJourneys> call, Throwable t) {
                Timber.w(t);
                Tools.toast(MapNavigationActivity.this, getString(R.string.error_exception));
            }
        });
    }

    private void draw() {
        // The cards are updated first, so they show even before the map is ready.
        adapter.setData(users);
        // Returns until both the map and a loaded journey exist; whichever arrives second triggers
        // the full drawing.
        if (map == null || journey == null) return;
        journey.update(map);
        for (UserNavigation user : users) user.drawMarkers(this, map);
        // The camera is placed last, after the route and markers are on the map.
        journey.updateMapCamera(map);
    }
}
