/*
 * Shows a two-tab pager whose toolbar title is the user journeys navigation string. One tab hosts
 * the journeys calendar and the other the ads list. buildAdapter fills the tabs list and sorts it
 * by tab type, then returns a pager adapter whose count, titles and pages are all read from that
 * list, so the list must exist before the adapter is queried. When the list is missing or a
 * position is past its end, tab lookups return null or -1, and the adapter turns these into a
 * blank title or no page.
 */
package com.is.android.views.userjourneys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calberio.core.util.ViewPagerTabFragment;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.ads.AdListFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserJourneysTabFragment extends ViewPagerTabFragment {

    /**
     * Source-only annotation that limits int parameters and fields to the two tab type constants
     * below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TAB_TYPE_USER_JOURNEYS, TAB_TYPE_ADS})
    @interface TripTabType {
    }

    public static final int TAB_TYPE_USER_JOURNEYS = 0;
    public static final int TAB_TYPE_ADS = 1;

    private List<TabInfo> tabs;

    public static UserJourneysTabFragment newInstance() {
        Bundle args = new Bundle();
        UserJourneysTabFragment fragment = new UserJourneysTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // On each page change, hide the keyboard, rebuild the options menu for the new tab when an
        // activity is still attached, and record that the user has swiped.
        getPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                Tools.hideKeyboard(getActivity());
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
                setHasSlided(true);
            }

        });

        return v;
    }

    @NonNull
    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder().setTitle(getString(R.string.nav_userjourney)).build();
    }

    @Override
    protected NavigationAdapter buildAdapter() {
        tabs = new ArrayList<>();

        // create tabs
        tabs.add(new TabInfo(TAB_TYPE_USER_JOURNEYS, getString(R.string.user_journeys_active_tab_title)));
        tabs.add(new TabInfo(TAB_TYPE_ADS, getString(R.string.user_journeys_offered_tab_title)));


        // order tabs in natural order
        Collections.sort(tabs, (o1, o2) -> (o1.tabType <= o2.tabType) ? -1 : 1);

        return new ModePagerAdapter(getChildFragmentManager());
    }

    public class ModePagerAdapter extends NavigationAdapter {
        ModePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String title = getTabTitleAtPosition(position);

            // a space is returned when no title is found
            return title == null ? " " : title;
        }

        @Nullable
        @Override
        public Fragment getItem(int position) {
            // An out-of-range position yields -1, which falls to the default branch and returns no
            // fragment.
            @TripTabType int type = getTabTypeAtPosition(position);

            switch (type) {
                case TAB_TYPE_USER_JOURNEYS:
                    // A new fragment instance is created on every call.
                    return UserJourneysCalendarFragment.newInstance();
                case TAB_TYPE_ADS:
                    return AdListFragment.newInstance();
                default:
                    return null;
            }
        }
    }

    /**
     * Pairs a tab type with its display title. The entry's index in the sorted list is its pager
     * position.
     */
    private class TabInfo {
        @TripTabType
        private int tabType;
        private String tabTitle;

        TabInfo(@TripTabType int tabType, @NonNull String tabTitle) {
            this.tabType = tabType;
            this.tabTitle = tabTitle;
        }
    }


    @Nullable
    public TabInfo getTabInfoAtPosition(int position) {
        // Null when buildAdapter has not run yet or the position is at or past the tab count.
        return tabs != null && position < tabs.size() ? tabs.get(position) : null;
    }

    @TripTabType
    public int getTabTypeAtPosition(int position) {
        TabInfo tabInfo = getTabInfoAtPosition(position);
        // If tab info is null, tab type is invalid
        return tabInfo == null ? -1 : tabInfo.tabType;
    }

    @Nullable
    public String getTabTitleAtPosition(int position) {
        TabInfo tabInfo = getTabInfoAtPosition(position);
        return tabInfo == null ? null : tabInfo.tabTitle;
    }
}
