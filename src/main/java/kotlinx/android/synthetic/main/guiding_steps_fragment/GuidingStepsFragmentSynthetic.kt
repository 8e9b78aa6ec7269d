@file:JvmName("GuidingStepsFragmentKt")

package kotlinx.android.synthetic.main.guiding_steps_fragment

import android.app.Activity
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.`is`.android.R
import com.`is`.android.views.guiding.steps.view.pager.GuidingStepsRecyclerView
import me.relex.circleindicator.CircleIndicator2

/*
 * The view accessors that the android-extensions compiler plugin generates for the layout
 * guiding_steps_fragment, for the views GuidingStepsFragment uses: each finds the view by its id in
 * the fragment's view or the activity's window.
 */

val Fragment.guidingStepsRecyclerView: GuidingStepsRecyclerView
    get() = requireView().findViewById(R.id.guidingStepsRecyclerView)

val Fragment.stepperIndicator: CircleIndicator2
    get() = requireView().findViewById(R.id.stepperIndicator)

val Fragment.previousStepButton: ImageButton
    get() = requireView().findViewById(R.id.previousStepButton)

val Fragment.nextStepButton: ImageButton
    get() = requireView().findViewById(R.id.nextStepButton)

val Activity.guidingStepsRecyclerView: GuidingStepsRecyclerView
    get() = findViewById(R.id.guidingStepsRecyclerView)

val Activity.stepperIndicator: CircleIndicator2
    get() = findViewById(R.id.stepperIndicator)

val Activity.previousStepButton: ImageButton
    get() = findViewById(R.id.previousStepButton)

val Activity.nextStepButton: ImageButton
    get() = findViewById(R.id.nextStepButton)
