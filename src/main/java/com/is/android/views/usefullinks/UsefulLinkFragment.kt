package com.`is`.android.views.usefullinks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.data.usefullinks.model.UsefulLink
import com.`is`.android.sharedextensions.inflate
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The menu's useful links: one row per link of the network, opened in the web view.
 */
class UsefulLinkFragment : NavigationFragment() {

    private val viewModel: UsefulLinkViewModel by viewModel()

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.nav_useful_links))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.useful_link_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        val empty = view.findViewById<TextView>(R.id.empty)
        viewModel.links.observe(viewLifecycleOwner, Observer { links ->
            list.adapter = LinkAdapter(links)
            empty.visibility = if (links.isEmpty()) View.VISIBLE else View.GONE
        })
        viewModel.load()
    }

    private fun open(link: UsefulLink) {
        startActivity(Intent(context, BaseContentWebViewActivity::class.java).apply {
            putExtra("INTENT_TITLE", link.label)
            putExtra("INTENT_HTML", link.url)
        })
    }

    private inner class LinkAdapter(private val links: List<UsefulLink>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.useful_link_item)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val link = links[position]
            (holder.itemView as TextView).text = link.label
            holder.itemView.setOnClickListener { open(link) }
        }

        override fun getItemCount() = links.size
    }
}
