/*
 * Inflates the bike park row binding for a parent view group.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeParkBinding

/**
 * Passing false leaves the view unattached; the parent only supplies layout parameters.
 */
internal val BikeParkBindingInflater: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemBikeParkBinding = { inflater, parent ->
    AroundMeBottomSheetItemBikeParkBinding.inflate(inflater, parent, false)
}
