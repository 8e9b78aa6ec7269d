/*
 * Moves each pager page against its scroll offset so that neighbouring pages peek into view. The
 * shift goes on the X axis for horizontal pagers, mirrored for right-to-left layouts, and on the Y
 * axis for vertical ones.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

class ProposedTripsPageTransformer(private val offsetPx: Int, private val pageMarginPx: Int) :
    ViewPager2.PageTransformer {
    override fun transformPage(page: View, offset: Float) {
        // Shift each page so the neighbouring pages peek in from the sides
        val goLeft = (offset) * -(2 * offsetPx + pageMarginPx)
        // Pages sit inside the pager's inner RecyclerView, so the page's grandparent is the
        // ViewPager2.
        if ((page.parent.parent as ViewPager2).orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(page.parent.parent as ViewPager2) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                // In right-to-left layouts the next page lies to the left, so the sign flips.
                page.translationX = -goLeft
            } else {
                page.translationX = goLeft
            }
        } else {
            page.translationY = goLeft
        }
    }
}
