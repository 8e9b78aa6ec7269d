/*
 * Exposes AdDetailFragment.currentAd as a mutable property reference bound to one fragment
 * instance. get and set read and write that fragment's property. name, owner and signature
 * describe the property to Kotlin reflection.
 */
package com.`is`.android.views.ads

import com.`is`.android.domain.ridesharing.ad.RideSharingAd
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OnMapReadyCurrentAdReference(receiver: AdDetailFragment) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as AdDetailFragment).currentAd
    }

    /**
     * The cast throws on null or on any value that is not a RideSharingAd.
     */
    override fun set(value: Any?) {
        (receiver as AdDetailFragment).currentAd = value as RideSharingAd
    }

    override val name: String
        get() = "currentAd"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(AdDetailFragment::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor of the getter: no parameters, returning RideSharingAd.
        return "getCurrentAd()Lcom/is/android/domain/ridesharing/ad/RideSharingAd;"
    }
}
