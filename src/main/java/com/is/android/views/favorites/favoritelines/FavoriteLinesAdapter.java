package com.is.android.views.favorites.favoritelines;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite lines of the list; it keeps its own copy of them, so rows can be moved and removed.
 */
public class FavoriteLinesAdapter extends ListDelegationAdapter<List<IFavoriteLine>> {

    public FavoriteLinesAdapter(AdapterDelegatesManager<List<IFavoriteLine>> delegatesManager, List<IFavoriteLine> lines) {
        super(delegatesManager);
        setItems(lines);
    }

    @Override
    public void setItems(List<IFavoriteLine> lines) {
        super.setItems(new ArrayList<>(lines));
    }

    /**
     * Null for a position out of the list.
     */
    public IFavoriteLine getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void removeItem(IFavoriteLine line) {
        int position = items.indexOf(line);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
