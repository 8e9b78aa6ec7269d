/*
 * Wraps the list of subscribers, which defaults to empty rather than null.
 */
package com.`is`.android.domain.alerting

data class AlertingSubscribersResponse(
    val subscribers: List<AlertingSubscriberResponse> = listOf()
)
