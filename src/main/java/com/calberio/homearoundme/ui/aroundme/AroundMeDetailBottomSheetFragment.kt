/*
 * Shows the detail card for the proximity item that the parent's HomeViewModel selects, inside a
 * bottom sheet. Each item the parent emits is drawn at once from its own data, then handed to a
 * separate detail view model; the richer item that view model returns redraws the card in the same
 * way. Depending on the item kind, the card gets line chips, a clickable stop area card or ride
 * sharing info blocks. After a short layout delay the fragment reports the card height and any
 * primary action button back to the shared HomeViewModel. Line and stop clicks open the next
 * departures screen, passing positions only when a last known user location exists.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.calberio.core.databinding.BottomSheetDetailModularBinding
import com.calberio.core.databinding.DetailSecondaryButtonLayoutBinding
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.PrimaryActionInfo
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetDetailLineStopPointLinesBinding
import com.calberio.homearoundme.databinding.AroundMeDetailBottomSheetFragmentBinding
import com.calberio.homearoundme.databinding.AroundMeDetailBottomSheetItemLineStopPointLinesBinding
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.model.core.data.action.Action
import com.calberio.sdk.result.EventObserver
import com.`is`.android.domain.MixPanelViewContext
import com.`is`.android.domain.network.SubNetwork
import com.`is`.android.domain.network.location.line.Line as DomainLine
import com.`is`.android.domain.network.location.stop.StopArea as DomainStopArea
import com.`is`.android.domain.network.location.stop.StopPoint as DomainStopPoint
import com.`is`.android.domain.onClickEventFromType
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AroundMeDetailBottomSheetFragment : CoreFragment<AroundMeDetailBottomSheetFragmentBinding, HomeViewModel>(true) {

    /**
     * Resolved from the parent fragment, so this sheet reads and writes the same HomeViewModel as
     * its parent. Lazy defers the call, and requireParentFragment throws if this fragment is not
     * nested in another fragment.
     */
    override val viewModel by lazy {
        requireParentFragment().getViewModel<HomeViewModel>()
    }

    private val detailViewModel: AroundMeDetailBottomSheetViewModel by viewModel()

    private val fusedLocationClient: FusedLocationClient by inject()

    /**
     * Reassigned by showDetailedView on every redraw. The loading observer and the delayed height
     * callback read it, so they act on whichever card was added last.
     */
    private lateinit var currentBinding : ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView =
        AroundMeDetailBottomSheetFragmentBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hooks the detail view model's observers once the activity exists. The HomeViewModel
        // observers are set up through the overridden registerUI below.
        detailViewModel.registerUI()
    }

    override fun HomeViewModel.registerUI() {
        showProximityInDetail.observe(viewLifecycleOwner, Observer {
            // Draws the basic card first so something shows at once. The detail request that
            // follows redraws it when more data arrives.
            showDetailedView(it)
            detailViewModel.getMoreDetail(it)
        })
    }

    private fun AroundMeDetailBottomSheetViewModel.registerUI() {
        itemMoreDetail.observe(viewLifecycleOwner, EventObserver {
            // The returned item replaces the card built from the first emission, running the whole
            // showDetailedView path again.
            showDetailedView(it)
        })
        isLoading.observe(viewLifecycleOwner, Observer {
            (currentBinding as? BottomSheetDetailModularBinding)?.progress?.visibleOrGone(it)
        })
    }

    private fun showDetailedView(item: ProximityItem) {
        val inflater = LayoutInflater.from(context)
        // Clears the previous card so only one detail view is ever inside the root.
        binding.detailRootView.removeAllViews()
        // Items that do not implement ProximityItem.Actions pass null, so they get no info button
        // and no secondary buttons.
        val detailBinding = initDetailModularView(inflater, item.detailViewInfo, item as? ProximityItem.Actions)

        // LineStopPoint & StopArea item detail
        when (item) {
            is ClusteredLineStopPoint -> addLines(detailBinding, item)
            is StopArea -> addLines(detailBinding, item, item.primaryAction)
            is RideSharingAd -> addRideSharingDetails(detailBinding, item)
        }
        currentBinding = detailBinding
        binding.detailRootView.addView(currentBinding.root)
        // Measured height is only valid after layout, so the report waits 300 ms. It reads
        // currentBinding at that time, which is the latest card even if another redraw happened in
        // between.
        viewLifecyclePostDelayed(300L) {
            // This waiting time is to give time to layout and get the correct height
            viewModel.setDetailViewHeight(currentBinding.root.height)

            (item as? ProximityItem.Actions)?.primaryAction?.let { action ->
                val color: Int? = when (item) {
                    is AroundMeItem.Branded -> item.brand?.primaryColor?.parseColor(R.color.networkPrimaryColor)
                    is ZoneItem -> this@AroundMeDetailBottomSheetFragment.getCompatColor(item.colorRes)
                    else -> null
                }
                // Sent only when the item has actions and a non-null primary action; otherwise the
                // HomeViewModel gets no button request.
                viewModel.showPrimaryActionButton(PrimaryActionInfo(item.id, action, color))
            }
        }
    }

    private fun initDetailModularView(
        inflater: LayoutInflater,
        info: DetailViewInfo,
        actions: ProximityItem.Actions?
    ) = BottomSheetDetailModularBinding.inflate(inflater).apply {
        data = info
        // The default is a non-clickable card with a clickable inner layout. The stop area path
        // swaps this when the card itself must take the click.
        cardView.isClickable = false
        constraintLayout.isClickable = true

        // Info button click
        actions?.let { actions ->
            actions.infoAction?.let { action ->
                setInfoActionButton(action, moreInfoButton, moreInfoClickZone)
            }
            setSecondaryActionButtons(actions.secondaryActions, inflater, secondaryButtonsLayout)
            // The divider is shown only when at least one secondary button was added; with an
            // empty list it keeps its layout default.
            if (actions.secondaryActions.isNotEmpty()) secondaryButtonsDivider.visibility = View.VISIBLE
        }
        // Fills the flow layout with the item's info blocks. The ride sharing path clears and
        // refills this same layout.
        info.infoBlocks.inflate(flowLayoutBlocks, layoutInflater)
    }

    /**
     * Shows the icon and its click zone whenever an info action exists. A disabled action keeps
     * the zone visible but not enabled, and the icon's content description comes from the action
     * label.
     */
    private fun setInfoActionButton(infoAction: Action, image: ImageView, clickView: View) {
        infoAction.let { action ->
            image.visibility = View.VISIBLE
            image.contentDescription = getString(action.labelRes)
            clickView.isEnabled = action.enabled
            clickView.visibility = View.VISIBLE
            clickView.setOnClickListener { action.onClickEventFromType(this, MixPanelViewContext.AROUND) }
        }
    }

    private fun setSecondaryActionButtons(
        secondaryActions: List<Action>,
        inflater: LayoutInflater,
        parentLayout: LinearLayout
    ) {
        // With three actions, the left margins are 0, 12 dp and 12 dp, so the first button sits
        // flush. Every button gets 12 dp above and below.
        val buttonMargin = dp2px(12)
        secondaryActions.forEachIndexed { index, action ->
            val buttonBinding = DetailSecondaryButtonLayoutBinding.inflate(inflater, parentLayout, false)
            buttonBinding.root.apply {
                setText(action.labelRes)
                isAllCaps = false
                isEnabled = action.enabled

                // Actions that leave the app get an exit icon tinted black to mark them.
                if (action.willLeaveApp) {
                    setIconResource(R.drawable.ic_exit_to_app_black_24dp)
                    iconTint = ColorStateList.valueOf(Color.BLACK)
                }
                setOnClickListener {
                    action.onClickEventFromType(this@AroundMeDetailBottomSheetFragment, MixPanelViewContext.AROUND)
                }

                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { setMargins(if (index == 0) 0 else buttonMargin, buttonMargin, 0, buttonMargin) }

                // Buttons are appended in list order, so the first action appears first.
                parentLayout.addView(this)
            }
        }
    }

    private fun addLines(binding: BottomSheetDetailModularBinding, clusteredLineStopPoint: ClusteredLineStopPoint) {
        val inflater = LayoutInflater.from(context)
        binding.flowLayoutLines.removeAllViews()
        val stopPoint = clusteredLineStopPoint.stopPoint
        // Lines sharing a number collapse to one chip, the first in the list. Only this variant
        // makes each chip open next departures.
        clusteredLineStopPoint.lines.distinctBy { it.number }.forEach { transportLine ->
            val line = transportLine.line
            val lineBinding = AroundMeBottomSheetDetailLineStopPointLinesBinding.inflate(inflater)

            lineBinding.lineCustomIcon.setOnClickListener {
                // Both positions are only given when the user position is known
                val stopPosition = fusedLocationClient.lastPosition?.let { clusteredLineStopPoint.latLng }
                val userPosition = fusedLocationClient.lastPosition

                // Copies the transport line into the domain line type the next departures screen
                // expects. Only the first schedule search mode is passed, or an empty value when
                // the list has none.
                val nextDeparturesLine = DomainLine().apply {
                    id = line.id
                    operatorid = line.operatorId
                    sname = line.sName
                    lname = line.lName
                    coloururl = line.color
                    mode = line.mode.toString()
                    favoriteModes = line.favoriteModes
                    schedulesearchmode = line.scheduleSearchModes.firstOrNull() ?: ""
                    subNetwork = SubNetwork().apply {
                        id = line.subNetwork.id
                        name = line.subNetwork.name
                    }
                }

                val nextDeparturesStopPoint = DomainStopPoint().apply {
                    id = stopPoint.id
                    lat = stopPoint.latLng.latitude
                    lon = stopPoint.latLng.longitude
                    name = stopPoint.name
                    city = stopPoint.city
                    // The stop area is mapped only when the stop point has one; otherwise it stays
                    // null.
                    stopArea = stopPoint.stopArea?.let {
                        DomainStopArea().apply {
                            id = it.id
                            name = it.name
                            city = it.city
                            lat = it.latLng.latitude
                            lon = it.latLng.longitude
                        }
                    }
                }
                // The cast throws ClassCastException if the hosting activity is not a
                // MainCalbeRio.
                NextDeparturesNavigationHelper.launchFragment(
                    activity as MainCalbeRio,
                    nextDeparturesLine,
                    nextDeparturesStopPoint,
                    null,
                    userPosition,
                    stopPosition
                )
            }

            binding.flowLayoutLines.addView(lineBinding.apply { this.line = transportLine }.root)
        }
    }

    private fun addLines(binding: BottomSheetDetailModularBinding, stopArea: StopArea, primaryAction: Action?) {
        val inflater = LayoutInflater.from(context)
        binding.flowLayoutLines.removeAllViews()
        // These chips have no click listener; the whole card handles the click instead, and only
        // when there is no primary action.
        stopArea.lines.distinctBy { it.number }.forEach { transportLine ->
            val lineBinding = AroundMeDetailBottomSheetItemLineStopPointLinesBinding.inflate(inflater)
            binding.flowLayoutLines.addView(lineBinding.apply { line = transportLine }.root)
        }
        if (primaryAction == null) {
            binding.cardView.apply {
                isClickable = true
                isFocusable = true
            }
            // The inner layout was made clickable in initDetailModularView. Turning that off lets
            // touches reach the card's listener instead of being consumed by the child.
            binding.constraintLayout.isClickable = false
            binding.cardView.setOnClickListener {
                // Both positions are only given when the user position is known
                val userPosition = fusedLocationClient.lastPosition
                val stopPosition = userPosition?.let { stopArea.latLng }
                // Opens next departures for the stop area by id, name and coordinates, with no
                // line chosen.
                NextDeparturesNavigationHelper.launchFragment(
                    activity as MainCalbeRio,
                    null,
                    stopArea.id,
                    stopArea.name,
                    stopArea.latLng.latitude,
                    stopArea.latLng.longitude,
                    null,
                    null,
                    userPosition,
                    stopPosition
                )
            }
        }
    }

    private fun addRideSharingDetails(binding: BottomSheetDetailModularBinding, rideSharingAd: RideSharingAd) {
        // The same blocks were already inflated by initDetailModularView. Clearing first stops
        // them from appearing twice.
        binding.flowLayoutBlocks.removeAllViews()
        rideSharingAd.detailViewInfo.infoBlocks.inflate(binding.flowLayoutBlocks, layoutInflater)
    }
}
