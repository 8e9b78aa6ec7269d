/*
 * Shows the details of one line disruption, taken from a DisruptionViewModel shared with the host
 * activity. The companion's showFragment puts the disruption into that view model, then navigates
 * here with its title and id as arguments. When the view is created, a disruption already held by
 * the view model is bound at once. Otherwise a progress bar is shown and the view model is asked
 * to load the disruption by id, with the observed result bound when it arrives. A null result
 * shows an error toast and pops back, and the toolbar title follows whichever disruption was
 * bound.
 */
package com.`is`.android.views.disruptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.calberio.log.Timber
import com.calberio.sdk.result.EventNullableObserver
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.R
import androidx.fragment.app.FragmentActivity
import com.ncapdevi.fragnav.NavListener
import com.`is`.android.views.disruptions.viewmodel.DisruptionViewModel
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DisruptionDetailFragment : NavigationFragment() {

    /**
     * Shared with the host activity, so the disruption stored by showFragment before navigating is
     * already present when this view is created.
     */
    val viewModel: DisruptionViewModel by sharedViewModel()
    private var toolbarTitle: String? = null

    override fun hasToolbar(): ToolbarOptions {
        // Prefers the title taken from the bound disruption, then the title argument, then an
        // empty string; showFragment may store a null title argument, which falls through.
        val infoTitle = toolbarTitle ?: arguments?.getString(INTENT_DISRUPTION_TITLE) ?: ""
        return ToolbarOptions(
            title = infoTitle,
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.disruption_detail_fragment, container, false)
        // A disruption already in the view model is bound without any request; otherwise the
        // progress bar stays up until callDisruption gets a result.
        if (viewModel.detailedLineDisruption.value?.peekContent() != null) {
            val disruption = viewModel.detailedLineDisruption.value?.peekContent()
            view?.findViewById<LineDisruptionLayout>(R.id.line_disruption_view)?.bindView(disruption, false)

            toolbarTitle = disruption?.title ?: ""
            // toolbarTitle is non-null here because the elvis above turns a missing title into an
            // empty string.
            updateNavComponent(ToolbarOptions.Builder().setTitle(toolbarTitle!!).build())
        } else {
            view?.findViewById<ProgressBar>(R.id.disruption_detail_progress)?.visibility = View.VISIBLE
            view?.findViewById<LineDisruptionLayout>(R.id.line_disruption_view)?.visibility = View.GONE

            (arguments?.getString(INTENT_DISRUPTION_ID) ?: arguments?.getString(INTENT_STIF_NOTIF_DISRUPTION_ID))?.let {
                callDisruption(it)
            }
        }

        return view
    }

    private fun callDisruption(disruptionId: String) {
        viewModel.setDetailedLineDisruptionLocalFromId(disruptionId)

        Timber.d("callDisruption")
        // Observation is tied to the view lifecycle, so results are delivered only after
        // onCreateView has returned and view is non-null.
        viewModel.detailedLineDisruption.observe(viewLifecycleOwner, EventNullableObserver {
            Timber.d("result")
            view?.findViewById<ProgressBar>(R.id.disruption_detail_progress)?.visibility = View.GONE
            view?.findViewById<LineDisruptionLayout>(R.id.line_disruption_view)?.visibility = View.VISIBLE
            handleResponse(it)
        })

    }

    private fun handleResponse(lineDisruption: LinesDisruption?) {
        if (lineDisruption != null) {
            view?.findViewById<LineDisruptionLayout>(R.id.line_disruption_view)?.bindView(lineDisruption, false)

            toolbarTitle = lineDisruption.title
            updateNavComponent(ToolbarOptions(
                title = toolbarTitle ?: ""
            ))
        } else {
            errorLoadingDisruption()
        }
    }

    /**
     * The toast needs an attached context and is skipped without one, but the pop back always
     * happens.
     */
    private fun errorLoadingDisruption() {
        context?.let {
            val text = it.getString(R.string.general_disruption_detail_load_error_message)
            val duration = Toast.LENGTH_SHORT

            val toast = Toast.makeText(it, text, duration)
            toast.show()
        }
        findNavController().popBack()
    }

    companion object {

        const val INTENT_DISRUPTION_ID = "disruption_id"
        const val INTENT_STIF_NOTIF_DISRUPTION_ID = "message_code"
        const val INTENT_DISRUPTION_TITLE = "disruption_title"
        const val INTENT_DISRUPTION_JSON = "disruption_json"

        fun newInstance(): Fragment {
            return DisruptionDetailFragment()
        }

        fun showFragment(system: FragmentActivity, disruption: LinesDisruption) {
            this.showFragment(system, null, disruption)
        }

        /**
         * The activity must implement NavListener, or the cast below throws ClassCastException.
         */
        fun showFragment(activityContext: FragmentActivity, title: String? = null, disruption: LinesDisruption) {
            val fragment = newInstance()
            activityContext.getViewModel<DisruptionViewModel>().setDetailedLineDisruption(disruption)
            val navController = (activityContext as NavListener).navController
            val bundle = Bundle()
            bundle.putString(INTENT_DISRUPTION_TITLE, title)
            // The id is passed as well, so the fragment can load by id when the view model holds
            // nothing.
            bundle.putString(INTENT_DISRUPTION_ID, disruption.id)
            navController.navigate(fragment, bundle)
        }
    }
}
