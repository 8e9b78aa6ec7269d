/*
 * Hosts the ad-editing screen. It reuses the create_ad_activity layout and places an
 * EditAdFragment in createAdContainer, passing every intent extra through unchanged. INTENT_AD is
 * the extra key under which callers supply the RideSharingAd. Up closes the screen with RESULT_OK.
 */
package com.is.android.views.ads.edit;

import android.os.Bundle;
import android.view.MenuItem;

import com.is.android.R;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

public class EditAdActivity extends BaseActivity {

    /**
     * Also read by EditAdStepActivity and EditAdFinalStepFragment, so all three must agree on this
     * key.
     */
    public static final String INTENT_AD = "intent_ad";
    private EditAdFragment editAdFragment;
    private RideSharingAd ad;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_ad_activity);

        // Set the toolbar
        Tools.configureToolbar(this, R.id.toolbar, R.string.edit_ad);

        // Pass on the bundle arguments
        Bundle fragmentArgs = new Bundle();
        if (getIntent() != null && getIntent().getExtras() != null) {
            fragmentArgs.putAll(getIntent().getExtras());
        }

        // Unlike creation, no regular_only flag is added and no callback is handed to the
        // fragment.
        editAdFragment = EditAdFragment.newInstance(fragmentArgs);
        getSupportFragmentManager().beginTransaction().replace(R.id.createAdContainer, editAdFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // Leaving through Up still reports RESULT_OK to the caller.
            setResult(RESULT_OK);
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
}
