/*
 * Serves as the base for each social sign-in provider. Subclasses supply the provider, the setup
 * and the activity-result handling. The base holds the bound view, the social id and token, and
 * the listener that receives the User, a cancellation or a failure.
 */
package com.is.android.views.user.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.is.android.domain.user.User;
import com.is.android.domain.user.datasource.UserManager;
import com.is.android.views.user.Provider;

public abstract class SocialLogger<T extends View> {
    private T view;
    private String socialId;
    private String token;
    private Listener listener;

    /**
     * initView runs before the click listener is set. A click listener that initView sets on the
     * same view is therefore replaced. A click then registers this logger as the current social
     * one with UserManager.
     */
    public void attachView(T view){
        this.view = view;
        initView(view);
        this.view.setOnClickListener(v -> UserManager.setCurrentSocial(SocialLogger.this));
    }

    /**
     * Returns the provider-side id stored by setSocialId; it is null until a provider sets it.
     */
    public String getId(){
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public abstract Provider getProvider();

    public abstract void init(Context context);

    public abstract void initView(T view);

    public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onResume();

    public abstract void onDestroy();

    public Listener getListener(){
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public T getView() {
        return view;
    }

    public void setView(T view) {
        this.view = view;
    }

    public interface Listener {
        void onSuccess(User user);

        void onCancel();

        void onFailure(Exception e);
    }
}
