/*
 * Shows the stored favorite journeys in a swipe-to-refresh list and lets the user open, reorder or
 * remove them. Data is read synchronously from LegacyFavoriteJourneyManager on each resume and
 * each swipe. A null or empty result swaps the list for the empty view. Views are looked up in
 * onCreateView, before onViewCreated wires the adapter. The adapter's single delegate draws every
 * row and calls back into the two click listeners held here. Those listeners find positions from
 * the RecyclerView, open the road map or a reorder popup, and write each reorder or removal back
 * to the manager.
 */
package com.is.android.views.favorites.favoritetrips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.tags.BaseTag;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.components.view.menu.ReorderPopupMenu;
import com.is.android.domain.favorites.journey.FavoriteJourney;
import com.is.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager;
import com.is.android.infrastructure.receiver.JourneyNotificationAlarm;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.favorites.FavoriteDestinationPlaceHolderLayout;
import com.is.android.views.roadmapv2.RoadMapFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FavoriteJourneyListFragment extends Fragment {
    ProgressBar loadingIndicator;
    RecyclerView recyclerView;
    View emptyView;
    SwipeRefreshLayout swipeLayout;
    ViewGroup listContainer;
    FavoriteDestinationPlaceHolderLayout favoriteDestinationPlaceHolderLayout;
    private FavoriteJourneyAdapter adapter;
    /**
     * Shared manager holding the stored favorite journeys; every read and write on this screen
     * goes through it.
     */
    private LegacyFavoriteJourneyManager legacyFavoriteJourneyManager = LegacyFavoriteJourneyManager.getInstance();

    public static FavoriteJourneyListFragment newInstance() {

        Bundle args = new Bundle();

        FavoriteJourneyListFragment fragment = new FavoriteJourneyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorites_journeys_fragment, container, false);

        // Must run before onViewCreated, which uses the views looked up here.
        initView(view);

        return view;
    }

    private void initView(View view) {
        loadingIndicator = (ProgressBar) view.findViewById(R.id.loading_spinner);
        recyclerView = (RecyclerView) view.findViewById(R.id.results_list);
        emptyView = view.findViewById(R.id.emptyView);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        listContainer = (ViewGroup) view.findViewById(R.id.list_container);
        favoriteDestinationPlaceHolderLayout = (FavoriteDestinationPlaceHolderLayout) view.findViewById(R.id.favorite_destination_place_holder_layout);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A spacing of 16 dp is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new com.is.android.components.itemdecoration.VerticalSpaceItemDecoration((int) Tools.convertDpToPixel(16, getActivity())));
        initAdapter();
        recyclerView.setAdapter(adapter);

        // Swiping reloads synchronously, and showLoading(false) inside refreshFavorites stops the
        // swipe spinner.
        swipeLayout.setOnRefreshListener(() -> refreshFavorites());
        setPlaceHolder();
    }

    private void setPlaceHolder() {
        favoriteDestinationPlaceHolderLayout.setVisibilityActionButton(false);
        favoriteDestinationPlaceHolderLayout.setTitle(R.string.favorite_journeys_empty);
        favoriteDestinationPlaceHolderLayout.setMessage(R.string.favorite_journeys_empty_message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spinner stays up until onResume loads the list.
        showLoading(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows changes made on other screens when the user comes back.
        refreshFavorites();
    }

    private void initAdapter() {
        AdapterDelegatesManager<List<FavoriteJourney>> delegatesManager = new AdapterDelegatesManager<>();
        FragmentActivity activity = getActivity();
        // Without an attached activity, no adapter is built.
        if (activity == null) return;
        delegatesManager.addDelegate(new FavoriteJourneyAdapterDelegate(activity, onJourneyClickListener, onJourneyMenuClickListener));
        adapter = new FavoriteJourneyAdapter(activity, delegatesManager, new ArrayList<>());
    }

    private void refreshFavorites() {
        showLoading(true);
        // getAll returns directly, so loading is hidden again right away, within the same call.
        List<FavoriteJourney> all = legacyFavoriteJourneyManager.getAll();
        showLoading(false);

        // Null and empty results both show the empty view, and the adapter keeps whatever it held
        // before.
        if (all != null && !all.isEmpty()) {
            showError(false);
            adapter.setItems(all);
            // The whole list is redrawn, because the new items may differ at any position.
            adapter.notifyDataSetChanged();
        } else {
            showError(true);
        }
    }

    private void showLoading(boolean value) {
        // The swipe spinner is only stopped here, never started; SwipeRefreshLayout starts it
        // itself on a pull.
        if (swipeLayout != null && !value) {
            swipeLayout.setRefreshing(false);
        }
        loadingIndicator.setVisibility(value ? View.VISIBLE : View.GONE);
        // The spinner and the list container are shown one at a time.
        listContainer.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    private void showError(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private View.OnClickListener onJourneyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Maps the clicked child view to its adapter position; an item lookup that returns
            // null ends the click.
            int position = com.is.android.tools.Tools.getItemPositionForDescendantView(recyclerView, view);

            FavoriteJourney item = adapter.getItem(position);
            if (item == null) return;

            // Each click on a journey is tracked with the favorites chapter and the trip
            // sub-chapter before any navigation.
            ISApp.Companion.getTagManager().track("favoris_click", "event", Arrays.asList(new ISTag[]{new BaseTag("chapter1", "mes_favoris"), new BaseTag("chapter2", "trajet")}));

            if (getActivity() instanceof MainCalbeRio) {
                // Navigation happens only when hosted by MainCalbeRio. Otherwise the click is
                // only tracked.
                RoadMapFragment fragment = RoadMapFragment.Companion.newInstance(item.getName());
                ((MainCalbeRio) getActivity()).getNavController().navigate(fragment, fragment.getArguments());
            }
        }
    };

    private View.OnClickListener onJourneyMenuClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Taken when the menu opens and reused later by onRemoveItem.
            final int adapterPosition = Tools.getItemPositionForDescendantView(recyclerView, view);
            if (adapter.getItem(adapterPosition) == null) return;
            // The popup receives the item count and this position; its reorder and remove choices
            // come back through the listener below.
            final ReorderPopupMenu popup = new ReorderPopupMenu(view.getContext(), view, R.menu.favorites_journeys_item_menu, adapter.getItemCount(), adapterPosition, new ReorderPopupMenu.OnReorderListener() {

                @Override
                public void onSwapItems(int i, int j) {
                    List<FavoriteJourney> items = adapter.getItems();
                    // Example: with items A, B and C, swapping 0 and 1 gives B, A, C, and that
                    // whole list is then saved as the new order.
                    Collections.swap(items, i, j);
                    adapter.notifyItemMoved(i, j);
                    legacyFavoriteJourneyManager.set(items);
                }

                @Override
                public void onRemoveItem(int position) {

                    // Removes at the position captured when the menu opened, not at the position
                    // argument.
                    FavoriteJourney removedJourney = adapter.getItems().remove(adapterPosition);
                    adapter.notifyItemRemoved(adapterPosition);

                    if (getResources().getBoolean(R.bool.has_journeys_alarm_notifications)) {
                        // Journey alarms are removed by favorite name, and only when alarm
                        // notifications are enabled in resources.
                        new JourneyNotificationAlarm(view.getContext()).removeOne(removedJourney.getName());
                    }

                    // The stored favorite is removed by journey id. Without a journey, the
                    // remaining list is saved instead.
                    if (removedJourney.getJourney() != null) {
                        legacyFavoriteJourneyManager.remove(removedJourney.getJourney().getId());
                    } else {
                        legacyFavoriteJourneyManager.set(adapter.getItems());
                    }

                    if (adapter.getItems().isEmpty()) {
                        // Removing the last favorite switches to the empty view without a reload.
                        showError(true);
                    }
                }
            });

            popup.show();
            // Menu clicks are handed to the popup's reorder handling, whose result says whether
            // the click was consumed.
            popup.setOnMenuItemClickListener(item -> {
                if (popup.onReorderMenuItemClick(item)) return true;
                return false;
            });

        }
    };
}
