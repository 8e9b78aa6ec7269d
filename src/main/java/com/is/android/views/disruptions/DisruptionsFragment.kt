/*
 * Shows one kind of disruption list, general or per line, chosen by the type stored in the
 * fragment's arguments. The list is filled by observing the shared view model's LiveData streams
 * for that type. The adapter is attached in onCreateView, and the observers are registered in
 * onViewCreated, so data only reaches an adapter that is already in place. Fresh loads are
 * requested on every resume, on swipe-to-refresh and from the retry button. Results go to
 * updateViews and errors go to updateErrorViews, and both paths stop the refresh spinner.
 */
package com.`is`.android.views.disruptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.views.base.adapter.GenericRecycleViewAdapter
import com.`is`.android.views.base.fragments.GenericRecyclerViewFragment
import com.`is`.android.views.disruptions.viewmodel.DisruptionViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DisruptionsFragment : GenericRecyclerViewFragment<LinesDisruption>() {

    companion object {
        const val INTENT_TYPE = "type"
        const val RECYCLER_DP_SPACING = 8
        /**
         * The type is stored as its enum name, and the lazy type property parses it back with
         * valueOf.
         */
        fun newInstance(type: DisruptionType): Fragment {
            return DisruptionsFragment().apply {
                val bundle = Bundle()
                bundle.putString(INTENT_TYPE, type.toString())
                arguments = bundle
            }
        }
    }

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so the general and line
     * tabs observe one instance.
     */
    private val viewModel: DisruptionViewModel by sharedViewModel()
    private val adapter: DisruptionAdapter by lazy {
        DisruptionAdapter(onItemClicked)
    }
    private val type by lazy {
        // A missing argument falls back to GENERAL, but a string that names no constant would make
        // valueOf throw IllegalArgumentException.
        DisruptionType.valueOf(arguments?.getString(INTENT_TYPE) ?: DisruptionType.GENERAL.toString())
    }

    enum class DisruptionType {
        GENERAL,
        LINE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The adapter must be attached here, before the observers registered in onViewCreated can
        // push items into it.
        buildAdapter(adapter, hasDivider = false, dpItemDecoration = RECYCLER_DP_SPACING)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeUI()

        swipeRefreshLayout.isEnabled = true
        swipeRefreshLayout.setOnRefreshListener { refreshDisruptions() }

        refreshBtn.setOnClickListener {
            refreshDisruptions()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so returning to the tab always reloads
        // that tab's type.
        refreshDisruptions()
    }

    private fun refreshDisruptions() {
        if (type == DisruptionType.GENERAL)
            viewModel.refreshGeneralDisruptions()
        else
            viewModel.refreshLineDisruptions()
    }

    private fun subscribeUI() {
        // The spinner stays on until the first emission or error reaches updateViews or
        // updateErrorViews, which turn it off.
        swipeRefreshLayout.isRefreshing = true

        when (type) {
            DisruptionType.GENERAL -> {
                // Each general item is wrapped in a LinesDisruption, so both branches feed the
                // same adapter item type.
                viewModel.generalDisruptions.observe(viewLifecycleOwner, { disruptions ->
                    disruptions.map {
                        LinesDisruption(it)
                    }.let { lines ->
                        adapter.update(lines)
                        updateViews(lines)
                    }
                })
                // An error also clears the list, so stale items never stay next to the error view.
                viewModel.onGeneralError.observe(viewLifecycleOwner, EventObserver {
                    updateErrorViews(it)
                })
            }
            DisruptionType.LINE -> {
                viewModel.lineDisruptions.observe(viewLifecycleOwner, {
                    adapter.update(it)
                    updateViews(it)
                })
                viewModel.onLineError.observe(viewLifecycleOwner, EventObserver {
                    updateErrorViews(it)
                })
            }
        }

    }

    /**
     * A successful result always hides the retry button. An empty list shows the
     * general-disruption icon with the empty-traffic text instead of a blank screen.
     */
    private fun updateViews(it: List<LinesDisruption>) {
        swipeRefreshLayout.isRefreshing = false
        refreshBtn.visibility = View.GONE
        if (it.isNotEmpty()) {
            setNoTrafficInfoVisible(false)
        } else {
            setNoTrafficInfoVisible(true)
            setErrorViews(R.drawable.icon_general_disruption, R.string.empty_trafic_info)
        }
    }

    /**
     * The first value is used as the drawable id and the second as the string id, the same order
     * updateViews passes to setErrorViews.
     */
    private fun updateErrorViews(errorInfo: Pair<Int, Int>) {
        adapter.update(emptyList())
        setNoTrafficInfoVisible(true)
        refreshBtn.visibility = View.VISIBLE
        setErrorViews(errorInfo.first, errorInfo.second)
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The position indexes the adapter's current items. If the fragment has no activity, the click
     * is ignored.
     */
    internal var onItemClicked = object : GenericRecycleViewAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // The clicked item is handed to the detail screen.
            val disruption = adapter.getItem(position)
            activity?.let {
                DisruptionDetailFragment.showFragment(it, disruption.title, disruption)
            }
        }
    }

}
