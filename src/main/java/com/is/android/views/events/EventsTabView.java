/*
 * Tabbed container for the events lists, built on a view pager. buildAdapter loads the tab titles
 * and returns a pager adapter that creates an EventsFragment for each page, public on the first
 * page and private on the others, each with navigation events disabled. Only a logged-in user with
 * a community sees every tab, and everyone else sees just the first. Back presses are forwarded to
 * the fragment of the visible page.
 */
package com.is.android.views.events;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calberio.core.util.ViewPagerTabFragment;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.views.NavigationAction;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.util.Locale;

public class EventsTabView extends ViewPagerTabFragment implements NavigationAction {
    private String[] TITLES;

    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder().setTitle(getString(R.string.nav_events)).build();
    }

    @Override
    public void setUpTabIcons() {
        getPager().setBackgroundColor(getResources().getColor(R.color.backgroundSolidColor));
    }

    @Override
    protected NavigationAdapter buildAdapter() {
        // TITLES is set here, before the adapter exists, because getCount and getPageTitle read
        // it.
        TITLES = this.getResources().getStringArray(R.array.events_tab);
        return new EventPagerAdapter(this.getChildFragmentManager());
    }

    @Override
    public boolean onBackPressed() {
        // With an empty activity back stack there is no detail screen to leave, so it returns true
        // without touching the pages.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
            return true;
        }

        // Finds the current page through the "android:switcher:" + pager id + ":" + position tag
        // that FragmentPagerAdapter gives its pages, so the lookup depends on the pager adapter
        // naming pages this way.
        Fragment childFragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + getPager().getCurrentItem());

        if (childFragment != null && childFragment instanceof NavigationAction) {
            NavigationAction action = (NavigationAction) childFragment;

            action.onBackPressed();
        }

        // Restores the list title, which EventInfoFragment replaced with the event details title.
        getActivity().setTitle(R.string.nav_events);

        return false;
    }


    public class EventPagerAdapter extends NavigationAdapter {

        EventPagerAdapter(FragmentManager fm) { super(fm); }

        @Override
        public int getCount() {
            // With a three-entry title array, for example, a logged-in user with a community sees
            // three tabs, while a logged-out user sees one.
            return (Contents.get().getUserManager().userLogged() && Contents.get().getUserManager().getUser().hasCommunity()) ? TITLES.length : 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position].toUpperCase(Locale.getDefault());
        }

        @Override
        public Fragment getItem(int position) {
            EventsFragment eventsFragment = new EventsFragment();
            eventsFragment.setNavigationEventsEnabled(false);
            Bundle args = new Bundle();
            // Position 0 is the public list. Every other position is private, which the presenter
            // scopes to the user's community.
            if (position == 0) {
                args.putString(EventsFragment.TYPE_EVENT, EventsFragment.PUBLIC_EVENT);
            } else {
                args.putString(EventsFragment.TYPE_EVENT, EventsFragment.PRIVATE_EVENT);
            }
            eventsFragment.setArguments(args);
            return eventsFragment;
        }
    }
}
