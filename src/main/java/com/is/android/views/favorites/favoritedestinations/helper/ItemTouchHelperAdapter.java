package com.is.android.views.favorites.favoritedestinations.helper;

/**
 * What a list does when a row is dropped at another place or swiped away.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
