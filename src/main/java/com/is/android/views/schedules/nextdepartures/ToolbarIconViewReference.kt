/*
 * Exposes NextDeparturesFragment.toolbarIconView as a mutable property reference bound to one
 * fragment, for reading and writing through KProperty.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.view.View
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class ToolbarIconViewReference(fragment: NextDeparturesFragment) : MutablePropertyReference0(fragment) {
    override fun getOwner(): KDeclarationContainer = NextDeparturesFragment::class
    override val name = "toolbarIconView"
    /**
     * The descriptor names the JVM getter and its View return type, matching the accessors below.
     */
    override fun getSignature(): String = "getToolbarIconView()Landroid/view/View;"
    override fun get() = (receiver as NextDeparturesFragment).toolbarIconView
    override fun set(value: Any?) {
        (receiver as NextDeparturesFragment).toolbarIconView = value as View
    }
}
