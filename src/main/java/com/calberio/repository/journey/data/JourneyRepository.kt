/*
 * Fetches journeys per transport mode from a remote source and converts them to JourneyGroup
 * results. It keeps the raw response for each mode in memory, so startRoadMapWithJourneyItem only
 * finds journeys for a mode after a successful getJourney for that mode.
 * startRoadMapWithJourneyItem serializes the chosen journey and its siblings to JSON and sends
 * analytics tags about the choice. The class also holds the last request in memory and passes
 * avoided lines and stops through to their data source.
 */
package com.calberio.repository.journey.data

import com.google.gson.Gson
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.journey.JourneyGroup
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.journey.data.dao.toAvoidLineCore
import com.calberio.repository.journey.data.dao.toAvoidStopCore
import com.calberio.repository.journey.data.model.RoadmapJourneyItem
import com.calberio.sdk.models.ISTag
import com.calberio.sdk.result.Result
import com.calberio.tagmanager.TagManager
import com.calberio.tagmanager.tags.BaseTag
import com.calberio.tagmanager.tags.BooleanTag
import com.calberio.tagmanager.tags.IntegerTag
import com.calberio.tagmanager.tags.MixPanelTags
import com.calberio.webservice.route.data.JourneysResponse
import com.calberio.webservice.route.data.toGroup
import com.calberio.webservice.route.data.toJourneyRequest
import org.koin.core.KoinComponent
import org.koin.core.inject
import kotlin.math.max

class JourneyRepository : KoinComponent {
    /**
     * Set only by saveLastRequest and held in memory, so it is null until that call is made.
     */
    private var lastJourneyRequest: JourneyRequest? = null
    private val tagManager: TagManager by inject()
    private val remote: JourneyRemoteDataSource by inject()
    private val appNetworkManager: AppNetworkManager by inject()
    private val avoidJourneyDataSource: AvoidJourneyDataSource by inject()
    /**
     * Keyed by the mode string passed to getJourneyResult. An entry of null means the last request
     * for that mode failed.
     */
    private var lastJourneyResponse: HashMap<String, List<JourneysResponse.Group>?> = hashMapOf()

    suspend fun getJourney(
        mode: String,
        networkId: Int,
        parameters: JourneyRequest
    ): Result<List<JourneyGroup>> {
        return getJourneyResult(mode, networkId, parameters)
    }

    internal suspend fun getJourneyResult(
        mode: String,
        networkId: Int,
        parameters: JourneyRequest
    ) = remote.getJourney(mode, networkId, parameters.toJourneyRequest()).let {
        when (it) {
            is Result.Success -> {
                // The raw groups are cached before mapping because the roadmap is later built from
                // the response form, not from JourneyGroup.
                this.lastJourneyResponse[mode] = it.data
                Result.Success(it.data.map { grp -> grp.toGroup() })
            }
            is Result.Error -> {
                // Clears the earlier result for this mode, so after a failed request
                // startRoadMapWithJourneyItem returns null instead of opening stale journeys.
                this.lastJourneyResponse[mode] = null
                // apply returns the same Error after logging it, so the caller receives the remote
                // failure unchanged.
                it.apply { Timber.w(exception, localizedMessage) }
            }
        }
    }

    fun saveLastRequest(journeyRequest: JourneyRequest) {
        lastJourneyRequest = journeyRequest
    }

    fun getLastRequest() = lastJourneyRequest

    fun startRoadMapWithJourneyItem(journeyType: String, id: String): RoadmapJourneyItem? {
        return lastJourneyResponse[journeyType]?.let { it ->
            val result = it.map { it.results }.first()
            // Flattens journeys in group order, so the index is a position in the combined list.
            // For example, with groups of 2 and 3 journeys, the first journey of the second group
            // gets index 2.
            val journeys = it.map { it.results.journeys }.flatten()
            // An id that is not found returns null from the whole method, and no tag is sent.
            val index = journeys.indexOfFirst { journey -> journey.id == id }.takeIf { it >= 0 }
                ?: return null

            tagJourney(journeys[index], journeyType, journeys)


            val jsonString = Gson().toJson(
                result.copy(journeys = journeys),
                JourneysResponse.Group.ResultJourney::class.java
            )

            RoadmapJourneyItem(jsonString, index, journeyType)
        }
    }

