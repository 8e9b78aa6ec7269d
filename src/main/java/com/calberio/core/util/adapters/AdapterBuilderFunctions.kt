/*
 * Top-level DSL entry points. adapter configures a fresh AdapterBuilder with the lambda and builds
 * the adapter immediately. view returns a configured delegate builder that can be registered later
 * through AdapterBuilder.withView.
 */
@file:JvmName("AdapterBuilderKt")

package com.calberio.core.util.adapters

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

@AdapterBuilderMarker
public inline fun <T> adapter(
    inflater: LayoutInflater,
    builder: AdapterBuilder<T>.() -> Unit,
): AsyncListDifferDelegationAdapter<T> {
    val b = AdapterBuilder<T>().also(builder)
    return b.build(inflater)
}

/**
 * Creates a standalone [AdapterDelegateBuilder] configured by [builder].
 */
@AdapterBuilderMarker
public inline fun <reified I : T, reified T, reified B : ViewDataBinding> view(
    crossinline builder: AdapterDelegateBuilder<I, T, B>.() -> Unit,
): AdapterDelegateBuilder<I, T, B> {
    return AdapterDelegateBuilder<I, T, B>().also(builder)
}
