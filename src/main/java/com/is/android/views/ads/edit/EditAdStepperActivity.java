/*
 * Hosts a stepper that edits an existing ride-sharing ad. The ad arrives as JSON in the intent and
 * is decoded before super.onCreate. The steps are a schedules step, added only when the ad is not
 * one-way/round-trip, followed by an options step. For driver ads without road infos, a car route
 * is fetched first, and its road infos are passed to the options step before the stepper advances.
 * Step fragments report validated values through onEvent, which copies them into the ad.
 * Completing the stepper sends the update, and on success the edited ad is returned as JSON in the
 * activity result.
 */
package com.is.android.views.ads.edit;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.Toolbar;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.mapper.JsonMapper;
import com.is.android.components.view.stepper.StepperActivity;
import com.is.android.components.view.stepper.StepperFragment;
import com.is.android.data.remote.response.CreateAdResponse;
import com.is.android.data.remote.response.JourneysReponse;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.trip.results.JourneyOptionsDef;
import com.is.android.domain.trip.results.pathinfo.RoadInfos;
import com.is.android.tools.Tools;
import com.is.android.views.ads.AdEventModel;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAdStepperActivity extends StepperActivity {

    /**
     * Key used for the JSON ad in the incoming intent and in the result, and for the Parcelable ad
     * in the step arguments.
     */
    public static final String INTENT_AD = "intent_ad";


    /**
     * Taken from the options step event and sent only with the update; it stays 0 until an index-4
     * event arrives.
     */
    private int vehicleId;
    private Application mApplication;
    private RideSharingAd ad;
    private RoadInfos roadInfos;
    private EditAdFinalStepFragment optionsStep;
    private EditRegularAdSchedulesStepFragment schedulesStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The ad is read before super.onCreate runs, and initApp dereferences it.
        readExtras(intent);
        super.onCreate(savedInstanceState);
        // Used as the toast context in the route callback.
        mApplication = getApplication();
    }


    private void readExtras(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                try {
                    // A parse failure is only logged and leaves ad null, as do missing extras;
                    // initApp needs a non-null ad.
                    ad = JsonMapper.INSTANCE.mapper().readValue(extras.getString(EditAdStepperActivity.INTENT_AD), RideSharingAd.class);
                } catch (IOException e) {
                    Timber.w(e);
                }
            }
        }
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        Tools.configureToolbar(this, R.id.toolbar, R.string.edit_ad);
    }

    @Override
    public void initApp(Bundle savedInstanceState) {
        ArrayList<StepperFragment> fragmentList = new ArrayList<>();

        Bundle args = new Bundle();
        // The same bundle is shared by both step fragments.
        args.putParcelable(INTENT_AD, ad);

        optionsStep = new EditAdFinalStepFragment();
        optionsStep.setArguments(args);

        schedulesStep = new EditRegularAdSchedulesStepFragment();
        schedulesStep.setArguments(args);

        // The list therefore holds one or two steps, always ending with the options step.
        if (!ad.isOnewayRoundtrip()) {
            fragmentList.add(schedulesStep);
        }
        fragmentList.add(optionsStep);


        setFragment(fragmentList);

        // Driver ads without road infos advance only from the route callback on success. On any
        // route error, only a toast is shown and the stepper does not advance.
        if (ad.getType().equals("DRIVER") && this.getRoadInfos() == null) {
            callWSJourneyCarWithTollCost();
        } else {
            nextFragment();
        }
    }

    /**
     * Only VALID events are handled. Index 3 carries the calendar and departure windows, index 4
     * the price, payment, tolls and other options, and any other index is ignored.
     */
    public void onEvent(AdEventModel event) {
        int index = event.getIndex();
        switch (event.getAction()) {
            case VALID:
                switch (index) {
                    case 3:
                        ad.setCalendar(event.getCalendar());
                        ad.setOutwardmindeparturedate(event.getOutwardDateMin());
                        ad.setOutwardmaxdeparturedate(event.getOutwardDateMax());
                        ad.setReturnmindeparturedate(event.getReturnDateMin());
                        ad.setReturnmaxdeparturedate(event.getReturnDateMax());
                        break;
                    case 4:
                        ad.setPrice(event.getPrice());
                        ad.setCommunityid(event.getCommunityId());
                        ad.setPaymentmodesFromEnum(event.getPaymentMode());
                        ad.setComment(event.getComment());
                        ad.setAvoidtolls(event.getAvoidTolls());
                        // The vehicle is kept in the activity rather than in the ad.
                        vehicleId = event.getVehicleid();
                        ad.setMatchingNotifications(event.getMatchingNotifications());
                        break;
                }
                break;

            default:
                break;
        }

    }


    /**
     * When no user is logged in, no request is made, so the progress dialog is dismissed at once
     * and an error is shown.
     */
    private void callRideSharingAd() {
        Tools.hideKeyboard(this);
        final ProgressDialog dialog = ProgressDialog.show(this, "",
                getResources().getString(R.string.attempt_edit_ad), true);
        if (Contents.get().getUserManager().userLogged()) {
            long userId = Contents.get().getUserManager().getUser().getId();
            // Sends the ad id, the logged user's id, the vehicle and every edited field in one
            // request; buildCallback handles the reply.
            Contents.get().getInstantService().updateAd("U",
                    ad.getId(),
                    userId,
                    vehicleId,
                    ad.getOutwardmindeparturedate(),
                    ad.getOutwardmaxdeparturedate(),
                    ad.getReturnmindeparturedate(),
                    ad.getReturnmaxdeparturedate(),
                    ad.getCalendar(),
                    ad.getPrice(),
                    ad.getPaymentmodesAsString(),
                    ad.getCommunityid(),
                    ad.getComment(),
                    ad.getOptions(),
                    ad.getMatchingNotifications()).enqueue(buildCallback(dialog));
        } else {
            dialog.dismiss();
            Tools.toast(EditAdStepperActivity.this, getString(R.string.ad_edit_error));
        }
    }

    /**
     * Success requires an HTTP success, a non-null body and the error code string "0"; every other
     * outcome dismisses the dialog and shows a toast.
     */
    private Callback<CreateAdResponse> buildCallback(final ProgressDialog dialog) {
        return new Callback<CreateAdResponse>() {
            @Override
            public void onResponse(Call<CreateAdResponse> call, Response<CreateAdResponse> response) {

                CreateAdResponse createAdResponse = response.body();
                if (response.isSuccessful() && createAdResponse != null) {
                    if ("0".equals(createAdResponse.getErrorcode())) {
                        Tools.toast(EditAdStepperActivity.this, getString(R.string.ad_edit_ad_updated));
                        // After 500 ms, the dialog is dismissed and the edited ad is serialized
                        // into the result with the FULL_DETAILS context. The activity then
                        // finishes; if serialization fails, it still finishes without setting a
                        // result.
                        Handler h = new Handler();
                        h.postDelayed(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                                Intent data = new Intent();
                                try {
                                    data.putExtra("intent_context", RideSharingAd.Context.FULL_DETAILS.toString());
                                    data.putExtra(INTENT_AD, JsonMapper.INSTANCE.mapper().writeValueAsString(ad));
                                    setResult(RESULT_OK, data);
                                } catch (JsonProcessingException e) {
                                    Timber.w(e);
                                }
                                finish();
                            }
                        }, 500);
                    } else {
                        dialog.dismiss();
                        // Appends the server's error message to the generic error.
                        Tools.toast(EditAdStepperActivity.this, getString(R.string.ad_edit_error) + " : " + createAdResponse.getErrormessagefr());
                    }
                } else {
                    dialog.dismiss();
                    Tools.toast(EditAdStepperActivity.this, getString(R.string.ad_edit_error));
                }
            }

            @Override
            public void onFailure(Call<CreateAdResponse> call, Throwable throwable) {
                dialog.dismiss();
                Tools.toast(EditAdStepperActivity.this, getString(R.string.ad_edit_error));
                Timber.w(throwable);
            }
        };
    }

    /**
     * Requests a car route from the ad's departure to its arrival with no via point, honoring the
     * ad's toll choice.
     */
    public void callWSJourneyCarWithTollCost() {
        Timber.d("LPAST: callWSJourneyCarWithTollCost()");
        final ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.ad_creation_itinerary_compute), true);
        Contents.get().getInstantServicev3()
                .getJourneysCar(Tools
                        .getIdPlaceForWS(ad.getFrom()), Tools.getIdPlaceForWS(ad.getTo()),
                        JourneyOptionsDef.isAvoidingTolls(ad.isAvoidingTolls())).enqueue(getCallback(dialog));
    }

    public Callback<JourneysReponse> getCallback(final ProgressDialog dialog) {
        return new Callback<JourneysReponse>() {
            @Override
            public void onResponse(Call<JourneysReponse> call, Response<JourneysReponse> response) {
                // The dialog is dismissed first on every reply.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    JourneysReponse journeysReponse = response.body();
                    if (journeysReponse != null && journeysReponse.getErrorcode() == 0) {
                        // A successful reply with zero journeys shows the road options error.
                        if (journeysReponse.getJourneycount() > 0) {
                            // Keeps the road infos of the first path of the first journey, hands
                            // them to the options step, then advances.
                            setRoadInfos(journeysReponse.getJourneys().get(0).getPaths().get(0).getRoadinfos());
                            optionsStep.setRoadInfos(getRoadInfos());
                            nextFragment();
                        } else {
                            Tools.toast(mApplication, getString(R.string.ad_creation_road_options_error));
                        }
                    } else {
                        Tools.toast(mApplication, getString(R.string.ad_creation_road_options_error));
                    }
                } else {
                    Tools.toast(mApplication, getString(R.string.ad_creation_road_options_error));
                }
            }

            @Override
            public void onFailure(Call<JourneysReponse> call, Throwable throwable) {
                dialog.dismiss();
                Tools.toast(mApplication, getString(R.string.ad_creation_road_options_error));
            }
        };
    }


    /**
     * Finishing the last step triggers the update request.
     */
    @Override
    public void onStepperCompleted() {
        callRideSharingAd();
    }

    /**
     * Null until a route reply supplies it; initApp checks it to decide whether to fetch.
     */
    public RoadInfos getRoadInfos() {
        return roadInfos;
    }

    public void setRoadInfos(RoadInfos roadInfos) {
        this.roadInfos = roadInfos;
    }


}
