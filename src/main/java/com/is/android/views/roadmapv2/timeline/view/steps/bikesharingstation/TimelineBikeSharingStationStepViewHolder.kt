/*
 * Binds a bike-sharing-station step of a roadmap timeline into a list row. bindItem fills the
 * departure header and looks up the step's operator in the current network. It then builds a list
 * of info blocks (station name, bike and stand counts, availability predictions, price) and
 * inflates them into a flow layout. Counts and predictions are added only when the station status
 * is not "OFFLINE". Trip actions are derived from the step's actions and station, then passed with
 * the operator colour to the inherited button setup, and the private Step extensions at the end
 * pick which prediction applies.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo.InfoBlock
import com.calberio.core.ui.inflate
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

/**
 * Scales a 0.0–1.0 chance into a whole percentage in toPercentage.
 */
private const val PERCENTAGE_MULTIPLIER = 100

/**
 * The row layout is inflated once in the constructor and its child views are looked up eagerly, so
 * every later bind reuses the same view references.
 */
class TimelineBikeSharingStationStepViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_bike_sharing_station_view, parent, false)) {
    private val operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val textMode: TextView = itemView.findViewById(R.id.text_mode)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val searchView: ImageView = itemView.findViewById(R.id.searchView)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    /**
     * The header title is the view the base class uses as the vertical anchor for the departure
     * point.
     */
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    /**
     * Everything in the row is rebuilt on each call, so a recycled holder shows no blocks left
     * over from a previous step.
     */
    fun bindItem(step: BikeSharingStationStep, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)
        // The accessibility description wraps the header text in the "start to" string so screen
        // readers announce it as the departure.
        stepHeaderTitle.contentDescription = fragment.resources.getString(R.string.start_to, stepHeaderTitle.text)

        // Null when the station's operator id matches no operator in the network; the name block
        // is then skipped and colours fall back to network defaults.
        val operator = appNetworkManager.network.operators.firstOrNull { it.id == step.bikeSharingStation.operatorid }

        bindOperatorInfo(
                operator,
                step,
                textMode,
                operatorText,
                operatorImg,
        )

        // Clears blocks from any earlier bind before new ones are inflated.
        flowLayoutBlocks.removeAllViews()

