/*
 * Pixel width and height of the map image to request.
 */
package com.`is`.android.views.thematicmap.model

data class MapScreenSize(val width: Int, val height: Int)
