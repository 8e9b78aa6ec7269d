/*
 * Turns ride-sharing ads into list rows and starts the reply flow for a chosen ad. getView
 * inflates a row and hands it to fillRideSharingAd, which fills route, dates, seats, price and
 * comment. It then picks the user block, bottom bar and disabled notice by the
 * RideSharingAd.Context mode fixed at construction, and sets payment icons and the
 * driver/passenger icon. confirmContact blocks logged-out users with a toast and sends non-driver
 * ads to the manual request screen. It sends driver ads to the reply stepper unless the ad needs a
 * wallet the user lacks; both screens receive the ad as JSON under "intent_ad".
 */
package com.is.android.views.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.mapper.JsonMapper;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.payment.PaymentMode;
import com.is.android.domain.payment.PaymentModeEnum;
import com.is.android.domain.ridesharing.RideSharingType;
import com.is.android.domain.ridesharing.ad.CalendarRideSharingAd;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.user.User;
import com.is.android.tools.Tools;
import com.is.android.views.ads.request.AdManualRequestActivity;
import com.is.android.views.ads.request.ReplyToAdStepperActivity;
import com.is.android.views.base.adapter.UpdatableAdapter;
import com.is.android.views.user.profile.UserPublicProfileActivity;

import java.text.DecimalFormat;
import java.util.List;

public class AdAdapter extends UpdatableAdapter<RideSharingAd> {

  /**
   * Display mode fixed for the adapter's lifetime; fillRideSharingAd and comment() read it for
   * every row to decide which sections appear.
   */
  private final RideSharingAd.Context context;
  /**
   * View ids of the seven weekday header cells, in the same order as the entries of the days
   * string array that setDays writes into them.
   */
  private int[] daysId = {
    R.id.day1,
    R.id.day2,
    R.id.day3,
    R.id.day4,
    R.id.day5,
    R.id.day6,
    R.id.day7
  };

  @Override
  public String getEmptyListMessage() {
    return getContext().getResources().getString(R.string.ad_creation_placeholder);
  }

  /**
   * Uses CONDENSED mode, which shows the details button and the disabled-ad notice but never the
   * user block.
   */
  public AdAdapter(Activity activity) {
    this(activity, RideSharingAd.Context.CONDENSED);
  }

  public AdAdapter(Activity activity, RideSharingAd.Context context) {
    super(activity);
    this.context = context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RideSharingAd ad = getItem(position);

    // The row is inflated anew for every position instead of reusing convertView, so views the
    // fill methods leave untouched keep their layout defaults rather than values from another ad.
    convertView = getLayoutInflater().inflate(R.layout.ad_adview_item, null);
    fillRideSharingAd(convertView, ad);
    return convertView;
  }

  /**
   * Fills every section of one row; it is public so a detail screen can fill its own inflated view
   * the same way. The mode branch runs before the logged-out check, so that check can hide the
   * user block whatever the mode chose.
   */
  public void fillRideSharingAd(View convertView, RideSharingAd ad) {
    TextView cellAdType = (TextView) convertView.findViewById(R.id.from);

    cellAdType.setText(ad.getFrom().getName());

    TextView cellAdTo = (TextView) convertView.findViewById(R.id.to);

    cellAdTo.setText(ad.getTo().getName());

    // The intermediate step is optional; its layout is hidden when the ad has none.
    if (ad.getStep() != null) {
      convertView.findViewById(R.id.step_layout).setVisibility(View.VISIBLE);
      ((TextView) convertView.findViewById(R.id.step)).setText(ad.getStep().getAddressString());
    } else {
      convertView.findViewById(R.id.step_layout).setVisibility(View.GONE);
    }

    tripDates(convertView, ad);
    vehicle(convertView, ad);
    price(convertView, ad);
    comment(convertView, ad);

    // RESULTS_READ_ONLY shows the details button and ends with the user block visible, because
    // showUser sets it visible after hideUser. RESULTS_READ_ONLY_DETAILS drops the bottom bar and
    // shows the user. Every other mode hides the user, shows the details button only for
    // CONDENSED, and adds the disabled-ad notice.
    if (context.equals(RideSharingAd.Context.RESULTS_READ_ONLY)) {
      detailsButton(convertView);

      hideUser(convertView);

      showUser(convertView, ad);
    } else if (context.equals(RideSharingAd.Context.RESULTS_READ_ONLY_DETAILS)) {
      hideBottomBar(convertView);

      showUser(convertView, ad);
    } else {
      hideUser(convertView);

      if (RideSharingAd.Context.CONDENSED.equals(context)) {
        detailsButton(convertView);
      } else {
        hideBottomBar(convertView);
      }

      enableDisableOverlay(convertView, ad);
    }

    // Logged-out viewers never see the seller block, even in the read-only modes that showed it
    // above.
    if (!Contents.get().getUserManager().userLogged()) hideUser(convertView);


    showPaymentMode(convertView, ad);

    ImageView rsType = (ImageView) convertView.findViewById(R.id.rstype);
    // Only the exact string "DRIVER" gets the driver icon; any other type value falls back to the
    // passenger icon.
    if (ad.getType().equals("DRIVER")) {
      rsType.setImageResource(R.drawable.ic_driver);
    } else {
      rsType.setImageResource(R.drawable.ic_passenger);
    }
  }