    private fun tagJourney(
        journeySelected: JourneysResponse.Group.ResultJourney.Journey,
        journeyType: String,
        journeys: List<JourneysResponse.Group.ResultJourney.Journey>
    ) {
        val journeyConnectionInfo = computeJourneyConnection(journeySelected.modes)
        val operators = computeOperator(journeySelected, journeySelected.paths)
        // Divides by 60 and keeps the remainder of 60. For example, 5400 gives 90 and then 30, so
        // a whole number of hours is dropped.
        val durationInMinutes = journeySelected.totaltime?.div(60)?.rem(60)
        // Null when there is only one result. Otherwise it is true unless some journey has a
        // strictly smaller totaltime, so ties count as fastest and a missing totaltime counts as
        // 0. For example, with 1200 selected against 1500 and 900, the result is false.
        val fastest = if (journeys.size != 1) !journeys.any { (journeySelected.totaltime ?: 0) > (it.totaltime ?: 0) } else null

        val listTags = mutableListOf<ISTag<*>>(
            BaseTag(MixPanelTags.RI_CATEGORY.tag, journeyType),
            IntegerTag(MixPanelTags.RI_TIME.tag, durationInMinutes),
            IntegerTag(MixPanelTags.RI_NB_STEP.tag, journeySelected.paths.size),
            BooleanTag(MixPanelTags.RI_FASTEST.tag, fastest),
            IntegerTag(MixPanelTags.RI_NB_RESULT.tag, journeys.size),
            BaseTag(MixPanelTags.RI_MODE_CONNECTION.tag, journeyConnectionInfo.first),
            IntegerTag(MixPanelTags.RI_NB_CONNECTION.tag, journeyConnectionInfo.second)
        )
        operators?.let { listTags.add(BaseTag(MixPanelTags.MSP.tag, it)) }
        // All tags go out together as one RESULT_ITEM event.
        tagManager.track(
            MixPanelTags.RESULT_ITEM.tag,
            listTags
        )
    }

    private fun computeJourneyConnection(modes: List<String>): Pair<String, Int> {
        // A mode name that Modes.fromEnum rejects is logged and dropped instead of aborting the
        // tagging.
        val modesList =
            modes.mapNotNull { runCatching { Modes.fromEnum(it) }.getOrElse { Timber.w(it); null } }
                .toMutableList()
        // Removes walking and vehicle check-in, check-out and station steps, so only riding legs
        // count toward connections.
        modesList.removeAll(
            listOf(
                Modes.WALK,
                Modes.RIDESHARINGCHECKIN,
                Modes.RIDESHARINGCHECKOUT,
                Modes.FREEFLOATINGVEHICLECHECKIN,
                Modes.FREEFLOATINGVEHICLECHECKOUT,
                Modes.FREEFLOATINGVEHICLEINFORMATION,
                Modes.BIKESHARINGSTATION
            )
        )
        // Returns the sorted mode names joined with ", " and the number of connections, which is
        // the number of legs minus one with a floor of 0. For example, two legs give 1 and no legs
        // give 0.
        return modesList.mapNotNull { runCatching { it.mode }.getOrElse { Timber.w(it); null } }
            .sorted()
            .joinToString() to max(0, modesList.size - 1)
    }

    private fun computeOperator(
        journey: JourneysResponse.Group.ResultJourney.Journey,
        paths: List<JourneysResponse.Group.ResultJourney.Journey.Path>
    ): String? {
        // A set, so an operator that appears on several paths is named once.
        val operators = mutableSetOf<String>()
        paths.forEach { path ->
            when (Modes.fromEnum(path.mode)) {
                Modes.VTC -> path.vtcInformation?.operatorId?.apply { operators.add(this) }
                Modes.FREEFLOATINGVEHICLECHECKIN, Modes.FREEFLOATINGVEHICLECHECKOUT, Modes.FREEFLOATINGVEHICLEINFORMATION -> path.freeFloatingVehicleInformation?.operatorId?.apply { operators.add(this) }
                Modes.CARRENTALCHECKIN -> path.carRentalStation?.operatorId?.apply { operators.add(this) }
                Modes.BIKESHARINGSTATION -> path.bikesharingstation?.operatorId?.apply { operators.add(this) }
                Modes.RIDESHARING -> journey.ridesharingOperator?.apply { operators.add(this) }
                Modes.PARK -> path.parking?.operatorId?.apply { operators.add(this) }
                else -> {}
            }
        }
        // Ids with no matching operator in the current network are dropped. With no matches, the
        // result is an empty string.
        return operators.mapNotNull { operatorId ->
            appNetworkManager.network.operators.find { it.id == operatorId }?.name
        }.joinToString()
    }


    // region Avoided elements
    fun getAvoidLines() =
        avoidJourneyDataSource.getAllAvoidedLines()
            .mapNotNull { runCatching { it.toAvoidLineCore() }.getOrElse { Timber.w(it); null } }

    fun avoidLine(avoidLine: AvoidLine) {
        avoidJourneyDataSource.saveAvoidLine(avoidLine)
    }

    fun removeAvoidedLine(id: String) {
        avoidJourneyDataSource.deleteAvoidedLine(id)
    }

    /**
     * For both avoided stops and avoided lines, a stored record that fails conversion is logged
     * and left out of the list.
     */
    fun getAvoidedStops() =
        avoidJourneyDataSource.getAllAvoidedStops()
            .mapNotNull { runCatching { it.toAvoidStopCore() }.getOrElse { Timber.w(it); null } }

    fun avoidStop(avoidStop: AvoidStop) {
        avoidJourneyDataSource.insertAvoidedStop(avoidStop)
    }

    fun removeAvoidedStop(id: String) {
        avoidJourneyDataSource.deleteAvoidedStop(id)
    }
    // endregion
}
