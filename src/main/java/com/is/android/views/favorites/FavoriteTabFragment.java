/*
 * Hosts the favourites screen as a view pager of up to four tabs. The destinations tab is always
 * added, and the search, journey and line tabs are added only when their manager reports the
 * feature enabled. buildAdapter fills the tabs list, which every position lookup, the adapter and
 * the tag-manager callbacks read, so the lookups return -1 or null until it has run. An optional
 * start tab type in the arguments picks the first page, and page changes or the first resume send
 * a page tag.
 */
package com.is.android.views.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calberio.core.util.ViewPagerTabFragment;
import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.interfaces.Trackable;
import com.calberio.tagmanager.tags.BaseTag;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager;
import com.is.android.domain.favorites.search.FavoriteTripSearchManager;
import com.is.android.tools.Tools;
import com.is.android.views.favorites.favoritedestinations.FavoriteDestinationListFragment;
import com.is.android.views.favorites.favoritelines.FavoriteLinesListFragment;
import com.is.android.views.favorites.favoritetrips.FavoriteJourneyListFragment;
import com.is.android.views.favorites.favoritetripsearches.FavoriteTripSearchListFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoriteTabFragment extends ViewPagerTabFragment implements Trackable {

    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder().setTitle(getString(R.string.menu_item_favorites)).build();
    }

    /**
     * The arguments start as an empty bundle. onActivityCreated only jumps to a tab if
     * EXTRA_START_TAB_TYPE is later put into it.
     */
    public static FavoriteTabFragment newInstance() {
        Bundle arguments = new Bundle();
        FavoriteTabFragment fm = new FavoriteTabFragment();
        fm.setArguments(arguments);
        return fm;
    }

    @IntDef({TAB_TYPE_DESTINATIONS, TAB_TYPE_SEARCHES, TAB_TYPE_JOURNEYS,TAB_TYPE_LINES})
    @Retention(RetentionPolicy.SOURCE)
    @interface FavoriteTripTabType {}

    /**
     * These values are also the sort key in buildAdapter, so this numbering fixes the
     * left-to-right tab order.
     */
    public static final int TAB_TYPE_DESTINATIONS = 0;
    public static final int TAB_TYPE_SEARCHES = 1;
    public static final int TAB_TYPE_JOURNEYS = 2;
    public static final int TAB_TYPE_LINES = 3;

    /**
     * Argument key holding a FavoriteTripTabType int for the page to open first.
     */
    public static final String EXTRA_START_TAB_TYPE = "extra_start_tab_type";

    /**
     * The tabs actually shown, in pager order. It is null until buildAdapter runs.
     */
    private List<TabInfo> tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Each page change closes the keyboard, rebuilds the options menu, records that the user
        // has slid and sends a page tag. The slid flag keeps onResume from tagging again.
        getPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tools.hideKeyboard(getActivity());
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
                setHasSlided(true);
                ISApp.Companion.getTagManager().track(FavoriteTabFragment.this, "MF_accueil", "page");
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs only on a fresh start, so restored state is not overridden by the start tab.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();

            if (arguments != null && arguments.containsKey(EXTRA_START_TAB_TYPE)) {
                // The jump is deferred with post. The checks then skip it when there is no
                // adapter, or when the requested type was not added and getPositionForTabType
                // returns -1. Example: with searches disabled and journeys enabled,
                // TAB_TYPE_JOURNEYS resolves to position 1.
                getPager().post(() -> {
                    @FavoriteTripTabType int tabType = arguments.getInt(EXTRA_START_TAB_TYPE);
                    int pos = getPositionForTabType(tabType);

                    if (getPager().getAdapter() != null &&
                            pos >= 0 && pos < getPager().getAdapter().getCount()) {

                        getPager().setCurrentItem(pos);
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The page is tagged on resume only until a page change has done it.
        if (!getHasSlided()) {
            ISApp.Companion.getTagManager().track(this, "MF_accueil", "page");
        }
    }

    @Override
    protected ViewPagerTabFragment.NavigationAdapter buildAdapter() {
        // The list is rebuilt from scratch on each call, so feature flags are re-read whenever the
        // adapter is built.
        tabs = new ArrayList<>();

        tabs.add(new TabInfo(TAB_TYPE_DESTINATIONS, getString(R.string.favorite_trips_tab_destination)));
        if (FavoriteTripSearchManager.isFavoriteTripSearchEnabled()) {
            tabs.add(new TabInfo(TAB_TYPE_SEARCHES, getString(R.string.favorite_trips_tab_search)));
        }
        if (LegacyFavoriteJourneyManager.isFavoriteJourneyEnabled()) {
            tabs.add(new TabInfo(TAB_TYPE_JOURNEYS, getString(R.string.favorite_trips_tab_journeys)));
        }
        if (FavoritesManager.isFavoriteLinesEnabled()) {
            tabs.add(new TabInfo(TAB_TYPE_LINES, getString(R.string.favorite_trips_tab_lines)));
        }

        // Sort pages by tabType
        Collections.sort(tabs, (tabInfo, t1) -> tabInfo.tabType <= t1.tabType ? -1 : 1);

        // The adapter reads the tabs field directly, so the list must be filled before this
        // return.
        return new ModePagerAdapter(getChildFragmentManager());
    }

    public TabInfo getTabInfoAtPosition(int position) {
        // Only the upper bound is checked. Every caller here passes a ViewPager position, which is
        // never negative.
        if (tabs != null && position < tabs.size()) {
            return tabs.get(position);
        }
        return null;
    }

    public @FavoriteTripTabType int getTabTypeAtPosition(int position) {
        TabInfo info = getTabInfoAtPosition(position);
        // -1 marks a missing tab, the same value getPositionForTabType returns when nothing is
        // found.
        return info == null ? -1 : info.tabType;
    }

    public String getTabTitleAtPosition(int position) {
        TabInfo info = getTabInfoAtPosition(position);
        return info == null ? null : info.tabTitle;
    }

    /**
     * A linear search over the shown tabs. It returns -1 if the type was not added or buildAdapter
     * has not run yet.
     */
    public int getPositionForTabType(@FavoriteTripTabType int tabType) {
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).tabType == tabType) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Pairs a tab type with its localized title. The title also feeds the tag-manager names below.
     */
    private class TabInfo {
        private int tabType;
        private String tabTitle;

        TabInfo(int tabType, String tabTitle) {
            this.tabType = tabType;
            this.tabTitle = tabTitle;
        }
    }

    /**
     * Maps pager positions to child fragments through the enclosing fragment's tabs list.
     */
    public class ModePagerAdapter extends ViewPagerTabFragment.NavigationAdapter {
        ModePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String tabTitle = getTabTitleAtPosition(position);
            // A single space stands in for a missing title instead of null.
            return tabTitle == null ? " " : tabTitle;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call creates a fresh list fragment for the tab type. A position with no tab
            // gives -1, which matches no branch and returns null.
            int tabType = getTabTypeAtPosition(position);

            if (tabType == TAB_TYPE_DESTINATIONS) {
                return FavoriteDestinationListFragment.newInstance();

            } else if (tabType == TAB_TYPE_JOURNEYS) {
                return FavoriteJourneyListFragment.newInstance();

            } else if (tabType == TAB_TYPE_SEARCHES) {
                return FavoriteTripSearchListFragment.newInstance();
            } else if (tabType == TAB_TYPE_LINES) {
                return FavoriteLinesListFragment.newInstance();
            }

            return null;
        }
    }

    /**
     * ************
     * TAG MANAGER
     * *************
     */

    @Override
    public String getMapped(String id) {
        // The screen name is MF_accueil_ followed by the current tab title in lower case. For
        // example, a tab titled Lines gives MF_accueil_lines, and with no title only the prefix
        // remains.
        String tabTitle = getTabTitleAtPosition(getPager().getCurrentItem());
        return "MF_accueil_" + (tabTitle != null ? tabTitle.toLowerCase() : "");
    }

    @Override
    public List<ISTag> getContext(String id, String action) {
        List<ISTag> chapters = new ArrayList<>();
        chapters.add(new BaseTag("chapter1", "mes_favoris"));
        // chapter2 is the current tab title in lower case, or an empty string when no tab is at
        // the current position.
        chapters.add(new BaseTag("chapter2", getTabTitleAtPosition(getPager().getCurrentItem()) != null ? getTabTitleAtPosition(getPager().getCurrentItem()).toLowerCase() : ""));
        return chapters;
    }


}
