/*
 * Maps arrays and iterables, dropping any element whose transform throws and logging each failure
 * as a warning. It also merges two instances by rebuilding one through its primary constructor via
 * reflection.
 */
package com.`is`.android.sharedextensions

import com.calberio.log.Timber
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.primaryConstructor

inline fun <reified S, reified T> Iterable<S>.safeMap(call: (S) -> T): List<T> {
    // Results that are themselves null are dropped too, so the output is never longer than the
    // input.
    return mapNotNull {
        try {
            call(it)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }
}

inline fun <reified S, reified T> Array<S>.safeMap(call: (S) -> T): List<T> {
    return mapNotNull {
        try {
            call(it)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }
}

inline fun <reified S, reified T> List<S>.safeMapIndexed(call: (Int, S) -> T): List<T> {
    return mapIndexedNotNull { index, s ->
        try {
            call(index, s)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }
}

inline fun <reified T : Any> T.merge(other: T): T {
    val propertiesByName = T::class.declaredMemberProperties.associateBy { it.name }
    val primaryConstructor = T::class.primaryConstructor!!
    val args = primaryConstructor.parameters.associateWith { parameter ->
        val property = propertiesByName[parameter.name]!!
        // Non-null values in other win; otherwise this keeps its value, e.g. other null, this 5
        // gives 5.
        property.get(other) ?: property.get(this)
    }
    return primaryConstructor.callBy(args)
}
