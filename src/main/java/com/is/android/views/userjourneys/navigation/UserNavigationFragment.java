/*
 * Shows one UserNavigation card, binding it through UserNavigationViewHolder when the view is
 * created, and exposes a clickable zoom area. newInstance fills the fields with setters rather
 * than arguments. update and redraw rebind through the holder, which exists only after
 * onCreateView ran with a non-null user.
 */
package com.is.android.views.userjourneys.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.is.android.R;

public class UserNavigationFragment extends Fragment {

    private int position;
    private int size;
    private UserNavigation user;
    private UserNavigationViewHolder holder;
    private String rideSharingTypeSrc;
    private RelativeLayout zoomArea;

    public UserNavigationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.user_navigation_fragment, container, false);

        // With no user the card becomes INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if(user != null) {
            holder = new UserNavigationViewHolder(view.findViewById(R.id.user_navigation_view));

            holder.bindView(getActivity(), user, rideSharingTypeSrc);
        } else {
            View hide = view.findViewById(R.id.user_navigation_view);
            hide.setVisibility(View.INVISIBLE);
        }

        zoomArea = view.findViewById(R.id.areaForZoom);

        return view;
    }

    /**
     * The listener is attached only once onCreateView has found the zoom area; any earlier call is
     * dropped.
     */
    protected void setListenerForZoomArea(View.OnClickListener listener) {
        if((zoomArea) != null) {
            zoomArea.setOnClickListener(listener);
        }
    }

    public void setRideSharingTypeSrc(String rideSharingTypeSrc) {
        this.rideSharingTypeSrc = rideSharingTypeSrc;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUser(UserNavigation user) {
        this.user = user;
    }

    /**
     * The values are stored on the instance's fields, not in an arguments Bundle, so they exist
     * only on this instance.
     */
    public static Fragment newInstance(String rideSharingTypeSrc,UserNavigation user, int position, int size) {
        UserNavigationFragment fragment = new UserNavigationFragment();
        fragment.setUser(user);
        fragment.setRideSharingTypeSrc(rideSharingTypeSrc);
        fragment.setSize(size);
        fragment.setPosition(position);

        return fragment;
    }

    /**
     * Needs holder, so it must follow an onCreateView that had a non-null user.
     */
    public void update(UserNavigation userNavigation) {
        this.user = userNavigation;
        holder.bindView(getActivity(), user, rideSharingTypeSrc);
    }

    public void redraw() {
        holder.bindView(getActivity(), user, rideSharingTypeSrc);
    }

    public Object getUserNavigation() {
        return this.user;
    }
}
