/*
 * Exposes NextDeparturesFragment.runnable as a mutable property reference bound to one fragment,
 * so callers can read and write it through KProperty.
 */
package com.`is`.android.views.schedules.nextdepartures

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class RunnableReference(fragment: NextDeparturesFragment) : MutablePropertyReference0(fragment) {
    override fun getOwner(): KDeclarationContainer = NextDeparturesFragment::class
    override val name = "runnable"
    override fun getSignature(): String = "getRunnable()Ljava/lang/Runnable;"
    override fun get() = (receiver as NextDeparturesFragment).runnable
    /**
     * Only a non-null Runnable passes this cast; anything else throws.
     */
    override fun set(value: Any?) {
        (receiver as NextDeparturesFragment).runnable = value as Runnable
    }
}
