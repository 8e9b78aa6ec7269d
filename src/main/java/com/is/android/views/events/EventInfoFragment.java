/*
 * Detail screen for one event, opened when a row in the events list is tapped. The EventModel
 * comes in through newInstance and is kept in a field. onCreateView inflates the layout, looks up
 * the views and calls setEvent only when a model is present. setEvent fills the texts, the
 * optional community line and the image, and wires two buttons. One button starts the route
 * feature toward the event, and the other opens ad creation for logged-in users or shows a toast
 * otherwise.
 */
package com.is.android.views.events;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.calberio.core.util.Feature;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.location.event.Event;
import com.is.android.domain.poi.POI;
import com.is.android.domain.trip.TripParameter;
import com.is.android.sharedextensions.ToastKt;
import com.is.android.tools.Tools;
import com.is.android.views.ads.create.CreateAdActivity;
import com.is.android.views.trip.search.TripParameterFactory;
import com.ncapdevi.fragnav.NavigationFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

public class EventInfoFragment extends NavigationFragment {

    TextView dateEvent, communityEvent, titleEvent, placeEvent, descriptionEvent;
    ImageView imageEvent;
    Button createAdButton, seeAdFromButton;

    private EventModel eventModel;

    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder().setTitle(getString(R.string.event_details)).build();
    }

    public EventInfoFragment() {
        // Nothing to do.
    }

    /**
     * The model lives only in a field, so it is null after the system recreates the fragment, and
     * the event is then not shown.
     */
    public static EventInfoFragment newInstance(EventModel eventModel) {
        EventInfoFragment eventInfoFragment = new EventInfoFragment();
        eventInfoFragment.setEventModel(eventModel);

        return eventInfoFragment;
    }

    public void setEventModel(EventModel eventModel) {
        this.eventModel = eventModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.event_info_view, container, false);

        dateEvent = view.findViewById(R.id.date_event);
        communityEvent = view.findViewById(R.id.community_event);
        titleEvent = view.findViewById(R.id.title_event);
        placeEvent = view.findViewById(R.id.place_event);
        descriptionEvent = view.findViewById(R.id.description_event);
        imageEvent = view.findViewById(R.id.image_event);
        createAdButton = view.findViewById(R.id.create_ad_button);
        seeAdFromButton = view.findViewById(R.id.see_ad_from_button);

        if (eventModel != null) {
            setEvent();
        }

        return view;
    }

    /**
     * Requires the views assigned in onCreateView and a non-null eventModel with a non-null event.
     * It also calls getActivity without a check, so it must run while attached.
     */
    public void setEvent() {

        Event event = eventModel.getEvent();

        getActivity().setTitle(R.string.event_details);
        titleEvent.setText(event.getName());
        placeEvent.setText(eventModel.getAddressToDisplay());

        descriptionEvent.setText(event.getDescription());

        dateEvent.setText(eventModel.getDateFormatToDisplay());

        if (eventModel.getCommunityName() != null) {
            communityEvent.setVisibility(View.VISIBLE);
            communityEvent.setText(eventModel.getCommunityName());
        } else {
            communityEvent.setVisibility(View.GONE);
        }

        // Without an image URL, the ImageView keeps whatever the layout defines.
        if (!TextUtils.isEmpty(event.getImageUrl())) {
            Glide.with(this).load(event.getImageUrl()).into(imageEvent);
        }

        seeAdFromButton.setOnClickListener(v -> seeAdsFromEvent());
        createAdButton.setOnClickListener(v -> {
            // Login is checked on each click, not once when the listener is set.
            if (!Contents.get().getUserManager().userLogged()) {
                Tools.toast(ISApp.getAppContext(), ISApp.getAppContext().getString(R.string.ad_create_not_allowed));
            } else {
                createRideSharingAd();
            }
        });
    }

    private void seeAdsFromEvent() {
        // The event is wrapped in a POI that serves as the destination for both the recent-query
        // entry and the route.
        POI destination = new POI(10, eventModel.getEvent());

        TripParameterFactory factory = new TripParameterFactory();
        factory.buildTripParameterWithDestination(destination, TripParameter.TripType.GONOW);

        FragmentActivity activity = getActivity();
        // The destination is saved to recent queries before routing, so it stays recorded even
        // when starting the route fails.
        Contents.get().getRecentQueriesManager().saveInCompletion(activity, destination);
        // Any exception from starting the route becomes a generic error toast.
        try {
            Feature.Route.INSTANCE.startRoute(this, destination.toNewPoi(), null);
        } catch (Exception e) {
            ToastKt.toast(activity, R.string.error);
        }
    }

    private void createRideSharingAd() {
        POI destination = new POI(10, eventModel.getEvent());

        TripParameterFactory factory = new TripParameterFactory();
        factory.buildTripParameterWithDestination(destination, TripParameter.TripType.GONOW);

        Intent intent = new Intent(this.getActivity(), CreateAdActivity.class);
        // The intent carries only these two boolean flags and no event data.
        intent.putExtra("use_tp", true);
        intent.putExtra("use_tp_fill_event", true);

        startActivity(intent);
    }
}
