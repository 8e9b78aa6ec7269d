/*
 * Pairs an optional delivery medium with the subscriptions sent in a request.
 */
package com.`is`.android.domain.alerting

data class AlertingRequestBody(
    val media: AlertingMedia? = null,
    val subscriptions: List<AlertingRequestBodySubscription>? = null
)
