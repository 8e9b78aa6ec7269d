/*
 * Exposes the views of the route_fragment layout as public final fields, together with the
 * RouteViewModel variable the layout binds to. The fields cover tab and pager views, error views,
 * buttons, dividers and guidelines. Static inflate and bind methods build the concrete binding for
 * R.layout.route_fragment through ViewDataBinding. Each overload without a component delegates
 * with DataBindingUtil's default component. The subclass implements setViewModel, and getViewModel
 * returns the stored mViewModel.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calberio.route.R;
import com.calberio.route.ui.RouteViewModel;

public abstract class RouteFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button arriveEarlierButton;
    /**
     * A ConstraintLayout Group. Changing its visibility changes the visibility of every view it
     * references.
     */
    @NonNull
    public final Group avoidGroup;
    @NonNull
    public final RecyclerView avoidRecycler;
    /**
     * Guidelines are invisible anchors for constraints and carry no bound values.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerHorizontalGuideline;
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerAvoid;
    @NonNull
    public final com.google.android.material.button.MaterialButton errorButton;
    /**
     * Another Group, so its referenced views are shown or hidden together.
     */
    @NonNull
    public final Group errorGroupView;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final TextView errorTextView;
    @NonNull
    public final Button goLaterButton;
    @NonNull
    public final ConstraintLayout routeRootView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Group whose visibility applies to all of its referenced views at once.
     */
    @NonNull
    public final Group tabLayoutGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline timeCenterHorizontalGuideline;
    @NonNull
    public final com.google.android.material.card.MaterialCardView updateJourneyTimeContainer;
    @NonNull
    public final View updateJourneyTimeDivider;
    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    protected RouteViewModel mViewModel;

    /**
     * Parameters come in alphabetical field order, not layout order. The implementation's casts
     * must follow this list exactly; for example, errorButton is the seventh view argument.
     */
    protected RouteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button arriveEarlierButton, Group avoidGroup, RecyclerView avoidRecycler,
        androidx.constraintlayout.widget.Guideline centerHorizontalGuideline, View divider,
        View dividerAvoid, com.google.android.material.button.MaterialButton errorButton,
        Group errorGroupView, ImageView errorImage, TextView errorTextView, Button goLaterButton,
        ConstraintLayout routeRootView, TabLayout tabLayout, Group tabLayoutGroup,
        androidx.constraintlayout.widget.Guideline timeCenterHorizontalGuideline,
        com.google.android.material.card.MaterialCardView updateJourneyTimeContainer,
        View updateJourneyTimeDivider, ViewPager2 viewPager) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.arriveEarlierButton = arriveEarlierButton;
        this.avoidGroup = avoidGroup;
        this.avoidRecycler = avoidRecycler;
        this.centerHorizontalGuideline = centerHorizontalGuideline;
        this.divider = divider;
        this.dividerAvoid = dividerAvoid;
        this.errorButton = errorButton;
        this.errorGroupView = errorGroupView;
        this.errorImage = errorImage;
        this.errorTextView = errorTextView;
        this.goLaterButton = goLaterButton;
        this.routeRootView = routeRootView;
        this.tabLayout = tabLayout;
        this.tabLayoutGroup = tabLayoutGroup;
        this.timeCenterHorizontalGuideline = timeCenterHorizontalGuideline;
        this.updateJourneyTimeContainer = updateJourneyTimeContainer;
        this.updateJourneyTimeDivider = updateJourneyTimeDivider;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the view model and request a rebind. null is accepted; clicks are then
     * ignored by the implementation.
     */
    public abstract void setViewModel(@Nullable RouteViewModel viewModel);

    @Nullable
    public RouteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, so its
        // binding adapters are used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates route_fragment into root, attaching it only when attachToRoot
        // is true, and returns the binding for that layout.
        return ViewDataBinding.<RouteFragmentBinding>inflateInternal(inflater, R.layout.route_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is passed, so the returned root is not attached anywhere.
        return ViewDataBinding.<RouteFragmentBinding>inflateInternal(inflater, R.layout.route_fragment, null, false, bindingComponent);
    }

    public static RouteFragmentBinding bind(@NonNull View view) {
        // Delegates with the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if view is the root of a route_fragment layout, because the binding
        // is looked up by that layout id.
        return (RouteFragmentBinding)bind(bindingComponent, view, R.layout.route_fragment);
    }
}
