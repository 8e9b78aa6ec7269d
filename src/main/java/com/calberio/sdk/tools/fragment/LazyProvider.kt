package com.calberio.sdk.tools.fragment

import kotlin.reflect.KProperty

/**
 * Provides a lazy delegate for a property of R, made when the property is declared (`by argument()`).
 */
interface LazyProvider<R, T> {
    operator fun provideDelegate(reference: R, property: KProperty<*>): Lazy<T>
}
