/*
 * Plain value pairing a line id with its shape string and color.
 */
package com.calberio.repository.proximity.data.model

data class Shape(
    val lineId: String,
    val shape: String,
    val color: String
)
