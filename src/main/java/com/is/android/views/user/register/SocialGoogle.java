/*
 * Runs Google sign-in for registration and login. init builds a GoogleApiClient that requests the
 * account id, the ID token and the email. onActivityResult turns the returned sign-in result into
 * a User and hands it to the listener. init must run before getGoogle is used, because the client
 * field stays null until then. The socialId and token stored on the base class come from the same
 * account as the User.
 */
package com.is.android.views.user.register;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.is.android.R;
import com.is.android.domain.user.User;
import com.is.android.views.user.Provider;

public class SocialGoogle extends SocialLogger<Button> {

    /**
     * Set only by init; stays null before init has run.
     */
    private GoogleApiClient google;

    @Override
    public Provider getProvider() {
        return Provider.GOOGLE;
    }

    @Override
    public void init(Context context) {
        // The ID token is requested for the web client id held in resources, so the token is
        // issued for that backend client.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestIdToken(context.getResources().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // The context is cast to FragmentActivity, so init must be given an activity of that type
        // or it throws ClassCastException.
        google = new GoogleApiClient.Builder(context)
                .enableAutoManage((FragmentActivity) context, connectionResult -> {
                    if( getListener() != null) {
                        getListener().onFailure(new Exception("Google social login failed"));
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public GoogleApiClient getGoogle() {
        return google;
    }

    @Override
    public void initView(Button view) {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns true only when sign-in succeeded and a listener received the user. A
        // cancellation, a failure, or a success with no listener all return false.
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            this.setSocialId(acct.getId());
            this.setToken(acct.getIdToken());
            User user = new User();
            user.setUsername(acct.getId());
            // The Google ID token doubles as the password, paired with the account id as the
            // username.
            user.setPassword(acct.getIdToken());
            user.setEmail(acct.getEmail());
            user.setFirstname(acct.getGivenName());
            user.setLastname(acct.getFamilyName());
            // The photo URL can be absent, so it is turned into a string only when present.
            user.setImageUrl(acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : null);
            if( getListener() != null) {
                getListener().onSuccess(user);
                return true;
            }
        }
        else if( result.getStatus().isCanceled()){
            if( getListener() != null){
                getListener().onCancel();
                return false;
            }
        }
        else {
            if( getListener() != null) {
                // Any other outcome reports a generic exception with no message.
                getListener().onFailure(new Exception());
            }
        }
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }
}
