/*
 * Pages through active ridesharing journeys and inflates one data-bound view per journey. Each
 * page shows avatars of active requests among the first four, plus a "+N" badge when there are
 * more than four requests. Its status text and icon depend on readiness, the driver role and
 * whether the requests involve other users. Tapping a page passes its journey to the listener.
 * instantiateItem returns the root view as the page key, and isViewFromObject and destroyItem rely
 * on that.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemActiveTripBinding
import com.`is`.android.sharedextensions.dp2pxFromRes
import com.`is`.android.sharedextensions.getCompatColorList

class ActiveTripsPagerAdapter(
    private val context: Context,
    private val journeys: List<HomeItem.UserJourneyRidesharing>,
    private val listener: HomeItemInteraction
) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount(): Int = journeys.count()

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // The view is not attached during inflation, because it is added to the collection near
        // the end of this method.
        val binding = HomeBottomSheetItemActiveTripBinding.inflate(LayoutInflater.from(context), collection, false)

        val journey = journeys[position]

        binding.data = journey

        if (!journey.requests.isNullOrEmpty()) {
            // A single params object, a dimen_12x square with a dp_4 left margin, is shared by
            // every avatar and by the badge.
            val layoutParams = LinearLayout.LayoutParams(context.dp2pxFromRes(R.dimen.dimen_12x), context.dp2pxFromRes(R.dimen.dimen_12x)).apply {
                setMargins(context.dp2pxFromRes(R.dimen.dp_4), 0, 0, 0)
            }

            // Only the first four requests are examined, so skipping refused or canceled ones can
            // leave fewer than four avatars even when later requests are active.
            journey.requests.take(4).forEach { rideshareRequest ->
                if (rideshareRequest.status != "REFUSED" && rideshareRequest.status != "CANCELED") {
                    ImageView(context).apply {
                        this.layoutParams = layoutParams
                        Glide.with(context)
                            .load(rideshareRequest.otheruser.imageUrl)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .apply(RequestOptions.circleCropTransform())
                            .into(this)

                        binding.iconsArea.addView(this)
                    }
                }
            }

            // This counts every request, refused and canceled ones included. For example, 6
            // requests give "+2", and 4 or fewer add no badge.
            val moreCount = journey.requests.count() - 4
            if (moreCount > 0) {
                TextView(context).apply {
                    this.layoutParams = layoutParams
                    gravity = Gravity.CENTER
                    setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                    setBackgroundResource(R.drawable.circle)
                    ViewCompat.setBackgroundTintList(
                        this,
                        binding.root.context.getCompatColorList(R.color.active_trip_more_more_users_color)
                    )

                    text = "+$moreCount"
                    binding.iconsArea.addView(this)
                }
            }
        }

        val tripText = binding.textTrip
        // Readiness is checked before role, so a ready journey shows the accepted text whether or
        // not the user is the driver.
        tripText.text = when {
            journey.isReady -> {
                context.getString(R.string.active_trips_ridesharing_accepted)
            }
            journey.isDriver() -> {
                if (journey.requestsHaveOtherUsers()) {
                    // The plural form is chosen from the total request count, refused and canceled
                    // requests included.
                    context.resources.getQuantityString(R.plurals.active_trips_passengers_want_ridesharing_quantity, journey.requests.count())
                } else {
                    context.getString(R.string.active_trips_waiting_for_passenger)
                }
            }
            else -> {
                if (journey.requestsHaveOtherUsers()) {
                    context.getString(R.string.active_trips_waiting_for_driver_confirmation)
                } else {
                    context.getString(R.string.active_trips_waiting_for_driver)
                }
            }
        }

        when {
            journey.isReady -> {
                binding.guidingIcon.setImageResource(R.drawable.ic_trip_ready)
            }
            (journey.requestsHaveOtherUsers() && journey.isDriver()) -> {
                binding.guidingIcon.setImageResource(R.drawable.ic_mode_ridesharing)
            }
            else -> {
                binding.guidingIcon.setImageResource(R.drawable.ic_hourglass_half_empty_white)
            }
        }

        binding.root.setOnClickListener {
            listener.onActiveTripItemClick(journey)
        }

        // PagerAdapter expects instantiateItem to add the page to the container itself.
        collection.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The page key is the root view returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView(view as View)
    }
}
