/*
 * Wraps the main activity layout in typed fields: a CoordinatorLayout root holding an app bar with
 * a collapsing toolbar and tabs, a fragment container, a bottom navigation bar with a primary
 * button and icon, two animation views and a toolbar background stub. inflate creates the tree,
 * and bind resolves each view in a fixed order, stopping at the first absent id. frameContainer is
 * not looked up; it is the root itself, so rootView and frameContainer always point at the same
 * CoordinatorLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.is.android.R;

public final class MainCalbeRioActivityBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed only as View, so any view class placed under this id is accepted without a cast
     * failure.
     */
    @NonNull
    public final View animateItemFirst;

    @NonNull
    public final View animateItemSecond;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final CoordinatorLayout frameContainer;

    @NonNull
    public final FrameLayout mainFragmentContainer;

    @NonNull
    public final AppBarLayout mainInstantAppBarLayout;

    @NonNull
    public final CollapsingToolbarLayout mainInstantCollapsingToolbarLayout;

    @NonNull
    public final Toolbar mainInstantToolbar;

    @NonNull
    public final MaterialButton primaryBottomBarButton;

    @NonNull
    public final ImageView primaryBottomBarIcon;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Holds the stub as found during bind. Once a ViewStub inflates its layout it removes itself
     * from the hierarchy, so this field does not point at the inflated view.
     */
    @NonNull
    public final ViewStub toolbarBackgroundStub;

    private MainCalbeRioActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull View animateItemFirst, @NonNull View animateItemSecond,
            @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout frameContainer,
            @NonNull FrameLayout mainFragmentContainer, @NonNull AppBarLayout mainInstantAppBarLayout,
            @NonNull CollapsingToolbarLayout mainInstantCollapsingToolbarLayout,
            @NonNull Toolbar mainInstantToolbar, @NonNull MaterialButton primaryBottomBarButton,
            @NonNull ImageView primaryBottomBarIcon, @NonNull TabLayout tabLayout,
            @NonNull ViewStub toolbarBackgroundStub) {
        this.rootView = rootView;
        this.animateItemFirst = animateItemFirst;
        this.animateItemSecond = animateItemSecond;
        this.bottomNavigation = bottomNavigation;
        this.frameContainer = frameContainer;
        this.mainFragmentContainer = mainFragmentContainer;
        this.mainInstantAppBarLayout = mainInstantAppBarLayout;
        this.mainInstantCollapsingToolbarLayout = mainInstantCollapsingToolbarLayout;
        this.mainInstantToolbar = mainInstantToolbar;
        this.primaryBottomBarButton = primaryBottomBarButton;
        this.primaryBottomBarIcon = primaryBottomBarIcon;
        this.tabLayout = tabLayout;
        this.toolbarBackgroundStub = toolbarBackgroundStub;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainCalbeRioActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainCalbeRioActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by the addView below when
        // requested.
        View root = inflater.inflate(R.layout.main_instant_system_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainCalbeRioActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id is updated before each one, so on a miss it names
        // exactly the absent view and later views are not checked. For example, if
        // bottom_navigation is missing, both animate items are found, id holds
        // R.id.bottom_navigation, and the exception reports that name.
        missingId: {
            id = R.id.animate_item_first;
            View animateItemFirst = rootView.findViewById(id);
            if (animateItemFirst == null) {
                break missingId;
            }

            id = R.id.animate_item_second;
            View animateItemSecond = rootView.findViewById(id);
            if (animateItemSecond == null) {
                break missingId;
            }

            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = rootView.findViewById(id);
            if (bottomNavigation == null) {
                break missingId;
            }

            // The root is reused instead of searched for, so this step cannot miss. A root that is
            // not a CoordinatorLayout throws ClassCastException here, before the remaining lookups
            // run.
            CoordinatorLayout frameContainer = (CoordinatorLayout) rootView;

            id = R.id.main_fragment_container;
            FrameLayout mainFragmentContainer = rootView.findViewById(id);
            if (mainFragmentContainer == null) {
                break missingId;
            }

            id = R.id.mainInstantAppBarLayout;
            AppBarLayout mainInstantAppBarLayout = rootView.findViewById(id);
            if (mainInstantAppBarLayout == null) {
                break missingId;
            }

            id = R.id.mainInstantCollapsingToolbarLayout;
            CollapsingToolbarLayout mainInstantCollapsingToolbarLayout = rootView.findViewById(id);
            if (mainInstantCollapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.mainInstantToolbar;
            Toolbar mainInstantToolbar = rootView.findViewById(id);
            if (mainInstantToolbar == null) {
                break missingId;
            }

            id = R.id.primaryBottomBarButton;
            MaterialButton primaryBottomBarButton = rootView.findViewById(id);
            if (primaryBottomBarButton == null) {
                break missingId;
            }

            id = R.id.primaryBottomBarIcon;
            ImageView primaryBottomBarIcon = rootView.findViewById(id);
            if (primaryBottomBarIcon == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbarBackgroundStub;
            // The stub is found only while it is still in the tree; if it has already replaced
            // itself by inflating, this lookup returns null and the whole bind fails.
            ViewStub toolbarBackgroundStub = rootView.findViewById(id);
            if (toolbarBackgroundStub == null) {
                break missingId;
            }

            return new MainCalbeRioActivityBinding((CoordinatorLayout) rootView,
                    animateItemFirst, animateItemSecond, bottomNavigation, frameContainer,
                    mainFragmentContainer, mainInstantAppBarLayout, mainInstantCollapsingToolbarLayout,
                    mainInstantToolbar, primaryBottomBarButton, primaryBottomBarIcon, tabLayout,
                    toolbarBackgroundStub);
        }
        // Builds the message from the resource name of the id held at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
