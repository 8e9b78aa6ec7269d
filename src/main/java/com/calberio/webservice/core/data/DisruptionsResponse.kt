/*
 * Wraps disruptions, which Gson fills from the matching JSON key.
 */
package com.calberio.webservice.core.data

data class DisruptionsResponse(val disruptions: List<DisruptionResponse>)
