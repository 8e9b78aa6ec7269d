package com.`is`.android.views.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [AdViewModel] of a screen around the ads repository of the current network.
 */
class AdViewModelFactory(private val repository: AdRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdViewModel(repository) as T
}
