/*
 * Shows the network plans as pager tabs. The files tab is always present; a tiles tab comes before
 * it only when the use_network_tiles_plan boolean resource is true. buildAdapter fills tabTypes
 * and titles in the same page order, and the inner PlanPagerAdapter, getMapped and getContext all
 * read them by pager position, so buildAdapter must run before any of them. Page-view tracking
 * fires from onResume while getHasSlided() is false, and from each page selection once the
 * listener has set it.
 */
package com.is.android.views.plans;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calberio.core.util.ViewPagerTabFragment;
import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.interfaces.Trackable;
import com.calberio.tagmanager.tags.BaseTag;
import com.calberio.tagmanager.tags.RecursiveTag;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.helper.tracking.xiti.XitiAdapter;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NetworkAllPlansFragment extends ViewPagerTabFragment implements Trackable {

    /**
     * Tab kinds stored in tabTypes; because a tab's position depends on the resource flag, code
     * tests these kinds rather than fixed positions.
     */
    public static final int TAB_TYPE_TILES = 0;
    public static final int TAB_TYPE_FILES = 1;
    /**
     * One entry per pager page, in page order, with titles kept parallel to it; both stay null
     * until buildAdapter fills them.
     */
    private List<Integer> tabTypes;
    private List<String> titles;

    public List<String> getTitles() {
        return titles;
    }

    public NetworkAllPlansFragment() {
    }

    /**
     * The arguments Bundle is left empty, as the fragment takes no parameters.
     */
    public static NetworkAllPlansFragment newInstance() {
        Bundle args = new Bundle();
        NetworkAllPlansFragment fragment = new NetworkAllPlansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder()
                .setTitle(getString(R.string.nav_networkplans))
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a page selection has set the flag, resuming no longer tracks here, since the page
        // listener tracks each selection itself.
        if (!getHasSlided()) {
            ISApp.Companion.getTagManager().track(this, "CP_autre", "page");
        }
    }

    @Override
    public void setUpTabIcons() {
        // Every selected page sends one CP_autre page event; getMapped and getContext then supply
        // the page name and tags from the pager's current item.
        getPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setHasSlided(true);
                ISApp.Companion.getTagManager().track(NetworkAllPlansFragment.this, "CP_autre", "page");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected NavigationAdapter buildAdapter() {
        // Example: with the flag true, tabTypes becomes [TILES, FILES] with the two matching
        // titles; with it false, it is just [FILES], so the files tab sits at position 0.
        boolean useNetworkPlans = getResources().getBoolean(R.bool.use_network_tiles_plan);
        tabTypes = new ArrayList<>();
        if (useNetworkPlans) {
            tabTypes.add(TAB_TYPE_TILES);
        }
        tabTypes.add(TAB_TYPE_FILES);
        titles = new ArrayList<>(tabTypes.size());
        for (int type : tabTypes) {
            // -1 means no title matched; only TILES and FILES are added above, so every type gets
            // exactly one title and the lists stay the same length.
            int title = -1;
            if (type == TAB_TYPE_TILES) {
                title = R.string.network_plans_tab_tiles_name;
            } else if (TAB_TYPE_FILES == type) {
                title = R.string.network_plans_tab_files_name;
            }
            if (title > -1) {
                titles.add(getString(title));
            }
        }
        // Built last because the adapter's getCount, getPageTitle and getItem read the lists
        // filled above.
        return new PlanPagerAdapter(getChildFragmentManager());
    }

    /**
     * Any event name maps to the current tab: the files tab gives CP_autre and the tiles tab
     * CP_accueil.
     */
    @Override
    public String getMapped(String eventName) {
        int currentItem = getPager().getCurrentItem();
        // Resolves the pager position to its tab kind, since the files tab may sit at position 0
        // or 1 depending on whether the tiles tab is shown.
        if (tabTypes.get(currentItem) == TAB_TYPE_FILES) {
            return "CP_autre";
        } else {
            return "CP_accueil";
        }
    }

    /**
     * Builds chapter1 as a constant, chapter2 as the plan type, chapter3 as the lowercased tab
     * name, and nests XitiAdapter's custom parameters under customVars.
     */
    @Override
    public List<ISTag> getContext(String eventName, String pageName) {
        String tabName = getString(R.string.network_plans_tab_tiles_name);
        String planType = "plan";
        // Defaults to the tiles tab name and "plan"; the files tab, at whatever position,
        // switches to the files values.
        int currentItem = getPager().getCurrentItem();

        if (tabTypes.get(currentItem) == TAB_TYPE_FILES) {
            planType = "autre_plan";
            tabName = getString(R.string.network_plans_tab_files_name);
        }

        List<ISTag> tags = new ArrayList<>();
        List<ISTag> customParams = XitiAdapter.getCustomParams(getContext());

        tags.add(new BaseTag("chapter1", "consulter_plan"));
        tags.add(new BaseTag("chapter2", planType));
        tags.add(new BaseTag("chapter3", tabName.toLowerCase()));
        tags.add(new RecursiveTag("customVars", customParams));
        return tags;
    }


    /**
     * Inner, not static, so it reads the enclosing fragment's titles and tabTypes directly.
     */
    public class PlanPagerAdapter extends NavigationAdapter {
        PlanPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to a single space when a title is missing, and otherwise uppercases the
            // title in the device locale.
            return (titles == null || titles.get(position) == null)
                    ? " "
                    : titles.get(position).toUpperCase(Locale.getDefault());
        }

        @Override
        public Fragment getItem(int position) {
            // Goes through tabTypes, so position 0 gives the tiles fragment only when that tab is
            // enabled; a type other than the two known kinds throws.
            Integer tabType = tabTypes.get(position);
            switch (tabType) {
                case TAB_TYPE_TILES:
                    return NetworkTilesPlanFragment.newInstance();
                case TAB_TYPE_FILES:
                    return NetworkFilesPlansFragment.newInstance();
                default:
                    throw new IllegalStateException();
            }
        }
    }
}
