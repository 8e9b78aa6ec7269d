package com.is.android.views.favorites.favoritetrips;

import android.content.Context;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.is.android.domain.favorites.journey.FavoriteJourney;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite journeys of the list, in a list of its own that rows can be moved in and removed
 * from.
 */
public class FavoriteJourneyAdapter extends ListDelegationAdapter<List<FavoriteJourney>> {

    public FavoriteJourneyAdapter(Context context, AdapterDelegatesManager<List<FavoriteJourney>> delegatesManager, List<FavoriteJourney> journeys) {
        super(delegatesManager);
        setItems(journeys);
    }

    @Override
    public void setItems(List<FavoriteJourney> journeys) {
        super.setItems(new ArrayList<>(journeys));
    }

    public FavoriteJourney getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
