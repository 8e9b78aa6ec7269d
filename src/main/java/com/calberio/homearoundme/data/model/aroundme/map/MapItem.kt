package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint
import com.calberio.model.core.data.transport.Modes

/**
 * Base for map markers; latitude and longitude are exposed as quadtree X and Y.
 */
abstract class MapItem : AroundMeItem(), AroundMeItem.Categorized, QuadPoint {
    enum class MarkerType {
        UNDEFINED,
        REDUCE,
        FULL
    }

    @DrawableRes
    abstract val iconRes: Int

    @ColorRes
    abstract val colorRes: Int

    abstract override val id: String
    abstract val latLng: LatLng

    /**
     * Both ranges must be assigned before the range checks run, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fullRange: Pair<Int, Int>
    lateinit var smallRange: Pair<Int, Int>

    var markerType: MarkerType = MarkerType.UNDEFINED

    override fun getX(): Double = latLng.latitude

    override fun getY(): Double = latLng.longitude

    /**
     * The lower bound is inclusive and the upper exclusive: with a range of (20, 50), 20 matches
     * and 50 does not.
     */
    fun isInSmallRange(zoomPercentage: Float): Boolean {
        return try {
            zoomPercentage >= smallRange.first && zoomPercentage < smallRange.second
        } catch (e: Exception) {
            // Rethrow with the item's description to identify which item failed
            throw Exception("$this : ", e)
        }
    }

    fun isInFullRange(zoomPercentage: Float): Boolean {
        // Same half-open bounds as the small range, but failures here are not wrapped with the
        // item's description.
        return zoomPercentage >= fullRange.first && zoomPercentage < fullRange.second
    }

    interface Modded {
        val mode: Modes
    }
}
