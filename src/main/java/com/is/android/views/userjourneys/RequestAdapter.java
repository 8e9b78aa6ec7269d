/*
 * Renders ride-sharing requests as cards in the waiting room list. getView inflates a card for
 * each request. showUser, payment and statusAndButtons then fill in the other user's photo and
 * rating, the price and payment mode, and the status line with its action buttons. Button taps go
 * to the WaitingRoomActivity.UserJourneyActionListener passed in. The itinerary link opens a map
 * dialog on the hosting activity. The current user's role, rideSharingType, picks the empty-list
 * message and the in-progress wording.
 */
package com.is.android.views.userjourneys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.glidetransformation.CircleBorderTransformation;
import com.is.android.domain.payment.PaymentModeEnum;
import com.is.android.domain.ridesharing.Request;
import com.is.android.domain.user.User;
import com.is.android.views.base.adapter.UpdatableAdapter;
import com.is.android.views.user.profile.UserPublicProfileActivity;
import com.is.android.views.userjourneys.waitingroom.RequestMapDialog;
import com.is.android.views.userjourneys.waitingroom.UserJourneyProposal;
import com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class RequestAdapter extends UpdatableAdapter<Request> {
    /**
     * The current user's role; the code compares it against "DRIVER" and "PASSENGER".
     */
    private final String rideSharingType;
    /**
     * Receives every action triggered from the card buttons: refuse, reply, send, cancel, hide and
     * rate.
     */
    private final WaitingRoomActivity.UserJourneyActionListener clickListener;
    /**
     * Holds the constructor's type argument.
     */
    private final String userJourneyId;

    public RequestAdapter(Context context, String type, String rideSharingType, WaitingRoomActivity.UserJourneyActionListener listener) {
        super(context);
        this.userJourneyId = type;
        this.rideSharingType = rideSharingType;
        this.clickListener = listener;
    }

    @Override
    public String getEmptyListMessage() {
        // A driver sees the no-passenger text and a passenger sees the no-driver text. Any other
        // role gets an empty message.
        switch (rideSharingType) {
            case "DRIVER":
                return getContext().getResources().getString(R.string.no_passenger_text);
            case "PASSENGER":
                return getContext().getResources().getString(R.string.no_driver_text);
            default:
                return "";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Request request = getItem(position);
        // A fresh card is inflated on each call, so every field and listener below is set from
        // scratch for this request.
        View cardView = getLayoutInflater().inflate(R.layout.waitingroom_ridesharing_request_card, null);

        final User otherUser = request.getOtherUser();

        ((TextView) cardView.findViewById(R.id.user_nom)).setText(otherUser.getAlias());

        // Draws the photo border and status badge, the profile link and the rating. All of these
        // depend on the request status.
        showUser(otherUser, cardView, request);
        ((TextView) cardView.findViewById(R.id.from_text)).setText(request.getFrom().getAddressString());
        ((TextView) cardView.findViewById(R.id.to_text)).setText(request.getTo().getAddressString());
        ((TextView) cardView.findViewById(R.id.from_date)).setText(getContext().getString(R.string.time_at, request.getDepartureDateTimeFormatted()));

        // The price and payment mode come first, then the status line and buttons. The two steps
        // touch separate views, so their order does not matter.
        payment(cardView, request);
        statusAndButtons(cardView, otherUser, request);
        // Tapping the itinerary area opens the map dialog for this request's user journey.
        cardView.findViewById(R.id.user_itinerary).setOnClickListener(v -> showDialog(request));
        return cardView;
    }


    /**
     * Adds the dialog into dialog_container of the hosting activity. The transaction goes on the
     * back stack, so Back removes the dialog rather than leaving the screen.
     */
    public void showDialog(Request request){
        FragmentManager fm = getAppCompatActivity().getSupportFragmentManager();
        RequestMapDialog alertDialog = new RequestMapDialog(request.getUserJourney());

        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(R.id.dialog_container, alertDialog).addToBackStack(null).commit();
    }

    private void payment(View cardView, Request request) {
        if (request != null) {
            TextView priceTV = (TextView) cardView.findViewById(R.id.info_price);
            // The price is hidden on networks where ride sharing is free, but its text is still
            // set below.
            priceTV.setVisibility(Contents.get().getNetwork().isRideSharingFree() ? View.GONE:View.VISIBLE);
            if( request.isFree()){
                priceTV.setText(R.string.free_journey);
            }
            else if( request.isRefunded()){
                priceTV.setText(getContext().getString(R.string.journey_refunded));
            }
            else {
                // The price is divided by 100 before formatting. For example, 250 shows as 2.50 in
                // the device locale's currency format.
                priceTV.setText( NumberFormat.getCurrencyInstance().format(request.getPayment().getPrice() / 100f));
            }

            // The mode row is hidden first, so it stays hidden on cards whose request has no
            // payment modes.
            cardView.findViewById(R.id.paymentMode).setVisibility(View.GONE);

            if( request.hasPaymentModes()){
                cardView.findViewById(R.id.paymentMode).setVisibility(View.VISIBLE);
                // Both mode icons start hidden and at most one is revealed. Enum values other than
                // CASH and ONLINE_MANGOPAY leave both hidden.
                cardView.findViewById(R.id.cb).setVisibility(View.GONE);
                cardView.findViewById(R.id.cashOnly).setVisibility(View.GONE);

                // The payment mode id must match a PaymentModeEnum constant name, or valueOf
                // throws IllegalArgumentException.
                switch (PaymentModeEnum.valueOf(request.getPayment().getPaymentmode().getId())){
                    case CASH:
                        cardView.findViewById(R.id.cashOnly).setVisibility(View.VISIBLE);
                    break;

                    case ONLINE_MANGOPAY:
                        cardView.findViewById(R.id.cb).setVisibility(View.VISIBLE);
                    break;
                }
            }

        }
    }

    /**
     * Picks one of three cases in priority order: a request that must be answered, a ride in
     * progress, then the plain request status. Each case sets the status text and the two or three
     * buttons.
     */
    private void statusAndButtons(View cardView, User otherUser, Request request){
        TextView status = (TextView) cardView.findViewById(R.id.status);
        Button b1 = (Button) cardView.findViewById(R.id.button1);
        Button b2 = (Button) cardView.findViewById(R.id.button2);
        Button b3 = (Button) cardView.findViewById(R.id.acceptButton);

        // Resets the defaults on every call: the second button is shown and the accept button is
        // hidden. Each branch then adjusts them.
        b2.setVisibility(View.VISIBLE);
        b3.setVisibility(View.GONE);

        // An incoming request swaps the second button for the accept button and offers decline on
        // the first.
        if (request.requestMustBeAnswered()) {
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.new_request);
            b1.setText(R.string.decline);
            b1.setOnClickListener(v -> clickListener.onRefuseRequest(request));
            b2.setVisibility(View.GONE);
            b3.setVisibility(View.VISIBLE);

            // A DYNAMIC request is answered by sending a new proposal built from its user journey
            // rather than by replying to the request itself.
            if( request.getStatus().equals("DYNAMIC")) {
                b3.setText(R.string.send_request);
                b3.setOnClickListener(v -> clickListener.onSendRequest(new UserJourneyProposal(null, request.getUserJourney())));
            }
            else {
                b3.setText(R.string.accept);
                b3.setOnClickListener(v -> clickListener.onReplyRequest(request));
            }
            // Clears the listener on the hidden second button so it triggers nothing.
            b2.setOnClickListener(null);

        } else if (request.rideIsInProgress()){
            // The wording depends on the viewer's role. A driver is told the passenger started,
            // and a passenger is told the driver started.
            if (rideSharingType.equals("DRIVER")) {
                status.setText(R.string.passenger_started);
            } else {
                status.setText(R.string.driver_started_journey);
            }
            b1.setText(R.string.KEY_CANCEL);
            b1.setOnClickListener(v -> clickListener.onCancelRequest(request));
            b2.setText(R.string.contact);
            b2.setOnClickListener(v -> {
                // ACTION_DIAL opens the dialer with the other user's number filled in; the user
                // still has to start the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + otherUser.getPhone()));
                getContext().startActivity(intent);
            });
        }
        else {
            // A status not listed here leaves the status text and first button as inflated and the
            // second button visible.
            switch (request.getStatus()) {
                case "PENDING":
                    status.setText(R.string.pending_request);
                    b1.setVisibility(View.GONE);
                    b2.setText(R.string.KEY_CANCEL);
                    b2.setOnClickListener(v -> clickListener.onCancelRequest(request));
                    break;

                case "ACCEPTED":
                    status.setText(R.string.accepted_request);
                    b1.setText(R.string.KEY_CANCEL);
                    b1.setOnClickListener(v -> clickListener.onCancelRequest(request));
                    b2.setText(R.string.contact);
                    b2.setOnClickListener(v -> {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + otherUser.getPhone()));
                        getContext().startActivity(intent);
                    });
                    break;

                case "REFUSED":
                    status.setText(R.string.refused_request);
                    b1.setVisibility(View.GONE);
                    b2.setVisibility(View.GONE);
                    b2.setOnClickListener(v -> clickListener.onHideRequest(request));
                    break;

                case "CANCELED":
                    status.setText(R.string.cancelled);
                    b1.setVisibility(View.GONE);
                    b2.setVisibility(View.GONE);
                    b2.setOnClickListener(v -> clickListener.onHideRequest(request));
                    break;

                case "PASSENGER_PICKED_UP":
                case "DRIVER_PICKED_UP":
                case "BOTH_PICKED_UP":
                    status.setText(getContext().getString(R.string.journey_pending));
                    b1.setVisibility(View.GONE);
                    b2.setVisibility(View.GONE);
                    break;

                case "COMPLETED":
                    status.setText(R.string.finished_journey);
                    b1.setVisibility(View.GONE);
                    // The rate button appears only while the completed journey has not been rated;
                    // otherwise the second button is hidden.
                    if( !request.hasBeenRated()) {
                        b2.setText(getContext().getString(R.string.journey_rate));
                        b2.setVisibility(View.VISIBLE);
                        b2.setOnClickListener(v -> clickListener.onRateRequest(request));
                        break;
                    }
                    else {
                        b2.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * The border color and status badge are applied only when the user has a non-empty image URL.
     * Without one, the photo and badge keep their inflated state, but the profile link and rating
     * are still set.
     */
    private void showUser(User user, View convertView, Request request) {
        ImageView image = convertView.findViewById(R.id.status_icon);
        ImageView userPhoto = (ImageView) convertView.findViewById(R.id.user_photo);

        if( user.getImageUrl() != null && !user.getImageUrl().isEmpty()) {
            image.setVisibility(View.VISIBLE);

            // -1 marks "no badge". DYNAMIC and any unlisted status keep it, so the badge is hidden
            // and the border stays white.
            int iconRes = -1;
            int color = userPhoto.getResources().getColor(android.R.color.white);
            switch (request.getStatus()) {
                case "PENDING":
                    color = userPhoto.getResources().getColor(R.color.is_orange);
                    iconRes = R.drawable.ic_error_black_24dp;
                    break;

                case "ACCEPTED":
                case "PASSENGER_PICKED_UP":
                case "DRIVER_PICKED_UP":
                case "BOTH_PICKED_UP":
                case "COMPLETED":
                    color = userPhoto.getResources().getColor(R.color.light_green);
                    iconRes = R.drawable.ic_check_circle_black_24dp;
                    break;

                case "REFUSED":
                case "CANCELED":
                    iconRes = R.drawable.ic_cancel_black_24dp;
                    color = userPhoto.getResources().getColor(R.color.is_red);
                    break;

                case "DYNAMIC":
                    color = userPhoto.getResources().getColor(android.R.color.white);
                    break;
            }

                    // Glide loads the photo with a circular border in the status color, passing 8
                    // as the border argument.
                    Glide.with(convertView.getContext())
                            .load(user.getImageUrl())
                            .transform(new CircleBorderTransformation(color, 8))
                            .into(userPhoto);

            if( iconRes != -1) {
                image.setVisibility(View.VISIBLE);
                image.setImageResource(iconRes);
                image.setColorFilter(color);
            }
            else {
                image.setVisibility(View.GONE);
            }
        }

        // The public profile opens on a photo tap only when a user is logged in.
        if( Contents.get().getUserManager().userLogged())
            userPhoto.setOnClickListener(v -> getActivity().startActivity(UserPublicProfileActivity.createIntent(getActivity(), user)));
        userRating(convertView, user);
    }

    /**
     * Hides the rating row when the user has no rating object or noRate reports none. Otherwise
     * the rate is shown with one decimal, so 3.67 becomes "3.7".
     */
    private void userRating(View convertView, User user) {
        DecimalFormat dec = new DecimalFormat("0.0");
        LinearLayout userRating = (LinearLayout) convertView.findViewById(R.id.user_rating);

        if (user.getRatingUser() == null || user.getRatingUser().noRate()) {
            userRating.setVisibility(View.GONE);
        } else {
            userRating.setVisibility(View.VISIBLE);
            String rate = dec.format(user.getRatingUser().getRate());
            ((TextView) userRating.findViewById(R.id.rateText)).setText(rate);
        }
    }
}
