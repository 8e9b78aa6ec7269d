package com.`is`.android.views.multimodal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.calberio.core.util.Feature
import com.google.gson.Gson
import com.`is`.android.R
import com.`is`.android.data.remote.response.JourneysReponse
import com.`is`.android.domain.ridesharing.ad.RideSharingAd
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.views.ads.AdAdapter
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The ride-sharing ad of a journey found by the trip search: the ad's card, whose Contact replies to the ad
 * (AdAdapter.confirmContact), and the button that books a seat on the journey (MultimodalReplyToJourneyStepperActivity).
 * The journeys come as the search's answer in JSON.
 */
class MultimodalJourneyDetailFragment : NavigationFragment() {

    private var journey: Journey? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.multimodal_journey_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: return
        val journeys = Gson().fromJson(args.getString(Feature.Ridesharing.INTENT_JOURNEYS_STRING), JourneysReponse::class.java)
        journey = journeys?.journeys?.getOrNull(args.getInt(Feature.Ridesharing.INTENT_JOURNEY_INDEX))
        val result = journey?.firstRideSharingAdResult ?: return
        val ad = result.ad ?: return
        val context = RideSharingAd.Context.valueOf(args.getString(Feature.Ridesharing.INTENT_CONTEXT) ?: Feature.Ridesharing.RESULTS_READ_ONLY_DETAILS)
        val card = AdAdapter(requireActivity(), context)
        card.fillRideSharingAd(view.findViewById(R.id.infoAd), ad)
        // The ad's author is contacted about the stretch the search matched: where they pick up and drop off.
        view.findViewById<View>(R.id.contactButton).apply {
            visibility = View.VISIBLE
            setOnClickListener { card.confirmContact(requireActivity(), ad, result.pickupPlace, result.dropoffPlace) }
        }
        view.findViewById<View>(R.id.reply_button).setOnClickListener {
            startActivity(Intent(requireContext(), MultimodalReplyToJourneyStepperActivity::class.java)
                .putExtra(MultimodalReplyToJourneyStepperActivity.INTENT_JOURNEY, Gson().toJson(journey)))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, context: RideSharingAd.Context, journeys: List<Journey>, journey: Journey) =
            MultimodalJourneyDetailFragment().apply {
                arguments = bundleOf(
                    Feature.Ridesharing.INTENT_JOURNEYS_STRING to Gson().toJson(JourneysReponse().also { it.journeys = journeys }),
                    Feature.Ridesharing.INTENT_JOURNEY_INDEX to journeys.indexOf(journey),
                    Feature.Ridesharing.INTENT_CONTEXT to context.name
                )
            }
    }
}
