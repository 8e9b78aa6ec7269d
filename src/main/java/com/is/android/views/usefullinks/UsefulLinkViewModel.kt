/*
 * Loads the useful links on demand in viewModelScope and publishes them, sorted by their order
 * field, through links.
 */
package com.`is`.android.views.usefullinks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.log.Timber
import com.`is`.android.data.usefullinks.model.UsefulLink
import com.`is`.android.domain.usecases.GetUsefulLinkUseCase
import kotlinx.coroutines.launch

/**
 * The network's useful links, in their order; an empty list when they can't be had.
 */
class UsefulLinkViewModel(private val getUsefulLinks: GetUsefulLinkUseCase) : ViewModel() {

    private val _links = MutableLiveData<List<UsefulLink>>()
    val links: LiveData<List<UsefulLink>> = _links

    fun load() {
        viewModelScope.launch {
            // Any exception from the use case is logged and becomes an empty list, so the screen
            // shows its empty text instead of failing.
            _links.value = try {
                // sortedBy is stable, so links with equal order keep the order the use case gave
                // them; for example, two links with order 1 stay as they came.
                getUsefulLinks().sortedBy { it.order }
            } catch (e: Exception) {
                Timber.w(e)
                emptyList()
            }
        }
    }
}
