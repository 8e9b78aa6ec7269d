/*
 * Exposes NextDeparturesFragment.toolbarTitle as a mutable property reference bound to one
 * fragment, for reading and writing through KProperty.
 */
package com.`is`.android.views.schedules.nextdepartures

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class ToolbarTitleReference(fragment: NextDeparturesFragment) : MutablePropertyReference0(fragment) {
    override fun getOwner(): KDeclarationContainer = NextDeparturesFragment::class
    override val name = "toolbarTitle"
    override fun getSignature(): String = "getToolbarTitle()Ljava/lang/String;"
    override fun get() = (receiver as NextDeparturesFragment).toolbarTitle
    override fun set(value: Any?) {
        (receiver as NextDeparturesFragment).toolbarTitle = value as String
    }
}
