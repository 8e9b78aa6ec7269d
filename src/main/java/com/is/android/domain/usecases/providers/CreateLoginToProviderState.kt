/*
 * Returns an error result for any brandId, which goes unused; subclasses can override the open
 * invoke.
 */
package com.`is`.android.domain.usecases.providers

open class CreateLoginToProviderState {
    open operator fun invoke(brandId: String): com.calberio.sdk.result.Result<Unit> {
        return com.calberio.sdk.result.Result.Error(IllegalStateException("This action is reserved to MaaS applications"))
    }
}
