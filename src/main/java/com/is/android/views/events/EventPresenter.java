/*
 * Loads events for EventsFragment and pushes them to the attached view. Attaching a view starts
 * the first load, and refreshView repeats it. Each load shows loading and fetches events, scoped
 * to the user's community on the private tab when the user is logged in. When the network enables
 * communities, a second call fetches communities before showEvents receives both lists. A failure
 * at either step, including an unsuccessful status or an empty body, hides loading and shows an
 * error.
 */
package com.is.android.views.events;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.data.remote.response.EventsResponse;
import com.is.android.domain.network.location.event.Event;
import com.is.android.views.communities.Community;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventPresenter implements EventMVP.Presenter<EventMVP.View> {
    private String eventType;
    private EventMVP.View eventView;

    public EventPresenter(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public void attachView(EventMVP.View view) {
        // The view is stored before getEvents runs, because the load reports to it at once.
        this.eventView = view;

        getEvents();
    }

    @Override
    public void onStart() {
        // Currently unused.
    }

    @Override
    public void onPause() {
        // Currently unused.
    }

    @Override
    public void onStop() {
        // Currently unused.
    }

    private void getEvents() {
        eventView.showLoading();

        // The public tab and logged-out users pass a null community id to the events service.
        String communityId = null;
        if (eventType.equals(EventsFragment.PRIVATE_EVENT) && Contents.get().getUserManager().userLogged()) {
            communityId = Contents.get().getUserManager().getUser().getCommunityId();
        }

        Contents.get().getInstantService().getEvents(communityId).enqueue(new Callback<EventsResponse>() {
            @Override
            public void onResponse(Call<EventsResponse> call, Response<EventsResponse> response) {
                // An unsuccessful status or a missing body is routed into onFailure, so both paths
                // report the same way, with the HTTP message as the error text.
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                } else {
                    if (Contents.get().getNetwork().enableCommunities()) {
                        // Loading stays visible until the communities call finishes, because
                        // hideLoading is called only there.
                        getCommunities(response.body().getEvents());
                    } else {
                        eventView.hideLoading();
                        eventView.showEvents(response.body().getEvents(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<EventsResponse> call, Throwable throwable) {
                Timber.w(throwable);
                eventView.hideLoading();
                eventView.showError(throwable.getMessage());
            }
        });
    }

    private void getCommunities(List<Event> events) {
        Contents.get().getUserService().getCommunities().enqueue(new Callback<List<Community>>() {
            @Override
            public void onResponse(Call<List<Community>> call, Response<List<Community>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                } else {
                    eventView.hideLoading();
                    // events is the list captured from the first response. The two requests run
                    // one after the other, never in parallel.
                    eventView.showEvents(events, response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Community>> call, Throwable throwable) {
                Timber.w(throwable);
                eventView.hideLoading();
                eventView.showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void refreshView() {
        getEvents();
    }
}
