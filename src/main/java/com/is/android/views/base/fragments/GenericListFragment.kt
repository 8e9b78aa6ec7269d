package com.`is`.android.views.base.fragments

import android.database.DataSetObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.`is`.android.R
import com.`is`.android.views.base.adapter.UpdatableAdapter
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A screen showing a list (layout generic_list_fragment, or a layout with the same ids given to
 * [init]): the adapter's empty message shows when it has no item, the loading bar until it is
 * first filled, and a click on a row calls [onListItemClicked].
 */
abstract class GenericListFragment<T> : NavigationFragment() {

    lateinit var listView: ListView
        private set
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private set
    private var emptyView: TextView? = null
    private var progressBar: View? = null

    init {
        // Each list is a page of a tab screen, whose toolbar and tabs stay (as LinesFragment's).
        navigationEventsEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.generic_list_fragment, container, false).also { init(it) }

    fun init(root: View) {
        listView = root.findViewById(android.R.id.list)!!
        // the pull-to-refresh layout around the list (an include, as the ad list's, may rename it)
        swipeRefreshLayout = generateSequence(listView.parent) { it.parent }.filterIsInstance<SwipeRefreshLayout>().first()
        swipeRefreshLayout.isEnabled = false
        emptyView = root.findViewById(R.id.emptyview)
        progressBar = root.findViewById(R.id.progressBar)
        listView.setOnItemClickListener { _, view, position, _ -> onListItemClicked(view, position) }
    }

    fun buildAdapter(adapter: UpdatableAdapter<T>) {
        emptyView?.let {
            it.text = adapter.getEmptyListMessage()
            listView.emptyView = it
        }
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                progressBar?.visibility = View.GONE
            }
        })
        listView.adapter = adapter
    }

    open fun onListItemClicked(view: View, position: Int) {}
}
