/*
 * The favorites list screen: a RecyclerView of saved places fed by a view model, a placeholder
 * when there are none, and add buttons that open FavoriteDestinationCreateActivity. onCreateView
 * wires the views, listeners and adapter, then observes the view model's places and asks it to
 * refresh; each emission goes to updateFavorites. ItemTouchHelper drag and swipe gestures become
 * order-update and remove calls on the view model. The results of those calls are observed to
 * apply or roll back the change on screen. Coming back from the create screen with the expected
 * result code triggers another refresh.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calberio.sdk.data.commons.Status;
import com.calberio.tagmanager.tags.MixPanelTags;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.tools.Tools;
import com.is.android.views.favorites.FavoriteDestinationPlaceHolderLayout;
import com.is.android.views.favorites.favoritedestinations.helper.ItemTouchHelperAdapter;
import com.is.android.views.favorites.favoritedestinations.helper.OnStartDragListener;
import com.is.android.views.favorites.favoritedestinations.helper.SimpleItemTouchHelperCallback;
import com.is.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationsListFragmentViewModel;

import java.util.List;

/**
 * Favorites view fragment
 */
public class FavoriteDestinationListFragment extends Fragment implements OnStartDragListener, FavoriteDestinationRecycleViewAdapter.FavoriteItemListener {

    /**
     * Result code compared in onActivityResult; only this value, 200, triggers a refresh after the
     * create screen returns.
     */
    public static final int RESULT_OK = 200;

    private ItemTouchHelper mItemTouchHelper;
    private FavoriteDestinationRecycleViewAdapter adapter;
    private RecyclerView favoriteRecycleView;
    private FloatingActionButton favFloatingButton;
    private Button favButton;
    private FavoriteDestinationPlaceHolderLayout favoritePlaceHolder;
    private FavoriteDestinationsListFragmentViewModel viewModel;

    /**
     * Order index given to a new favorite: the list size from the latest non-empty update, so
     * three favorites give 3. It starts at 0 and is left unchanged when an update is empty.
     */
    private int currentOrderIdx;

    public static FavoriteDestinationListFragment newInstance() {
        return new FavoriteDestinationListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorite_view_fragment, container, false);
        // The view model is scoped to this fragment, not to the hosting activity.
        viewModel = ViewModelProviders.of(FavoriteDestinationListFragment.this).get(FavoriteDestinationsListFragmentViewModel.class);
        favButton = view.findViewById(R.id.add_favorite_destination);
        favFloatingButton = view.findViewById(R.id.fab);
        favoriteRecycleView = view.findViewById(R.id.container_favorite);
        favoritePlaceHolder = view.findViewById(R.id.favoritePlaceHolder);
        // On the STIF network the floating button is hidden and the flat button is handed to the
        // placeholder. On other networks the flat button is hidden and the floating button is
        // tinted with the network's first color.
        if (NetworkIds.isStif()) {
            favFloatingButton.setVisibility(View.GONE);
            favoritePlaceHolder.setMainActionButton(favButton);
            favButton.setText(ISApp.getAppContext().getResources().getString(R.string.favorite_destination_action_button_stif_text));
        } else {
            favButton.setVisibility(View.GONE);
            favFloatingButton.setBackgroundTintList(ColorStateList.valueOf(Contents.get().getNetwork().getFirstColor()));
        }
        // Must run after the view lookups above, since it attaches handlers to these views and
        // needs the adapter field only later, inside callbacks.
        setListeners();

        favoriteRecycleView.setHasFixedSize(true);
        // The adapter must exist before the observer below, because updateFavorites passes data to
        // it.
        adapter = new FavoriteDestinationRecycleViewAdapter(this, this);
        favoriteRecycleView.setAdapter(adapter);
        favoriteRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A null resource is ignored; a resource whose data is null still reaches updateFavorites
        // and shows the placeholder.
        viewModel.getFavoritePlaces().observe(this, resource -> {
            if(resource != null) {
                updateFavorites(resource.data);

            }
        });
        viewModel.refreshFavorites();

