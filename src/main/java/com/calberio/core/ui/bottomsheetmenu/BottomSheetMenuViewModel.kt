/*
 * Holds the menu items and the requested sheet state as LiveData, exposed read-only over private
 * mutable backing fields.
 */
package com.calberio.core.ui.bottomsheetmenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BottomSheetMenuViewModel : ViewModel() {

    private var _bottomSheetBehaviorState = MutableLiveData<Int>()

    @BottomSheetState
    val bottomSheetBehaviorState: LiveData<Int>
        get() = _bottomSheetBehaviorState

    fun setBottomSheetBehaviorState(@BottomSheetState newState: Int) {
        // Assigning value must happen on the main thread, and active observers then receive the
        // new state.
        _bottomSheetBehaviorState.value = newState
    }

    private var _items = MutableLiveData<List<BottomSheetMenuItem>>()

    val items: LiveData<List<BottomSheetMenuItem>>
        get() = _items

    fun setItems(items: List<BottomSheetMenuItem>) {
        _items.value = items
    }
}
