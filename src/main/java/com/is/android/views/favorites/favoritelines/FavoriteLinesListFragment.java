/*
 * Shows the user's favorite transit lines in a pull-to-refresh list, where each row can open the
 * line's schedules or disruption info, edit traffic-monitoring alerts, or be reordered or removed.
 * The view model supplies favorites as LiveData of Resource objects. Each emission sets the
 * loading, error and empty states, replaces the adapter items, then refetches per-line disruptions
 * and alerting subscriptions to redraw rows. Row click listeners find their item from the clicked
 * view's adapter position and share the adapter, the view model and a lazily created progress
 * dialog. The view model is created in onCreate before onCreateView binds to it, and observing
 * starts in onActivityCreated.
 */
package com.is.android.views.favorites.favoritelines;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.log.Timber;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.tags.BaseTag;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.components.view.menu.ReorderPopupMenu;
import com.is.android.data.remote.response.LineTimeSortedLinesDisruptionsResponse;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.alerting.AlertingLineSchedules;
import com.is.android.domain.disruptions.LinesDisruptionManager;
import com.is.android.domain.favorites.FavoritesFactory;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.network.location.line.Line;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.disruptions.monitoring.EditTrafficMonitoringFragment;
import com.is.android.views.favorites.FavoriteDestinationPlaceHolderLayout;
import com.is.android.views.favorites.favoritelines.viewmodel.FavoriteLinesListFragmentViewModel;
import com.is.android.views.schedules.stops.LineDetailTabFragment;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteLinesListFragment extends NavigationFragment {

    /**
     * Used both as the empty-list placeholder and as the error layout, so setEmptyViewVisibility
     * and showError both write its visibility.
     */
    private View emptyView;
    private TextView tvEmptyView;
    private ViewGroup listContainer;
    private RecyclerView recyclerView;
    private ProgressBar loadingIndicator;
    private FavoriteLinesAdapter adapter;
    private SwipeRefreshLayout swipeLayout;

    private FavoriteLinesListFragmentViewModel viewModel;
    private ProgressDialog transparentProgressDialog;
    private FavoriteDestinationPlaceHolderLayout favoriteDestinationPlaceHolderLayout;

    /**
     * Set when the user opens the alerting edition screen from a favorite line
     */
    private Boolean wentToEditAlerts = false;

    public FavoriteLinesListFragment() {
        setNavigationEventsEnabled(false);
    }

    public static FavoriteLinesListFragment newInstance() {
        Bundle bundle = new Bundle();
        FavoriteLinesListFragment fragment = new FavoriteLinesListFragment();
        // Arguments are an empty bundle; nothing in this fragment reads them.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model is returned across view recreations. It
        // must exist before onCreateView, because the method reference viewModel::refreshData
        // evaluates viewModel right away and would throw on null.
        viewModel = ViewModelProviders.of(this).get(FavoriteLinesListFragmentViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorites_lines_fragment, container, false);

        // Must run first: every line below uses the views that initView looks up.
        initView(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The 16dp gap between rows is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int)Tools.convertDpToPixel(16.f, getActivity())));
        initAdapter(inflater);
        swipeLayout.setOnRefreshListener(viewModel::refreshData);
        // Fills in the placeholder text up front, so it is ready if the first emission is empty or
        // an error.
        setPlaceHolder();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Asks for fresh data before observing. The observer below then receives both the current
        // value and any later emissions.
        viewModel.refreshData();
        updateAdapterData();
    }

    /**
     * Initialize views
     */
    private void initView(View rootView) {
        loadingIndicator = rootView.findViewById(R.id.loading_spinner);
        recyclerView = rootView.findViewById(R.id.results_list);
        emptyView = rootView.findViewById(R.id.emptyView);
        swipeLayout = rootView.findViewById(R.id.refreshLayout);
        listContainer = rootView.findViewById(R.id.list_container);
        favoriteDestinationPlaceHolderLayout = rootView.findViewById(R.id.favorite_destination_place_holder_layout);
        tvEmptyView = rootView.findViewById(R.id.tv_favorite_line_empty);
    }

    private void setPlaceHolder(){
        favoriteDestinationPlaceHolderLayout.setVisibilityActionButton(false);
        favoriteDestinationPlaceHolderLayout.setTitle(R.string.favorite_lines_empty_title);
        favoriteDestinationPlaceHolderLayout.setMessage(R.string.favorite_lines_empty_message);
    }

    /**
     * Initialize adapter & delegate
     */
    private void initAdapter(LayoutInflater inflater) {
        // Only one delegate is registered, so every row is rendered as a favorite line. The four
        // listeners are shared by all rows and resolve their row from the clicked view.
        AdapterDelegatesManager<List<IFavoriteLine>> delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new FavoriteLineAdapterDelegate(inflater,
                onFavoriteDisruptionsClickListener,
                onFavoriteScheduleClickListener,
                onFavoriteMenuClickListener,
                onFavoriteMonitoringClickListener));
        adapter = new FavoriteLinesAdapter(delegatesManager, Collections.emptyList());
        recyclerView.setAdapter(adapter);
    }

    private void updateAdapterData() {
        // Bound to the view lifecycle owner, so the observer is dropped when the view is destroyed
        // and is not leaked across view recreations.
        viewModel.getFavoriteLines().observe(getViewLifecycleOwner(), (Resource<List<IFavoriteLine>> resource) -> {
            if (resource != null) {

                // Both state setters run before the data branch. When data is present,
                // setEmptyViewVisibility then decides emptyView visibility, replacing what
                // showError set.
                showLoading(resource.status == Status.LOADING);
                showError(resource.status == Status.ERROR);

                if (resource.data != null) {
                    if (resource.data.isEmpty()) {
                        setPlaceHolder();
                        setEmptyViewVisibility(true);
                    } else {
                        setEmptyViewVisibility(false);
                    }

                    // The whole list is replaced and redrawn. Disruptions and alerting are then
                    // refetched for the new items.
                    adapter.setItems(resource.data);
                    adapter.notifyDataSetChanged();
                    displayFavoritesAndRefreshDisruptions();
                }

                // Errors still trigger the disruption and alerting refetch, even when the resource
                // carries no data.
                if(resource.status == Status.ERROR){
                    displayFavoritesAndRefreshDisruptions();
                }

            } else {
                setEmptyViewVisibility(false);
            }
        });
    }

    private void setEmptyViewVisibility(boolean emptyFavorite) {
        emptyView.setVisibility(emptyFavorite ? View.VISIBLE : View.GONE);
        // The hint text shows only for an empty list on a network where NetworkIds.isStif() is
        // false. For example, empty=true and isStif=false gives VISIBLE; empty=true and
        // isStif=true gives GONE.
        tvEmptyView.setVisibility(NetworkIds.isStif() || !emptyFavorite ?  View.GONE : View.VISIBLE);
    }

    private View.OnClickListener onFavoriteScheduleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row is found from the clicked descendant view. A null item, such as one at a
            // position that no longer resolves, ends the click with no tracking.
            IFavoriteLine favoriteLine = adapter.getItem(Tools.getItemPositionForDescendantView(recyclerView, v));
            if (favoriteLine == null) {
                return;
            }

            com.is.android.domain.network.location.line.Line currentLine = FavoritesFactory.favoriteLineToLine(favoriteLine);
            trackClick();

            // Navigation needs the MainCalbeRio host. With any other host the click is tracked but
            // nothing opens.
            if (getActivity() instanceof MainCalbeRio) {
                LineDetailTabFragment.Companion.showFragment((MainCalbeRio) getActivity(), currentLine);
            }
        }
    };

    private View.OnClickListener onFavoriteMonitoringClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The whole feature is skipped when the current network has traffic monitoring turned
            // off.
            if(!Contents.get().getNetwork().enableTrafficMonitoring()){
                return;
            }

            IFavoriteLine favoriteLine = adapter.getItem(Tools.getItemPositionForDescendantView(recyclerView, v));
            if (favoriteLine == null) {
                return;
            }

            // Looks for an existing subscription in the alerting cache. Line ids are compared
            // case-insensitively, and the first match wins.
            List<AlertingLineSchedules> alertingSchedules = AlertingCompat.getCachedSubscriptionsLineSchedules();

            AlertingLineSchedules alertingLineSchedules = null;

            for (AlertingLineSchedules lineAlerting : alertingSchedules) {
                if (lineAlerting.getLine().getId().equalsIgnoreCase(favoriteLine.getId())) {

                    alertingLineSchedules = lineAlerting;

                    //copy FavoriteLine data to Line
                    Line lineAlert = lineAlerting.getLine();
                    // These writes change the cached subscription's Line object itself, so it
                    // carries the favorite's display names, mode and colors when passed to the
                    // edit screen.
                    lineAlert.setSubnetworkname(favoriteLine.getSubnetworkName());
                    lineAlert.setColor(favoriteLine.getColor());
                    lineAlert.setTextcolor(favoriteLine.getTextColor());
                    lineAlert.setColor(favoriteLine.getColor());
                    if (favoriteLine.getMode() != null) lineAlert.setMode(favoriteLine.getMode().name());
                    lineAlert.setSname(favoriteLine.getsName());
                    lineAlert.setLname(favoriteLine.getlName());
                    break;
                }
            }

            trackClick();

            wentToEditAlerts = true;

            // With no existing subscription, a default one is created first. The edit screen opens
            // only if the cache then holds schedules for this line id.
            if (alertingLineSchedules == null) {
                // Add default traffic monitoring
                Line currentLine = FavoritesFactory.favoriteLineToLine(favoriteLine);

                addDefaultTrafficMonitoring(currentLine, () -> {
                    // The dialog is dismissed before the lookup, so it closes even when no
                    // schedules are found and navigation is skipped.
                    toggleTransparentProgress(false);

                    AlertingLineSchedules newAlertingSchedules = AlertingCompat.getCachedSubscriptionsSchedulesForLine(favoriteLine.getId());
                    if (newAlertingSchedules == null) {
                        return;
                    }

                    findNavController().navigate(EditTrafficMonitoringFragment.newInstance(newAlertingSchedules, newAlertingSchedules.getLine()));
                });
            } else {
                findNavController().navigate(EditTrafficMonitoringFragment.newInstance(alertingLineSchedules, alertingLineSchedules.getLine()));
            }

        }

        // Shows the blocking progress dialog while the subscription request runs. The callback
        // runs on both success and failure, so the dialog is always dismissed through it.
        private void addDefaultTrafficMonitoring(Line currentLine, Runnable callback) {
            toggleTransparentProgress(true);
            AlertingCompat.addSubscriptionForLine(currentLine, null, () -> {
                if (callback != null) {
                    callback.run();
                }

                return null;
            }, (e) -> {

                if (callback != null) {
                    callback.run();
                }

                // getString needs an attached fragment, so the error toast is skipped when the
                // request fails after the fragment has left its host.
                if (isAdded()) {
                    Tools.toast(getActivity(), getString(R.string.error_generic));
                }

                return null;
            });
        }
    };

    private View.OnClickListener onFavoriteDisruptionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IFavoriteLine favoriteLine = adapter.getItem(Tools.getItemPositionForDescendantView(recyclerView, v));
            if (favoriteLine == null) {
                return;
            }
            Line line = FavoritesFactory.favoriteLineToLine(favoriteLine);
            trackClick();

            if (getActivity() instanceof MainCalbeRio) {
                // Opens the line detail on its info tab rather than the default tab used by the
                // schedule listener.
                LineDetailTabFragment.Companion.showFragment((MainCalbeRio) getActivity(), line, null, LineDetailTabFragment.TAB_INFO, true);
            } else {
                Timber.wtf("LineDetailTabFragment should be attached to a MainCalbeRio instance");
            }
        }
    };

    private void trackClick() {
        // All three row actions that open another screen report the same event, tagged with
        // chapter1 mes_favoris and chapter2 ligne.
        ISApp.Companion.getTagManager().track("favoris_click", "event", Arrays.asList(new ISTag[]{new BaseTag("chapter1", "mes_favoris"), new BaseTag("chapter2", "ligne")}));
    }

    private View.OnClickListener onFavoriteMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int selectedItemPosition = Tools.getItemPositionForDescendantView(recyclerView, v);
            IFavoriteLine favoriteLine = adapter.getItem(selectedItemPosition);

            if (favoriteLine == null) {
                return;
            }

            // The popup receives the item count and the selected position so it can work out valid
            // moves and report from/to indexes to the listener below.
            ReorderPopupMenu popupMenu = new ReorderPopupMenu(v.getContext(), v, R.menu.favorites_lines_item_menu,
                    adapter.getItemCount(), selectedItemPosition, new ReorderPopupMenu.OnReorderListener() {
                @Override
                public void onSwapItems(int fromPosition, int toPosition) {
                    // Rebuilds the complete favorite id order from the adapter and moves one id.
                    // For example, [A,B,C] with from 0 and to 2: removing A gives [B,C], then
                    // adding at index 2 gives [B,C,A].
                    List<String> orderOfFavorites = new ArrayList<>();
                    for(IFavoriteLine favoriteLine : adapter.getItems()){
                        orderOfFavorites.add(favoriteLine.getFavoriteId());
                    }
                    String fromFavoriteID = orderOfFavorites.get(fromPosition);
                    orderOfFavorites.remove(fromPosition);
                    orderOfFavorites.add(toPosition, fromFavoriteID);

                    LiveData<Resource<Void>> favoriteData = viewModel.updateFavoriteLineOrder(orderOfFavorites);

                    // Observed on the fragment lifecycle rather than the view's. The observer
                    // removes itself after SUCCESS or ERROR so later emissions do not repeat the
                    // handling.
                    favoriteData.observe(FavoriteLinesListFragment.this, (Observer<Resource<Void>>) resource -> {
                        if (resource != null && resource.status == Status.ERROR) {
                            // On failure the row is moved back from toPosition to fromPosition,
                            // undoing the visual move.
                            adapter.notifyItemMoved(toPosition, fromPosition);
                            Tools.toast(getContext(), getString(R.string.error_exception));
                            favoriteData.removeObservers(FavoriteLinesListFragment.this);
                        } else if (resource != null && resource.status == Status.SUCCESS) {
                            favoriteData.removeObservers(FavoriteLinesListFragment.this);
                        }
                    });

                }

                @Override
                public void onRemoveItem(int absoluteAdapterPosition) {
                    IFavoriteLine favoriteLine = adapter.getItem(absoluteAdapterPosition);

                    // Removal needs both the line id and the favorite's own id.
                    LiveData<Resource<Void>> favoriteData = viewModel.removeFavorite(favoriteLine.getId(), favoriteLine.getFavoriteId());

                    favoriteData.observe(FavoriteLinesListFragment.this, (Observer<Resource<Void>>) resource -> {
                        // LOADING emissions are ignored, and the observer stays attached until a
                        // final status arrives.
                        if (resource == null || resource.status == Status.LOADING) {
                            return;
                        }
                        if (resource.status == Status.SUCCESS) {
                            // The item is removed by object rather than by index, so this still
                            // finds the right row even if positions shifted while the request ran.
                            adapter.removeItem(favoriteLine);
                            Tools.toastShort(getActivity(), getString(R.string.favorite_deleted));
                            favoriteData.removeObservers(FavoriteLinesListFragment.this);
                        } else if (resource.status == Status.ERROR) {
                            Tools.toast(getActivity(), getString(R.string.error_generic));
                            favoriteData.removeObservers(FavoriteLinesListFragment.this);
                        }
                    });
                }
            });

            popupMenu.show();
        }
    };

    /**
     * For each line :
     * We fetch API disruptions content
     * Then trigger adapter update
     */
    private void refreshLinesDisruptionsFromAPI(){
        // Sends one disruption request for each favorite, using the line id.
        List<IFavoriteLine> dataModels = adapter.getItems();
        LinesDisruptionManager disruptionManager = Contents.get().getLinesDisruptionManager();
        for (int i = 0; i < dataModels.size(); i++) {
            // The row index is captured when the request is sent, and a successful response
            // redraws only that row. The response body is not read here.
            final int finalI = i;
            disruptionManager.fetchSpecificLineSortedDisruptions(dataModels.get(i).getId(), new Callback<LineTimeSortedLinesDisruptionsResponse>() {
                @Override
                public void onResponse(Call<LineTimeSortedLinesDisruptionsResponse> call, Response<LineTimeSortedLinesDisruptionsResponse> response) {
                    if (response.isSuccessful()) {
                        adapter.notifyItemChanged(finalI);
                    }
                }

                @Override
                public void onFailure(Call<LineTimeSortedLinesDisruptionsResponse> call, Throwable t) {

                }
            });
        }
    }

    private void displayFavoritesAndRefreshDisruptions(){
        // Fetch dynamic lines disruptions from API
        refreshLinesDisruptionsFromAPI();

        // Fetch lines alerting subscriptions from API
        refreshLinesAlertingFromAPI();
    }

    private void refreshLinesAlertingFromAPI() {
        Function0<Unit> success = () -> {
            // Any successful subscription fetch redraws every row. No failure handler is passed.
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        };

        AlertingCompat.fetchSubscriptions(success, null);
    }

    /**
     * Shows or hides the loading spinner
     */
    private void showLoading(boolean loading) {
        // Stops the pull-to-refresh animation only once loading ends, so a swipe-triggered refresh
        // keeps its spinner while loading.
        if (swipeLayout != null && !loading) {
            swipeLayout.setRefreshing(false);
        }

        // While loading, the spinner replaces the whole list container, including the empty and
        // error view inside it.
        loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        listContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows or hides the error layout
     */
    private void showError(boolean error) {
        emptyView.setVisibility(error ? View.VISIBLE : View.GONE);
        // An error swaps the list for the error layout. Non-error states restore the list and hide
        // emptyView until the data branch decides again.
        recyclerView.setVisibility(error ? View.GONE : View.VISIBLE);
    }

    protected void toggleTransparentProgress(boolean display) {
        if (display) {
            // The dialog is created once and reused for later shows.
            if (transparentProgressDialog == null) {
                transparentProgressDialog = Tools.createTransparentProgressDialog(getActivity());
            }
            transparentProgressDialog.show();
        } else {
            // Hiding before any show is a no-op because no dialog exists yet.
            if (transparentProgressDialog != null) {
                transparentProgressDialog.dismiss();
            }
        }
    }
}
