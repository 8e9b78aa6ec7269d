/*
 * Lists events for one tab, public or private as chosen by the TYPE_EVENT argument, with search
 * filtering, pull to refresh and navigation to event details. onCreate reads the tab type.
 * onViewCreated builds the RecyclerView with an EventBaseAdapter delegate inside an EventAdapter,
 * then creates an EventPresenter that loads at once and calls back showLoading, showEvents,
 * hideLoading or showError. showEvents pairs each event with its first community's name and
 * replaces the adapter's items. Registered behaviours, including the search behaviour added with
 * the options menu, receive the fragment's lifecycle events.
 */
package com.is.android.views.events;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.domain.network.location.event.Event;
import com.is.android.views.NavigationAction;
import com.is.android.views.base.BaseFragmentBehaviour;
import com.is.android.views.base.BaseFragmentState;
import com.is.android.views.base.behaviour.SearchableFragmentBehaviour;
import com.is.android.views.communities.Community;
import com.kennyc.view.MultiStateView;
import com.ncapdevi.fragnav.NavigationFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventsFragment extends NavigationFragment implements NavigationAction, EventMVP.View, SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    public static final String TYPE_EVENT = "TYPE_EVENT";
    public static final String PUBLIC_EVENT = "PUBLIC_EVENT";
    public static final String PRIVATE_EVENT = "PRIVATE_EVENT";

    private SearchableFragmentBehaviour searchableBehaviour;
    private final ArrayList<BaseFragmentBehaviour> behaviours = new ArrayList<>();

    private EventAdapter adapter;
    private EventPresenter eventPresenter;
    private String eventType;

    RecyclerView recyclerEvents;
    MultiStateView multiStateView;
    SwipeRefreshLayout pulltoRefresh;

    /**
     * One listener serves every row and maps the clicked view back to its model, which can be null
     * and then yields an empty detail screen. The menu is hidden here, and onBackPressed shows it
     * again.
     */
    private View.OnClickListener onEventClick = view -> {
        EventInfoFragment fragment = EventInfoFragment.newInstance(getItemForItemView(view));
        setMenuVisibility(false);
        findNavController().navigate(fragment);
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each registered behaviour receives the activity-created event after the fragment's own
        // handling.
        for (BaseFragmentBehaviour behaviour : behaviours) {
            behaviour.onFragmentEvent(BaseFragmentState.ONACTIVITYCREATED);
        }
    }

    @Override
    public void onDestroy() {
        // Behaviours receive DESTROY first, and clearing the list afterwards drops the fragment's
        // references to them.
        for (BaseFragmentBehaviour behaviour : behaviours) {
            behaviour.onFragmentEvent(BaseFragmentState.DESTROY);
        }
        removeBehaviours();
        super.onDestroy();
    }

    protected void addBehaviour(BaseFragmentBehaviour b) {
        behaviours.add(b);
    }

    protected void removeBehaviours() {
        behaviours.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Needs non-null arguments. EventsTabView sets them for each page it creates, and a
        // fragment created without arguments throws here.
        eventType = getArguments().getString(TYPE_EVENT);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
        // The previous search behaviour is replaced every time the menu is created.
        behaviours.remove(searchableBehaviour);
        addBehaviour(searchableBehaviour = new SearchableFragmentBehaviour(this, menu, R.string.event_search_hint));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.events_fragment, container, false);

        initViews(view);

        // 8dp converted to pixels sets the vertical gap between rows.
        int marginSEdgePadding = getResources().getDimensionPixelSize(R.dimen.dp_8);
        recyclerEvents.addItemDecoration(new VerticalSpaceItemDecoration(marginSEdgePadding));

        return view;
    }

    private void initViews(View view) {
        recyclerEvents = view.findViewById(R.id.recycleEvents);
        multiStateView = view.findViewById(R.id.multi_states_container);
        pulltoRefresh = view.findViewById(R.id.pull_to_refresh_layout);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setRecycleView();

        // The presenter is created after setRecycleView because attachView starts a load whose
        // showEvents callback uses the adapter.
        eventPresenter = new EventPresenter(eventType);
        eventPresenter.attachView(this);

        pulltoRefresh.setOnRefreshListener(() -> {
            // refreshView makes showLoading switch the state view to loading, and refreshing then
            // turns the swipe spinner on.
            eventPresenter.refreshView();
            refreshing();
        });

        if (getActivity() != null) {
            // Invalidating the menu makes onCreateOptionsMenu run, which installs the search
            // behaviour for this view.
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder().setTitle(getString(R.string.nav_events)).build();
    }

    private void setRecycleView() {
        FragmentActivity activity = getActivity();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);

        AdapterDelegatesManager<List<EventModel>> delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new EventBaseAdapter(activity, onEventClick));
        adapter = new EventAdapter(delegatesManager, this);

        recyclerEvents.setLayoutManager(layoutManager);
        recyclerEvents.setAdapter(adapter);
    }

    @Override
    public boolean onClose() {
        // Closing search clears the stored filter text and reruns the filter with an empty query,
        // so every event is shown again. Returning false leaves the SearchView's default close
        // handling in place.
        if (adapter != null && adapter.getFilter() != null) {
            adapter.setFilterText("");
            adapter.getFilter().filter("");
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView, since filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String textSearched) {
        // An empty query clears the filter, as onClose does.
        if (adapter != null && adapter.getFilter() != null && textSearched != null) {
            // Filtering starts at three characters: "ab" shows the full list, while "abc" filters
            // it. Deleting back to two characters resets the filter and restores every event.
            if (textSearched.length() >= 3) {
                adapter.setFilterText(textSearched);
                adapter.getFilter().filter(textSearched);
            } else {
                adapter.setFilterText("");
                adapter.getFilter().filter("");
            }
        }
        return false;
    }

    @Override
    public void showEvents(List<Event> events, List<Community> communities) {
        refreshingDone();

        List<EventModel> eventModels = new ArrayList<>();

        // Communities are indexed by id, so each event needs only one lookup. A null list leaves
        // the map empty, and then no event gets a community name.
        Map<String, Community> communitiesMap = new HashMap<>();
        if (communities != null) {
            for (Community community : communities) {
                communitiesMap.put(community.getId(), community);
            }
        }

        for (Event event : events) {
            // Only the first community id counts. An event listing ids c2 then c1, both known,
            // shows c2's name. A null or empty id list, or a first id missing from the map, yields
            // a model without a community name.
            if (event.getCommunityIds() != null && !event.getCommunityIds().isEmpty() && communitiesMap.containsKey(event.getCommunityIds().get(0))) {
                eventModels.add(new EventModel(event, 1, communitiesMap.get(event.getCommunityIds().get(0)).getName()));
            } else {
                eventModels.add(new EventModel(event, 1));
            }
        }

        // The whole list is replaced and the adapter redrawn on every load, refreshes included.
        adapter.setEventItems(eventModels);
        adapter.notifyDataSetChanged();
    }

    private void refreshingDone() {
        if (pulltoRefresh != null) {
            pulltoRefresh.setRefreshing(false);
        }
    }

    private void refreshing() {
        if (pulltoRefresh != null) {
            pulltoRefresh.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        refreshingDone();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void showLoading() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void showEmptyResults() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void showError(String message) {
        // The message is ignored, and the error state shows its own layout.
        refreshingDone();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    private EventModel getItemForItemView(View view) {
        // Each check covers a way the click can outlive its row: a detached view, no adapter yet,
        // or a pending position (NO_POSITION). In those cases it returns null, and the detail
        // screen then receives a null model.
        final RecyclerView.ViewHolder viewHolder = recyclerEvents.findContainingViewHolder(view);
        if (viewHolder == null) {
            return null;
        }

        if (adapter == null) {
            return null;
        }

        final int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }

        EventModel eventModel = adapter.getItem(position);
        if (eventModel == null) {
            return null;
        }

        return eventModel;
    }

    @Override
    public boolean onBackPressed() {
        // Pops the activity back stack to leave the detail screen, and restores the menu that the
        // click listener hid.
        getActivity().getSupportFragmentManager().popBackStack();
        setMenuVisibility(true);
        return false;
    }
}
