/*
 * Gson model of one disruption, where each JSON key maps to a backing field through
 * @field:SerializedName.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class DisruptionResponse(
    @field:SerializedName("level")
    val level: String? = null,
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("operatorId")
    val operatorId: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("issueDate")
    val issueDate: String?,
    @field:SerializedName("messages")
    val messages: List<DisruptionMessage>? = emptyList(),
    @field:SerializedName("message")
    val message: String?
)
