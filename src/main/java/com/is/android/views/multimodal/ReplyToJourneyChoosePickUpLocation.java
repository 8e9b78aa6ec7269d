/*
 * Fills in the pick-up step for ReplyToJourneyChooseLocationFragment: the marker drawn on the map,
 * the starting centre of the map, the event sent on validation, the toast for a point out of
 * bounds, and the step's title. It is the drop-off step's twin, with a blue "from" marker, the
 * matched origin as its centre, index 1 instead of 2, and the chosen place stored as the meeting
 * point.
 */
package com.is.android.views.multimodal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.ui.IconGenerator;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.ads.AdEventModel;

/**
 * Step 1: the user picks where the driver picks them up, near the start of the ride; validation posts an event with index 1.
 */
public class ReplyToJourneyChoosePickUpLocation extends ReplyToJourneyChooseLocationFragment {

    @Override
    protected Drawable getMarkerDrawable() {
        // The generator draws the label text inside a blue bubble; the resulting bitmap becomes
        // the marker drawable.
        IconGenerator generator = new IconGenerator(getActivity());
        generator.setColor(Tools.color(R.color.is_blue));
        generator.setTextAppearance(R.style.TextDepartureArrival);
        Bitmap bitmap = generator.makeIcon(getString(R.string.reply_to_ad_from));
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    protected LatLng pointToCenter() {
        // Uses the origin the search matched; when there is none it falls back to the network's
        // position, so the map still opens somewhere.
        return matchedOriginPosition != null ? matchedOriginPosition : Contents.get().getNetwork().getPosition();
    }

    @Override
    protected AdEventModel validationEvent() {
        // Index 1 marks the first step; the chosen place goes into the meeting point, while the
        // drop-off step fills the infeed point.
        AdEventModel model = new AdEventModel(1);
        model.setAction(AdEventModel.Action.VALID);
        model.setMeetingPoint(poiSelected);
        return model;
    }

    @Override
    protected void pointSelectedOutsideBounds() {
        Tools.toast(getActivity(), getString(R.string.reply_to_journey_point_too_far));
    }

    @Override
    public String getTitle(Context context) {
        // Step 1 of the 4 steps in the shared title pattern.
        return context.getString(R.string.survey_answer_step_title, "1", "4");
    }

    @Override
    public CharSequence getSubTitle(Context context) {
        return context.getString(R.string.choice_meeting_point);
    }
}
