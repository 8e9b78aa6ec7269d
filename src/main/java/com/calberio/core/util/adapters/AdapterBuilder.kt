/*
 * A DSL builder that collects adapter delegate builders and a DiffUtil callback, then assembles an
 * AsyncListDifferDelegationAdapter from them. Data-binding and view-binding delegate builders are
 * kept in separate lists. build registers all data-binding delegates first and the view-binding
 * ones after them, each in the order they were added. diffCallback must be called before build,
 * because the lateinit callback is read when the adapter is constructed.
 */
package com.calberio.core.util.adapters

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

@AdapterBuilderMarker
public class AdapterBuilder<T> {

    private val _views = mutableListOf<AdapterDelegateBuilder<out T, T, out ViewBinding>>()
    private val _dataViews = mutableListOf<AdapterDelegateDataBuilder<out T, T, out ViewDataBinding>>()

    private lateinit var _callback: DiffUtil.ItemCallback<T>

    public fun diffCallback(cb: DiffUtil.ItemCallback<T>) {
        _callback = cb
    }

    /**
     * The inline overloads create a delegate builder, configure it with the lambda and forward it
     * to the matching non-inline overload.
     */
    public inline fun <reified I : T, B : ViewDataBinding> withDataView(
        builder: AdapterDelegateDataBuilder<I, T, B>.() -> Unit,
    ) {
        val b = AdapterDelegateDataBuilder<I, T, B>().also(builder)
        withDataView(b)
    }

    public inline fun <reified I : T, B : ViewBinding> withView(
        builder: AdapterDelegateBuilder<I, T, B>.() -> Unit,
    ) {
        val b = AdapterDelegateBuilder<I, T, B>().also(builder)
        withView(b)
    }

    public fun <I : T, B : ViewDataBinding> withDataView(builder: AdapterDelegateDataBuilder<I, T, B>) {
        _dataViews.add(builder)
    }

    public fun <I : T, B : ViewBinding> withView(builder: AdapterDelegateBuilder<I, T, B>) {
        _views.add(builder)
    }

    public fun build(inflater: LayoutInflater): AsyncListDifferDelegationAdapter<T> {
        return object : AsyncListDifferDelegationAdapter<T>(_callback) {
            init {
                // Each delegate gets a lambda that returns the adapter's items, so the list is
                // read when the lambda is called, not when the delegate is built.
                _dataViews.forEach { delegatesManager.addDelegate(it.build(inflater) { items }) }
                _views.forEach { delegatesManager.addDelegate(it.build(inflater) { items }) }
            }
        }
    }
}
