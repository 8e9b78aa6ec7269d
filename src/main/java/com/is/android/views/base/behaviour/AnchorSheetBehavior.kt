package com.`is`.android.views.base.behaviour

import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior

/** The app's anchored bottom-sheet behaviour, whatever view it is set on. */
typealias AnchorSheetBehavior = AnchorBottomSheetBehavior<*>
