/*
 * Declares opening and closing an action hub over a coordinator layout and pulsing given views; in
 * the shown implementation, both hub calls need initWithViews to have run first.
 */
package com.`is`.android.views.rocket.rockethub

import android.content.Context
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleCoroutineScope

interface RocketView {

    var primaryActionViewOpened: Boolean?

    fun initWithViews(containerRocket: RocketPrimaryContainer)

    fun addPrimaryActionView(context: Context, rocketLayout: CoordinatorLayout)

    fun removePrimaryActionView(context: Context, rocketLayout: CoordinatorLayout)

    fun startAnimation(scope: LifecycleCoroutineScope, views: List<View>)

}
