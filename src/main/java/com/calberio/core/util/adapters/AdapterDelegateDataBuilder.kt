/*
 * Works like the ViewBinding builder but targets data-binding layouts, collecting row lambdas and
 * producing an AdapterDelegates delegate. Holders run the event lambda once when they are created,
 * and the layout lambda runs on every bind with the item and its payloads. After each bind,
 * pending data-binding changes are flushed at once. bindBinding has to be called before the first
 * holder is created, since the inflater lambda is lateinit.
 */
package com.calberio.core.util.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.log.Timber

@AdapterBuilderMarker
class AdapterDelegateDataBuilder<I : T, T, B : ViewDataBinding> :
    BaseAdapterBuilder<I, T, B> {
    private lateinit var dataBinding: (LayoutInflater, ViewGroup) -> B
    /**
     * Matches every item unless whenViewMatches replaces it.
     */
    private var viewTypeMatcher: (T) -> Boolean = { true }
    private var binder: (I, B, MutableList<Any>) -> Unit = { _, _, _ -> }
    private var eventBinder: (() -> I, B) -> Unit = { _, _ -> }

    override fun whenViewMatches(matcher: (T) -> Boolean) {
        viewTypeMatcher = matcher
    }

    override fun bindBinding(bind: (LayoutInflater, ViewGroup) -> B) {
        dataBinding = bind
    }

    override fun bindLayout(item: (I, B, MutableList<Any>) -> Unit) {
        binder = item
    }

    override fun bindEvents(bind: (() -> I, B) -> Unit) {
        eventBinder = bind
    }

    /**
     * Items come through a function, so the item getter given to the event lambda reads the live
     * list when it is called rather than a copy taken at build time.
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
                try {
                    binder(item, holder.binding, payloads)
                    // Applies the binding's pending expression updates now instead of on the next
                    // frame, so the recycled row is measured and drawn with the new item's values.
                    holder.binding.executePendingBindings()
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }

    companion object {
        class ViewHolder<I : T, T, B : ViewDataBinding>(
            val binding: B,
            adapterItems: () -> List<T>,
            function: (() -> I, B) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                try {
                    // adapterPosition is read only when the getter is called, so a listener
                    // resolves the item currently shown by the holder.
                    function({ adapterItems()[adapterPosition] as I }, binding)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }
}
