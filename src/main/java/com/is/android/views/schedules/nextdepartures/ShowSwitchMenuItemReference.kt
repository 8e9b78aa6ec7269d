/*
 * Has the same owner, name, signature and accessors as
 * OnPrepareOptionsMenuSwitchMenuItemReference, so both read and write the same switchMenuItem
 * property of the given fragment.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.view.MenuItem
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class ShowSwitchMenuItemReference(fragment: NextDeparturesFragment) : MutablePropertyReference0(fragment) {
    override fun getOwner(): KDeclarationContainer = NextDeparturesFragment::class
    override val name = "switchMenuItem"
    override fun getSignature(): String = "getSwitchMenuItem()Landroid/view/MenuItem;"
    override fun get() = (receiver as NextDeparturesFragment).switchMenuItem
    /**
     * Assigning null or a non-MenuItem value fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as NextDeparturesFragment).switchMenuItem = value as MenuItem
    }
}
