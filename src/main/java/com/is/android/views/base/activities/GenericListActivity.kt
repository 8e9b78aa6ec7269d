package com.`is`.android.views.base.activities

import android.database.DataSetObserver
import android.os.Bundle
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.`is`.android.R
import com.`is`.android.views.base.BaseActivity
import com.`is`.android.views.base.adapter.UpdatableAdapter

/**
 * A screen with a toolbar and a list to pull to refresh (layout generic_list_activity); a click on
 * a row calls [onListItemClicked].
 */
abstract class GenericListActivity<T> : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var listView: ListView
        private set
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.generic_list_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        listView = findViewById(android.R.id.list)!!
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)!!
        swipeRefreshLayout.setOnRefreshListener(this)
        listView.setOnItemClickListener { _, view, position, _ -> onListItemClicked(view, position) }
    }

    /** The view shown when the list is empty. */
    open fun getEmptyView(): View = findViewById(R.id.emptyview)!!

    fun buildAdapter(adapter: UpdatableAdapter<T>) {
        listView.adapter = adapter
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                getEmptyView().visibility = if (adapter.isEmpty) View.VISIBLE else View.GONE
            }
        })
    }

    fun startRefreshing() {
        swipeRefreshLayout.isRefreshing = true
    }

    fun stopRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onRefresh() {
        startRefreshing()
    }

    open fun onListItemClicked(view: View, position: Int) {}
}
