/*
 * Builds the same row of up to four favourite buttons plus an add button as
 * FavoriteDestinationButtonsFragment, but from FavoriteDestinationIconLayoutOld views. It observes
 * the view model's favourite places and rebuilds the row on each emission. It requests no refresh
 * itself, so the row changes only when the view model emits by its own means.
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

public class FavoriteDestinationButtonsFragmentOld extends Fragment 
{
	private static final int MAX_FAVORITE_DISPLAY = 4;
	private LinearLayout buttonsContainer;
	
	private FavoriteDestinationActionListener listener;

	/**
	 * Set to the favourite count on each successful load and used as the order index for a newly
	 * created place. It stays 0 until the first successful load.
	 */
	private int currentOrderIdx;
	private FavoriteDestinationsFragmentViewModel viewModel;

	public static FavoriteDestinationButtonsFragmentOld newInstance(FavoriteDestinationActionListener listener)
	{
		FavoriteDestinationButtonsFragmentOld f = new FavoriteDestinationButtonsFragmentOld();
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
				// Each emission empties the row first, so buttons from an earlier load never
				// remain.
				clear();

			if (response != null && response.status == Status.SUCCESS && response.data != null) {
				currentOrderIdx = response.data.size();

				boolean isAddScalable;

				int nbFavorites = response.data.size();
				// At most four buttons are shown. With 5 places, the fifth is neither shown nor
				// accompanied by an add button.
				int favoriteDisplayed = Math.min(MAX_FAVORITE_DISPLAY, nbFavorites);

				for (int i = 0; i < favoriteDisplayed; i++) {
					final IFavoritePlace favorite = response.data.get(i);

					final FavoriteDestinationIconLayoutOld favoriteView = new FavoriteDestinationIconLayoutOld(getContext());
					favoriteView.buildHomeFavorite(favorite, listener);
					buttonsContainer.addView(favoriteView, getLayoutParams());

					// A tap clears the trip parameters in Contents before handing the place to the
					// listener, which may be null.
					favoriteView.setOnClickListener(clickedView -> {
						clickedView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_scale));
						Contents.get().clearTripParameters();

						if (listener != null)
							listener.onActiveFavoriteButton(favorite);
					});
				}

				isAddScalable = nbFavorites < 4;
				if (isAddScalable) {
					FavoriteDestinationIconLayoutOld addView = new FavoriteDestinationIconLayoutOld(getContext());
					addView.setAddListener(addListener());
					buttonsContainer.addView(addView, getLayoutParams());
				}
			} else {
				// A non-success status, a null response or null data all leave only the add
				// button.
				FavoriteDestinationIconLayoutOld addView = new FavoriteDestinationIconLayoutOld(getContext());
				addView.setAddListener(addListener());
				buttonsContainer.addView(addView, getLayoutParams());
			}
		});

		return view;
	}
	
	private LinearLayout.LayoutParams getLayoutParams()
	{
		// Zero width with weight 1 splits the row evenly among the buttons.
		return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
	}
	
	private android.view.View.OnClickListener addListener()
	{
		// The index is read when the add button is tapped, so it reflects the latest successful
		// load.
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
}
