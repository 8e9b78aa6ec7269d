package com.calberio.sdk.data.commons

import androidx.lifecycle.LiveData

/**
 * A LiveData that holds null: the source used when there is nothing to load.
 */
class AbsentLiveData<T : Any?> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        @JvmStatic
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
