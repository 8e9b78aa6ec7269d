/*
 * Lets the user send a manual request for a ride-sharing ad. The ad arrives as a JSON string in
 * the "intent_ad" extra, and the screen shows a message built from the ad's route and the current
 * user's name, email and phone. Tapping send posts that message through the instant service,
 * closes the screen on success and shows an error toast otherwise.
 */
package com.is.android.views.ads.request;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.mapper.JsonMapper;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.ridesharing.ad.RideSharingManualRequestAd;
import com.is.android.domain.user.User;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdManualRequestActivity extends BaseActivity {

    public static final String INTENT_AD = "intent_ad";

    private RideSharingAd ad;

    public AdManualRequestActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ad is parsed before super.onCreate and before the layout is built, because the
        // message text below reads its addresses.
        readExtras(getIntent());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_manual_request_activity);
        Tools.configureToolbar(this, R.id.toolbar);

        User user = Contents.get().getUserManager().getUser();

        TextView messageTextView = (TextView) findViewById(R.id.messageText);
        // The route text is the ad's origin and destination addresses joined by " - ".
        String rideSharingAdString = ad.getFrom().getAddressString() + " - " + ad.getTo().getAddressString();

        messageTextView.setText(getString(R.string.ad_manual_reply_message, rideSharingAdString, user.getName(), user.getEmail(), user.getPhone()));

        TextView sendTextView = (TextView) findViewById(R.id.sendButton);
        // A blocking progress dialog covers the enqueued call, and both callbacks dismiss it
        // before reacting.
        sendTextView.setOnClickListener(view -> {
            final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.pending_send_request), true);
            progressDialog.show();
            // The message sent is the text the view holds when send is tapped, not the text
            // formatted at creation.
            Contents.get().getInstantService().sendRideSharingManualRequest(ad.getId(), "C", new RideSharingManualRequestAd(messageTextView.getText().toString())).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    progressDialog.dismiss();
                    // A response that is not successful, such as an HTTP error status, keeps the
                    // screen open and only shows an error toast.
                    if (response.isSuccessful()) {
                        finish();
                    } else {
                        Tools.toast(AdManualRequestActivity.this, getString(R.string.error));
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    progressDialog.dismiss();

                    Tools.toast(AdManualRequestActivity.this, getString(R.string.error));
                }
            });

        });
    }

    private void readExtras(final Intent intent) {
        if (intent != null) {
            final Bundle bundle = intent.getExtras();
            if (bundle != null) {
                try {
                    // The extra is a JSON string mapped with the shared mapper. A parse error is
                    // logged as a warning and leaves ad unset.
                    ad = JsonMapper.INSTANCE.mapper().readValue(bundle.getString(INTENT_AD), RideSharingAd.class);
                } catch (IOException e) {
                    Timber.w(e);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // The toolbar's home/up button closes this screen instead of using the default navigation.
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
