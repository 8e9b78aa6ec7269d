@file:JvmName("GuidingStepsFragmentViewKt")

package kotlinx.android.synthetic.main.guiding_steps_fragment.view

import android.view.View
import android.widget.ImageButton
import com.`is`.android.R
import com.`is`.android.views.guiding.steps.view.pager.GuidingStepsRecyclerView
import me.relex.circleindicator.CircleIndicator2

/*
 * The view accessors that the android-extensions compiler plugin generates for the layout
 * guiding_steps_fragment on a View: each finds the view by its id below the receiver.
 */

val View.guidingStepsRecyclerView: GuidingStepsRecyclerView
    get() = findViewById(R.id.guidingStepsRecyclerView)

val View.stepperIndicator: CircleIndicator2
    get() = findViewById(R.id.stepperIndicator)

val View.previousStepButton: ImageButton
    get() = findViewById(R.id.previousStepButton)

val View.nextStepButton: ImageButton
    get() = findViewById(R.id.nextStepButton)
