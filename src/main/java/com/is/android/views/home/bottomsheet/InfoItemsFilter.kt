/*
 * Predicate matching the info section: its header and each Info item built from banners.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal object InfoItemsFilter : (HomeItem) -> Boolean {
    override fun invoke(it: HomeItem) = it is HomeItem.InfoHeader || it is HomeItem.Info
}