  private void comment(View convertView, RideSharingAd ad) {
    // The comment section is only ever made visible here, never hidden, so it relies on the
    // freshly inflated layout for its hidden state.
    if (context.showComment() && ad.hasComment()) {
      View commentLayout = convertView.findViewById(R.id.commentLayout);
      commentLayout.setVisibility(View.VISIBLE);
      ((TextView) commentLayout.findViewById(R.id.comment)).setText(ad.getComment());
    }
  }

  /**
   * Fills the ad owner's block: alias, type label, circular photo, rating and community name. For
   * logged-in viewers it also links the block to the owner's public profile.
   */
  private void showUser(View convertView, RideSharingAd ad) {
    User currentUser = Contents.get().getUserManager().getUser();

    convertView.findViewById(R.id.user).setVisibility(View.VISIBLE);
    ((TextView) convertView.findViewById(R.id.user_nom)).setText(ad.getUser().getAlias());

    ((TextView) convertView.findViewById(R.id.status)).setText(RideSharingType.getStringId(ad.getType()));

    RelativeLayout network = (RelativeLayout) convertView.findViewById(R.id.user);

    ImageView userphoto = (ImageView) convertView.findViewById(R.id.user_photo);
    Glide.with(convertView.getContext())
      .load(ad.getUser().getImageUrl())
      .apply(RequestOptions.circleCropTransform())
      .into(userphoto);

    // The profile link is attached only for logged-in viewers; otherwise the block has no click
    // listener.
    if (Contents.get().getUserManager().userLogged())
      network.setOnClickListener(v -> {
        Intent intent = UserPublicProfileActivity.createIntent(getActivity(), ad.getUser());
        getActivity().startActivity(intent);
      });

    userRating(convertView, ad.getUser());

    // The wallet notice panel appears only when the ad accepts more than cash, is a driver ad, and
    // a current user exists without a wallet. Cash-only ads and passenger ads always hide it.
    if (ad.cashOnly()) {
      convertView.findViewById(R.id.infos_actions_panel).setVisibility(View.GONE);
    } else {
      if (ad.getType().equals("DRIVER") && currentUser != null && !currentUser.isHasWallet()) {
        convertView.findViewById(R.id.infos_actions_panel).setVisibility(View.VISIBLE);
      } else {
        convertView.findViewById(R.id.infos_actions_panel).setVisibility(View.GONE);
      }
    }
    TextView communityName = convertView.findViewById(R.id.communityName);
    // "%1.40s" cuts the community name to at most 40 characters, so a 55-character name shows its
    // first 40; ads without a community get an empty label.
    communityName.setText(ad.hasCommunity()
      ? String.format("%1.40s", ad.getCommunity().getName())
      : "");
  }

  /**
   * The rating uses one decimal place, e.g. 3.67 shows as "3.7" and 4 as "4.0". The whole rating
   * view is hidden when there is no rating object or it reports no rate.
   */
  private void userRating(View convertView, User user) {
    DecimalFormat formatter = new DecimalFormat("0.0");

    LinearLayout ratingView = (LinearLayout) convertView.findViewById(R.id.user_rating);

    if (user.getRatingUser() != null && !user.getRatingUser().noRate()) {
      ratingView.setVisibility(View.VISIBLE);
      String rateText = formatter.format(user.getRatingUser().getRate());
      TextView rateTextView = (TextView) ratingView.findViewById(R.id.rateText);
      rateTextView.setText(rateText);
    } else {
      ratingView.setVisibility(View.GONE);
    }
  }

