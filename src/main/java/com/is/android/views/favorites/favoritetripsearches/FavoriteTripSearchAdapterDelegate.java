/*
 * Turns each saved trip search into a list row showing its origin, its first via point if there is
 * one, and its destination. It is the delegate for a RecyclerView adapter built on
 * AdapterDelegates. The delegate claims every position and inflates one row layout per holder.
 * When binding, it either passes the item and the two click listeners to the holder's bindView, or
 * clears the row when an endpoint is missing. The caller supplies both listeners at construction,
 * and every row shares them. Each listener receives only the clicked view, so the caller must work
 * out the item from that view's position in the list.
 */
package com.is.android.views.favorites.favoritetripsearches;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.is.android.R;
import com.is.android.domain.poi.POI;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.domain.IFavoriteSearch;

import java.util.List;

/**
 * The whole list is handled as one view type, and the same two listener instances are attached to
 * every bound row.
 */
public class FavoriteTripSearchAdapterDelegate extends AdapterDelegate<List<IFavoriteSearch>> {

    private LayoutInflater inflater;
    private View.OnClickListener onItemClickListener;
    private View.OnClickListener onItemMenuClickListener;

    public FavoriteTripSearchAdapterDelegate(Activity activity,
                                             View.OnClickListener onItemClickListener,
                                             View.OnClickListener onItemMenuClickListener) {
        this.inflater = activity.getLayoutInflater();
        this.onItemClickListener = onItemClickListener;
        this.onItemMenuClickListener = onItemMenuClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The parent is passed so the row's layout params resolve against the RecyclerView, while
        // attachToRoot false leaves adding the view to the RecyclerView itself.
        return new FavoriteTripSearchHolder(inflater.inflate(R.layout.favorites_trip_search_item_trip_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<IFavoriteSearch> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // This cast holds because this delegate's onCreateViewHolder only ever builds a
        // FavoriteTripSearchHolder.
        FavoriteTripSearchHolder favoriteHolder = (FavoriteTripSearchHolder)holder;

        IFavoriteSearch item = items.get(position);
        // Items missing either endpoint are not bound; their recycled holder is cleared so it does
        // not keep the texts of whatever row it showed before, and only the menu, which works out
        // the item from the row's position, stays so the item can still be removed.
        if (item != null && item.getFrom() != null && item.getTo() != null) {
            favoriteHolder.bindView(item, onItemClickListener, onItemMenuClickListener);

        } else {
            favoriteHolder.favoriteFrom.setText(null);
            favoriteHolder.favoriteVia.setText(null);
            favoriteHolder.favoriteVia.setVisibility(View.GONE);
            favoriteHolder.favoriteTo.setText(null);
            favoriteHolder.itemView.setOnClickListener(null);
            favoriteHolder.menuView.setOnClickListener(onItemMenuClickListener);
        }
    }

    @Override
    public boolean isForViewType(@NonNull List<IFavoriteSearch> items, int position) {
        // Claims every position whatever the item is, so every row in the list uses this
        // delegate's layout and holder.
        return true;
    }



    /**
     * Keeps the four views found once per inflated row, so binding a recycled holder does not
     * repeat the findViewById lookups.
     */
    public static class FavoriteTripSearchHolder extends RecyclerView.ViewHolder {

        TextView favoriteFrom;

        TextView favoriteVia;

        TextView favoriteTo;

        View menuView;

        public FavoriteTripSearchHolder(View view) {
            super(view);
            menuView = view.findViewById(R.id.menu);
            favoriteFrom = view.findViewById(R.id.favorite_from);
            favoriteVia = view.findViewById(R.id.favorite_via);
            favoriteTo = view.findViewById(R.id.favorite_to);
        }

        /**
         * Only the first via point is shown and any further ones are ignored. Visibility is set in
         * both branches because a recycled holder may still carry VISIBLE or GONE from an earlier
         * row.
         */
        public void bindView(IFavoriteSearch<?> item, View.OnClickListener onItemClickListener, View.OnClickListener onItemMenuClickListener) {
            Context context = itemView.getContext();
            favoriteFrom.setText(getPOILabel(context, POI.fromISPlace(item.getFrom())));
            List<ISPlace> via = item.getVia();
            // getVia is used directly, so it has to return a list (possibly empty) rather than
            // null.
            if (!via.isEmpty()) {
                favoriteVia.setVisibility(View.VISIBLE);
                favoriteVia.setText(getPOILabel(context, POI.fromISPlace(via.get(0))));
            } else {
                favoriteVia.setVisibility(View.GONE);
            }
            favoriteTo.setText(getPOILabel(context, POI.fromISPlace(item.getTo())));
            itemView.setOnClickListener(onItemClickListener);
            menuView.setOnClickListener(onItemMenuClickListener);
        }

        /**
         * A null POI gives null, which setText shows as empty text. The position mode shows a
         * localized label instead of place data, and every other mode shows the data's name and
         * city.
         */
        private static String getPOILabel(Context context, POI poi) {
            if (poi == null) {
                return null;
            }
            // Mode 12 is the user's current position
            if (poi.getMode() == POI.MODE_MY_POSITION) {
                return context.getString(R.string.mypos);
            }
            return poi.getData().getNameAndCity();
        }

    }
}
