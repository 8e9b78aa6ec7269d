/*
 * Builds one AdapterDelegates row type from lambdas set through DSL calls: how the row's
 * ViewBinding is inflated, which items the row handles, how each item is drawn and how events are
 * wired. The setters only store lambdas, so their order does not matter. bindBinding must still
 * run before the delegate creates its first holder, because the inflater lambda is lateinit.
 */
package com.calberio.core.util.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.log.Timber

@AdapterBuilderMarker
class AdapterDelegateBuilder<I : T, T, B : ViewBinding> : BaseAdapterBuilder<I, T, B> {
    private lateinit var dataBinding: (LayoutInflater, ViewGroup) -> B
    /**
     * Defaults to accepting every item, so a builder without whenViewMatches claims every row it
     * is asked about.
     */
    private var viewTypeMatcher: (T) -> Boolean = { true }
    private var binder: (I, B, MutableList<Any>) -> Unit = { _, _, _ -> }
    private var eventBinder: (() -> I, B) -> Unit = { _, _ -> }

    override fun whenViewMatches(matcher: (T) -> Boolean) {
        this.viewTypeMatcher = matcher
    }

    override fun bindBinding(bind: (LayoutInflater, ViewGroup) -> B) {
        this.dataBinding = bind
    }

    override fun bindLayout(item: (I, B, MutableList<Any>) -> Unit) {
        this.binder = item
    }

    override fun bindEvents(bind: (() -> I, B) -> Unit) {
        this.eventBinder = bind
    }

    /**
     * adapterItems is a function rather than a list, so holders read the adapter's current items
     * each time they look one up.
     */
    internal fun build(inflater: LayoutInflater, adapterItems: () -> List<T>) =
        object : AbsListItemAdapterDelegate<I, T, ViewHolder<I, T, B>>() {
            override fun isForViewType(item: T & Any, items: MutableList<T>, position: Int): Boolean =
                viewTypeMatcher(item)

            override fun onCreateViewHolder(parent: ViewGroup) =
                ViewHolder<I, T, B>(dataBinding(inflater, parent), adapterItems, eventBinder)

            override fun onBindViewHolder(
                item: I & Any,
                holder: ViewHolder<I, T, B>,
                payloads: MutableList<Any>
            ) {
                // A throwing bind is logged as a warning instead of crashing the list, and the row
                // keeps what its views showed before.
                try {
                    binder(item, holder.binding, payloads)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }

    companion object {
        class ViewHolder<I : T, T, B : ViewBinding>(
            val binding: B,
            adapterItems: () -> List<T>,
            function: (() -> I, B) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                try {
                    // The item getter reads adapterPosition only when called, so listeners wired
                    // once here resolve whatever item the recycled holder shows at that moment.
                    function({ adapterItems()[adapterPosition] as I }, binding)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }
}