        return view;
    }

    private void setListeners() {
        // All three entry points open the same create screen with the current order index.
        favFloatingButton.setOnClickListener(v -> launchFavoriteDestinationActivity());
        favButton.setOnClickListener(v -> launchFavoriteDestinationActivity());
        favoritePlaceHolder.setActionButton(view -> launchFavoriteDestinationActivity());

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(new ItemTouchHelperAdapter() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                // Only the moved item's new order is sent. On error the adapter is told the row
                // moved back from toPosition to fromPosition; for example, a drag from 1 to 3 is
                // shown as a move from 3 to 1.
                List<IFavoritePlace> favorites = adapter.getFavorites();
                IFavoritePlace templateFavorite = favorites.get(fromPosition);
                templateFavorite.setOrder(toPosition);
                // Each move starts a new observation tied to this fragment's lifecycle.
                viewModel.updateFavoritePlaceOrder(templateFavorite)
                        .observe(FavoriteDestinationListFragment.this, resource -> {
                            if(resource != null && resource.status == Status.ERROR) {
                                adapter.notifyItemMoved(toPosition, fromPosition);
                                Tools.toast(getContext(), getString(R.string.error_exception));
                            }
                        });
            }

            @Override
            public void onItemDismiss(final int position) {
                // This is the adapter's own list, so removing from it changes what the adapter
                // shows.
                final List<IFavoritePlace> favorites = adapter.getFavorites();
                final IFavoritePlace templateFavorite = favorites.get(position);
                // The row is removed only after the server confirms; on error the swiped row is
                // put back.
                viewModel.removeFavorite(templateFavorite.getFavoriteId())
                        .observe(FavoriteDestinationListFragment.this, resource -> {
                            if(resource != null) {
                                if (resource.status == Status.SUCCESS) {
                                    // The captured item's current index is looked up, because
                                    // the swipe position may have shifted.
                                    int index = favorites.indexOf(templateFavorite);
                                    if (index >= 0) {
                                        favorites.remove(index);
                                        adapter.notifyItemRemoved(index);
                                    }
                                    Tools.toastShort(getActivity(), getString(R.string.favorite_deleted));
                                } else if(resource.status == Status.ERROR) {
                                    // notifyItemChanged rebinds the row at its current index; an
                                    // item no longer in the list (index -1) is skipped.
                                    int index = favorites.indexOf(templateFavorite);
                                    if (index >= 0) {
                                        adapter.notifyItemChanged(index);
                                    }
                                    Tools.toastShort(getActivity(), getString(R.string.err_add_favorite));
                                }
                            }
                        });
            }
        });
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(favoriteRecycleView);
    }

    private void launchFavoriteDestinationActivity() {
        // Passes currentOrderIdx as the new favorite's order index and records an add event.
        Intent intent = FavoriteDestinationCreateActivity.getIntent(getActivity(), currentOrderIdx);
        startActivityForResult(intent, FavoriteDestinationCreateActivity.REQUEST_CODE);
        ISApp.Companion.getTagManager().track(MixPanelTags.FAVORITES_ADD.getTag(), null, null, false);
    }

    /**
     * Opens the same create screen with an existing favorite's id instead of an order index, and
     * sends no analytics event.
     */
    private void launchFavoriteUpdateActivity(String favoriteId) {
        Intent intent = FavoriteDestinationCreateActivity.getIntent(getActivity(), favoriteId);
        startActivityForResult(intent, FavoriteDestinationCreateActivity.REQUEST_CODE);
    }

    private void updateFavorites(List<IFavoritePlace> iFavoritePlaces) {
        // A null list and an empty list both hide the list and show the placeholder; the adapter
        // keeps its previous data in that case.
        if(iFavoritePlaces == null || iFavoritePlaces.isEmpty()) {
            favoriteRecycleView.setVisibility(View.GONE);
            favoritePlaceHolder.setVisibility(View.VISIBLE);
        } else {
            currentOrderIdx = iFavoritePlaces.size();
            favoritePlaceHolder.setVisibility(View.GONE);
            favoriteRecycleView.setVisibility(View.VISIBLE);
            // The list is handed over by reference, so later removals in onItemDismiss act on this
            // same list.
            adapter.updateFavorites(iFavoritePlaces);
        }

    }

    @Override
    public void onItemClicked(final IFavoritePlace favoritePlace) {
        launchFavoriteUpdateActivity(favoritePlace.getFavoriteId());
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter when a row's handle is pressed, so a drag starts as soon as the
        // handle is touched.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the 200 result code must match; any other result leaves the
        // list as it is.
        if(requestCode == FavoriteDestinationCreateActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            viewModel.refreshFavorites();
        }
    }
}
