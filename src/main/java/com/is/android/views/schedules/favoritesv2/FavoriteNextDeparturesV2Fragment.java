/*
 * Shows the user's favorite schedules as a list and loads the next departures for each one.
 * onCreateView wires the views and adapter, observes the view model's favorite schedules and asks
 * it to refresh. Each successful emission is wrapped into items with no departures yet, and
 * refreshFavorites hands them to the adapter. It then sends one request per item, repeating every
 * 30 seconds on one network. Each callback updates its own row, and onRefreshFinished hides the
 * refresh indicator once no item is still refreshing. Menu actions reorder or delete favorites
 * through the view model and then trigger a new refresh.
 */
package com.is.android.views.schedules.favoritesv2;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem;
import com.calberio.core.util.NetworkState;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.calberio.sdk.models.ISTag;
import com.calberio.sdk.tools.ViewInsetterKt;
import com.calberio.tagmanager.interfaces.Trackable;
import com.calberio.tagmanager.tags.BaseTag;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.components.layouts.NextDepartureFormatLayout;
import com.is.android.data.remote.response.NextDeparturesResponse;
import com.is.android.domain.favorites.FavoritesFactory;
import com.is.android.domain.network.NetworkIds;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.helper.tracking.xiti.XitiAdapter;
import com.is.android.sharedextensions.ViewsKt;
import com.is.android.tools.Tools;
import com.is.android.views.schedules.SchedulesTabFragment;
import com.is.android.views.schedules.favoritesv2.adapterdelegates.FavoriteNextDeparturesV2GenericAdapterDelegate;
import com.is.android.views.schedules.journeytimetable.JourneyTimeTableNavigationHelper;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;
import com.ncapdevi.fragnav.NavigationFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that acts as the row listener for its own adapter delegate, supplies tracking tags, and
 * receives departure format changes from the toolbar action view.
 */
public class FavoriteNextDeparturesV2Fragment extends NavigationFragment implements FavoriteNextDeparturesV2GenericAdapterDelegate.OnFavoriteNextDepartureItemListener, Trackable, NextDepartureFormatLayout.NextDepartureFormatCallback {

    private FavoriteNextDeparturesV2FragmentViewModel viewModel;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private ViewGroup listContainer;
    private ConstraintLayout spinner;
    /**
     * Captured in onPrepareOptionsMenu, so it stays null until the menu has been prepared once;
     * onDetach hides it when it is set.
     */
    private MenuItem switchDepartureFormat;
    private Button btnAddFavoriteStop;
    /**
     * Shared with the adapter delegate and the toolbar action view. It is false when the fragment
     * is built with the plain constructor and true when built through newInstance.
     */
    private boolean displayLastMinutes;

    /**
     * Created in refreshFavorites only when polling is enabled; together with runnable it lets
     * stopRefreshSchedules cancel the pending repost.
     */
    private Handler handler;
    private Runnable runnable;

    private FavoriteNextDepartureV2PlaceHolder emptyView;
    private FavoriteNextDeparturesV2Adapter adapter;
    /**
     * Kept so a later format change can be pushed to the delegate that binds the rows.
     */
    private FavoriteNextDeparturesV2GenericAdapterDelegate favoriteNextDepartureAdapterDelegate;


    public FavoriteNextDeparturesV2Fragment() {
        super();
        setNavigationEventsEnabled(false);
    }


