package com.calberio.core.util.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * One kind of row of an adapter built with the DSL: which items it shows (matcher), how its binding
 * is inflated, how an item is bound to it (with the change payloads) and how its events are wired
 * (given the current item).
 */
interface BaseAdapterBuilder<I : T, T, B> {
    fun whenViewMatches(matcher: (T) -> Boolean)

    fun bindBinding(bind: (LayoutInflater, ViewGroup) -> B)

    fun bindLayout(item: (I, B, MutableList<Any>) -> Unit)

    fun bindEvents(bind: (() -> I, B) -> Unit)
}
