package com.`is`.android.domain

import com.calberio.sdk.result.Result

/**
 * Books a ride-sharing trip with the brand's operator without a ticket. Open base whose default always fails, as
 * the other MaaS use cases; only subclasses can make it succeed.
 */
open class RequestNoTicketUseCase {
    open suspend operator fun invoke(brandId: String?): Result<Unit> =
        Result.Error(IllegalStateException("This action is reserved to MaaS applications"))
}
