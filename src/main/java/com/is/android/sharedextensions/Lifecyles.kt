/*
 * Obtains ViewModels scoped to an activity, a fragment, the fragment's host activity or its parent
 * fragment, optionally through a supplied factory, and wraps LiveData transformations and one-shot
 * waiting. The provider helpers fall back to the owner's default factory when no factory is
 * passed. getNextValue bridges LiveData into coroutines by observing until a matching value
 * arrives.
 */
package com.`is`.android.sharedextensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A null factory selects the default provider, and the instance is kept in the activity's store,
 * so repeated calls for the same type return the same ViewModel.
 */
@Deprecated("Use Koin and by viewModel { parametersOf(...) } instead", ReplaceWith("by viewModel { parametersOf() }"))
inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(
    provider: ViewModelProvider.Factory? = null
): VM = (provider?.let { ViewModelProvider(this, it) } ?: ViewModelProvider(this)).get(VM::class.java)

@Deprecated("Use Koin and by viewModel { parametersOf(...) } instead", ReplaceWith("by viewModel { parametersOf() }"))
inline fun <reified VM : ViewModel> Fragment.viewModelProvider(
    provider: ViewModelProvider.Factory? = null
): VM = (provider?.let { ViewModelProvider(this, it) } ?: ViewModelProvider(this)).get(VM::class.java)

/**
 * Scopes the ViewModel to requireActivity(), so sibling fragments share one instance; this throws
 * if the fragment is not attached.
 */
@Deprecated("Use Koin and by sharedViewModel() / sharedViewModem { parametersOf(...) } instead", ReplaceWith("by sharedViewModel"))
inline fun <reified VM : ViewModel> Fragment.activityViewModelProvider(
    provider: ViewModelProvider.Factory? = null
): VM = (provider?.let { ViewModelProvider(requireActivity(), it) }
    ?: ViewModelProvider(requireActivity())).get(VM::class.java)

/**
 * parentFragment!! throws when this fragment has no parent fragment, and the possibly null factory
 * is passed straight to ViewModelProviders.of.
 */
inline fun <reified VM : ViewModel> Fragment.parentViewModelProvider(
    provider: ViewModelProvider.Factory? = null
): VM = ViewModelProviders.of(parentFragment!!, provider).get(VM::class.java)

fun <X, Y> LiveData<X>.map(body: (X) -> Y) = Transformations.map(this) { body(it) }

/**
 * Each source value chooses a new LiveData to forward, and the previously chosen one stops being
 * followed.
 */
fun <X, Y> LiveData<X>.switchMap(body: (X) -> LiveData<Y>) = Transformations.switchMap(this) { body(it) }

// Suspends until a value satisfying the condition is emitted, then stops observing.
suspend fun <T> LiveData<T>.getNextValue(changedCondition: (T) -> Boolean = { true }): T =
    suspendCoroutine { continuation ->
        observeForever(object : Observer<T> {
            // Values failing the condition are ignored and observation goes on; with no matching
            // value the coroutine stays suspended.
            override fun onChanged(t: T) {
                if (changedCondition(t)) {
                    // Removing the observer before resuming keeps a later emission from resuming
                    // the continuation twice, which would throw.
                    removeObserver(this)
                    continuation.resume(t)
                }
            }
        })
    }
