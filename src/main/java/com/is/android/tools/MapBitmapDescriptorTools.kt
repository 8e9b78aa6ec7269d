package com.`is`.android.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.Step

object MapBitmapDescriptorTools {

    /**
     * The marker of the stops of a public-transport step: a dot in the line's colour, white inside
     * with a coloured ring when the stops stay interactive. Made once per colour and kind, in [bitmaps].
     */
    @JvmStatic
    fun getBitmapDescriptor(context: Context, bitmaps: MutableMap<String, BitmapDescriptor>, keepInteractiveStops: Boolean, step: Step): BitmapDescriptor {
        val color = (step as? PTStep)?.lineColorToDisplay ?: Color.GRAY
        return bitmaps.getOrPut("$color$keepInteractiveStops") {
            val size = (context.resources.displayMetrics.density * if (keepInteractiveStops) 14 else 8).toInt().coerceAtLeast(2)
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
            val canvas = Canvas(bitmap)
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
            if (keepInteractiveStops) canvas.drawCircle(size / 2f, size / 2f, size / 4f, paint.apply { this.color = Color.WHITE })
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }
}
