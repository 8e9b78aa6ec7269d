/*
 * Jackson-mapped proximity entry: a category plus type and mode lists, all non-null by default.
 */
package com.`is`.android.domain.network

import com.fasterxml.jackson.annotation.JsonProperty

data class Proximity(
    @JsonProperty("category") var category: String = "",
    @JsonProperty("types") var types: List<String> = listOf(),
    @JsonProperty("modes") var modes: List<String> = listOf()
)
