/*
 * Final confirmation step of an ad reply, which shows a recap and lets the user pick a payment
 * mode. Subclasses supply the ad, chosen days, meeting and infeed points, price and payment rules,
 * and call fetchAllRemoteData to start the price and wallet requests together. The progress bar
 * stays up until both callbacks have set their done flag. A non-null price response shows the
 * content and builds the recap: title, message, points, one row per day choice, and payment
 * options. getPaymentMode then turns the switch state into the chosen mode.
 */
package com.is.android.views.ads.request;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.stepper.StepperFragment;
import com.is.android.data.remote.response.PriceResponse;
import com.is.android.domain.payment.PaymentModeEnum;
import com.is.android.domain.payment.wallet.Wallet;
import com.is.android.domain.poi.POI;
import com.is.android.domain.ridesharing.ad.AdDayChoice;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.user.User;
import com.is.android.tools.Tools;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ReplyToAdConfirmationFragment extends StepperFragment {

	private View progressBar;
	private View content;
	/**
	 * Stays at -1 until a successful, non-null price response arrives while the fragment is
	 * attached.
	 */
	protected int price = -1;
	/**
	 * Set only from a wallet response; a failure resets it to 0.
	 */
	protected int walletAmount = 0;

	private boolean fetchWalletDone;
	private boolean fetchPriceDone;
	protected Switch pmeCheck;
	private View rootView;

	public abstract RideSharingAd getAd();
	protected abstract ArrayList<AdDayChoice> getChoices();
	protected abstract POI getMeetingPoint();
	protected abstract POI getInfeedPoint();
	protected abstract String getFrom();
	protected abstract String getTo();
	protected abstract int getPrice();
	protected abstract boolean adCashOnly();
	protected abstract boolean adPmeOnly();
	protected abstract boolean adIsFree();
	protected abstract String getCurrency();

	@Override
	public int getNextButtonText() {
		return R.string.send;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView  = inflater.inflate(R.layout.ad_reply_to_confirmation_fragment, container, false);
		progressBar = rootView.findViewById(R.id.progressBar);
		content = rootView.findViewById(R.id.content);
		pmeCheck = rootView.findViewById(R.id.pmeCheck);

		return rootView;
	}

	protected void fetchAllRemoteData() {
		content.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);

		// Each flag is cleared just before its request starts, so a repeated call hides the bar
		// only after both new responses arrive.
		fetchPriceDone = false;
		fetchPrice();
		fetchWalletDone = false;
		fetchWallet();
	}

	private void hideProgressBar() {
		// Needs both flags: whichever response arrives second hides the bar, whether it succeeded
		// or failed.
		if (fetchWalletDone && fetchPriceDone) {
			progressBar.setVisibility(View.GONE);
		}
	}

	private void fetchPrice() {
		Contents.get().getInstantServicev3().calculatePrice(Tools.getIdPlaceForWS(getMeetingPoint()), Tools.getIdPlaceForWS(getInfeedPoint()), getAd().getId())
				.enqueue(new Callback<PriceResponse>() {
					@Override
					public void onResponse(Call<PriceResponse> call, Response<PriceResponse> response) {
						// The flag and bar check come before the status checks, so a failed price
						// response still ends the loading. The content stays INVISIBLE unless a
						// non-null body arrives while the fragment is attached.
						fetchPriceDone = true;
						hideProgressBar();
						if (response.isSuccessful()) {
							PriceResponse priceResponse = response.body();
							if (isAdded() && getActivity() != null) {
								if (priceResponse != null) {
									price = priceResponse.getPrice();
									content.setVisibility(View.VISIBLE);

									// Data exploitation
									buildRecapView();

								} else {
									Tools.toast(getContext(), getString(R.string.reply_to_ad_calculation_failed));
								}
							}

						} else if (isAdded()) {
							Tools.toast(getContext(), getString(R.string.reply_to_ad_calculation_failed));
						}
					}

					@Override
					public void onFailure(Call<PriceResponse> call, Throwable t) {
						fetchPriceDone = true;
						hideProgressBar();
						if (isAdded()) {
							Tools.toast(getContext(), getString(R.string.reply_to_ad_calculation_failed));
						}
						Timber.w(t);
					}
				});
	}



	private void fetchWallet() {
		User user = Contents.get().getUserManager().getUser();
		Contents.get().getUserService().getWallet(user.getEmail()).enqueue(new Callback<Wallet>() {
			@Override
			public void onResponse(Call<Wallet> call, Response<Wallet> response) {
				fetchWalletDone = true;
				hideProgressBar();
				if (response.isSuccessful()) {
					Wallet w = response.body();
					if (w != null) {
						// A successful response with a null body leaves walletAmount unchanged.
						walletAmount = w.amount;
					}
				}

			}

			@Override
			public void onFailure(Call<Wallet> call, Throwable t) {
				fetchWalletDone = true;
				hideProgressBar();
				walletAmount = 0;
				Timber.w(t);
			}
		});
	}

	public PaymentModeEnum getPaymentMode() {
		// The switch is looked up again from rootView, and the result depends only on its checked
		// state. If paymentMode hid the row, the switch keeps whatever state it had, which is CASH
		// unless it was checked.
		pmeCheck = rootView.findViewById(R.id.pmeCheck);
		if (pmeCheck.isChecked()) {
			return PaymentModeEnum.ONLINE_MANGOPAY;
		} else {
			return PaymentModeEnum.CASH;
		}
	}


	public void buildRecapView() {
		// The meeting and infeed points and their data must be non-null here, since their display
		// names are read directly.
		setTitle(getString(R.string.replyToAdTitle, getAd().getTextNameUser()));
		setMessage();
		setMeetingPoint(getMeetingPoint().getData().getDisplayName());
		setInfeedPoint(getInfeedPoint().getData().getDisplayName());
		setDates(getChoices());
		paymentMode();
	}

	private void setDates(ArrayList<AdDayChoice> choices) {
		LinearLayout containerDates = rootView.findViewById(R.id.containerDates);
		// Old rows are removed first, so building the recap again does not duplicate the day rows.
		containerDates.removeAllViews();
		for (AdDayChoice c : choices) {
			View v = LayoutInflater.from(getContext()).inflate(R.layout.replytoad_daychoice_textview, null);
			((TextView)v.findViewById(R.id.text1)).setText(c.getChoiceText());
			containerDates.addView(v);
		}
	}

	private void setMessage() {
		((TextView) rootView.findViewById(R.id.message)).setText(getString(R.string.reply_to_ad_confirmation_alert, getAd().getTextNameUser()));
	}

	private void paymentMode() {
		// The branch order sets precedence: free, then cash only, then online only, then no
		// wallet, then both. With no wallet, only the online-payment row is hidden, and the cash
		// notice keeps its layout visibility.
		boolean noWallet = !Contents.get().getUserManager().getUser().isHasWallet();

		if (adIsFree()) {
			// Free travel
			disablePme();
			disableCash();

		} else if (adCashOnly()) {
			// Cash only
			disablePme();
			enableCash();

		} else if (adPmeOnly()) {
			// Force PME Selected
			enablePmeSelection(true);
			disableCash();

		} else if (noWallet) {
			// Force no PME available
			disablePme();

		} else {
			// Both possible
			enableCash();
			enablePmeSelection(false);

		}

		TextView priceText = rootView.findViewById(R.id.priceText);
		// A price of 0 shows the free-journey text; any other value is formatted with the
		// currency. This uses getPrice() from the subclass, not the price field.
		if (getPrice() == 0) {
			priceText.setText(getString(R.string.reply_to_ad_free_journey));

		} else {
			priceText.setText(getString(R.string.reply_to_ad_price_alert, Tools.getPrice(getCurrency(),getPrice())));
		}
	}

	private void disableCash() {
		rootView.findViewById(R.id.notPmeconfirm).setVisibility(View.GONE);
	}

	private void disablePme() {
		rootView.findViewById(R.id.paymentMode).setVisibility(View.GONE);
	}

	private void enablePmeSelection(boolean forceChecked) {
		int color;
		// A forced selection gets the lighter grey and a disabled, checked switch, so the user
		// cannot turn it off.
		if (forceChecked) {
			color = getResources().getColor(R.color.grey_dark_light);
		} else {
			color = getResources().getColor(R.color.grey_dark);
		}
		pmeCheck = rootView.findViewById(R.id.pmeCheck);
		pmeCheck.setTextColor(color);

		rootView.findViewById(R.id.paymentMode).setVisibility(View.VISIBLE);

		if (forceChecked) {
			pmeCheck.setEnabled(false);
			pmeCheck.setChecked(true);

		} else {
			pmeCheck.setEnabled(true);

			// Only in the free-choice case does the cash notice follow the switch: checked hides
			// it, unchecked shows it.
			pmeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (isChecked) {
					disableCash();
				} else {
					enableCash();
				}
			});
		}
	}

	private void enableCash() {
		rootView.findViewById(R.id.notPmeconfirm).setVisibility(View.VISIBLE);
	}

	private void setInfeedPoint(String displayName) {
		((TextView) rootView.findViewById(R.id.infeedPointText)).setText(displayName);
	}

	private void setMeetingPoint(String displayName) {
		((TextView) rootView.findViewById(R.id.meetingPointText)).setText(displayName);
	}

	public void setTitle(String subTitle){
		((TextView) rootView.findViewById(R.id.confirm_nom)).setText(subTitle);
	}

	public void setSubtitle(String subTitle){
		((TextView) rootView.findViewById(R.id.confirm_nom)).setText(subTitle);
	}

	@Override
	public String getTitle(Context context) {
		// Step "4" of "4", the last step after the date step's "3".
		return context.getString(R.string.survey_answer_step_title, "4", "4");
	}

	@Override
	public CharSequence getSubTitle(Context context) {

		return context.getString(R.string.replytoad_resume_title);
	}
}
