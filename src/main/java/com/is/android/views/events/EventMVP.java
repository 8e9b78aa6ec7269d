/*
 * Splits the events list screen into a view that only shows the loading, empty, error and loaded
 * states, and a presenter that is attached to a view, follows the screen's start, pause and stop,
 * and reloads it through refreshView.
 */
package com.is.android.views.events;

import com.is.android.domain.network.location.event.Event;
import com.is.android.views.communities.Community;

import java.util.List;

/**
 * The events list: what its presenter does and what its view shows.
 */
public interface EventMVP {

    interface View {
        void showLoading();

        void hideLoading();

        void showEmptyResults();

        void showError(String message);

        void showEvents(List<Event> events, List<Community> communities);
    }

    interface Presenter<V extends View> {
        void attachView(V view);

        void onStart();

        void onPause();

        void onStop();

        void refreshView();
    }
}
