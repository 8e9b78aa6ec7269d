/*
 * Summary keeps only a nullable level; nested Full requires level and adds details and messages.
 */
package com.calberio.model.core.data.transport

data class Disruption(val level: String?) {
    data class Full(
        val level: String,
        val id: String,
        val operatorId: String,
        val title: String,
        val issueDate: String,
        val messages: List<String> = emptyList()
    )
}
