/*
 * Exposes NextDeparturesFragment.toolbarSubtitle as a mutable property reference bound to one
 * fragment, so it can be read and written through KProperty.
 */
package com.`is`.android.views.schedules.nextdepartures

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class ToolbarSubtitleReference(fragment: NextDeparturesFragment) : MutablePropertyReference0(fragment) {
    override fun getOwner(): KDeclarationContainer = NextDeparturesFragment::class
    override val name = "toolbarSubtitle"
    override fun getSignature(): String = "getToolbarSubtitle()Ljava/lang/String;"
    override fun get() = (receiver as NextDeparturesFragment).toolbarSubtitle
    override fun set(value: Any?) {
        (receiver as NextDeparturesFragment).toolbarSubtitle = value as String
    }
}
