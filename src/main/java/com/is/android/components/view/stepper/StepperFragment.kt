package com.`is`.android.components.view.stepper

import android.content.Context
import androidx.fragment.app.Fragment
import com.`is`.android.R

/**
 * One step of a [StepperActivity]: its title and subtitle, the text of the "next" button and what
 * that button does ([onNextButton] is true when the step was validated).
 */
abstract class StepperFragment : Fragment() {

    open fun getTitle(context: Context): String? = null

    open fun getSubTitle(context: Context): CharSequence? = null

    open fun getNextButtonText(): Int = R.string.next

    abstract fun onNextButton(): Boolean
}
