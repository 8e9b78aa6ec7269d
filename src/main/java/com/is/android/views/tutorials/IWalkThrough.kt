package com.`is`.android.views.tutorials

import android.view.View

/**
 * What a feature walk-through shows (the view it points at, a title, a text) and what it tells back.
 */
interface IWalkThrough {
    fun getViewToTarget(): View? = null
    fun getTitleTarget(): String? = null
    fun getDescriptionTarget(): String? = null
    fun onFeatureCompleted() {}
    fun onSuccess(url: String) {}
    fun onFailed(message: String) {}
}
