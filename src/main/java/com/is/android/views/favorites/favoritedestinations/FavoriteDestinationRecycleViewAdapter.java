/*
 * Binds a list of favorite places to card rows. Each row shows the default name for the place's
 * icon type, its address and its display icon. Touching a row's handle starts a drag through
 * OnStartDragListener. Clicking the card sends an analytics event and passes the place to
 * FavoriteItemListener. The list is held by reference and returned by getFavorites, so the host
 * can change it and then notify the adapter.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.tags.BaseTag;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.favorites.FavoritesFactory;
import com.is.android.domain.favorites.place.datasource.FavoriteDestination;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.views.favorites.favoritedestinations.helper.ItemTouchHelperViewHolder;
import com.is.android.views.favorites.favoritedestinations.helper.OnStartDragListener;

import java.util.Arrays;
import java.util.List;

public class FavoriteDestinationRecycleViewAdapter extends RecyclerView.Adapter<FavoriteDestinationRecycleViewAdapter.FavoriteViewHolder> {

    /**
     * Null until updateFavorites is first called; getItemCount reports 0 until then.
     */
    private List<IFavoritePlace> favorites;
    private final OnStartDragListener mDragStartListener;
    private FavoriteItemListener itemListener;

    FavoriteDestinationRecycleViewAdapter(OnStartDragListener dragStartListener, FavoriteItemListener itemListener) {
        this.mDragStartListener = dragStartListener;
        this.itemListener = itemListener;
    }

    public List<IFavoritePlace> getFavorites() {
        return favorites;
    }

    /**
     * Stores the given list itself, not a copy, and redraws every row.
     */
    public void updateFavorites(List<IFavoritePlace> favorites) {
        this.favorites = favorites;
        notifyDataSetChanged();
    }

    public interface FavoriteItemListener {
        void onItemClicked(IFavoritePlace iFavoritePlace);
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_item, parent, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FavoriteViewHolder holder, int position) {
        final IFavoritePlace favorite = favorites.get(position);
        // The title comes from the icon type, not the place's label, so two places with the same
        // icon show the same name.
        holder.nameFav.setText(FavoriteDestination.getDefaultName(favorite.getPicto()));
        holder.subtitleText.setText(favorite.getAddressName());
        holder.imageFav.setImageResource(FavoritesFactory.getDisplayIcon(favorite.getPicto()));
        // ACTION_DOWN starts the drag at once; returning false lets the touch keep being handled.
        holder.handleView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder);
            }
            return false;
        });
        holder.cardView.setOnClickListener(view -> {

            // Tracks a click event with two chapter tags before the listener is called.
            ISApp.Companion.getTagManager().track("favoris_click", "event",
                    Arrays.asList(new ISTag[]{
                            new BaseTag("chapter1", "mes_favoris"),
                            new BaseTag("chapter2", "lieu")}));

            itemListener.onItemClicked(favorite);
        });
    }

    @Override
    public int getItemCount() {
        return favorites != null ? favorites.size() : 0;
    }

    public static class FavoriteViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        final TextView nameFav;
        final TextView subtitleText;
        final ImageView imageFav;
        final ImageView handleView;
        final CardView cardView;

        FavoriteViewHolder(View view) {
            super(view);
            nameFav = (TextView) view.findViewById(R.id.name_fav);
            subtitleText = (TextView) view.findViewById(R.id.subtitle_text);
            imageFav = (ImageView) view.findViewById(R.id.image_fav);
            handleView = (ImageView) view.findViewById(R.id.handle);
            cardView = (CardView) view.findViewById(R.id.card_view);
        }

        @Override
        public void onItemSelected() {
            // The row turns light gray while the touch helper has it selected.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // 0 is fully transparent, so no color is drawn behind the row once it is cleared.
            itemView.setBackgroundColor(0);
        }
    }
}
