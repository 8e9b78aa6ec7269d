package com.`is`.android.views.roadmapv2.timeline.view.steps.base

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.bumptech.glide.Glide
import com.calberio.core.data.transport.getModeName
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.MixPanelViewContext
import com.`is`.android.domain.onClickEventFromType
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.views.roadmapv2.timeline.drawing.TimelineStepDecoratable
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A timeline row whose main marker the decoration draws beside its anchor view (a header title),
 * with the helpers shared by the mobility rows: operator, price and action buttons.
 */
abstract class TimelineBaseStepDecoratableViewHolder(view: View) : RecyclerView.ViewHolder(view), TimelineStepDecoratable {

    /**
     * The view whose vertical centre gives the departure point, or null for a row without one.
     */
    abstract fun getDeparturePointYAnchorView(): View?

    override fun getDeparturePointY(): Int {
        val anchor = getDeparturePointYAnchorView() ?: return Integer.MIN_VALUE
        if (anchor.visibility == View.GONE) return Integer.MIN_VALUE
        return itemView.top + TimelineViewHolderHelper.getTopInItemView(itemView, anchor) + anchor.height / 2
    }

    override fun getEndStepPoint(): Int = Integer.MIN_VALUE

    override fun getIntermediatesPointsY(): IntArray? = null

    override fun getIntermediatesPointsYVisibility(): FloatArray? = null

    /**
     * Shows the step's mode name, and the operator's name and logo when the network knows the
     * operator; without one the operator views are hidden.
     */
    protected fun bindOperatorInfo(
        operator: AppNetwork.Operator?,
        step: Step,
        modeText: TextView,
        operatorText: TextView,
        operatorImage: ImageView
    ) {
        val modeName = step.mode.getModeName()
        if (modeName != null) modeText.setText(modeName) else modeText.text = null
        if (operator == null) {
            operatorText.visibility = View.GONE
            operatorImage.visibility = View.GONE
            return
        }
        operatorText.visibility = View.VISIBLE
        operatorText.text = operator.name
        operatorImage.visibility = View.VISIBLE
        Glide.with(operatorImage.context).load(operator.logoUrl).into(operatorImage)
    }

    /**
     * The price of a cost in cents: "free" for 0, nothing for a negative (unknown) cost.
     */
    protected fun getPriceValue(resources: Resources, cost: Int): String? = when {
        cost < 0 -> null
        cost == 0 -> resources.getString(R.string.free)
        else -> resources.getString(R.string.euro_price_text, "%.2f".format(cost / 100.0))
    }

    /**
     * Sets the primary button from the primary action and the more-info button from the info
     * action of the row; the search view, when given, shows the secondary action. Buttons without
     * an action are hidden. The server's actions are only used when no mapped action is given.
     */
    protected fun setActionsButtons(
        primaryButton: MaterialButton,
        moreInfoButton: ImageView,
        searchView: View? = null,
        actions: List<ActionResponse>? = null,
        placeTypeActions: List<Action>? = null,
        fragment: NavigationFragment,
        primaryColor: String? = null,
        moreInfoClickZone: View? = null
    ) {
        val mapped = placeTypeActions ?: actions?.toPlaceTypeAction().orEmpty()
        val color = primaryColor?.parseColor(fragment.requireContext().getColor(R.color.networkPrimaryColor))
        bindActions(primaryButton, moreInfoButton, moreInfoClickZone, searchView, mapped, fragment, color)
    }

    /**
     * The same as setActionsButtons for a row whose button colour comes from its line.
     */
    protected fun MaterialButton.setActionsButtons(
        bookMobilityActionButton: ImageView,
        bookMobilityActionBackground: View?,
        fragment: NavigationFragment,
        actions: List<ActionResponse>?,
        placeTypeActions: List<Action>?,
        coloursUrl: String?
    ) = setActionsButtons(this, bookMobilityActionButton, null, actions, placeTypeActions, fragment, coloursUrl, bookMobilityActionBackground)

    private fun bindActions(
        primaryButton: MaterialButton,
        moreInfoButton: ImageView,
        moreInfoClickZone: View?,
        searchView: View?,
        actions: List<Action>,
        fragment: NavigationFragment,
        color: Int?
    ) {
        val primary = actions.firstOrNull { it.type == Action.Type.PRIMARY }
        if (primary == null) {
            primaryButton.visibility = View.GONE
        } else {
            primaryButton.visibility = View.VISIBLE
            primaryButton.setText(primary.labelRes)
            primaryButton.isEnabled = primary.enabled
            color?.let { primaryButton.backgroundTintList = ColorStateList.valueOf(it) }
            primaryButton.setOnClickListener { primary.onClickEventFromType(fragment, MixPanelViewContext.ROADMAP) }
        }

        val info = actions.firstOrNull { it.type == Action.Type.TERTIARY }
        val infoViews = listOfNotNull(moreInfoButton, moreInfoClickZone)
        if (info == null) {
            infoViews.forEach { it.visibility = View.GONE; it.setOnClickListener(null) }
        } else {
            moreInfoButton.contentDescription = fragment.getString(info.labelRes)
            infoViews.forEach { infoView ->
                infoView.visibility = View.VISIBLE
                infoView.isEnabled = info.enabled
                infoView.setOnClickListener { info.onClickEventFromType(fragment, MixPanelViewContext.ROADMAP) }
            }
        }

        searchView?.let { view ->
            val secondary = actions.firstOrNull { it.type == Action.Type.SECONDARY }
            view.visibility = if (secondary == null) View.GONE else View.VISIBLE
            view.setOnClickListener(secondary?.let { action -> View.OnClickListener { action.onClickEventFromType(fragment, MixPanelViewContext.ROADMAP) } })
        }
    }
}
