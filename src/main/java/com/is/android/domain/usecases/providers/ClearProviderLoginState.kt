/*
 * Always returns an error result; the open invoke lets subclasses supply real behavior.
 */
package com.`is`.android.domain.usecases.providers

open class ClearProviderLoginState {
    open operator fun invoke(): com.calberio.sdk.result.Result<Unit> {
        return com.calberio.sdk.result.Result.Error(IllegalStateException("This action is reserved to MaaS applications"))
    }
}
