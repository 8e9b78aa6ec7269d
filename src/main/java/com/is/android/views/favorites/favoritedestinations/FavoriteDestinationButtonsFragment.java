/*
 * Shows up to four favourite places as equal-width buttons in a row, plus an add button while
 * there are fewer than four. The row is rebuilt every time the view model's LiveData emits.
 * Tapping a favourite animates it, clears the trip parameters in Contents and passes the place to
 * the listener; tapping add opens the creation screen with the next order index. Data is requested
 * once in onCreateView and again on every resume after the first.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationsFragmentViewModel;

import java.util.List;

public class FavoriteDestinationButtonsFragment extends Fragment 
{
	private static final int MAX_FAVORITE_DISPLAY = 4;

	private LinearLayout buttonsContainer;
	
	private FavoriteDestinationActionListener listener;
	
	/**
	 * Set to the favourite count on each successful load and passed to the creation screen as the
	 * new place's order index. For example, 2 existing favourites give index 2. It stays 0 until
	 * the first successful load.
	 */
	private int currentOrderIdx;

	private FavoriteDestinationsFragmentViewModel viewModel;

	/**
	 * False until the first onResume. That resume skips the refresh because onCreateView has just
	 * requested one.
	 */
	private boolean favoriteFirstRefresh = false;

	public static FavoriteDestinationButtonsFragment newInstance(FavoriteDestinationActionListener listener)
	{
		FavoriteDestinationButtonsFragment f = new FavoriteDestinationButtonsFragment();
		f.setListener(listener);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
	{
		final View view = inflater.inflate(R.layout.favorite_buttons_fragment, container, false);
		buttonsContainer = (LinearLayout) view.findViewById(R.id.container);

		viewModel = ViewModelProviders.of(this).get(FavoriteDestinationsFragmentViewModel.class);
		LiveData<Resource<List<IFavoritePlace>>> liveData = viewModel.getFavoritePlaces();
		liveData.observe(getViewLifecycleOwner(), response -> {
			// Each emission empties the row first, so buttons from an earlier load never remain.
			clear();

			if (response != null && response.status == Status.SUCCESS && response.data != null)
			{
				currentOrderIdx = response.data.size();

				boolean isAddScalable;

				int nbFavorites = response.data.size(); 
				// Example: 6 favourites give 4 buttons and no add button, while 2 favourites give
				// 2 buttons plus the add button.
				int favoriteDisplayed = Math.min(MAX_FAVORITE_DISPLAY, nbFavorites);

				for (int i = 0; i < favoriteDisplayed; i++)
				{
					final IFavoritePlace favorite = response.data.get(i);

					final FavoriteDestinationIconLayout favoriteView = new FavoriteDestinationIconLayout(getContext()); 
					favoriteView.buildHomeFavorite(favorite, listener);
					buttonsContainer.addView(favoriteView, getLayoutParams());

					favoriteView.setOnClickListener(clickedView -> {
						clickedView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_scale));
						Contents.get().clearTripParameters();

						if (listener != null)
							listener.onActiveFavoriteButton(favorite);
					});
				}

				isAddScalable = nbFavorites < 4;
				if (isAddScalable)
				{
					FavoriteDestinationIconLayout addView = new FavoriteDestinationIconLayout(getContext()); 
					addView.setAddListener(addListener());
					buttonsContainer.addView(addView, getLayoutParams());
				}
			}
			else
			{
				// A non-success status, a null response or null data all leave only the add
				// button.
				FavoriteDestinationIconLayout addView = new FavoriteDestinationIconLayout(getContext()); 
				addView.setAddListener(addListener());
				buttonsContainer.addView(addView, getLayoutParams());
			}
		});
		viewModel.refreshData();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		if (favoriteFirstRefresh) {
			refreshFavoritePlaces();
		} else {
			favoriteFirstRefresh = true;
		}
	}

	private LinearLayout.LayoutParams getLayoutParams()
	{
		// Zero width with weight 1 makes every button share the row width equally.
		return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
	}
	
	private android.view.View.OnClickListener addListener()
	{
		return view -> FavoriteDestinationCreateActivity.launchActivityForResult(getActivity(), currentOrderIdx);
	}
	
	public void setListener(FavoriteDestinationActionListener listener)
	{
		this.listener = listener;
	}
	
	private void clear()
	{
		buttonsContainer.removeAllViews();
	}

	public void refreshFavoritePlaces() {
		viewModel.refreshData();
	}
}