        if (flowLayoutBlocks.childCount == 0) {
            val detailBlocks = mutableListOf<InfoBlock>()

            // The station name block is shown only when an operator was found.
            operator?.let {
                detailBlocks += InfoBlock.Default(
                        StringResource(R.string.mode_bike_sharing_station),
                        StringResource(step.bikeSharingStation.name),
                        ColorResource(R.color.black),
                )
            }

            if (step.bikeSharingStation.status != "OFFLINE") {
                // A count of -1 means the total is unknown; the total is shown only when neither
                // the mechanical nor the electric split is present, since those splits get their
                // own blocks below.
                if (step.bikeSharingStation.bikes != -1 && step.bikeSharingStation.mechanicalBikes == null && step.bikeSharingStation.electricalBikes == null) {
                    detailBlocks += InfoBlock.Default(
                            StringResource(R.string.bike_sharing_free_bikes),
                            StringResource(R.plurals.bikes_count, step.bikeSharingStation.bikes),
                            ColorResource(getColorResForValue(step.bikeSharingStation.bikes)),
                    )
                }

                // The stand count is shown whenever it is known, with -1 meaning unknown.
                if (step.bikeSharingStation.stands != -1) {
                    detailBlocks += InfoBlock.Default(
                            StringResource(R.string.car_rental_disponibility),
                            StringResource(R.plurals.stands_count, step.bikeSharingStation.stands),
                            ColorResource(getColorResForValue(step.bikeSharingStation.stands)),
                    )
                }

                step.bikeSharingStation.mechanicalBikes?.let { mechanicalBikes ->
                    detailBlocks += InfoBlock.Default(
                            StringResource(R.string.proximity_detail_bikesharingstation_title_mechanical_bikes),
                            StringResource(R.plurals.bikes_count, mechanicalBikes),
                            ColorResource(getColorResForValue(mechanicalBikes)),
                    )
                }

                step.bikeSharingStation.electricalBikes?.let { ebikes ->
                    detailBlocks += InfoBlock.Default(
                            StringResource(R.string.proximity_detail_bikesharingstation_title_ebikes),
                            StringResource(R.plurals.bikes_count, ebikes),
                            ColorResource(getColorResForValue(ebikes)),
                    )
                }

                // Local helper that appends a full-width prediction line coloured by its
                // percentage.
                fun appendPrediction(prediction: String, chance: Int) {
                    // For example, a chance of 0.42 becomes 42 and picks orange, 20 picks red and
                    // 90 picks green; values outside 0..100 also use green.
                    val stringColor = when (chance) {
                        in 0..33 -> R.color.real_time_red
                        in 34..67 -> R.color.real_time_orange
                        in 68..100 -> R.color.real_time_green
                        else -> R.color.real_time_green
                    }
                    detailBlocks += InfoBlock.FullWidth(
                            StringResource(prediction),
                            ColorResource(stringColor),
                    )
                }

                // When getting on (the next mode is bike), the chance of finding a bike is shown;
                // when getting off (the next mode is walk), the chance of a free stand is shown. A
                // null chance or null ratio adds nothing.
                if (step.isGettingOnSharedBikeStep()) {
                    step.bikeSharingStation?.chance
                            ?.let { it.bikes.toPercentage() }
                            ?.let { percentage ->
                                appendPrediction(
                                        fragment.getString(R.string.road_map_step_stand_details_bike_chance_have_bike, percentage),
                                        percentage
                                )
                            }
                }

                if (step.isGettingOffSharedBikeStep()) {
                    step.bikeSharingStation?.chance
                            ?.let { it.stands.toPercentage() }
                            ?.let { percentage ->
                                appendPrediction(
                                        fragment.getString(R.string.road_map_step_stand_details_bike_chance_have_place, percentage),
                                        percentage
                                )
                            }
                }
            }

            // The price block is added whatever the station status; it is coloured with the
            // operator's primary colour, or the network primary colour when there is no operator
            // or the operator has none.
            getPriceValue(fragment.resources, step.totalcost)?.let { price ->
                detailBlocks += InfoBlock.Default(
                        StringResource(R.string.free_floating_vehicle_price),
                        StringResource(price),
                        operator?.primaryColor?.let { ColorResource(it) } ?: ColorResource(R.color.networkPrimaryColor),
                )
            }

            // Null when the step has no actions; otherwise the actions are mapped with the station
            // id, the operator id and a point of interest built from the station's name and
            // coordinates.
            val tripActions = step.actions?.let {
                it.toPlaceTypeAction(
                        step.bikeSharingStation?.id,
                        brandId = operator?.id,
                        poi = step.bikeSharingStation
                                ?.let {
                                    Poi(
                                            id = it.id,
                                            name = it.name,
                                            latLng = LatLng(it.lat, it.lon),
                                    )
                                }
                )
            }

            // Passes both the raw actions and the mapped ones, together with the operator colour,
            // to the base-class setup of the primary and info buttons.
            setActionsButtons(
                    primaryButton,
                    infoView,
                    actions = step.actions,
                    placeTypeActions = tripActions,
                    fragment = fragment,
                    primaryColor = operator?.primaryColor,
                    moreInfoClickZone = moreInfoClickZone
            )

            // Blocks are inflated in the order they were added: name, counts, predictions, price.
            detailBlocks.inflate(flowLayoutBlocks, fragment.layoutInflater)
        }
    }

    /**
     * A count of zero is shown in red; any other count passed here is shown in green.
     */
    private fun getColorResForValue(value: Int): Int =
            if (value == 0) R.color.real_time_red else R.color.real_time_green
}

/**
 * Both checks require the bike-sharing-station mode; the following mode decides between getting on
 * and getting off.
 */
private fun Step.isGettingOnSharedBikeStep() = this is BikeSharingStationStep && mode == Modes.BIKESHARINGSTATION && nextMode == Modes.BIKE
private fun Step.isGettingOffSharedBikeStep() = this is BikeSharingStationStep && mode == Modes.BIKESHARINGSTATION && nextMode == Modes.WALK
/**
 * The conversion truncates toward zero, so 0.999 gives 99, and null stays null.
 */
private fun Double?.toPercentage(): Int? = this?.let { (it * PERCENTAGE_MULTIPLIER).toInt() }
