/*
 * Inflates a list layout with pull to refresh, a refresh button, a progress bar and a panel with a
 * picture and a text, and exposes the list, refresh layout and button to subclasses. A subclass
 * calls buildAdapter after onCreateView, because every view field is set there.
 * setNoTrafficInfoVisible swaps the list for the panel, and setErrorViews fills that panel.
 */
package com.`is`.android.views.base.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.`is`.android.R
import com.`is`.android.components.itemdecoration.VerticalSpaceItemDecoration
import com.`is`.android.views.base.adapter.GenericRecycleViewAdapter
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A screen showing a list (layout generic_recyclerview_fragment), with pull to refresh, a refresh
 * button and a picture with a text when there is nothing to show or something went wrong.
 */
abstract class GenericRecyclerViewFragment<T> : NavigationFragment() {

    lateinit var recyclerView: RecyclerView
        private set
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private set
    lateinit var refreshBtn: View
        private set
    /**
     * Set in onCreateView; reading any of these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var noInfo: View
    private lateinit var errorImage: ImageView
    private lateinit var errorText: TextView
    private lateinit var progressBar: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.generic_recyclerview_fragment, container, false).also { root ->
            recyclerView = root.findViewById(R.id.recycler_view)!!
            swipeRefreshLayout = root.findViewById(R.id.refreshLayout)!!
            // Pull to refresh starts disabled; a subclass turns it on through the exposed
            // swipeRefreshLayout.
            swipeRefreshLayout.isEnabled = false
            refreshBtn = root.findViewById(R.id.refreshButton)!!
            noInfo = root.findViewById(R.id.ll_no_traffic_info)!!
            errorImage = root.findViewById(R.id.errorImageView)!!
            errorText = root.findViewById(R.id.errorTextView)!!
            progressBar = root.findViewById(R.id.progressBar)!!
        }

    /** Shows the adapter's items, with a divider or [dpItemDecoration] dp between them. */
    fun buildAdapter(adapter: GenericRecycleViewAdapter<T>, hasDivider: Boolean = true, dpItemDecoration: Int = 0) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        if (hasDivider) recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        if (dpItemDecoration > 0) {
            // Converts dp to pixels: 8 dp on a 2.0-density screen gives 16 px. toInt truncates, so
            // 1 dp at 1.5 density gives 1 px.
            recyclerView.addItemDecoration(VerticalSpaceItemDecoration((dpItemDecoration * resources.displayMetrics.density).toInt()))
        }
        // onChanged comes only from notifyDataSetChanged, so the loading bar stays shown if the
        // adapter reports item-range changes alone.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                progressBar.visibility = View.GONE
            }
        })
        recyclerView.adapter = adapter
    }

    fun setNoTrafficInfoVisible(visible: Boolean) {
        noInfo.visibility = if (visible) View.VISIBLE else View.GONE
        recyclerView.visibility = if (visible) View.GONE else View.VISIBLE
        // Showing the panel also ends loading. Hiding it leaves the progress bar as it was.
        if (visible) progressBar.visibility = View.GONE
    }

    /**
     * Sets only the panel's picture and text; whether the panel shows is decided by
     * setNoTrafficInfoVisible.
     */
    fun setErrorViews(@DrawableRes image: Int, @StringRes text: Int) {
        errorImage.setImageResource(image)
        errorText.setText(text)
    }
}
