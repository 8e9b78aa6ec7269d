/*
 * Feeds UserNavigation items to a RecyclerView through GenericRecycleViewAdapter, using a single
 * row layout. Each row is bound by a UserNavigationViewHolder, together with the ride-sharing type
 * given at construction.
 */
package com.is.android.views.userjourneys.navigation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;

public class UserNavigationAdapter extends GenericRecycleViewAdapter<UserNavigation> {

    private String rideSharingType;

    public UserNavigationAdapter(String type) {
        // Starts with no data list, so getItemCount reports 0 until data is supplied.
        super(null);
        this.rideSharingType = type;
    }

    @Override
    protected RecyclerView.ViewHolder getHolderView(View vRow) {
        return new UserNavigationViewHolder(vRow);
    }

    @Override
    protected int getLayoutItem(int position) {
        return R.layout.user_navigation_item;
    }

    @Override
    public int getEmptyListMessage() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getHolderView creates only UserNavigationViewHolder instances.
        UserNavigationViewHolder userNavigationViewHolder = (UserNavigationViewHolder) holder;
        UserNavigation userNavigation = this.getItem(position);
        userNavigationViewHolder.bindView(holder.itemView.getContext(), userNavigation, this.rideSharingType);
    }

    @Override
    public int getItemCount() {
        if(this.data != null) {
            return this.data.size();
        }
        return 0;
    }
}
