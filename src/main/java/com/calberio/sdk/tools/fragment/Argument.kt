/*
 * Builds property delegate providers that read a value from a fragment's arguments Bundle, or any
 * receiver's Bundle, on first access. The key is customKey, or else the property name: for
 * example, `val id: Int by argument()` reads key "id". The reified T decides strictness: a
 * nullable T tolerates a missing Bundle and yields null, while a non-nullable T throws
 * IllegalStateException. The stored value is cast to T without a type check.
 */
package com.calberio.sdk.tools.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> argument(customKey: String? = null) =
        object : LazyProvider<Fragment, T> {
            // Lazy, so the Bundle is read on first property access rather than at construction,
            // when the arguments may not be set yet.
            override fun provideDelegate(reference: Fragment, property: KProperty<*>) = lazy {
                // a non-nullable type requires the fragment to have arguments
                val arguments = if (typeOf<T>().isMarkedNullable) {
                    reference.arguments
                } else {
                    reference.arguments ?: throw IllegalStateException("No arguments given to the fragment")
                }
                arguments?.get(customKey ?: property.name) as T
            }
        }

@OptIn(ExperimentalStdlibApi::class)
inline fun <R, reified T> argument(customKey: String?, crossinline arguments: R.() -> Bundle?) =
        object : LazyProvider<R, T> {
            override fun provideDelegate(reference: R, property: KProperty<*>) = lazy {
                // a non-nullable type requires the reference to provide arguments
                val bundle = if (typeOf<T>().isMarkedNullable) {
                    reference.arguments()
                } else {
                    reference.arguments() ?: throw IllegalStateException("No arguments given to the fragment")
                }
                bundle?.get(customKey ?: property.name) as T
            }
        }
