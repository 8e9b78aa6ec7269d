package com.is.android.views.favorites.favoritetripsearches;

import android.content.Context;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.is.android.favorites.repository.local.domain.IFavoriteSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite trip searches of the list, in a list of its own that rows can be moved in and
 * removed from.
 */
public class FavoriteTripSearchAdapter extends ListDelegationAdapter<List<IFavoriteSearch>> {

    public FavoriteTripSearchAdapter(Context context, AdapterDelegatesManager<List<IFavoriteSearch>> delegatesManager, List<IFavoriteSearch> searches) {
        super(delegatesManager);
        setItems(searches);
    }

    @Override
    public void setItems(List<IFavoriteSearch> searches) {
        super.setItems(new ArrayList<>(searches));
    }

    public IFavoriteSearch getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
