/*
 * Plugs the Divia provider into the SocialLogger contract with a Button view. It reports
 * Provider.DIVIA, and its setup, view and lifecycle hooks do nothing.
 */
package com.is.android.views.user.register;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.is.android.views.user.Provider;

public class SocialDivia extends SocialLogger<Button> {
    @Override
    public Provider getProvider() {
        return Provider.DIVIA;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void initView(Button view) {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false tells the caller that no activity result was handled by this provider.
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }
}
