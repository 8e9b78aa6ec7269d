/*
 * An adapter for List<GuidingStep> whose item views come entirely from the passed
 * AdapterDelegatesManager.
 */
package com.`is`.android.views.guiding.steps.view.pager

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.views.guiding.model.GuidingStep

class GuidingStepsRecyclerViewAdapter(delegatesManager: AdapterDelegatesManager<List<@JvmSuppressWildcards GuidingStep>>) :
    ListDelegationAdapter<List<GuidingStep>>(delegatesManager)
