/*
 * Shows the list of open-source libraries inside a navigation fragment with a fixed toolbar title.
 * The adapter and view model are created once in onCreate, so they outlive any single view.
 * onViewCreated attaches the adapter to the recycler, and onDestroyView detaches it so the adapter
 * no longer points at a destroyed view. onActivityCreated submits the view model's licence list
 * every time it runs.
 */
package com.`is`.android.views.settings.licences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.sharedextensions.inflate
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

class LicensesFragment : NavigationFragment() {

    private lateinit var viewModel: LicensesViewModel
    private lateinit var adapter: LicensesAdapter

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = "Open Source Libraries")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = LicensesAdapter()

        viewModel = ViewModelProvider(this).get(LicensesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null container gives a null view, and then onViewCreated is not called.
        return container?.inflate(R.layout.licenses_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.recycler_view)?.let {
            it.adapter = adapter
        }
    }

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter.submitList(viewModel.getLicences())
    }
}
