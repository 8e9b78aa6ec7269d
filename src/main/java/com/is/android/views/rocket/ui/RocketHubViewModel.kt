/*
 * Turns hub actions into one-shot Event values on LiveData that the fragment, and any other screen
 * sharing this view model, can observe. Each method wraps its argument in an Event and sets it on
 * a private MutableLiveData, which is exposed read-only through a matching LiveData getter.
 * getAdapterItems and getCustomDelegates, which the fragment calls, are not defined here and come
 * from the delegated RocketHubActionsDelegate.
 */
package com.`is`.android.views.rocket.ui

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category
import com.calberio.sdk.result.Event
import com.`is`.android.views.rocket.data.RocketBottomSheetMenuItem
import com.`is`.android.views.rocket.rockethub.RocketHubActionsDelegate
import com.ncapdevi.fragnav.NavigationFragment

class RocketHubViewModel(
    delegate: RocketHubActionsDelegate
) : ViewModel(), RocketHubActionsDelegate by delegate {

    /**
     * Only this class writes these holders. Observers see the latest Event, so each new call
     * replaces the previous one.
     */
    private val _goToAroundMeEvent = MutableLiveData<Event<Category>>()
    private val _openFragmentEvent = MutableLiveData<Event<Pair<Class<out NavigationFragment>, Bundle>>>()
    private val _openBottomMenuEvent = MutableLiveData<Event<List<RocketBottomSheetMenuItem>>>()
    private val _launchSearchEvent = MutableLiveData<Event<Unit>>()
    private val _closePrimaryActionViewEvent = MutableLiveData<Event<Unit>>()
    private val _openPrimaryActionViewEvent = MutableLiveData<Event<Unit>>()
    private val _animatePrimaryAction = MutableLiveData<Event<Unit>>()

    val goToAroundMeEvent: LiveData<Event<Category>>
        get() = _goToAroundMeEvent
    val openFragmentEvent: LiveData<Event<Pair<Class<out NavigationFragment>, Bundle>>>
        get() = _openFragmentEvent
    val openBottomMenuEvent: LiveData<Event<List<RocketBottomSheetMenuItem>>>
        get() = _openBottomMenuEvent
    val launchSearchEvent: LiveData<Event<Unit>>
        get() = _launchSearchEvent
    val closePrimaryActionViewEvent: LiveData<Event<Unit>>
        get() = _closePrimaryActionViewEvent
    val openPrimaryActionViewEvent: LiveData<Event<Unit>>
        get() = _openPrimaryActionViewEvent
    val animatePrimaryAction: LiveData<Event<Unit>>
        get() = _animatePrimaryAction

    /**
     * Uses LiveData.setValue, which must run on the main thread, so callers from background
     * threads would fail here.
     */
    fun goToAroundMe(type: Category) {
        _goToAroundMeEvent.value = Event(type)
    }

    fun openFragment(fragmentAndBundle: Pair<Class<out NavigationFragment>, Bundle>) {
        _openFragmentEvent.value = Event(fragmentAndBundle)
    }

    fun openBottomMenu(menuItems: List<RocketBottomSheetMenuItem>) {
        _openBottomMenuEvent.value = Event(menuItems)
    }

    fun launchSearch() {
        _launchSearchEvent.value = Event(Unit)
    }

    fun animatePrimaryButton() {
        _animatePrimaryAction.value = Event(Unit)
    }

    fun closePrimaryActionView() {
        _closePrimaryActionViewEvent.value = Event(Unit)
    }

    fun openPrimaryActionView() {
        _openPrimaryActionViewEvent.value = Event(Unit)
    }
}