  private void showPaymentMode(View convertView, RideSharingAd ad) {
    // Starts hidden and is shown only when the ad lists payment modes and the network's ride
    // sharing is not free. Inside, both icons start hidden and each is shown if any listed mode
    // matches it.
    convertView.findViewById(R.id.paymentMode).setVisibility(View.GONE);
    if (ad.hasPaymentModes() && !Contents.get().getNetwork().isRideSharingFree()) {

      convertView.findViewById(R.id.paymentMode).setVisibility(View.VISIBLE);
      convertView.findViewById(R.id.cb).setVisibility(View.GONE);
      convertView.findViewById(R.id.cashOnly).setVisibility(View.GONE);

      for (PaymentMode pm : ad.getPaymentmodes()) {
        PaymentModeEnum pme = PaymentModeEnum.valueOf(pm.getId());
        if (pme == PaymentModeEnum.CASH)
          convertView.findViewById(R.id.cashOnly).setVisibility(View.VISIBLE);
        if (pme == PaymentModeEnum.ONLINE_MANGOPAY)
          convertView.findViewById(R.id.cb).setVisibility(View.VISIBLE);
      }
    }
  }

  private void hideUser(View convertView) {
    convertView.findViewById(R.id.user).setVisibility(View.GONE);
  }

  /**
   * A non-zero price on a paid network shows the formatted price. A zero price on a paid network
   * shows the free-ride label instead. On a free network neither the price nor the label is shown.
   */
  private void price(View convertView, RideSharingAd ad) {
    convertView.findViewById(R.id.price).setVisibility(View.VISIBLE);
    convertView.findViewById(R.id.freeRide).setVisibility(View.GONE);

    if (ad.getPrice() != 0 && !Contents.get().getNetwork().isRideSharingFree()) {
      ((TextView) convertView.findViewById(R.id.info_price)).setText(Tools.getPrice(ad.getCurrency(), ad.getPrice()));
    } else {
      convertView.findViewById(R.id.price).setVisibility(View.GONE);
      convertView.findViewById(R.id.freeRide).setVisibility(
        Contents.get().getNetwork().isRideSharingFree() ? View.GONE : View.VISIBLE);
    }
  }

  private void vehicle(View convertView, RideSharingAd ad) {
    // Seat count is shown only for driver ads whose vehicle has a positive id; the count is turned
    // into text by string concatenation.
    if (ad.getVehicle() != null && ad.getVehicle().getId() > 0 && ad.getType() != null && ad.getType().equals("DRIVER")) {
      convertView.findViewById(R.id.places_available).setVisibility(View.VISIBLE);
      ((TextView) convertView.findViewById(R.id.places_available)).setText(ad.getVehicle().getAvailableseats() + "");
    } else {
      convertView.findViewById(R.id.places_availableC).setVisibility(View.GONE);
    }
  }

