/*
 * Shows sub-networks as a grid of checkable cells. Each cell shows a drawable found by the
 * sub-network's name, or the name as text when no drawable matches. A tap anywhere on a cell is
 * turned into a checkbox click, so every toggle goes through onItemClicked. That method recolours
 * the cell and reports the change to the listener. Binding clears the cell and then clicks the
 * checkbox of each item whose id is in the preselected list, so the listener also hears
 * itemSelected for those items each time they are bound.
 */
package com.is.android.views.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.domain.network.SubNetwork;

import java.util.List;

public class SubNetworksSelectionAdapter extends RecyclerView.Adapter<SubNetworksSelectionAdapter.SubNetworksSelectionViewHolder> {
    private static final String ICON_PREFIX = "ic_subnetwork_";
    /**
     * Items to display; its size sets both the item count and the number of rows used to size each
     * cell.
     */
    private List<SubNetwork> subNetworkList;
    /**
     * Items to show as checked, matched by id; may be null or empty, and then nothing is
     * preselected.
     */
    private List<SubNetwork> subNetworkListSelected;
    private Context context;
    private ItemClickListener itemClickListener;

    public SubNetworksSelectionAdapter(Context context,
            List<SubNetwork> subNetworkList,
            List<SubNetwork> subNetworkListSelected,
            ItemClickListener itemClickListener) {
        this.subNetworkList = subNetworkList;
        this.subNetworkListSelected = subNetworkListSelected;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public SubNetworksSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.subnetworks_selection_item, parent, false);
        // Each cell is half the parent's width and its height is the parent's height split across
        // half as many rows as there are items, less 4dp. Example: 6 items in a 600px-tall parent
        // at density 2 give 600 / 3 - 8 = 192px. The row count is at least one, so a list of one
        // item takes the parent's full height.
        view.setLayoutParams(new LinearLayout.LayoutParams(parent.getWidth()
                / 2, parent.getHeight() / Math.max(1, subNetworkList.size() / 2) - dpToPx(4)));
        return new SubNetworksSelectionViewHolder(view);
    }

    /**
     * Rounds dp times the screen density, e.g. 4dp at density 2.625 gives 10.5, rounded to 11px.
     */
    private int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    @Override
    public void onBindViewHolder(@NonNull SubNetworksSelectionViewHolder holder, int position) {
        // Looks up a drawable named by the prefix plus the lower-cased name, e.g. "Tram" looks for
        // "ic_subnetwork_tram"; getIdentifier returns 0 when none exists, which selects the text
        // fallback below.
        int drawableId = context.getResources().getIdentifier(ICON_PREFIX + subNetworkList.get (position).getName().toLowerCase(),
                "drawable",
                context.getPackageName());
        // The tag carries the bound SubNetwork so onItemClicked can report it without knowing the
        // position.
        holder.itemView.setTag(subNetworkList.get(position));
        if (drawableId > 0) {
            holder.textView.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(drawableId);
        } else {
            holder.textView.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.textView.setText(subNetworkList.get(position).getName());
        }
        holder.itemView.setOnClickListener(v -> holder.checkBox.performClick());
        holder.checkBox.setOnClickListener(v -> onItemClicked(holder));

        // Preselection works by clicking the checkbox, which toggles it and fires onItemClicked;
        // the holder is cleared first so a rebound or recycled holder starts unchecked.
        holder.checkBox.setChecked(false);
        // The background is reset along with the checkbox so that an unchecked cell is never left
        // highlighted from its previous binding.
        holder.layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        if (subNetworkListSelected != null && !subNetworkListSelected.isEmpty()) {
            for (SubNetwork sn: subNetworkListSelected) {
                if (sn.getId().equals(subNetworkList.get(position).getId())) {
                holder.checkBox.performClick();
                }
            }
        }
    }

    /**
     * Runs after the checkbox has toggled, so isChecked is already the new state. Checked gives
     * the highlight colour and itemSelected; unchecked gives transparent and itemUnselected, each
     * with the SubNetwork read from the tag.
     */
    private void onItemClicked(@NonNull SubNetworksSelectionViewHolder holder) {
        if (holder.checkBox.isChecked()) {
            holder.layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.subnetwork_selected));
            itemClickListener.itemSelected((SubNetwork)holder.itemView.getTag());
        } else {
            holder.layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            itemClickListener.itemUnselected((SubNetwork)holder.itemView.getTag());
        }
    }

    @Override
    public int getItemCount() {
       return subNetworkList.size();
    }

    /**
     * Caches the four views of the item layout so binding does not search the view tree again.
     */
    public static class SubNetworksSelectionViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutItem;
        public CheckBox checkBox;
        public ImageView image;
        public TextView textView;

        public SubNetworksSelectionViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layout_subnetwork_item);
            checkBox = itemView.findViewById(R.id.checkbox_subnetwork);
            image = itemView.findViewById(R.id.image_subnetwork);
            textView = itemView.findViewById(R.id.text_subnetwork);
        }
    }

    /**
     * Gets each toggle, including the programmatic clicks made during binding.
     */
    public interface ItemClickListener {
        void itemSelected(SubNetwork subNetwork);
        void itemUnselected(SubNetwork subNetwork);
    }
}