    /**
     * The arguments bundle is empty; the only setup is turning on the last-minutes display format.
     */
    public static FavoriteNextDeparturesV2Fragment newInstance() {
        Bundle args = new Bundle();
        FavoriteNextDeparturesV2Fragment fragment = new FavoriteNextDeparturesV2Fragment();
        fragment.setDisplayLastMinutes(true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment would get no onCreateOptionsMenu or onPrepareOptionsMenu
        // calls, and the format switch would never appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.favorites_nextdepartures_v2_fragment, container, false);

        // Scoped to this fragment, so the view model and its LiveData outlive view recreation
        // within the same fragment.
        viewModel = ViewModelProviders.of(this).get(FavoriteNextDeparturesV2FragmentViewModel.class);
        initViews(view);
        initAdapter();


        // Must run after initViews and initAdapter, which assign recyclerView and adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) Tools.convertDpToPixel(16, getActivity())));
        recyclerView.setAdapter(adapter);

        int padding = ViewsKt.dp2px(view.getContext(), 16);
        // Adds room for the parent's bottom bar and assumes any parent is a NavigationFragment.
        // Example: 16dp is 48px at density 3, so a parent reporting 150 gives a bottom padding of
        // 198px.
        int bottomPadding = getParentFragment() != null ? ((NavigationFragment) getParentFragment()).getBotPaddingHeight() : 0;

        emptyView.setPadding(padding, padding, padding, padding + bottomPadding);
        recyclerView.setPadding(padding, padding, padding, padding + bottomPadding);

        // Pull-to-refresh reloads the favorites list; the observer then rebuilds the items and
        // fetches departures again.
        swipeLayout.setOnRefreshListener(() -> viewModel.refreshData());

        // Bound to the view lifecycle so emissions stop once the view is destroyed; onDestroyView
        // also removes the observer explicitly.
        viewModel.getFavoriteSchedules().observe(this.getViewLifecycleOwner(), favoriteScheduleObserver);
        viewModel.refreshData();

        handleNoFavoriteStopClick();
        return view;
    }

    /**
     * Ignores loading, error and null-data emissions. On success every favorite is wrapped with
     * null departures, which callApi fills in later. An empty success list still reaches
     * refreshFavorites, which shows the placeholder.
     */
    private Observer<Resource<List<IFavoriteSchedule>>> favoriteScheduleObserver = result -> {
        if (result != null && result.data != null && result.status == Status.SUCCESS) {
            List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> favoriteSchedulesAndNextDepartures = new ArrayList<>();
            for (IFavoriteSchedule favoriteSchedule : result.data) {
                FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures item = new FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures(favoriteSchedule, null);
                favoriteSchedulesAndNextDepartures.add(item);
            }
            refreshFavorites(favoriteSchedulesAndNextDepartures);
        }
    };

    private void initViews(View view) {

        recyclerView = view.findViewById(R.id.results_list);
        emptyView = view.findViewById(R.id.emptyView);
        swipeLayout = view.findViewById(R.id.refreshLayout);
        listContainer = view.findViewById(R.id.list_container);
        btnAddFavoriteStop = view.findViewById(R.id.btn_add_favorite_stop);
        spinner = view.findViewById(R.id.spinner);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getFavoriteSchedules().removeObserver(favoriteScheduleObserver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Null when the menu was never prepared, so there is nothing to hide.
        if (switchDepartureFormat != null) {
            switchDepartureFormat.setVisible(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the list container until the first favorites arrive; refreshFavorites shows it
        // again through showLoading(false).
        showLoading(true);
    }

    @Override
    public void bottomHeightSet(int bottomheight) {
        // Recomputes the same padding as onCreateView, but takes the bottom height supplied by the
        // caller instead of asking the parent fragment.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_16);
        emptyView.setPadding(padding, padding, padding, padding + bottomheight);
        recyclerView.setPadding(padding, padding, padding, padding + bottomheight);
        ViewInsetterKt.setBottomScrollingInsets(recyclerView, false);
    }


    /**
     * The listener only forwards the click to the parent; with no parent, or a parent that is not
     * a NoFavoriteCallback, nothing happens.
     */
    private void handleNoFavoriteStopClick() {
        if (btnAddFavoriteStop != null) {
            btnAddFavoriteStop.setOnClickListener(view -> {
                if (getParentFragment() instanceof NoFavoriteCallback) {
                    ((SchedulesTabFragment) getParentFragment()).onNoFavoriteButtonClickAction();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration follows the resumed state and is undone in onPause, so onEventMainThread
        // only fires while the fragment is resumed.
        EventBus.getDefault().register(this);
        // Counts the page view only while the fragment is the user-visible page.
        if (getUserVisibleHint()) {
            ISApp.Companion.getTagManager().track(this, "mes_horaires", "page");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the 30-second polling loop. Polling restarts only when refreshFavorites runs
        // again, after an event or a pull-to-refresh.
        stopRefreshSchedules();
        EventBus.getDefault().unregister(this);
    }


    /**
     * With the greenrobot EventBus naming convention and an Object parameter, this receives every
     * posted event on the main thread. It refreshes only when a context exists and
     * NetworkState.currentState returns true.
     */
    public void onEventMainThread(Object event) {
        if (getContext() != null && NetworkState.INSTANCE.currentState(this.getContext())) {
            viewModel.refreshData();
        }
    }

    private void initAdapter() {

        // The manager holds a single delegate, so every row is bound by
        // favoriteNextDepartureAdapterDelegate.
        AdapterDelegatesManager<List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures>> manager = new AdapterDelegatesManager<>();

        favoriteNextDepartureAdapterDelegate = new FavoriteNextDeparturesV2GenericAdapterDelegate(getLayoutInflater(), this);

        manager.addDelegate(favoriteNextDepartureAdapterDelegate);
        // Starts with an empty list; refreshFavorites supplies the items.
        adapter = new FavoriteNextDeparturesV2Adapter(manager, new ArrayList<>());
    }

    public void setDisplayLastMinutes(boolean displayLastMinutes) {
        this.displayLastMinutes = displayLastMinutes;
    }

    private void refreshFavorites(List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> favoriteSchedulesAndNextDepartures) {
        showLoading(false);

        // With no favorites, the placeholder is shown, no requests are sent and no polling starts.
        if (favoriteSchedulesAndNextDepartures.isEmpty()) {
            showError(true);
        } else {
            showError(false);
            if(swipeLayout != null) {
                // Shows the refresh indicator while departures load; showLoading(false), reached
                // through onRefreshFinished, clears it.
                swipeLayout.setRefreshing(true);
            }
            adapter.setItems(favoriteSchedulesAndNextDepartures);
            adapter.notifyDataSetChanged();
            if(getActivity() != null) {
                // Makes onPrepareOptionsMenu run again so the format switch's visibility reflects
                // the new item count.
                getActivity().invalidateOptionsMenu();
            }

            // On this network, next departures are refreshed every 30 seconds
            if (NetworkIds.isCarLaCroix()) {
                // Cancels any earlier loop first. Otherwise two refreshes would leave two
                // runnables, each fetching every 30 seconds.
                stopRefreshSchedules();

                handler = new Handler();
                runnable = new Runnable() {

                    @Override
                    public void run() {
                        callApiForAllFavorites();
                        // Reposts itself after each fetch, so the loop continues until
                        // removeCallbacks is called.
                        handler.postDelayed(this, 30000L);

                    }

                };

                // The first fetch runs on the next pass of the main looper, without waiting 30
                // seconds.
                handler.post(runnable);
            } else {
                callApiForAllFavorites();
            }
        }
    }

    private void callApiForAllFavorites() {
        // Sends one request per row; each call captures its own index.
        List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            callApi(i);
        }
    }

    private void callApi(int itemIndex) {
        int networkId = Contents.get().getNetwork().getId();
        List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items = adapter.getItems();
        FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures item = items.get(itemIndex);

        // Every outcome clears the item's refreshing flag, redraws that row and checks whether all
        // rows are done. An unsuccessful or empty response leaves the previous departures on the
        // item.
        Callback<NextDeparturesResponse> callback = new Callback<NextDeparturesResponse>() {
            @Override
            public void onResponse(Call<NextDeparturesResponse> call, Response<NextDeparturesResponse> response) {
                NextDeparturesResponse nextDepartures = response.body();
                if (response.isSuccessful() && nextDepartures != null) {
                    item.setNextDeparture(nextDepartures);
                    item.setRefreshing(false);
                    adapter.notifyItemChanged(itemIndex);
                    onRefreshFinished(items);
                } else {
                    item.setRefreshing(false);
                    adapter.notifyItemChanged(itemIndex);
                    onRefreshFinished(items);
                }
            }

            @Override
            public void onFailure(Call<NextDeparturesResponse> call, Throwable t) {
                item.setRefreshing(false);
                adapter.notifyItemChanged(itemIndex);
                onRefreshFinished(items);
            }
        };

        IFavoriteSchedule favoriteSchedule = item.getFavoriteSchedule();
        ISLine line = favoriteSchedule.getLine();
        FavoriteType favoriteType = favoriteSchedule.getFavoriteType();
        // The direction's enum name, or null when the favorite has no direction.
        String directionType = favoriteSchedule.getDirection() != null ? favoriteSchedule.getDirection().getType().name() : null;

        // A favorite without a line is queried at stop-area level, passing its direction when
        // there is one.
        if (line == null) {
            Contents.get().getInstantServicev3().getSchedules(networkId,
                    favoriteSchedule.getStopArea().getId(),
                    directionType,
                    null,
                    null).enqueue(callback);
        } else {
            // A line without a favorite type sends no request. Only the loading state is cleared;
            // the item's refreshing flag is left as it is.
            if (favoriteType == null) {
                showLoading(false);
                return;
            }
            switch (favoriteType) {

                case LINE_STOPAREA:
                    // Unlike LINE_STOPAREA_DIRECTION below, this case passes an empty string
                    // instead of the direction type.
                    Contents.get().getInstantServicev3().getSchedulesWithLine(networkId,
                            line.getId(),
                            favoriteSchedule.getStopArea().getId(),
                            "",
                            null,
                            null).enqueue(callback);
                    break;
                case LINE_STOPPOINT_DIRECTION:
                    Contents.get().getInstantServicev3().getSchedulesStopPointDirection(networkId,
                            line.getId(),
                            favoriteSchedule.getStopPoint().getId(),
                            directionType,
                            null,
                            null).enqueue(callback);
                    break;
                case LINE_STOPAREA_DISPLAY:
                    // Filters by the favorite's destination name rather than by a direction.
                    Contents.get().getInstantServicev3().getSchedulesWithDisplayName(networkId,
                            line.getId(),
                            favoriteSchedule.getStopArea().getId(),
                            favoriteSchedule.getDestinationName()
                    ).enqueue(callback);
                    break;
                case STOPAREA:
                    // Without a stop area, no request is made; the flag is cleared and completion
                    // is checked, but the row is not redrawn.
                    if(favoriteSchedule.getStopArea() == null){
                        item.setRefreshing(false);
                        onRefreshFinished(items);
                        return;
                    }
                    Contents.get().getInstantServicev3().getSchedules(networkId,
                            favoriteSchedule.getStopArea().getId(),
                            null,
                            null,
                            null).enqueue(callback);
                    break;
                case LINE_STOPAREA_TO_STOPAREA:
                    // Queries departures between the favorite's origin and destination stop areas.
                    Contents.get().getInstantServicev3().getSchedulesDirect(networkId,
                            line.getId(),
                            favoriteSchedule.getFromStopArea().getId(),
                            favoriteSchedule.getToStopArea().getId(),
                            "").enqueue(callback);
                    break;
                case LINE_STOPAREA_DIRECTION:
                    Contents.get().getInstantServicev3().getSchedulesWithLine(networkId,
                            line.getId(),
                            favoriteSchedule.getStopArea().getId(),
                            directionType,
                            null,
                            null).enqueue(callback);
                    break;
            }
        }
    }

    /**
     * Hides the indicator only when no item is refreshing. Example: with three rows and two
     * responses back, the third still refreshing keeps waiting true; the third response then ends
     * the loading.
     */
    private void onRefreshFinished(List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items) {
        boolean waiting = false;
        for (FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures item : items) {
            if (item.isRefreshing()) {
                waiting = true;
                break;
            }
        }
        if (!waiting) {
            showLoading(false);
        }
    }

    private void showLoading(boolean isLoading) {
        // This method only ever clears the swipe indicator; turning it on happens in
        // refreshFavorites.
        if (swipeLayout != null && !isLoading) {
            swipeLayout.setRefreshing(false);
        }
        listContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    private void showError(boolean isError) {
        // Shows either the empty placeholder or the list, never both.
        emptyView.setVisibility(isError ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isError ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onFavoriteNextDepartureItemMenuOnClick(View v, final int position) {
        // With a single favorite, enableMoving is false and only Delete is offered.
        boolean enableMoving = adapter.getItemCount() > 1;
        List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> favoritesList = adapter.getItems();
        List<BottomSheetMenuItem> items = new ArrayList<>();
        // Example with three rows: position 0 offers Down and Delete, position 1 offers all three,
        // and position 2 offers Up and Delete.
        if (enableMoving && position > 0) {
            items.add(new BottomSheetMenuItem(R.drawable.ic_keyboard_arrow_up_black_24dp, R.string.reorder_up, R.color.black, null, () -> {
                swapItems(favoritesList, position, position - 1);
                return null;
            }));
        }
        if (enableMoving && position < adapter.getItems().size() - 1) {
            items.add(new BottomSheetMenuItem(R.drawable.ic_keyboard_arrow_down_black_24dp, R.string.reorder_down, R.color.black, null, () -> {
                swapItems(favoritesList, position, position + 1);
                return null;
            }));
        }
        items.add(new BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete, R.color.black, null, () -> {
            // The item stays in the adapter's list until the delete is confirmed; the list is
            // rebuilt by refreshData once the delete succeeds.
            final FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures item = favoritesList.get(position);
            // Observed with the fragment, not the view, as lifecycle owner.
            viewModel.deleteFavoriteSchedule(item.getFavoriteSchedule().getFavoriteId()).observe(this, favoriteScheduleResource -> {
                if (favoriteScheduleResource != null) {
                    // The spinner overlay is visible only while the delete is in the LOADING
                    // state.
                    if (favoriteScheduleResource.status == Status.LOADING) {
                        spinner.setVisibility(View.VISIBLE);
                    } else {
                        spinner.setVisibility(View.GONE);
                    }
                    if (favoriteScheduleResource.status == Status.SUCCESS) {
                        viewModel.refreshData();
                        Tools.toastShort(getActivity(), getString(R.string.favorite_deleted));
                    }
                }
            });
            return null;
        }));

        if (getActivity() instanceof AppCompatActivity) {
            BottomSheetMenu.show((AppCompatActivity) getActivity(), items);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The format switch declared here is shown or hidden in onPrepareOptionsMenu.
        inflater.inflate(R.menu.favorite_next_departures_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Expects the inflated menu to contain this item.
        switchDepartureFormat = menu.findItem(R.id.switch_departure_format);
        boolean notStif = !NetworkIds.isStif();
        boolean hasItems = adapter != null && adapter.getItemCount() > 0;
        // Visible only on networks where NetworkIds.isStif() is false, and only when at least one
        // favorite is listed.
        switchDepartureFormat.setVisible(notStif && hasItems);

        NextDepartureFormatLayout actionView = (NextDepartureFormatLayout) switchDepartureFormat.getActionView();
        if (actionView != null) {
            // Gives the action view this fragment as its callback and the current format, so its
            // state matches the rows.
            actionView.initView(this, displayLastMinutes);
        }
    }

    @Override
    public void onChangeFormatClicked(boolean isDefaultFormat) {
        // Acts only on a real change. Example: with displayLastMinutes true, a click reporting
        // false stores false, pushes it to the delegate and redraws every row.
        if (displayLastMinutes != isDefaultFormat) {
            displayLastMinutes = isDefaultFormat;
            updateDisplayLastMinutesOnItems();
        }
    }

    private void updateDisplayLastMinutesOnItems() {
        // Redraws only when rows exist; otherwise the new value is just stored in the field.
        if (adapter != null && adapter.getItemCount() > 0) {
            favoriteNextDepartureAdapterDelegate.setDisplayLastMinutes(displayLastMinutes);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the complete reordered list of favorite ids to the view model. Example: ids [a, b, c],
     * position 0 and newPosition 1 remove a to give [b, c], then insert it at 1 to give [b, a, c].
     */
    private void swapItems(List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> favoritesList, int position, int newPosition) {
        List<String> favorites = new ArrayList<>();
        for (FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures favorite : favoritesList) {
            favorites.add(favorite.getFavoriteSchedule().getFavoriteId());
        }

        String itemFavorite = favorites.get(position);
        favorites.remove(position);
        favorites.add(newPosition, itemFavorite);


        // Makes sure refreshData runs at most once, even if the returned LiveData emits SUCCESS
        // more than once.
        AtomicBoolean isFirst = new AtomicBoolean(true);
        viewModel.updateFavoriteSchedule(favorites).observe(this, result -> {
            if (result != null) {
                if (result.status == Status.ERROR) {
                    // On error the adapter is told to move the row back. The local list is
                    // unchanged, since it was never reordered.
                    adapter.notifyItemMoved(newPosition, position);
                }

                if (result.status == Status.SUCCESS && isFirst.compareAndSet(true, false)) {
                    viewModel.refreshData();
                }
            }
        });
    }

    @Override
    public void onFavoriteNextDepartureItemOnClick(View view, int position) {
        if (getActivity() == null) {
            return;
        }

        IFavoriteSchedule is = adapter.getItems().get(position).getFavoriteSchedule();

        // Missing stop area, destination stop area, stop point or direction values become empty
        // strings, and a missing stop area's coordinates become null.
        JourneyTimeTableNavigationHelper.INSTANCE.launchFragment(getActivity(),
                FavoritesFactory.toLine(is.getLine()),
                is.getStopArea() != null ? is.getStopArea().getId() : "",
                is.getToStopArea() != null ? is.getToStopArea().getId() : "",
                is.getStopArea() != null ? is.getStopArea().getName() : "",
                is.getToStopArea() != null ? is.getToStopArea().getName() : "",
                is.getStopArea() != null ? is.getStopArea().getLat() : null,
                is.getStopArea() != null ? is.getStopArea().getLon() : null,
                is.getDestinationName(),
                is.getStopPoint() != null ? is.getStopPoint().getId() : "",
                is.getStopPoint() != null ? is.getStopPoint().getName() : "",
                is.getDirection() != null ? is.getDirection().getType().name() : "",
                0
        );

        // The tags combine the page chapter with the line's mode and line id, as mapped by
        // XitiAdapter.
        ISApp.Companion.getTagManager().track("favoris_click", "event", Arrays.asList(new BaseTag("chapter1", "mes_horaires"),
                new BaseTag("chapter2", XitiAdapter.getMode(is.getLine().getMode().name()).toLowerCase()),
                new BaseTag("chapter3", XitiAdapter.getMainLine(is.getLine().getId()))));

    }

    @Override
    public void onFavoriteNextDepartureStopAreaItemOnClick(View view, int position) {
        if (getActivity() == null) {
            return;
        }

        IFavoriteSchedule is = adapter.getItems().get(position).getFavoriteSchedule();
        ISStopArea stopArea = is.getStopArea();

        // Opens next departures only for favorites that have both a line and a stop area; null is
        // passed where a line could go.
        if (is != null && is.getLine() != null && stopArea != null) {
            NextDeparturesNavigationHelper.INSTANCE.launchFragment(getActivity(), null, stopArea.getId(), stopArea.getName(), stopArea.getLat(), stopArea.getLon());

        }
    }

    private void stopRefreshSchedules() {
        // Both are null until polling has started once, so there is nothing to cancel before then.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public List<ISTag> getContext(String url, String levels) {
        List<ISTag> list = new ArrayList<>();
        list.add(new BaseTag("chapter1", "mes_horaires"));
        list.add(new BaseTag("chapter2", "mes_favoris"));
        return list;
    }

    @Override
    public String getMapped(String url) {
        // Returns the same mapped name for every url.
        return "FH_accueil";
    }

    /**
     * Implemented by the parent fragment to handle the add-favorite button shown in the empty
     * state.
     */
    public interface NoFavoriteCallback {
        void onNoFavoriteButtonClickAction();
    }
}
