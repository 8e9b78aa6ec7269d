/*
 * Mutable subscription entry for a request: status starts as ENABLED, and the other fields stay
 * null until the caller sets them.
 */
package com.`is`.android.domain.alerting

data class AlertingRequestBodySubscription(
    var id: String? = null,
    var action: AlertingSubscription.Action? = null,
    var type: AlertingSubscription.Type? = null,
    var status: AlertingSubscription.Status? = AlertingSubscription.Status.ENABLED,
    var schedules: List<AlertingSchedule>? = null
)
