/*
 * Exposes NextDeparturesFragment.switchMenuItem as a mutable property reference bound to one
 * fragment, so callers can read and write it through the KProperty interface.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.view.MenuItem
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class OnPrepareOptionsMenuSwitchMenuItemReference(fragment: NextDeparturesFragment) : MutablePropertyReference0(fragment) {
    override fun getOwner(): KDeclarationContainer = NextDeparturesFragment::class
    override val name = "switchMenuItem"
    override fun getSignature(): String = "getSwitchMenuItem()Landroid/view/MenuItem;"
    override fun get() = (receiver as NextDeparturesFragment).switchMenuItem
    /**
     * The cast makes assigning null or a non-MenuItem value throw instead of storing it.
     */
    override fun set(value: Any?) {
        (receiver as NextDeparturesFragment).switchMenuItem = value as MenuItem
    }
}
