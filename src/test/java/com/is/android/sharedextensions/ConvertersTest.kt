/*
 * Checks the toBitmap extension on a ColorDrawable, which has no intrinsic size. Called with no
 * arguments, it gives a 1 × 1 bitmap; with height 3 and width 5, it gives 5 × 3.
 */
package com.`is`.android.sharedextensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConvertersTest {

    @Test
    fun aDrawableWithoutSizeBecomesOnePixelOrTheSizeAsked() {
        val drawable = ColorDrawable(Color.RED)

        val pixel = drawable.toBitmap()
        // The named arguments are given height first, so the test also shows each one lands on the
        // right side.
        val sized = drawable.toBitmap(height = 3, width = 5)

        assertEquals(1, pixel.width)
        assertEquals(1, pixel.height)
        assertEquals(5, sized.width)
        assertEquals(3, sized.height)
    }
}
