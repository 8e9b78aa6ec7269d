/*
 * Carries the text of one disruption message.
 */
package com.calberio.webservice.core.data

data class DisruptionMessage(val text: String)
