/*
 * Sends tracking events to Mixpanel, turning each tag's key and value into an event property, and
 * pushes user profile properties that a subclass supplies through getUserProperties. The Mixpanel
 * instance is created in init only when the token is non-empty; without it, track and trackPeople
 * return without doing anything.
 */
package com.calberio.tagmanager.adapers.mixpanel;

import android.content.Context;
import android.text.TextUtils;

import com.calberio.sdk.models.ISTag;
import com.calberio.sdk.models.user.ISUser;
import com.calberio.tagmanager.adapers.TagAdapter;
import com.calberio.tagmanager.interfaces.ISTracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ISMixPanelAdapter extends TagAdapter implements ISTracker {

    public static final String GENERAL_OPEN_APP = "open-app";
    public static final String GENERAL_FIRST_OPEN = "first-open";
    public static final String GENERAL_NOTIFICATIONS = "notifications";
    public static final String GENERAL_PROFILE = "profile";
    public static final String GENERAL_LINE_PLANS = "line-plans";
    public static final String GENERAL_LOGIN_SUCCESS = "auth";
    /**
     * Stays null when the token is empty; isInitialized tests exactly this.
     */
    private MixpanelAPI mixPanelInstance;
    private ISUser user;
    protected Context context;


    public ISMixPanelAdapter(Context context, String token) {
        super(context, token);
    }

    /**
     * Runs from the TagAdapter constructor, so context and the Mixpanel instance are set here
     * rather than in this class's constructor.
     */
    protected void init(Context context) {
        this.context = context;
        if (!TextUtils.isEmpty(token)) {
            mixPanelInstance = MixpanelAPI.getInstance(context, token);
            // Ties the people profile to the instance's distinct id so later profile updates
            // attach to it.
            mixPanelInstance.getPeople().identify(mixPanelInstance.getDistinctId());
        }
    }

    @Override
    public String getName() {
        return "MixPanel";
    }

    @Override
    public void track(String action, String label, List<ISTag> tags, boolean updatePeople, Context context) {
        if (!isInitialized()) {
            return;
        }

        // Null tags send the event with null properties, while an empty list sends an empty
        // JSONObject.
        JSONObject properties = null;
        if (tags != null) {
            properties = new JSONObject();
            for (ISTag tag : tags) {
                try {
                    properties.put(tag.getKey(), tag.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        mixPanelInstance.track(action, properties);

        if (updatePeople) {
            // Re-identifies the profile, then sets the subclass's user properties.
            trackPeople();
        }
    }

    boolean isInitialized() {
        return mixPanelInstance != null;
    }

    public void trackPeople() {
        if (!isInitialized()) {
            return;
        }
        mixPanelInstance.getPeople().identify(mixPanelInstance.getDistinctId());
        mixPanelInstance.getPeople().set(getUserProperties());
    }

    public abstract JSONObject getUserProperties();

    public ISUser getUser() {
        return user;
    }

    public void setUser(ISUser user) {
        this.user = user;
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected void initDebug(Context context, boolean active) {
    }
}
