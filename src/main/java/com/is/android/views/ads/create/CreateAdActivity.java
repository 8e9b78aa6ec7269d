/*
 * Hosts the ad-creation screen. It copies the launching intent's extras into a bundle, adds
 * regular_only set to false, and hands them to a CreateAdFragment placed in createAdContainer. The
 * activity passes itself as the fragment's CreateAdCallback, so adCreated closes the screen with
 * RESULT_OK. Activity results are passed on to the fragment.
 */
package com.is.android.views.ads.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

public class CreateAdActivity extends BaseActivity implements CreateAdCallback {
	public final static String NORMAL = "NORMAL";
	public final static String HOMETOWORK = "DOMICILE/TRAVAIL";

	private CreateAdFragment createAdFragment;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_ad_activity);
		Tools.configureToolbar(this, R.id.toolbar);
		setTitle(getString(R.string.createad));
		Bundle fragmentArgs = new Bundle();
		if (getIntent() != null && getIntent().getExtras() != null) {
			fragmentArgs.putAll(getIntent().getExtras());
			// regular_only is added only when extras exist, so an intent without extras gives the
			// fragment an empty bundle.
			fragmentArgs.putBoolean("regular_only",false);
		}

		createAdFragment = CreateAdFragment.newInstance(fragmentArgs, this);
		getSupportFragmentManager().beginTransaction().replace(R.id.createAdContainer, createAdFragment).commit();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up navigation reports RESULT_OK just like a finished creation, so the caller cannot
			// tell the two apart by result code.
			setResult(RESULT_OK);
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void adCreated() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// createAdFragment is assigned in onCreate, which runs before any result is delivered, so
		// it is set by the time this forwards the result.
		createAdFragment.onActivityResult(requestCode, resultCode, data);
	}

}
