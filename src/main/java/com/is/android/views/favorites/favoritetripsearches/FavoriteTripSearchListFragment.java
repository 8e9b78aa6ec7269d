/*
 * Shows the user's saved trip searches in a swipe-to-refresh list, with a spinner while loading
 * and a placeholder when the list is empty. Each entry can be opened as a route, or reordered and
 * removed through a popup menu. The view model is obtained in onCreate, and its favorites LiveData
 * is observed in refreshFavorites; viewModel.list() starts the load, and the results are written
 * into the adapter's item list. A row click maps the clicked view back to an adapter position,
 * builds a TripParameter, stores it in Contents and starts the route from the parent fragment.
 * Menu actions send the new order or the removal to the view model and observe the returned
 * LiveData, dropping that observer once a non-loading result arrives.
 */
package com.is.android.views.favorites.favoritetripsearches;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.core.util.Feature;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.tags.BaseTag;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.components.view.menu.ReorderPopupMenu;
import com.is.android.domain.trip.TripParameter;
import com.is.android.favorites.repository.local.domain.IFavoriteSearch;
import com.is.android.sharedextensions.ToastKt;
import com.is.android.tools.Tools;
import com.is.android.views.favorites.FavoriteDestinationPlaceHolderLayout;
import com.is.android.views.trip.resultsv2.viewmodels.FavoriteSearchViewModel;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FavoriteTripSearchListFragment extends Fragment  {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private ProgressBar loadingIndicator;
    private View emptyView;
    private ViewGroup listContainer;

    private FavoriteSearchViewModel viewModel;

    private FavoriteDestinationPlaceHolderLayout favoriteDestinationPlaceHolderLayout;

    /**
     * Set in onCreate, which runs before onViewCreated first calls refreshFavorites, and kept so
     * onDestroyView can detach its observers.
     */
    private LiveData<Resource<List<IFavoriteSearch>>> favoritesLiveData;

    private FavoriteTripSearchAdapter adapter;


    public static FavoriteTripSearchListFragment newInstance() {
        Bundle bundle = new Bundle();
        FavoriteTripSearchListFragment fragment = new FavoriteTripSearchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept public and empty because the framework recreates fragments through a no-argument
     * constructor; newInstance is the factory to use in code.
     */
    public FavoriteTripSearchListFragment() {
    }

    /**
     * Only looks the views up; all wiring waits for onViewCreated, which relies on these fields
     * already being set.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.favorites_journeys_fragment, container, false);
        loadingIndicator = rootView.findViewById(R.id.loading_spinner);
        recyclerView = rootView.findViewById(R.id.results_list);
        recyclerView = rootView.findViewById(R.id.results_list);
        emptyView = rootView.findViewById(R.id.emptyView);
        swipeLayout = rootView.findViewById(R.id.refreshLayout);
        listContainer = rootView.findViewById(R.id.list_container);
        favoriteDestinationPlaceHolderLayout = rootView.findViewById(R.id.favorite_destination_place_holder_layout);
        return rootView;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so the same instance is returned for as long
        // as the fragment's ViewModelStore lives.
        viewModel = ViewModelProviders.of(this).get(FavoriteSearchViewModel.class);
        favoritesLiveData = viewModel.getFavorites();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The 16 dp gap between rows is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) Tools.convertDpToPixel(16,getActivity())));
        // The adapter has to exist before refreshFavorites runs, because its observer writes
        // results into the adapter.
        initAdapter();
        recyclerView.setAdapter(adapter);
        // Each swipe gesture reruns the same load path as the first display.
        swipeLayout.setOnRefreshListener(this::refreshFavorites);

        setPlaceHolder();
        refreshFavorites();
    }


    public void onDestroyView() {
        super.onDestroyView();
        if (favoritesLiveData != null) {
            // The observers use the fragment as lifecycle owner, which would only remove them in
            // onDestroy; removing them here stops results reaching views that no longer exist.
            favoritesLiveData.removeObservers(this);
        }
    }

    private void setPlaceHolder() {
        favoriteDestinationPlaceHolderLayout.setVisibilityActionButton(false);
        favoriteDestinationPlaceHolderLayout.setTitle(R.string.favorite_trip_search_empty);
        favoriteDestinationPlaceHolderLayout.setMessage(R.string.favorite_trip_search_empty_message);
    }

    private void initAdapter() {
        AdapterDelegatesManager<List<IFavoriteSearch>> delegatedManager = new AdapterDelegatesManager<>();
        FragmentActivity activity = this.getActivity();
        if (activity == null) {return;}
        delegatedManager.addDelegate(new FavoriteTripSearchAdapterDelegate(activity, onItemClickListener, onItemMenuClickListener));
        // Starts with an empty list; loaded results replace it through setItems.
        adapter = new FavoriteTripSearchAdapter(activity, delegatedManager, new ArrayList<>());
    }


    private void refreshFavorites() {
        // Hides the list container behind the spinner until a non-loading result arrives.
        showLoading(true);
        // A new observer is attached on every refresh, including each swipe; removal only happens
        // in onDestroyView. Only the loading state keeps the spinner showing.
        favoritesLiveData.observe(this, resource -> {
            if (resource == null) {
                return;
            }
            // A success with data replaces all items and rebinds the whole list, since
            // notifyDataSetChanged gives no finer change information.
            if (resource.status == Status.SUCCESS && resource.data != null) {
                adapter.setItems(resource.data);
                adapter.notifyDataSetChanged();

                showLoading(false);
                showError(adapter.getItems().isEmpty());
            } else if (resource.status != Status.LOADING) {
                showLoading(false);
                showError(adapter.getItems().isEmpty());
            }
        });
        if (favoritesLiveData == null) {
            favoritesLiveData =  viewModel.getFavorites();
        }
        // Starts the load; its results come back through the observer registered above.
        viewModel.list();
    }


    /**
     * The swipe spinner is only ever turned off here, because turning it on is left to the
     * SwipeRefreshLayout's own gesture handling.
     */
    private void showLoading(boolean showLoading) {
        if (swipeLayout != null && !showLoading) {
            swipeLayout.setRefreshing(false);
        }

        loadingIndicator.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        // The spinner and the list container are always shown one at a time.
        listContainer.setVisibility(showLoading ? View.GONE : View.VISIBLE);
    }

    private void showError(boolean showError) {
        // Used as the empty state: true swaps the list for the placeholder view.
        emptyView.setVisibility(showError ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(showError ? View.GONE : View.VISIBLE);
    }



    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The position is read from the clicked view's place in recyclerView at click time, so
            // it still matches after moves and removals.
            IFavoriteSearch favoriteSearch = adapter.getItem(Tools.getItemPositionForDescendantView(recyclerView, v));
            if (favoriteSearch == null) {
                return;
            }

            TripParameter tripParameter = TripParameter.fromFavoriteSearch(favoriteSearch);
            if (isAValidTripParameter(tripParameter)) {
                // Replaces the shared trip parameters with this favorite's values before the route
                // is opened.
                Contents.get().clearTripParameters();
                Contents.get().setTripParameters(tripParameter);
                try{
                    // Casting the parent fragment to NavigationFragment or starting the route may
                    // throw; either failure shows an error toast instead of ending the app.
                    Feature.Route.INSTANCE
                            .startRoute((NavigationFragment) getParentFragment(), tripParameter.getFrom().toNewPoi(), tripParameter.getTo().toNewPoi());
                } catch (Exception e) {
                    Context context = v.getContext();
                    ToastKt.toast(context, R.string.error);
                }
            }
            // The click is tracked whether or not a route was started, including when the trip
            // parameter failed validation.
            ISApp.Companion.getTagManager().track(
                    "favoris_click",
                    "event",
                    Arrays.<ISTag>asList(
                            new BaseTag("chapter1", "mes_favoris"),
                            new BaseTag("chapter2", "recherche")));

        }

        // Defaults the departure time to now when no time is set; valid only with a destination
        private boolean isAValidTripParameter(TripParameter tripParamater) {
            boolean hasTime = false;
            if (tripParamater != null) {
                if (tripParamater.getDepartureTime() == null && tripParamater.getArrivalTime() == null) {
                    tripParamater.setDepartureTime(new Date());
                }
                // Only the destination decides validity; the time was already filled in above when
                // missing.
                hasTime =  (tripParamater.getTo() != null);
            }
            return hasTime;
        }
    };

    private View.OnClickListener onItemMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Read once when the menu opens, and used by both menu actions.
            final int adapterPosition = Tools.getItemPositionForDescendantView(recyclerView, v);

            if (adapter.getItem(adapterPosition) == null) {
                return;
            }

            ReorderPopupMenu.OnReorderListener listener = new ReorderPopupMenu.OnReorderListener() {
                @Override
                public void onSwapItems(int currentPosition, int newPosition) {
                    // The id list is reordered by hand from the adapter's current item order, then
                    // the adapter's items are moved and the adapter is told of the move.

                    List<String> ids = new ArrayList<>();
                    for (IFavoriteSearch f: adapter.getItems()) {
                        ids.add(f.getFavoriteId());
                    }

                    // For example, ids [a, b, c] moving 0 to 2: removing a leaves [b, c], and
                    // inserting at 2 gives [b, c, a]. The adapter's items are moved the same way,
                    // so both orders match.
                    String idToMove = ids.get(currentPosition);
                    ids.remove(currentPosition);
                    ids.add(newPosition, idToMove);
                    adapter.getItems().add(newPosition, adapter.getItems().remove(currentPosition));
                    adapter.notifyItemMoved(currentPosition, newPosition);


                    // The new order is sent after the local move, so the list already shows it. On
                    // success, list() reloads the favorites, and the refreshFavorites observer
                    // receives them.
                    LiveData<Resource<List<IFavoriteSearch>>> liveData = viewModel.updateOrder(ids);

                    liveData.observe(FavoriteTripSearchListFragment.this, resource -> {
                        if (resource == null || resource.status == Status.LOADING) {
                            return;
                        }
                        if (resource.status == Status.SUCCESS) {
                            viewModel.list();

                        }
                        // Removing the observer on the first non-loading result makes it fire
                        // once. A failure only drops the observer and leaves the local move shown.
                        liveData.removeObservers(FavoriteTripSearchListFragment.this);
                    });

                }

                @Override
                public void onRemoveItem(int positionToRemove) {
                    List<IFavoriteSearch> items = adapter.getItems();

                    // The item is looked up by the position captured when the menu opened.
                    IFavoriteSearch searchToRemove = items.get(adapterPosition);
                    LiveData<Resource<IFavoriteSearch>> liveData = viewModel.remove(searchToRemove.getFavoriteId());

                    liveData.observe(FavoriteTripSearchListFragment.this, resource -> {
                        if (resource == null || resource.status == Status.LOADING) {
                            return;
                        }

                        if (resource.status == Status.SUCCESS) {
                            // Unlike a reorder, the row leaves the list only once removal
                            // succeeded. It is removed from the list by object, while the adapter
                            // is notified at the captured position.
                            items.remove(searchToRemove);
                            adapter.notifyItemRemoved(adapterPosition);
                            if (adapter.getItems().isEmpty()) {
                                // Removing the last row switches to the placeholder without
                                // reloading.
                                showError(true);
                            }
                        }
                        liveData.removeObservers(FavoriteTripSearchListFragment.this);
                    });
                }
            };

            // The menu receives the item count and this row's position, together with the listener
            // that carries out the chosen action.
            ReorderPopupMenu menu = new ReorderPopupMenu(
                    v.getContext(),
                    v,
                    R.menu.favorites_trip_searches_item_menu,
                    adapter.getItemCount(),
                    adapterPosition,
                    listener);
            menu.show();
            
        }
    };



}