  private void tripDates(View convertView, RideSharingAd ad) {
    // All three schedule layouts are hidden first, so exactly one is visible after the switch.
    convertView.findViewById(R.id.schedules_regular).setVisibility(View.GONE);
    convertView.findViewById(R.id.schedules_roundtrip).setVisibility(View.GONE);
    convertView.findViewById(R.id.schedules_oneway).setVisibility(View.GONE);

    switch (ad.getTriptype()) {
      // any unknown trip type is shown as a one-way trip
      default:
      case "ONEWAY":
        convertView.findViewById(R.id.schedules_oneway).setVisibility(View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.schedules_oneway).findViewById(R.id.date_oneway)).setText(ad.getDepartureFormatted());
        break;
      case "ROUNDTRIP":
        convertView.findViewById(R.id.schedules_roundtrip).setVisibility(View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.schedules_roundtrip).findViewById(R.id.date_outward)).setText(ad.getDepartureFormatted());
        ((TextView) convertView.findViewById(R.id.schedules_roundtrip).findViewById(R.id.date_return)).setText(ad.getArrivalFormatted());
        break;
      // Regular trips show a weekly table of outward and return hours instead of single dates.
      case "REGULAR":
        convertView.findViewById(R.id.schedules_regular).setVisibility(View.VISIBLE);
        setCalendar(convertView, ad.getCalendars());
        break;
    }
  }

  /**
   * Used only outside the read-only modes: a disabled ad reuses the info panel to show a disabled
   * notice, and an enabled ad hides that panel.
   */
  private void enableDisableOverlay(View convertView, RideSharingAd ad) {
    if (!ad.isEnabled()) {
      View infosActions = convertView.findViewById(R.id.infos_actions_panel);
      infosActions.setVisibility(View.VISIBLE);

      ((TextView) infosActions.findViewById(R.id.infos_actions)).setText(R.string.disabled_ad);
    } else {
      convertView.findViewById(R.id.infos_actions_panel).setVisibility(View.GONE);
    }
  }

  private void hideBottomBar(View convertView) {
    convertView.findViewById(R.id.ad_details_bottom_bar).setVisibility(View.GONE);
  }

  /**
   * Order matters. Logged-out users stop at a toast before anything else. Non-driver ads go
   * straight to the manual request screen. Ads that require an online payment mode are refused
   * with a non-cancelable dialog when the user has no wallet. Everything else opens the reply
   * stepper with the chosen pickup and drop-off.
   */
  public void confirmContact(Context context, RideSharingAd ad, Place pickup, Place dropoff) {
    User currentUser = Contents.get().getUserManager().getUser();

    if (anonymous()) return;

    if (ad.notDriverAd()) {
      startAdManualRequest(context, ad);
      return;
    }

    if (ad.pmeOnly() && !currentUser.isHasWallet()) {
      new AlertDialog.Builder(context)
        .setTitle(context.getResources().getString(R.string.reply_to_ad_no_wallet_dialog_title))
        .setMessage(context.getResources().getString(R.string.reply_to_ad_no_wallet_dialog_message))
        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
        .setCancelable(false)
        .create()
        .show();
    } else {
      startOptionAdSelection(context, ad, pickup, dropoff);
    }
  }

  private void startAdManualRequest(Context context, RideSharingAd ad) {
    // If JSON serialization fails the error is only logged, and the activity still starts with a
    // null "intent_ad" extra.
    String adStr = null;
    try {
      adStr = JsonMapper.INSTANCE.mapper().writeValueAsString(ad);
    } catch (JsonProcessingException e) {
      Timber.w(e);
    }
    Intent intent = new Intent(context, AdManualRequestActivity.class);
    intent.putExtra("intent_ad", adStr);
    context.startActivity(intent);
  }

  private void startOptionAdSelection(Context context, RideSharingAd ad, Place pickup, Place dropoff) {
    // Same serialization as startAdManualRequest: on failure the stepper is started with a null ad
    // extra.
    String adStr = null;
    try {
      adStr = JsonMapper.INSTANCE.mapper().writeValueAsString(ad);
    } catch (JsonProcessingException e) {
      Timber.w(e);
    }
    Intent intent = new Intent(context, ReplyToAdStepperActivity.class);
    intent.putExtra("intent_ad", adStr);
    intent.putExtra("intent_pickup_place", pickup);
    intent.putExtra("intent_dropoff_place", dropoff);
    context.startActivity(intent);
  }

  /**
   * Returns true for a logged-out user and, as a side effect, shows the not-allowed toast, so
   * callers should not show their own message.
   */
  private boolean anonymous() {
    boolean isAnonymous = false;

    if (!Contents.get().getUserManager().userLogged()) {
      isAnonymous = true;
      Tools.toast(getActivity(), getContext().getResources().getString(R.string.ad_response_not_allowed));
    }
    return isAnonymous;
  }

  private void detailsButton(View convertView) {
    convertView.findViewById(R.id.ad_details_bottom_bar).setVisibility(View.VISIBLE);
    convertView.findViewById(R.id.detailsButton).setVisibility(View.VISIBLE);
  }


  /**
   * Writes localized weekday names into the header cells by index; the days array must have no
   * more entries than daysId has ids.
   */
  private void setDays(View convertView) {
    String[] days = getActivity().getResources().getStringArray(R.array.days);
    int i = 0;
    for (String day : days) {
      TextView tv = (TextView) convertView.findViewById(R.id.titles).findViewById(daysId[i]);
      tv.setText(day);
      i++;
    }
  }

  /**
   * Clears every outward and return cell, then writes each calendar entry into the column for its
   * day. Days are 1-based: day 3 goes to child index 2 of both rows. A later entry for the same
   * day overwrites an earlier one, and each day must fall within the rows' cell count.
   */
  private void setCalendar(View convertView, List<CalendarRideSharingAd> listCal) {
    setDays(convertView);

    TableRow rowOutward = convertView.findViewById(R.id.outwardRow);
    TableRow rowReturn = convertView.findViewById(R.id.returnRow);

    TextView tvCurrent;
    for (int i = 0; i < rowOutward.getChildCount(); i++) {
      tvCurrent = (TextView) rowOutward.getChildAt(i);
      tvCurrent.setText("");
    }

    for (int i = 0; i < rowReturn.getChildCount(); i++) {
      tvCurrent = (TextView) rowReturn.getChildAt(i);
      tvCurrent.setText("");
    }

    CalendarRideSharingAd calTmp;
    TextView h1;
    TextView h2;
    for (CalendarRideSharingAd calendar : listCal) {
      calTmp = calendar;
      h1 = (TextView) rowOutward.getChildAt(calTmp.getDay() - 1);
      h2 = (TextView) rowReturn.getChildAt(calTmp.getDay() - 1);
      h1.setText(calTmp.getOutwardHourToDisplay());
      h2.setText(calTmp.getReturnHourToDisplay());
    }
  }
}
