/*
 * Base form-cache clearing always throws IllegalStateException; subclasses override it.
 */
package com.`is`.android.domain.usecases

open class ClearFormCacheUseCase {
    open operator fun invoke(callContext: String? = null) {
        throw IllegalStateException("This action is reserved to MaaS applications")
    }
}
