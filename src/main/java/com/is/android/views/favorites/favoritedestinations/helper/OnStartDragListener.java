package com.is.android.views.favorites.favoritedestinations.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row's handle is pressed, to start dragging that row.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
