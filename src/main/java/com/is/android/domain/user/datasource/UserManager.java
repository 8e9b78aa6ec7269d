package com.is.android.domain.user.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.is.android.data.remote.request.UserUpdateRequest;
import com.is.android.domain.user.User;
import com.is.android.domain.user.UserLoyalty;
import com.is.android.helper.SharedPreferencesHelper;
import com.is.android.views.user.register.SocialLogger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user, kept on the device so the app starts signed in. Someone is signed in while a
 * user is kept and the access token of the sign-in is there. During a sign-in or a registration,
 * the credentials user holds what the screens have gathered so far. The social login button the
 * user chose is shared by the sign-in screens.
 */
public class UserManager {

    private static final String PREFERENCES = "user_manager";
    private static final String KEY_USER = "user";
    private static final String KEY_LOYALTY_POINTS = "loyalty_points";

    private static SocialLogger currentSocial;
    private static final Map<Class<?>, WeakReference<SocialLogger>> socialInstances = new HashMap<>();
    /** The context (an activity) that each login helper was last set up with. */
    private static final Map<Class<?>, WeakReference<Context>> socialContexts = new HashMap<>();

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private User user;
    private User credentialsUser;
    private UserLoyalty loyalty = UserLoyalty.noPoints();

    public UserManager(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        getUserFromDatabase();
    }

    public static SocialLogger getCurrentSocial() {
        return currentSocial;
    }

    public static void setCurrentSocial(SocialLogger socialLogger) {
        currentSocial = socialLogger;
    }

    /**
     * The one login helper of that kind, made on first use and set up once per context (activity):
     * a Google client is managed by its activity, which takes one only.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends SocialLogger> T getSocialInstance(Class<T> type, Context context) {
        WeakReference<SocialLogger> instanceRef = socialInstances.get(type);
        SocialLogger instance = instanceRef == null ? null : instanceRef.get();
        if (instance == null) {
            try {
                instance = type.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
            socialInstances.put(type, new WeakReference<>(instance));
            socialContexts.remove(type);
        }
        WeakReference<Context> contextRef = socialContexts.get(type);
        if (contextRef == null || contextRef.get() != context) {
            instance.init(context);
            socialContexts.put(type, new WeakReference<>(context));
        }
        return (T) instance;
    }

    /**
     * Reads the user kept on the device, if any.
     */
    public User getUserFromDatabase() {
        String json = preferences.getString(KEY_USER, null);
        user = json == null ? null : gson.fromJson(json, User.class);
        loyalty = new UserLoyalty();
        loyalty.points = preferences.getInt(KEY_LOYALTY_POINTS, 0);
        return user;
    }

    public User getUser() {
        return user;
    }

    /**
     * Signs the user in on the device: keeps them, and ends the credentials of the sign-in.
     */
    public void setUser(User user) {
        this.user = user;
        this.credentialsUser = null;
        update();
    }

    /**
     * True while someone is signed in.
     */
    public boolean userLogged() {
        return user != null && user.getId() != -1 && SharedPreferencesHelper.INSTANCE.getAccessTokenOrNull(context) != null;
    }

    /**
     * Signs out on the device: the user, their loyalty points and the sign-in's token go.
     */
    public void clearUser() {
        user = null;
        credentialsUser = null;
        loyalty = UserLoyalty.noPoints();
        preferences.edit().remove(KEY_USER).remove(KEY_LOYALTY_POINTS).apply();
        SharedPreferencesHelper.INSTANCE.userDisconnected(context);
    }

    /**
     * Keeps the user as they are now; returns the number of users kept (1, or 0 when there is none).
     */
    public int update() {
        if (user == null) {
            preferences.edit().remove(KEY_USER).apply();
            return 0;
        }
        return preferences.edit().putString(KEY_USER, gson.toJson(user)).commit() ? 1 : 0;
    }

    /**
     * Applies a profile change the service accepted to the user, and keeps it.
     */
    public void updateUser(UserUpdateRequest request) {
        if (user == null) return;
        user.update(request);
        update();
    }

    /**
     * Takes the changed account (a new picture ...) as the user, keeping the sign-in's login and tokens.
     */
    public void updateUser(User changed) {
        if (changed == null) return;
        if (user == null || user == changed) {
            user = changed;
        } else {
            user.cherryPick(changed);
        }
        update();
    }

    /**
     * The user being signed in or registered, made empty the first time.
     */
    public User getOrCreateCredentialsUser() {
        if (credentialsUser == null) {
            credentialsUser = new User();
        }
        return credentialsUser;
    }

    public void setCredentialsUser(User credentialsUser) {
        this.credentialsUser = credentialsUser;
    }

    public UserLoyalty getLoyaltyPoints() {
        return loyalty;
    }

    public void setLoyaltyPoints(UserLoyalty loyalty) {
        this.loyalty = loyalty == null ? UserLoyalty.noPoints() : loyalty;
        preferences.edit().putInt(KEY_LOYALTY_POINTS, this.loyalty.points).apply();
    }
}
