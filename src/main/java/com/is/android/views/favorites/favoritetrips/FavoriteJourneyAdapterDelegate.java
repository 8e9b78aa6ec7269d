/*
 * Binds favorite journeys into list rows, reusing the trip results journey holder for the journey
 * body and adding the favorite's title, start date, origin and destination. isForViewType accepts
 * every position. A favorite with a journey goes through bind. One without a journey goes through
 * bindWithoutJourney, which resets the views a journey bind may have filled, since holders are
 * reused across rows. Both click listeners come from the owning screen and are attached on each
 * bind.
 */
package com.is.android.views.favorites.favoritetrips;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.is.android.R;
import com.is.android.domain.favorites.journey.FavoriteJourney;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.trip.results.Journey;
import com.is.android.tools.date.DateTools;
import com.is.android.views.trip.resultsv2.tab.adapterdelegates.TripResultsV2JourneyAdapterDelegate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FavoriteJourneyAdapterDelegate extends AdapterDelegate<List<FavoriteJourney>> {

    private LayoutInflater inflater;
    /**
     * Attached to the row menu in both bind paths, whether or not the favorite has a journey.
     */
    private View.OnClickListener onJourneyMenuClickListener;
    /**
     * Passed on to the parent holder's bindView; only rows with a journey get it.
     */
    private View.OnClickListener onJourneyClickListener;

    public FavoriteJourneyAdapterDelegate(Activity activity, View.OnClickListener onJourneyClickListener, View.OnClickListener onJourneyMenuClickListener) {
        this.inflater = activity.getLayoutInflater();
        this.onJourneyClickListener = onJourneyClickListener;
        this.onJourneyMenuClickListener = onJourneyMenuClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FavoriteJourneyHolder(inflater.inflate(R.layout.favorites_journeys_item_journey, parent, false));
    }

    @Override
    public void onBindViewHolder(List<FavoriteJourney> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast holds because onCreateViewHolder only creates FavoriteJourneyHolder.
        FavoriteJourneyHolder favoritesV2JourneyHolder = (FavoriteJourneyHolder) holder;
        FavoriteJourney item = items.get(position);
        Journey journey = item.getJourney();
        // A favorite without a journey shows only its name and its menu, so it can still be
        // removed, and nothing of a journey bound before stays on the row.
        if (journey == null) {
            favoritesV2JourneyHolder.bindWithoutJourney(item.getName(), onJourneyMenuClickListener);
            return;
        }
        favoritesV2JourneyHolder.bind(journey, item.getName(), onJourneyClickListener, onJourneyMenuClickListener);
    }

    @Override
    public boolean isForViewType(List<FavoriteJourney> items, int position) {
        // Accepting any position means every item in the list is drawn with this layout.
        return true;
    }

    public static class FavoriteJourneyHolder extends TripResultsV2JourneyAdapterDelegate.TripResultsV2JourneyHolder {

        TextView favoriteTitle, favoriteDate, favoriteFrom, favoriteTo;
        View favoriteHeader, menuView, tripResultsV2ItemGeneric;
        /**
         * outputSDF renders the start date as two-digit day, two-digit month and four-digit year
         * separated by slashes, with no time part.
         */
        SimpleDateFormat inputSDF, outputSDF;

        public FavoriteJourneyHolder(View itemView) {
            super(itemView);
            initViews(itemView);
            inputSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            outputSDF = new SimpleDateFormat("dd/MM/yyyy");
        }

        private void initViews(View v) {
            tripResultsV2ItemGeneric = v.findViewById(R.id.trip_results_v2_item_generic);
            menuView = v.findViewById(R.id.menu);
            favoriteHeader = v.findViewById(R.id.favorite_header);
            favoriteTitle = (TextView) v.findViewById(R.id.favorite_title);
            favoriteDate = (TextView) v.findViewById(R.id.favorite_date);
            favoriteFrom = (TextView) v.findViewById(R.id.favorite_from);
            favoriteTo = (TextView) v.findViewById(R.id.favorite_to);
        }

        public void bind(Journey journey, String favoriteName, View.OnClickListener onJourneyClickListener, View.OnClickListener onJourneyMenuClickListener) {
            // The parent holder binds the journey body and receives the click listener; its second
            // argument is left null.
            super.bindView(journey, null, onJourneyClickListener);
            // Shown again because bindWithoutJourney may have hidden it during an earlier use of
            // this holder.
            tripResultsV2ItemGeneric.setVisibility(View.VISIBLE);

            tripResultsV2ItemGeneric.setBackground(null);
            favoriteTitle.setText(favoriteName);
            // TextUtils.isEmpty is true for a null or empty name, so such a favorite gets no title
            // line.
            favoriteTitle.setVisibility(TextUtils.isEmpty(favoriteName) ? View.GONE : View.VISIBLE);
            setDate(journey);
            setFromToLabels(journey);
            menuView.setOnClickListener(onJourneyMenuClickListener);
        }

        public void bindWithoutJourney(String favoriteName, View.OnClickListener onJourneyMenuClickListener) {
            tripResultsV2ItemGeneric.setVisibility(View.GONE);
            // Drops any row click listener left from an earlier bind, so a row with no journey has
            // no row click.
            itemView.setOnClickListener(null);
            favoriteTitle.setText(favoriteName);
            favoriteTitle.setVisibility(TextUtils.isEmpty(favoriteName) ? View.GONE : View.VISIBLE);
            // Unlike the from and to labels, the date view is emptied rather than hidden.
            favoriteDate.setText(null);
            favoriteFrom.setVisibility(View.GONE);
            favoriteTo.setVisibility(View.GONE);
            menuView.setOnClickListener(onJourneyMenuClickListener);
        }

        private void setFromToLabels(Journey journey) {
            Stop from = journey.getFrom();
            Stop to = journey.getTo();

            // Both stops are required; if either is missing, both labels are hidden rather than
            // showing half a route.
            if (from != null && to != null) {
                favoriteFrom.setText(from.getNameAndCity());
                favoriteTo.setText(to.getNameAndCity());
                // The content descriptions wrap each stop name in the start and arrival phrases,
                // so screen readers announce which end of the route it is.
                favoriteFrom.setContentDescription(itemView.getContext().getResources().getString(R.string.start_from, from.getNameAndCity()));
                favoriteTo.setContentDescription(itemView.getContext().getResources().getString(R.string.arrival_to, to.getNameAndCity()));
                favoriteFrom.setVisibility(View.VISIBLE);
                favoriteTo.setVisibility(View.VISIBLE);
            } else {

                favoriteFrom.setVisibility(View.GONE);
                favoriteTo.setVisibility(View.GONE);
            }
        }

        private void setDate(Journey journey) {
            // The date shown is the journey's real start, formatted with outputSDF inside the
            // journey_from string.
            Date journeyStartDate = DateTools.parseISO8601Date(journey.getRealstartdatetime());

            // If the date cannot be parsed, favoriteDate is cleared.
            if (journeyStartDate != null) {
                favoriteDate.setText(itemView.getContext().getResources().getString(R.string.journey_from, outputSDF.format(journeyStartDate)));
            } else {
                favoriteDate.setText(null);
            }
        }
    }
}
