/*
 * Builds LineDisruptionLayout cards for a RecyclerView whose data is a list of LinesDisruption,
 * and binds the disruption at each position to its card. isForViewType accepts every position, so
 * this delegate takes every row of the list it is registered for. onCreateViewHolder makes each
 * card full width and as tall as its content, and onBindViewHolder casts the holder back to
 * LinesDisruptionViewHolder, which holds only because this delegate created it.
 */
package com.is.android.views.disruptions.linedisruptionsv2.adapterdelegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.views.disruptions.LineDisruptionLayout;

import java.util.List;

/**
 * Delegate that creates and binds the view holders of line disruptions.
*/

public class LinesDisruptionsAdapterDelegate extends AdapterDelegate<List<LinesDisruption>> {

    /**
     * Returns true whatever the list or position, so this delegate claims every item.
     */
    @Override
    public boolean isForViewType(@NonNull List<LinesDisruption> listByLineId, int position) {
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LineDisruptionLayout card = new LineDisruptionLayout(parent.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);

        card.setLayoutParams(layoutParams);

        return new LinesDisruptionViewHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull List<LinesDisruption> linesDisruptions,
                                    int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        LinesDisruptionViewHolder viewHolder = (LinesDisruptionViewHolder) holder;
        LinesDisruption linesDisruption = linesDisruptions.get(position);
        // Null entries are skipped without binding the card.
        if(linesDisruption == null) return;


        // Cards are always bound with active set to false.
        viewHolder.bindView(linesDisruption, false);
    }

    static class LinesDisruptionViewHolder extends RecyclerView.ViewHolder {

        private LineDisruptionLayout lineDisruptionLayout;

        public LinesDisruptionViewHolder(@NonNull View view) {
            super(view);

            // The cast holds because onCreateViewHolder always passes a LineDisruptionLayout here.
            lineDisruptionLayout = (LineDisruptionLayout) view;
        }

        public void bindView(LinesDisruption linesDisruption, boolean active) {
            lineDisruptionLayout.bindView(linesDisruption, active);
        }
    }
}
