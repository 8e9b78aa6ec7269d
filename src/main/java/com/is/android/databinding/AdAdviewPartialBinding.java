/*
 * Binds the ad_adview_partial layout, a RelativeLayout showing one ad's details, to typed fields.
 * Each inflate method inflates the layout and passes its root to bind. bind looks up every
 * required child id in a fixed order, wraps four included sections in their own binding classes,
 * and builds the binding only when all lookups succeed. The first id that finds no view ends the
 * lookup and becomes a NullPointerException carrying its resource name. Callers read the public
 * final fields directly, which the private constructor sets once.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AdAdviewPartialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every plain view field here, this holds the view that bind found under the matching id
   * inside the root, here ad_details_bottom_bar. bind rejects null, so none of these fields is
   * null.
   */
  @NonNull
  public final LinearLayout adDetailsBottomBar;

  @NonNull
  public final RelativeLayout cardInfoRideCompleted;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView contactButton;

  @NonNull
  public final TextView detailsButton;

  /**
   * The three dividers are typed and looked up as plain View, so only the base View API is
   * available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout freeRide;

  @NonNull
  public final TextView freeRideText;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout fromLayout;

  /**
   * imagePoiFrom, imagePoiStep and imagePoiTo are typed and looked up as TextView, not ImageView.
   */
  @NonNull
  public final TextView imagePoiFrom;

  @NonNull
  public final TextView imagePoiStep;

  @NonNull
  public final TextView imagePoiTo;

  @NonNull
  public final TextView infoPrice;

  @NonNull
  public final TextView infosActions;

  @NonNull
  public final LinearLayout infosActionsPanel;

  @NonNull
  public final RelativeLayout infosAd;

  @NonNull
  public final RelativeLayout originDestination;

  @NonNull
  public final View overlayGrey;

  /**
   * This is a nested binding rather than a view, created by passing the view found under the
   * paymentMode id to PaymentModesLayoutBinding.bind.
   */
  @NonNull
  public final PaymentModesLayoutBinding paymentMode;

  @NonNull
  public final TextView placesAvailable;

  /**
   * This is bound under places_availableC, a different id from places_available, so the two fields
   * are distinct views of different types.
   */
  @NonNull
  public final LinearLayout placesAvailableC;

  @NonNull
  public final TextView placesText;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final LinearLayout rsTypeContainer;

  /**
   * Lookups search the whole tree below the root, so bind does not check that this view sits
   * inside rsTypeContainer.
   */
  @NonNull
  public final ImageView rstype;

  @NonNull
  public final LinearLayout schedules;

  /**
   * Each of the three schedules bindings is built from the view under its own id
   * (schedules_oneway, schedules_regular, schedules_roundtrip). bind requires all three, so every
   * instance carries all three variants at once.
   */
  @NonNull
  public final AdAdviewUniquePartialBinding schedulesOneway;

  @NonNull
  public final AdAdviewSchedulesPartialBinding schedulesRegular;

  /**
   * Built by AdAdviewRoundtripPartialBinding.bind, which also requires date_outward, date_return,
   * start and stop inside that included view.
   */
  @NonNull
  public final AdAdviewRoundtripPartialBinding schedulesRoundtrip;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView step;

  @NonNull
  public final LinearLayout stepLayout;

  @NonNull
  public final TextView to;

  @NonNull
  public final RelativeLayout user;

  @NonNull
  public final TextView userNom;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final LinearLayout userRating;

  /**
   * Private, so instances come only from bind, which passes the cast root first and then the found
   * views and nested bindings in field order.
   */
  private AdAdviewPartialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adDetailsBottomBar, @NonNull RelativeLayout cardInfoRideCompleted,
      @NonNull TextView comment, @NonNull LinearLayout commentLayout,
      @NonNull TextView communityName, @NonNull TextView contactButton,
      @NonNull TextView detailsButton, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull LinearLayout freeRide, @NonNull TextView freeRideText,
      @NonNull TextView from, @NonNull LinearLayout fromLayout, @NonNull TextView imagePoiFrom,
      @NonNull TextView imagePoiStep, @NonNull TextView imagePoiTo, @NonNull TextView infoPrice,
      @NonNull TextView infosActions, @NonNull LinearLayout infosActionsPanel,
      @NonNull RelativeLayout infosAd, @NonNull RelativeLayout originDestination,
      @NonNull View overlayGrey, @NonNull PaymentModesLayoutBinding paymentMode,
      @NonNull TextView placesAvailable, @NonNull LinearLayout placesAvailableC,
      @NonNull TextView placesText, @NonNull LinearLayout price, @NonNull TextView rateText,
      @NonNull LinearLayout rsTypeContainer, @NonNull ImageView rstype,
      @NonNull LinearLayout schedules, @NonNull AdAdviewUniquePartialBinding schedulesOneway,
      @NonNull AdAdviewSchedulesPartialBinding schedulesRegular,
      @NonNull AdAdviewRoundtripPartialBinding schedulesRoundtrip, @NonNull TextView status,
      @NonNull TextView step, @NonNull LinearLayout stepLayout, @NonNull TextView to,
      @NonNull RelativeLayout user, @NonNull TextView userNom, @NonNull ImageView userPhoto,
      @NonNull LinearLayout userRating) {
    this.rootView = rootView;
    this.adDetailsBottomBar = adDetailsBottomBar;
    this.cardInfoRideCompleted = cardInfoRideCompleted;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.communityName = communityName;
    this.contactButton = contactButton;
    this.detailsButton = detailsButton;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.freeRide = freeRide;
    this.freeRideText = freeRideText;
    this.from = from;
    this.fromLayout = fromLayout;
    this.imagePoiFrom = imagePoiFrom;
    this.imagePoiStep = imagePoiStep;
    this.imagePoiTo = imagePoiTo;
    this.infoPrice = infoPrice;
    this.infosActions = infosActions;
    this.infosActionsPanel = infosActionsPanel;
    this.infosAd = infosAd;
    this.originDestination = originDestination;
    this.overlayGrey = overlayGrey;
    this.paymentMode = paymentMode;
    this.placesAvailable = placesAvailable;
    this.placesAvailableC = placesAvailableC;
    this.placesText = placesText;
    this.price = price;
    this.rateText = rateText;
    this.rsTypeContainer = rsTypeContainer;
    this.rstype = rstype;
    this.schedules = schedules;
    this.schedulesOneway = schedulesOneway;
    this.schedulesRegular = schedulesRegular;
    this.schedulesRoundtrip = schedulesRoundtrip;
    this.status = status;
    this.step = step;
    this.stepLayout = stepLayout;
    this.to = to;
    this.user = user;
    this.userNom = userNom;
    this.userPhoto = userPhoto;
    this.userRating = userRating;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to generate
   * LayoutParams from. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static AdAdviewPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added with
   * parent.addView. With false, parent may be null and only affects layout params.
   */
  @NonNull
  public static AdAdviewPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the inflated RelativeLayout instead of parent.
    // bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.ad_adview_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already inflated root into a binding. Every required id is searched among rootView
   * and its descendants. The root is cast to RelativeLayout only after all lookups succeed, so a
   * missing child is reported before a wrong root type, which then fails with ClassCastException.
   */
  @NonNull
  public static AdAdviewPartialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every successful path returns inside this block, so the code after it runs only when a break
    // left id pointing at the missing view.
    missingId: {
      // Checks run in this order and stop at the first null. If both comment and divider were
      // absent, the break happens with id set to R.id.comment, and divider is never looked up.
      id = R.id.ad_details_bottom_bar;
      LinearLayout adDetailsBottomBar = rootView.findViewById(id);
      if (adDetailsBottomBar == null) {
        break missingId;
      }

      id = R.id.card_info_ride_completed;
      RelativeLayout cardInfoRideCompleted = rootView.findViewById(id);
      if (cardInfoRideCompleted == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.communityName;
      TextView communityName = rootView.findViewById(id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.contactButton;
      TextView contactButton = rootView.findViewById(id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      TextView detailsButton = rootView.findViewById(id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.freeRide;
      LinearLayout freeRide = rootView.findViewById(id);
      if (freeRide == null) {
        break missingId;
      }

      id = R.id.freeRideText;
      TextView freeRideText = rootView.findViewById(id);
      if (freeRideText == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_layout;
      LinearLayout fromLayout = rootView.findViewById(id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.image_poi_from;
      TextView imagePoiFrom = rootView.findViewById(id);
      if (imagePoiFrom == null) {
        break missingId;
      }

      id = R.id.image_poi_step;
      TextView imagePoiStep = rootView.findViewById(id);
      if (imagePoiStep == null) {
        break missingId;
      }

      id = R.id.image_poi_to;
      TextView imagePoiTo = rootView.findViewById(id);
      if (imagePoiTo == null) {
        break missingId;
      }

      id = R.id.info_price;
      TextView infoPrice = rootView.findViewById(id);
      if (infoPrice == null) {
        break missingId;
      }

      id = R.id.infos_actions;
      TextView infosActions = rootView.findViewById(id);
      if (infosActions == null) {
        break missingId;
      }

      id = R.id.infos_actions_panel;
      LinearLayout infosActionsPanel = rootView.findViewById(id);
      if (infosActionsPanel == null) {
        break missingId;
      }

      id = R.id.infos_ad;
      RelativeLayout infosAd = rootView.findViewById(id);
      if (infosAd == null) {
        break missingId;
      }

      id = R.id.origin_destination;
      RelativeLayout originDestination = rootView.findViewById(id);
      if (originDestination == null) {
        break missingId;
      }

      id = R.id.overlay_grey;
      View overlayGrey = rootView.findViewById(id);
      if (overlayGrey == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only handed to the nested binding's bind.
      id = R.id.paymentMode;
      View paymentMode = rootView.findViewById(id);
      if (paymentMode == null) {
        break missingId;
      }
      // This call sits outside the break path, so anything it throws leaves bind directly, before
      // later ids such as places_available are checked.
      PaymentModesLayoutBinding binding_paymentMode = PaymentModesLayoutBinding.bind(paymentMode);

      id = R.id.places_available;
      TextView placesAvailable = rootView.findViewById(id);
      if (placesAvailable == null) {
        break missingId;
      }

      id = R.id.places_availableC;
      LinearLayout placesAvailableC = rootView.findViewById(id);
      if (placesAvailableC == null) {
        break missingId;
      }

      id = R.id.places_text;
      TextView placesText = rootView.findViewById(id);
      if (placesText == null) {
        break missingId;
      }

      id = R.id.price;
      LinearLayout price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = rootView.findViewById(id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.rsTypeContainer;
      LinearLayout rsTypeContainer = rootView.findViewById(id);
      if (rsTypeContainer == null) {
        break missingId;
      }

      id = R.id.rstype;
      ImageView rstype = rootView.findViewById(id);
      if (rstype == null) {
        break missingId;
      }

      id = R.id.schedules;
      LinearLayout schedules = rootView.findViewById(id);
      if (schedules == null) {
        break missingId;
      }

      id = R.id.schedules_oneway;
      View schedulesOneway = rootView.findViewById(id);
      if (schedulesOneway == null) {
        break missingId;
      }
      // Same pattern as paymentMode: the found view is passed on to
      // AdAdviewUniquePartialBinding.bind.
      AdAdviewUniquePartialBinding binding_schedulesOneway = AdAdviewUniquePartialBinding.bind(schedulesOneway);

      id = R.id.schedules_regular;
      View schedulesRegular = rootView.findViewById(id);
      if (schedulesRegular == null) {
        break missingId;
      }
      // Built from the view under schedules_regular by AdAdviewSchedulesPartialBinding.bind.
      AdAdviewSchedulesPartialBinding binding_schedulesRegular = AdAdviewSchedulesPartialBinding.bind(schedulesRegular);

      id = R.id.schedules_roundtrip;
      View schedulesRoundtrip = rootView.findViewById(id);
      if (schedulesRoundtrip == null) {
        break missingId;
      }
      // If the roundtrip include lacks, say, date_return, the nested bind throws its own
      // NullPointerException naming date_return, and status through user_rating are never checked.
      AdAdviewRoundtripPartialBinding binding_schedulesRoundtrip = AdAdviewRoundtripPartialBinding.bind(schedulesRoundtrip);

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = rootView.findViewById(id);
      if (step == null) {
        break missingId;
      }

      id = R.id.step_layout;
      LinearLayout stepLayout = rootView.findViewById(id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.user;
      RelativeLayout user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_nom;
      TextView userNom = rootView.findViewById(id);
      if (userNom == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_rating;
      LinearLayout userRating = rootView.findViewById(id);
      if (userRating == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The RelativeLayout cast is the
      // last step here that can fail.
      return new AdAdviewPartialBinding((RelativeLayout) rootView, adDetailsBottomBar,
          cardInfoRideCompleted, comment, commentLayout, communityName, contactButton,
          detailsButton, divider, divider2, divider3, freeRide, freeRideText, from, fromLayout,
          imagePoiFrom, imagePoiStep, imagePoiTo, infoPrice, infosActions, infosActionsPanel,
          infosAd, originDestination, overlayGrey, binding_paymentMode, placesAvailable,
          placesAvailableC, placesText, price, rateText, rsTypeContainer, rstype, schedules,
          binding_schedulesOneway, binding_schedulesRegular, binding_schedulesRoundtrip, status,
          step, stepLayout, to, user, userNom, userPhoto, userRating);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // giving a message such as "Missing required view with ID: <package>:id/comment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
