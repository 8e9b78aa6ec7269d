package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

// The function types of the home adapter's delegate parts (see HomeAdapterParts).

/** Tells whether a delegate takes an item. */
typealias PredicateFun<T> = (T) -> Boolean

/** Inflates a row's binding, not attached to the parent (the RecyclerView adds the row). */
typealias LayoutInflaterFun<B> = (LayoutInflater, ViewGroup) -> B

/** Binds an item into its row's binding (the payloads are those of a partial rebind). */
typealias BindingFun<I, B> = (I, B, MutableList<Any>) -> Unit
