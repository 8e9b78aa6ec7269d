/*
 * Base view holder for expandable footer boxes. The item view is always a
 * TimelineFooterItemBoxExpandable created in code. bindItem fills that view and wires a click that
 * flips an open/closed flag stored in the shared TimelineStates under the adapter position and a
 * caller-given key. Because the open state lives in TimelineStates rather than in the view, a
 * rebound holder reads it back from there. A scroll is requested through the listener only from
 * the expand animation's completion callback.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.tagmanager.tags.MixPanelTags;
import com.is.android.ISApp;
import com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener;
import com.is.android.views.roadmapv2.timeline.TimelineStates;
import com.is.android.views.roadmapv2.timeline.view.footers.co2.TimelineFooterCo2Holder;

public abstract class TimelineFooterBaseBoxExpandableHolder extends RecyclerView.ViewHolder {

    protected TimelineFooterItemBoxExpandable timelineFooterItemBoxExpandable;

    public TimelineFooterBaseBoxExpandableHolder(ViewGroup viewGroup) {
        super(new TimelineFooterItemBoxExpandable(viewGroup.getContext()));
        findViews(itemView);
    }

    private void findViews(View view) {
        // The cast holds because the constructor always passes a TimelineFooterItemBoxExpandable
        // as itemView.
        timelineFooterItemBoxExpandable = (TimelineFooterItemBoxExpandable) view;
    }

    //TODO la box doit gérer l'état ouvert et fermé, et non sa vue parente (problème de ré-utilisation du Holder)
    public void bindItem(TimelineStates timelineStates,
                         RoadmapV2TimelineListener timelineListener,
                         String timelineStateKey,
                         String title,
                         String subTitle,
                         String infoText,
                         @DrawableRes int icon,
                         View extraView) {

        // Position plus key identify the stored flag. With no stored value, the box starts closed
        // (false).
        boolean isOpened = timelineStates.getStateBoolean(getAdapterPosition(), timelineStateKey, false);
        timelineFooterItemBoxExpandable.populateView(isOpened, title, icon, subTitle, infoText, extraView);

        itemView.setOnClickListener(v -> {

            // Only the CO2 subclass sends an analytics tag on click.
            if (this instanceof TimelineFooterCo2Holder) {
                ISApp.getTagManager().track(MixPanelTags.ROAD_MAP_CO2.getTag());
            }
            // The flag is flipped before the animation starts. The value returned here decides, in
            // the completion callback, whether to scroll.
            boolean isNowOpened = timelineStates.toggleStateBoolean(getAdapterPosition(), timelineStateKey, false);
            timelineFooterItemBoxExpandable.toggleExpandableLayout(() -> {
                if (isNowOpened) {
                    // getAdapterPosition is read again when the animation ends, so the scroll
                    // targets the holder's position at that moment.
                    timelineListener.scrollTimelineToSeeAdapterPos(getAdapterPosition());
                }
            });
        });
    }
}
