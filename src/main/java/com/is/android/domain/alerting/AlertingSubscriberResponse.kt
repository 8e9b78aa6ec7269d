/*
 * One subscriber as returned in a response: its id, its medium and its subscriptions.
 */
package com.`is`.android.domain.alerting

data class AlertingSubscriberResponse(
    val id: String? = null,
    val media: AlertingMedia? = null,
    val subscriptions: List<AlertingSubscription> = listOf()
)
