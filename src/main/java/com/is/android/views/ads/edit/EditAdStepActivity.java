/*
 * Lets the user pick a point to add as a step on an existing ad. The ad is read from the intent
 * and given to the EditAdStepMapFragment declared in the layout. Taps on the fragment's address
 * field open a place search, and the chosen place is selected on the map. The add-step button
 * returns the map's current Place under "intent_position" with result code 102.
 */
package com.is.android.views.ads.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.poi.POI;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.trip.search.TripSearchJavaCompatKt;

public class EditAdStepActivity extends BaseActivity {
	private EditAdStepMapFragment mapFragment;
	private Button addStepButton;

	private RideSharingAd ad;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read before the layout is set so ad is ready when handed to the map fragment. It stays
		// null if the intent carries no extras.
		readExtras(getIntent());

		setContentView(R.layout.ad_edit_add_step_activity);
		Tools.configureToolbar(this, R.id.toolbar, R.string.add_step_ad);

		addStepButton = (Button) findViewById(R.id.add_step_button);

		addStepButton.setBackgroundColor(Contents.get().getNetwork().getFirstColor());
		addStepButton.setTextColor(getResources().getColor(R.color.white));

		addStepButton.setOnClickListener(v-> {
			if (mapFragment != null) {
				Place place = mapFragment.getCurrentPlace();
				Intent intent = new Intent();
				intent.putExtra("intent_position", place);
				// Callers must check for result code 102, not RESULT_OK, to receive the chosen
				// place.
				setResult(102, intent);
				finish();
			}

		});
		// The fragment is declared in the layout, so it can be found by id only after
		// setContentView.
		mapFragment = (EditAdStepMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapSelectPoint);
		mapFragment.setAd(ad);

		// The search result is converted to a POI. Its restricted name is shown, and it is
		// selected and set as the selected place before the shape is redrawn. The lambda returns
		// null because the search callback is declared to return a value.
		mapFragment.adresseText.setOnClickListener(v-> TripSearchJavaCompatKt.launchSearch(this, newPoi -> {
            final POI poi = POI.fromNewPoi(newPoi);
            if (mapFragment.adresseText != null && poi.getData() != null) {
                mapFragment.adresseText.setText(poi.getData().getRestrictedName());
            }
            if (mapFragment != null) {
                mapFragment.select(poi);
                mapFragment.setSelectedPlace(poi.getData());
                mapFragment.updateShape();
            }
            return null;
        }));
	}

	private void readExtras(Intent intent) {
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				ad = extras.getParcelable(EditAdActivity.INTENT_AD);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home: {
				// Up returns RESULT_OK with no data, unlike the add-step button.
				setResult(RESULT_OK);
				finish();
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
