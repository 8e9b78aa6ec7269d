package com.`is`.android.components.mapper

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * The JSON mapper that passes objects between screens as text: unknown fields are skipped when
 * reading.
 */
object JsonMapper {

    private val objectMapper: ObjectMapper by lazy {
        ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    fun mapper(): ObjectMapper = objectMapper
}
