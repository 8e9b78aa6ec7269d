/*
 * Receives ride-sharing push broadcasts, loads the related journey or user journeys from the
 * instant service, and shows a centered popup over the given activity. onReceive reads the intent
 * extras and routes by message type: a new journey goes through fetchJourney, while new requests
 * and acceptances go through fetchUserJourney with the two user-journey ids passed in opposite
 * roles. Each fetch builds its popup through one of two buildModalView overloads, one driven by a
 * Request and one by a UserJourney. When there is an id to answer with, the popup offers OK and No
 * buttons and a countdown. The buttons, or the countdown running out, send the decision through
 * sendRideSharingRequest, and a successful answer makes a MapNavigationActivity refresh its route.
 */
package com.is.android.views.userjourneys.navigation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.ridesharing.Request;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.domain.trip.results.Journey;
import com.is.android.domain.trip.results.JourneyStepFactory;
import com.is.android.domain.trip.results.Path;
import com.is.android.domain.user.User;
import com.is.android.infrastructure.fcm.FcmMessageType;
import com.is.android.views.user.profile.UserRatingView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicRideShareReceiver extends BroadcastReceiver {

    /**
     * Countdown length in milliseconds, used both as the progress ring's animation duration and as
     * the postDelayed delay after which an unanswered popup closes itself (30000 ms is 30 s).
     */
    private static final Long MODALVIEWTIMER = 30000L;
    /**
     * Hosts every popup, supplies strings and the layout inflater, and has its route refreshed
     * after a successful answer when it is a MapNavigationActivity.
     */
    private Activity activity;

    public DynamicRideShareReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("onReceive");

        String type = intent.getStringExtra("type");
        String userid = intent.getStringExtra("userid");
        String journeyid = intent.getStringExtra("journeyid");
        String myuserjourneyid = intent.getStringExtra("userjourneyid");
        String userjouneyidfrom = intent.getStringExtra("userjourneyidfrom");

        // A missing userid extra becomes 0, and a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        long userId = userid != null ? Long.parseLong(userid) : 0;


        FcmMessageType messageType = FcmMessageType.fromEnum(type);

        switch (messageType) {
            case NEWJOURNEY:
                fetchJourney(journeyid, myuserjourneyid);
                break;
            case NEWREQUEST:
                // For NEWREQUEST the sender's id is matched against the requests and the
                // receiver's own id is the one queried and answered with. USERACCEPTED swaps
                // these: the other id is queried and the receiver's own id is matched.
                fetchUserJourney(userjouneyidfrom, userId, myuserjourneyid,messageType);
                break;
            case USERACCEPTED:
                fetchUserJourney(myuserjourneyid, userId, userjouneyidfrom,messageType);
                break;
            default:
                Timber.i("type unknown " + messageType);
        }
    }

    /**
     * Loads the journey asynchronously and shows the NEWJOURNEY popup only when the response is
     * successful and JourneyStepFactory finds a ride-sharing path in it. A failed call is only
     * logged, and no popup appears.
     */
    private void fetchJourney(String journeyid, String myuserjourneyid) {
        Call<Journey> callGetJourney = Contents.get().getInstantService().getJourney(journeyid);
        callGetJourney.enqueue(new Callback<Journey>() {
            @Override
            public void onResponse(Call<Journey> call, Response<Journey> response) {
                if (response.isSuccessful()) {
                    Journey journey = response.body();
                    Path path = JourneyStepFactory.rideSharingPathAvailable(journey);
                    if(path != null){
                        // Only the first user journey of the path is shown, so the path must hold
                        // at least one, otherwise get(0) throws IndexOutOfBoundsException.
                        UserJourney userJourney = path.getUserjourneys().get(0);
                        buildModalView(userJourney,myuserjourneyid,FcmMessageType.NEWJOURNEY,activity.getResources().getString(R.string.newroute),journey);
                    }
                }
            }
            @Override
            public void onFailure(Call<Journey> call, Throwable t) {
                Timber.w(t, " route not updated ");
            }
        });
    }

    /**
     * Does nothing when the id to match is null or empty. Otherwise it loads the user journeys for
     * this user and id, takes the first one, and opens one popup for each request whose other
     * user-journey id equals the id to match, so two matching requests give two popups.
     */
    private void fetchUserJourney(String userjouneyidfrom, long userid, String userjourneyid, FcmMessageType type) {
        if (userjouneyidfrom != null && !userjouneyidfrom.isEmpty()) {
            Call<UserJourneys> callGetUserJourney = Contents.get().getInstantService().getUserJourneys(userid, userjourneyid);
            callGetUserJourney.enqueue(new Callback<UserJourneys>() {
                @Override
                public void onResponse(Call<UserJourneys> call, Response<UserJourneys> response) {
                    if (response.isSuccessful()) {
                        UserJourneys userJourneys = response.body();
                        if (userJourneys != null) {
                            // get(0) needs a non-empty list; an empty one throws
                            // IndexOutOfBoundsException.
                            UserJourney userJourney = userJourneys.getUserjourneys().get(0);

                            if (userJourney != null) {
                                for (Request request : userJourney.getRequests()) {
                                    if (request.getOtheruserjourneyid().equals(userjouneyidfrom)) {
                                        buildModalView(request,userjourneyid,type,activity.getResources().getString(R.string.newrequest));
                                    }
                                }
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<UserJourneys> call, Throwable t) {
                    Timber.w(t);
                }
            });
        }
    }

    /**
     * Request overload: the popup shows the request's other user and its from and to addresses,
     * and it answers through the Request variant of sendRideSharingRequest.
     */
    private void buildModalView(Request request, String userjourneyid, FcmMessageType type, String message) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.ridesharing_dynamic_dialog_view, null);
        PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // Unless a non-empty message is passed, the title keeps the visibility set in the layout.
        if (message != null && !message.equals("")) {
            TextView title = customView.findViewById(R.id.title);
            title.setVisibility(View.VISIBLE);
            title.setText(message);
        }


        User user = request.getOtherUser();

        TextView modaltext = customView.findViewById(R.id.text);
        // startcarpoolingwith is a format string, and the other user's alias fills its
        // placeholder.
        modaltext.setText(String.format(activity.getResources().getString(R.string.startcarpoolingwith),user.getAlias()));

        UserRatingView userRatingView = customView.findViewById(R.id.userRatingView);
        userRatingView.setUser(user);
        userRatingView.setUserTextColor(Color.BLACK);


        CircularProgressBar progressBar = customView.findViewById(R.id.progressBarModal);

        if (request != null) {
            TextView fromText = customView.findViewById(R.id.from_text);
            TextView toText = customView.findViewById(R.id.to_text);
            fromText.setText(request.getFrom().getAddressString());
            toText.setText(request.getTo().getAddressString());
        } else {
            TextView fromText = customView.findViewById(R.id.from_text);
            TextView toText = customView.findViewById(R.id.to_text);
            fromText.setText("");
            toText.setText("");
        }


       ///////////  Interpretation of the message from the backEnd ////////////

        if (type.equals(FcmMessageType.USERACCEPTED)) {
            customView.findViewById(R.id.modal_request_status).findViewById(R.id.noButton);
        }

        // Buttons and the countdown are wired only when there is an id to answer with. Otherwise,
        // in the else branch, the whole status area is hidden and the popup only shows the
        // message.
        if (userjourneyid != null && !userjourneyid.isEmpty()) { // lorsqu'on attend une réponse de decline ou accept

            View okButton =  customView.findViewById(R.id.modal_request_status).findViewById(R.id.okButton);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only NEWREQUEST sends ACCEPT on OK; USERACCEPTED, NEWJOURNEY and any other
                    // type just close the popup.
                    switch (type) {
                        case USERACCEPTED:
                            popupWindow.dismiss();
                            break;
                        case NEWJOURNEY:
                            popupWindow.dismiss();
                            break;
                        case NEWREQUEST:
                            sendRideSharingRequest(popupWindow,request, userjourneyid, "ACCEPT");
                            popupWindow.dismiss();
                            break;
                        default:
                            popupWindow.dismiss();
                            break;
                    }
                }
            });

            View noButton = customView.findViewById(R.id.modal_request_status).findViewById(R.id.noButton);
            // The No button mirrors OK: only NEWREQUEST sends an answer, here REFUSE, and every
            // other type just closes the popup.
            noButton.setOnClickListener(v -> {
                switch (type) {
                    case NEWJOURNEY:
                        popupWindow.dismiss();
                        break;
                    case NEWREQUEST:
                        sendRideSharingRequest(popupWindow, request, userjourneyid, "REFUSE");
                        popupWindow.dismiss();
                        break;
                    default:
                        popupWindow.dismiss();
                        break;
                }
            });



            progressBar.setVisibility(View.VISIBLE);
            // Animates the ring to 0 over MODALVIEWTIMER, the same length as the delay below, so
            // it runs out when the popup closes itself.
            progressBar.setProgressWithAnimation(0,MODALVIEWTIMER);
            // The Handler posts to the looper of the thread that builds the popup, which then also
            // runs the timeout check.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the user has not answered in time (the popup still shows), the popup refuses
                    // automatically with the same call the No button makes, except for an acceptance.
                    if (popupWindow.isShowing()) {
                        if (type != FcmMessageType.USERACCEPTED) {
                            sendRideSharingRequest(popupWindow, request, userjourneyid, "REFUSE");
                        }
                        popupWindow.dismiss();
                    }
                }
            }, MODALVIEWTIMER );
        } else { // lorsqu'on a juste un message
            customView.findViewById(R.id.modal_request_status).setVisibility(View.GONE);
        }
        // Shown only after every listener is set, centered over the activity's decor view with no
        // offset.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * UserJourney overload, used for NEWJOURNEY: it shows the journey's user, finds addresses
     * through getRequest, and answers through the UserJourney variant of sendRideSharingRequest.
     */
    private void buildModalView(UserJourney userJourney, String userjourneyid, FcmMessageType type, String message, Journey journey) {


        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.ridesharing_dynamic_dialog_view, null);
        PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Read here for the OK handler: on USERACCEPTED, the DRIVER type also calls
        // displayPassagerInMap before the popup closes.
        String typeRidesharing = userJourney.getRidesharingtype();

        if (message != null && !message.equals("")) {
            TextView title = customView.findViewById(R.id.title);
            title.setVisibility(View.VISIBLE);
            title.setText(message);
        }


        User user = userJourney.getUser();

        TextView modaltext = customView.findViewById(R.id.text);
        modaltext.setText(String.format(activity.getResources().getString(R.string.startcarpoolingwith),user.getAlias()));

        UserRatingView userRatingView = customView.findViewById(R.id.userRatingView);
        userRatingView.setLightUser(user);
        userRatingView.setUserTextColor(Color.BLACK);


        CircularProgressBar progressBar = customView.findViewById(R.id.progressBarModal);

        // The request whose from or to user-journey id equals userjourneyid; when none matches it
        // is null and both address fields are set to empty.
        Request request = getRequest(userjourneyid,userJourney);

        if (request != null) {
            TextView fromText = customView.findViewById(R.id.from_text);
            TextView toText = customView.findViewById(R.id.to_text);
            fromText.setText(request.getFrom().getAddressString());
            toText.setText(request.getTo().getAddressString());
        } else {
            TextView fromText = customView.findViewById(R.id.from_text);
            TextView toText = customView.findViewById(R.id.to_text);
            fromText.setText("");
            toText.setText("");
        }


        ///////////  Interpretation of the message from the backEnd ////////////

        if (type.equals(FcmMessageType.USERACCEPTED)) {
            customView.findViewById(R.id.modal_request_status).findViewById(R.id.noButton);
        }

        if (userjourneyid != null && !userjourneyid.isEmpty()) { // lorsqu'on attend une réponse de decline ou accept

            PopupWindow finalPopupWindow = popupWindow;
            View okButton =  customView.findViewById(R.id.modal_request_status).findViewById(R.id.okButton);
            okButton.setOnClickListener(v -> {
                switch (type) {
                    case USERACCEPTED:
                        if(typeRidesharing.equals("DRIVER")){
                            displayPassagerInMap(userJourney);
                        }
                        finalPopupWindow.dismiss();
                        break;
                    case NEWJOURNEY:
                        finalPopupWindow.dismiss();
                        break;
                    case NEWREQUEST:
                        sendRideSharingRequest(finalPopupWindow,userJourney, userjourneyid, "ACCEPT");
                        finalPopupWindow.dismiss();
                        break;
                    default:
                        finalPopupWindow.dismiss();
                        break;
                }
            });

            View noButton = customView.findViewById(R.id.modal_request_status).findViewById(R.id.noButton);
            noButton.setOnClickListener(v -> {
                switch (type) {
                    case NEWJOURNEY:
                        finalPopupWindow.dismiss();
                        break;
                    case NEWREQUEST:
                        sendRideSharingRequest(finalPopupWindow, userJourney, userjourneyid, "REFUSE");
                        finalPopupWindow.dismiss();
                        break;
                    default:
                        finalPopupWindow.dismiss();
                        break;
                }
            });



            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgressWithAnimation(0,MODALVIEWTIMER);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Unlike the Request overload, this timeout sends REFUSE for every type,
                    // USERACCEPTED included, whenever the popup is still showing.
                    if (popupWindow.isShowing()) {
                        sendRideSharingRequest(popupWindow, userJourney, userjourneyid, "REFUSE");
                        popupWindow.dismiss();
                    }
                }
            }, MODALVIEWTIMER );
        } else { // lorsqu'on a juste un message
            customView.findViewById(R.id.modal_request_status).setVisibility(View.GONE);
        }
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void displayPassagerInMap(UserJourney userJourney) {
    }

    /**
     * Returns the first request whose from or to user-journey id equals the given id, and stops at
     * that match; when nothing matches, or there are no requests, it returns null.
     */
    private Request getRequest(String userjourneyid, UserJourney userJourney) {
        Request request = null;
        for(Request myrequests: userJourney.getRequests()){
            if (myrequests.getFromuserjourneyid().equals(userjourneyid) ||  myrequests.getTouserjourneyid().equals(userjourneyid)){
                request =myrequests;
                break;
            }
        }
        return request;
    }

    /**
     * Sends the decision with this user journey's id, the answering id and position ids from the
     * journey's start. A successful reply refreshes the route in a MapNavigationActivity, and the
     * popup is dismissed after either a reply or a failure.
     */
    private void sendRideSharingRequest(PopupWindow popupWindow, UserJourney userJourney, String userjourneyid,String decision) {
        Call<Object> updateRouteCall = Contents.get().getInstantService().sendRideSharingRequest(decision,userJourney.getId(),userjourneyid,userJourney.getFrom().getPositionId(),userJourney.getFrom().getPositionId());
            updateRouteCall.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response.isSuccessful()) {
                       if(activity instanceof MapNavigationActivity){
                           ((MapNavigationActivity) activity).updateRoute();
                       }
                    }
                    popupWindow.dismiss();
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Timber.w(t);
                    popupWindow.dismiss();
                }
            });
    }

    /**
     * Request variant: it sends the request's other user-journey id and the position ids of the
     * request's from and to places. On failure it only logs, so the button handler's own dismiss
     * is what closes the popup.
     */
    private void sendRideSharingRequest(PopupWindow popupWindow, Request request, String userjourneyid,String decision) {
        Call<Object> updateRouteCall = Contents.get().getInstantService().sendRideSharingRequest(decision,request.getOtheruserjourneyid(),userjourneyid,request.getFrom().getPositionId(),request.getTo().getPositionId());
        updateRouteCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    if(activity instanceof MapNavigationActivity){
                        ((MapNavigationActivity) activity).updateRoute();
                    }
                }
                popupWindow.dismiss();
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Timber.w(t);
            }
        });
    }

}
