package com.`is`.android.components.view.stepper

import android.content.Context
import androidx.fragment.app.Fragment
import com.`is`.android.domain.ridesharing.ad.RideSharingAd
import com.`is`.android.domain.trip.results.pathinfo.RoadInfos
import com.`is`.android.R

/**
 * One step of a [StepperActivity]: its title and subtitle, the text of the "next" button and what
 * that button does ([onNextButton] is true when the step was validated).
 */
abstract class StepperFragment : Fragment() {

    /** The ad the steps are about, when they are about one. */
    @JvmField
    protected var ad: RideSharingAd? = null

    /** The route's distance and cost, for a step that prices it. */
    var roadInfos: RoadInfos? = null

    open fun getTitle(context: Context): String? = null

    open fun getSubTitle(context: Context): CharSequence? = null

    open fun getNextButtonText(): Int = R.string.next

    abstract fun onNextButton(): Boolean
}
