/*
 * Adapter delegate that renders an external operator's ridesharing offer in the timeline header.
 * On bind it reads the journey's first user journey. If a booking link exists, it makes the origin
 * block open a confirmation dialog that leads to that link. It loads the operator logo with Glide,
 * or falls back to a "book on" text. It then fills either the line-ridesharing layout (matching
 * ads count and a "from" price) or the seat layout (available seats and price). onImageNotLoaded
 * is shared by the no-logo and failed-load paths, so both end in the same text state.
 */
package com.is.android.views.roadmapv2.timeline.view.header;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.tags.BaseTag;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;
import com.is.android.views.roadmapv2.timeline.model.header.TimelineExternalAdAdapterItem;

import java.util.Arrays;
import java.util.List;

public class TimelineExternalAdAdapterDelegate extends AbsListItemAdapterDelegate<TimelineExternalAdAdapterItem,
        TimelineAdapterItem, TimelineExternalAdAdapterViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull TimelineAdapterItem item,
                                    @NonNull List<TimelineAdapterItem> items,
                                    int position) {
        return item instanceof TimelineExternalAdAdapterItem;
    }

    @NonNull
    @Override
    public TimelineExternalAdAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return new TimelineExternalAdAdapterViewHolder(viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull TimelineExternalAdAdapterItem item,
                                    @NonNull TimelineExternalAdAdapterViewHolder viewHolder,
                                    @NonNull List<Object> list) {
        // The logo string is looked up in the current network content for the journey's operator.
        // A null value means no logo and leads to the text fallback below.
        String partnerDrawable = Contents.get().getNetwork().getOperatorLogo(item.getJourney().getRidesharingOperator());
        Context context = viewHolder.itemView.getContext();

        // Everything else in the bind relies on this first result: the link, the mode, and the
        // seat or ad counts.
        UserJourney firstUserJourney = item.getJourney().getFirstUserJourneyResult();

        // Declared final so the click lambdas can capture it.
        final String bookingUrl;
        if (firstUserJourney.getLink() != null) {
            bookingUrl = firstUserJourney.getLink().getUrl();
        } else {
            bookingUrl = null;
        }

        // Without a booking link the listener is set to null. This also replaces any listener left
        // on a recycled holder, so tapping does nothing.
        viewHolder.layoutOrigin.setOnClickListener(bookingUrl != null ? v -> {
            // The event name is built from the lowercased operator, e.g. an operator "Xyz" gives
            // "reserver_xyz", and is sent with three chapter tags.
            ISApp.Companion.getTagManager().trackXiti("reserver_" + item.getJourney().getRidesharingOperator().toLowerCase(),
                    "event",
                    Arrays.asList(new ISTag[]{new BaseTag("chapter1", "rechercher_itineraire"),
                            new BaseTag("chapter2", "detail"),
                            new BaseTag("chapter3", "covoiturage")}),
                    viewHolder.imageOrigin.getContext());
            // Booking does not open directly. The user first confirms in a dialog whose message
            // includes the operator name.
            new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.question_book, item.getJourney().getRidesharingOperator()))
                    .setPositiveButton(context.getString(R.string.KEY_OK),
                            (dialog, id) -> {
                                ISApp.Companion.getTagManager().trackXiti("rediriger_" + item.getJourney().getRidesharingOperator().toLowerCase(),
                                        "event",
                                        Arrays.asList(new ISTag[]{new BaseTag("chapter1", "rechercher_itineraire"),
                                                new BaseTag("chapter2", "detail"),
                                                new BaseTag("chapter3", "covoiturage")}),
                                        viewHolder.imageOrigin.getContext());
                                // After a second tracking event, the booking URL is handed to
                                // whichever app handles ACTION_VIEW for it.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bookingUrl)));
                            })
                    .setNegativeButton(context.getString(R.string.KEY_CANCEL),
                            (dialog, id) -> dialog.dismiss())
                    .create()
                    .show();
        } : null);
        // The image is made visible here because onImageNotLoaded may have hidden it during an
        // earlier bind of this recycled holder.
        if (partnerDrawable != null) {
            viewHolder.imageOrigin.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(partnerDrawable)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e,
                                                    Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // A failed load takes the same fallback as the null-logo case.
                            // Returning false leaves Glide's normal failure handling on the target
                            // in place.
                            onImageNotLoaded(item, context, viewHolder);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource,
                                                       Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable on the ImageView
                            // itself.
                            return false;
                        }
                    })
                    .into(viewHolder.imageOrigin);
        } else {
            onImageNotLoaded(item, context, viewHolder);
        }

        // Line ridesharing mode shows the number of matching ads and a price; the other mode shows
        // available seats instead.
        if (firstUserJourney.islineRideSharingMode()) {
            viewHolder.availablePlacesLayout.setVisibility(View.GONE);
            viewHolder.matchingAdsLayout.setVisibility(View.VISIBLE);
            int numberOfAds = firstUserJourney.getNbJourneys();
            // With fewer than 1 ad, the count row just shown is hidden again. For example, 3 ads
            // gives the plural string for 3 and keeps the row visible.
            if (numberOfAds < 1) {
                viewHolder.matchingAdsLayout.setVisibility(View.GONE);
            } else {
                String adsString = ISApp.getAppContext().getResources().getQuantityString(R.plurals.matching_ad_number,
                        numberOfAds,
                        numberOfAds);
                viewHolder.matchingAds.setText(adsString);
            }

            String cost = item.getJourney().getFormatTotalcost(context);
            if (item.getJourney().hasTotalCost()) {
                // When a total cost exists, the price reads as the "from" prefix, a space, then
                // the formatted cost. Otherwise the formatted cost is shown alone.
                String priceByPerson = TextUtils.concat(context.getResources().getString(R.string.from_price_prefix),
                        " ",
                        cost)
                        .toString();
                viewHolder.priceByPlace.setText(priceByPerson);
            } else {
                viewHolder.priceByPlace.setText(cost);
            }

            viewHolder.infoLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.availablePlacesLayout.setVisibility(View.VISIBLE);

            // A missing vehicle or a seat count of 0 or less shows "--"; for example, 2 seats
            // shows "2".
            int availablePlaces = firstUserJourney.getVehicle() != null ? firstUserJourney.getVehicle().getAvailableseats() : 0;
            viewHolder.availablePlaces.setText(availablePlaces > 0 ? String.valueOf(availablePlaces) : "--");

            viewHolder.matchingAdsLayout.setVisibility(View.GONE);

            viewHolder.priceByPlace.setText(item.getJourney().getFormatTotalcost(context));

            viewHolder.infoLayout.setVisibility(View.GONE);
        }
    }

    private void onImageNotLoaded(@NonNull TimelineExternalAdAdapterItem item,
                                  Context context,
                                  @NonNull TimelineExternalAdAdapterViewHolder holder) {
        holder.imageOrigin.setVisibility(View.GONE);
        // Clearing the bitmap drops any logo from an earlier bind, so it cannot reappear when the
        // view is shown again.
        holder.imageOrigin.setImageBitmap(null);
        // With no logo, the origin text names the operator so the booking target is still
        // identified.
        holder.origin.setText(context.getString(R.string.book_on, item.getJourney().getRidesharingOperator()));
    }
}
