/*
 * Fans tracking calls out to registered analytics adapters, keyed by each adapter's simple class
 * name. Generic track calls reach every adapter whose isTracking accepts the action, trackXiti
 * reaches only adapters named "Xiti", and setTrackingXiti builds chapter and custom-variable tags
 * for a page view while remembering the previous chapter and screen. Adapter exceptions are logged
 * with Timber and not rethrown. The offer, cart, transaction, product and tracking-id setters pass
 * straight to static XitiAdapter methods.
 */
package com.calberio.tagmanager;

import android.content.Context;

import com.calberio.log.Timber;
import com.calberio.sdk.models.ISTag;
import com.calberio.sdk.models.user.ISUser;
import com.calberio.tagmanager.adapers.TagAdapter;
import com.calberio.tagmanager.adapers.mixpanel.ISMixPanelAdapter;
import com.calberio.tagmanager.interfaces.Trackable;
import com.calberio.tagmanager.tags.BaseTag;
import com.calberio.tagmanager.tags.RecursiveTag;
import com.calberio.tagmanager.xiti.XitiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagManager {
    /**
     * Keyed by simple class name, so adding a second adapter of the same class replaces the first;
     * HashMap iteration leaves the order between adapters unspecified.
     */
    private Map<String, TagAdapter> tagAdapters = new HashMap<>();

    /**
     * These hold their defaults until setTrackingXiti runs with a non-null context.
     */
    private String previousChapter = "Accueil";
    private String previousLastChapter = "N/A";
    private String previousScreen = "N/A";

    public void track(Trackable data, String action, String previousScreenName) {
        try {
            // getMapped and getContext run inside the try, so a failure in the Trackable is logged
            // like an adapter failure.
            track(data.getMapped(action), previousScreenName, data.getContext(action, previousScreenName));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void trackXiti(String action, String label, List<ISTag> tags, Context context){
        if (context == null)
            return;

        try {
            for (Map.Entry<String, TagAdapter> adapterEntry : tagAdapters.entrySet()) {
                TagAdapter adapter = adapterEntry.getValue();
                // Matches on getName rather than the map key, skips isTracking, and always passes
                // updatePeople as false.
                if(adapter.getName().equals("Xiti")) {
                    adapter.track(action, label, tags, false, context);
                }
            }
        } catch (Exception e) {

            Timber.e(e);
        }
    }

    public void track(String action) {
        track(action, null, (List<ISTag>) null);
    }

    public void track(String action, boolean updatePeople) {
        track(action, null, (List<ISTag>) null, updatePeople);
    }

    public void track(String action, String label, List<ISTag> tags) {
        track(action, label, tags, false);
    }

    public void track(String action, List<ISTag> tags) {
        track(action, null, tags, false);
    }

    /**
     * The try wraps the whole loop, so one adapter throwing stops dispatch to the adapters not yet
     * visited.
     */
    public void track(String action, String label, List<ISTag> tags, boolean updatePeople) {
        try {
            for (Map.Entry<String, TagAdapter> adapterEntry : tagAdapters.entrySet()) {
                TagAdapter adapter = adapterEntry.getValue();
                // TagAdapter's default isTracking checks only whether the action is among
                // getKeys(); label and tags are ignored there.
                if (adapter.isTracking(action, label, tags)) {
                    adapter.track(action, label, tags, updatePeople, null);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void addAdapter(TagAdapter adapter) {
        tagAdapters.put(adapter.getClass().getSimpleName(), adapter);
    }

    public Map<String, TagAdapter> getTagAdapters() {
        return tagAdapters;
    }

    public TagAdapter getTagAdapter(Class<? extends TagAdapter> adapterClass) {
        return tagAdapters.get(adapterClass.getSimpleName());
    }

    public void setUser(ISUser iSUser) {
        for (Map.Entry<String, TagAdapter> adapterEntry : tagAdapters.entrySet()) {
            TagAdapter adapter = adapterEntry.getValue();
            // Only MixPanel-based adapters hold a user; other adapters are skipped.
            if (adapter instanceof ISMixPanelAdapter) {
                ((ISMixPanelAdapter) adapter).setUser(iSUser);
            }
        }
    }

    public void setTrackingXiti(List<String> chapters, String screen, List<String> customVar, Context context )
    {
        if (context == null)
            return;

        // chapters needs at least three entries. For chapters ["A", "", "C"] and screen "Home",
        // previousChapter becomes "Accueil", previousLastChapter "C" and previousScreen
        // "Accueil_Home".
        if (!chapters.get(1).equals(""))
            previousChapter = chapters.get(1);
        else
            previousChapter = "Accueil";

        // A third chapter of "Transverse parcours" leaves previousLastChapter at its last other
        // value.
        if (!chapters.get(2).equals("Transverse parcours"))
            previousLastChapter = chapters.get(2);

        previousScreen = previousChapter + "_" + screen;
        List<ISTag> tagChapters = new ArrayList<>();
        tagChapters.add(new BaseTag("chapter1", chapters.get(0)));
        tagChapters.add(new BaseTag("chapter2", chapters.get(1)));
        tagChapters.add(new BaseTag("chapter3", chapters.get(2)));

        if (customVar != null) {
            // Custom variables are keyed by their 1-based position, so ["x", "y"] becomes tags
            // "1"=x and "2"=y nested under customVars.
            int y = 1;
            List<ISTag> tagCustomVar = new ArrayList<>();
            for (String val : customVar) {
                tagCustomVar.add(new BaseTag(Integer.toString(y), val));
                y++;
            }
            tagChapters.add(new RecursiveTag("customVars", tagCustomVar));
        }

        // The screen name is the action and "page" the label.
        trackXiti(screen,"page", tagChapters, context);
    }

    public void setOffersList(List<List<String>> offers)
    {
        XitiAdapter.setOffers(offers);
    }

    public void setCartList(List<String> cart)
    {
        XitiAdapter.setCart(cart);
    }
    public void setTransactionList(List<String> cart)
    {
        XitiAdapter.setTransaction(cart);
    }

    public void setTrackingId(String id){
        XitiAdapter.updateConfig(id);
    }

    public void setAddProductList( List < String > list)
    {
        XitiAdapter.setAddProduct(list);
    }

    public String getPreviousChapter() {
        return previousChapter;
    }

    public String getPreviousLastChapter() {
        return previousLastChapter;
    }

    public String getPreviousScreen() {
        return previousScreen;
    }

}
