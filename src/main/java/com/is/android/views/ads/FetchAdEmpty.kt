/*
 * No-argument callback with an empty body, usable wherever a () -> Unit with no effect is needed.
 */
package com.`is`.android.views.ads

internal object FetchAdEmpty : () -> Unit {
    override fun invoke() {
    }
}
