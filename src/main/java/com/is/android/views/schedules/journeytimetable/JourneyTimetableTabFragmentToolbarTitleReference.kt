/*
 * Binds a mutable property reference to one fragment instance. Its get and set delegate directly
 * to the fragment's toolbarTitle.
 */
package com.`is`.android.views.schedules.journeytimetable

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Mutable reference to the fragment's toolbarTitle property.
private class JourneyTimetableTabFragmentToolbarTitleReference(receiver: JourneyTimetableTabFragment) : MutablePropertyReference0Impl(receiver, JourneyTimetableTabFragment::class.java, "toolbarTitle", "getToolbarTitle()Ljava/lang/String;", 0) {
    /**
     * Reads the value through a cast of the stored receiver.
     */
    override fun get(): Any? {
        return (this.receiver as JourneyTimetableTabFragment).toolbarTitle
    }

    /**
     * The cast to String throws for null or for any value of another type.
     */
    override fun set(value: Any?) {
        (this.receiver as JourneyTimetableTabFragment).toolbarTitle = value as String
    }
}
