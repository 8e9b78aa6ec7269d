/*
 * Looks up a drawable resource id by name in the app's own package, returning null only if the
 * lookup throws.
 */
package com.calberio.homearoundme.tools

import android.content.Context

fun Context.tryGetResource(resourceName: String): Int? {
    return try {
        this.resources.getIdentifier(resourceName, "drawable", this.packageName)
    } catch (ignore: Throwable) {
        null
    }
}
