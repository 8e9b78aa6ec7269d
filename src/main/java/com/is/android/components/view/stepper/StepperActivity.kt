package com.`is`.android.components.view.stepper

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.`is`.android.R
import com.`is`.android.views.base.BaseActivity
import de.greenrobot.event.EventBus

/**
 * A form in steps (layout stepper_activity): one [StepperFragment] at a time, with "back" and
 * "next" buttons and a dot per step. The subclass gives the steps in [initApp] and moves on with
 * [nextFragment] once a step is validated; after the last one, [onStepperCompleted].
 */
abstract class StepperActivity : BaseActivity() {

    private var fragments: List<StepperFragment> = emptyList()
    private var current = -1
    private lateinit var dots: CircleStepperIndicator
    private lateinit var next: View
    private lateinit var nextText: TextView
    private lateinit var subToolbar: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stepper_activity)
        initToolbar(findViewById<Toolbar>(R.id.toolbar)!!)
        dots = findViewById(R.id.dots)!!
        next = findViewById(R.id.next)!!
        nextText = findViewById(R.id.text)!!
        subToolbar = findViewById(R.id.sub_toolbar)!!
        next.setOnClickListener { if (fragments.getOrNull(current)?.onNextButton() == true) nextFragment() }
        findViewById<View>(R.id.back)!!.setOnClickListener { onBackPressed() }
        // The steps post their validation on the event bus; the subclass's onEvent reads it.
        EventBus.getDefault().register(this)
        initApp(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    protected abstract fun initToolbar(toolbar: Toolbar)

    abstract fun initApp(savedInstanceState: Bundle?)

    abstract fun onStepperCompleted()

    fun setFragment(fragments: List<StepperFragment>) {
        this.fragments = fragments
        current = -1
        dots.setStepCount(fragments.size)
    }

    /** Shows the next step, or ends the form after the last one. */
    fun nextFragment() {
        if (current + 1 < fragments.size) show(current + 1) else onStepperCompleted()
    }

    fun setNextButtonEnabled(enabled: Boolean) {
        next.isEnabled = enabled
        next.alpha = if (enabled) 1f else 0.4f
    }

    override fun onBackPressed() {
        if (current > 0) show(current - 1) else super.onBackPressed()
    }

    private fun show(index: Int) {
        current = index
        val fragment = fragments[index]
        supportFragmentManager.beginTransaction().replace(R.id.fragment, fragment).commit()
        dots.setCurrentStep(index)
        nextText.setText(fragment.getNextButtonText())
        setNextButtonEnabled(true)
        fragment.getTitle(this)?.let { title = it }
        val subTitle = fragment.getSubTitle(this)
        subToolbar.text = subTitle
        subToolbar.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
