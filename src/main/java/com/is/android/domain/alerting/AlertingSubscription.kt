/*
 * Holds one alerting subscription whose fields are all nullable and default to null, plus enums
 * for the actions, status and scope it can have.
 */
package com.`is`.android.domain.alerting

import com.`is`.android.domain.network.location.line.Line

data class AlertingSubscription(
    val id: String? = null,
    val type: Type? = null,
    val status: Status? = null,
    val line: Line? = null,
    val schedules: List<AlertingSchedule>? = null
) {

    enum class Action {
        ADD,
        UPDATE,
        DELETE,
        ENABLE,
        DISABLE
    }

    enum class Status {
        ENABLED, DISABLED
    }

    enum class Type {
        LINE, SUB_NETWORK, NETWORK
    }
}
