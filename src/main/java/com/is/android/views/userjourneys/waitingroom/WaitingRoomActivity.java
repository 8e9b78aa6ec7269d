/*
 * Shows one ride-sharing journey and its requests in two fragments, and turns the user's actions
 * on those requests into server calls. Every call that gets a server response ends in load(),
 * which fetches the journey again, drops the requests hidden in this session and shows the rest.
 * Hiding is local and only reloads. After each load, the button that opens the ride screen is
 * shown only when the requests fragment reports a completed request.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.remote.request.RideSharingRequestRequest;
import com.is.android.data.remote.response.UserJourneyRatingRequest;
import com.is.android.domain.ridesharing.Request;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.infrastructure.services.TrackingService;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.userjourneys.navigation.MapNavigationActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The waiting room of a ride-sharing trip: the trip itself, and the requests made to it or by it,
 * which the user accepts, refuses, cancels, hides or rates here. Every answer reloads the trip.
 */
public class WaitingRoomActivity extends BaseActivity {

    /**
     * What the request cards of the waiting room ask of it.
     */
    public interface UserJourneyActionListener {
        void onRefuseRequest(Request request);

        void onReplyRequest(Request request);

        void onSendRequest(UserJourneyProposal proposal);

        void onCancelRequest(Request request);

        void onHideRequest(Request request);

        void onRateRequest(Request request);
    }

    /** The extras Feature.Ridesharing.startWaitingRoom and the road map give. */
    public static final String INTENT_UJID = "intent_ujid";
    /**
     * Both keys are read from the launching intent: the id in onCreate, the type in onPostCreate.
     */
    public static final String INTENT_RSTYPE = "intent_rstype";

    private String userJourneyId;
    private UserJourney userJourney;
    /**
     * Ids of the requests the user hid; kept only in this instance and never sent to the server.
     */
    private final List<String> hidden = new ArrayList<>();
    private UserJourneyFragment journeyFragment;
    private RequestsFragment requestsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waitingroom_activity);
        Tools.configureToolbar(this, R.id.toolbar, R.string.waiting_room_title);

        userJourneyId = getIntent().getStringExtra(INTENT_UJID);

        journeyFragment = new UserJourneyFragment();
        requestsFragment = new RequestsFragment();
        requestsFragment.setUserJourneyId(userJourneyId);
        requestsFragment.setListener(new Actions());
        // commitNow attaches both fragments at once, before load() can call into them from its
        // callback.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.journey_container, journeyFragment)
                .replace(R.id.requests_container, requestsFragment)
                .commitNow();
        // Once a request is accepted, the ride starts on its own screen.
        findViewById(R.id.fab).setOnClickListener(v -> startActivity(new Intent(this, MapNavigationActivity.class)
                .putExtra(TrackingService.INTENT_ID_JOURNEY, userJourneyId)
                .putExtra(TrackingService.INTENT_RIDESHARING_TYPE, userJourney.getRidesharingtype())));
        load();
    }

    /** The type sets the requests card's title, once the card's view exists (the activity started). */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String type = getIntent().getStringExtra(INTENT_RSTYPE);
        if (type != null) requestsFragment.setRideSharingType(type);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Fetches the trip and shows it with its requests, less the hidden ones. */
    void load() {
        Contents.get().getInstantService().getUserJourneys(userJourneyId).enqueue(new Callback<UserJourneys>() {
            @Override
            public void onResponse(Call<UserJourneys> call, Response<UserJourneys> response) {
                UserJourneys body = response.body();
                if (!response.isSuccessful() || body == null || body.getUserjourneys() == null || body.getUserjourneys().isEmpty()) {
                    Tools.toast(WaitingRoomActivity.this, getString(R.string.error_exception));
                    return;
                }
                userJourney = body.getUserjourneys().get(0);
                // The server's type replaces the one from the intent when present.
                if (userJourney.getRidesharingtype() != null) requestsFragment.setRideSharingType(userJourney.getRidesharingtype());
                journeyFragment.displayUserJourney(userJourney);
                List<Request> shown = new ArrayList<>();
                if (userJourney.getRequests() != null) {
                    for (Request r : userJourney.getRequests()) {
                        // Filtering by id keeps a hidden request out of every later reload while
                        // this instance lives.
                        if (!hidden.contains(r.getId())) shown.add(r);
                    }
                }
                requestsFragment.displayRequests(shown);
                // Visibility is worked out again on every reload, so the button appears as soon as
                // a request completes.
                findViewById(R.id.fab).setVisibility(requestsFragment.hasCompletedRequest() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<UserJourneys> call, Throwable t) {
                Timber.w(t);
                Tools.toast(WaitingRoomActivity.this, getString(R.string.error_exception));
            }
        });
    }

    private void answer(String action, String requestId) {
        // The action string goes both as the call's first argument and inside the body, together
        // with the request id.
        Contents.get().getInstantService()
                .sendRideSharingRequest(action, new RideSharingRequestRequest(requestId, action))
                .enqueue(reloadAfter());
    }

    /**
     * Generic, so one reload callback fits each call's response type.
     */
    private <T> Callback<T> reloadAfter() {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Even a rejected answer reloads, so after the error the screen shows the server's
                // current state; only a network failure skips the reload.
                if (!response.isSuccessful()) Tools.toast(WaitingRoomActivity.this, getString(R.string.error_exception));
                load();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Timber.w(t);
                Tools.toast(WaitingRoomActivity.this, getString(R.string.error_exception));
            }
        };
    }

    private class Actions implements UserJourneyActionListener {
        @Override
        public void onRefuseRequest(Request request) {
            answer("REFUSE", request.getId());
        }

        @Override
        public void onReplyRequest(Request request) {
            // Replying to a request means accepting it.
            answer("ACCEPT", request.getId());
        }

        @Override
        public void onSendRequest(UserJourneyProposal proposal) {
            UserJourney other = proposal.getUserJourney();
            // A new request goes from this journey to the other one, carrying the other journey's
            // departure and arrival position ids.
            Contents.get().getInstantService().sendRideSharingRequest("POST", userJourneyId, other.getId(),
                    other.getFrom().getPositionId(), other.getTo().getPositionId()).enqueue(reloadAfter());
        }

        @Override
        public void onCancelRequest(Request request) {
            answer("CANCEL", request.getId());
        }

        @Override
        public void onHideRequest(Request request) {
            // No server call: the id is remembered, and load() filters the request out.
            hidden.add(request.getId());
            load();
        }

        @Override
        public void onRateRequest(Request request) {
            RatingBar bar = new RatingBar(WaitingRoomActivity.this);
            bar.setNumStars(5);
            // Five whole stars, so the rating can only be an integer from 0 to 5.
            bar.setStepSize(1);
            // Cancel only closes the dialog; nothing is sent then.
            new AlertDialog.Builder(WaitingRoomActivity.this)
                    .setTitle(R.string.rate_ride)
                    .setView(bar)
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        UserJourneyRatingRequest rating = new UserJourneyRatingRequest();
                        // getRating returns a float; with a step of 1 it is already whole, so 4.0
                        // rounds to 4.
                        rating.setRating(Math.round(bar.getRating()));
                        Contents.get().getInstantService().rateRideSharing(userJourneyId, request.getId(), rating).enqueue(reloadAfter());
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
