/*
 * Binds a mutable property reference to one fragment instance. Reads and writes of toolbarSubtitle
 * go straight to the fragment's property.
 */
package com.`is`.android.views.schedules.journeytimetable

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Mutable reference to the fragment's toolbarSubtitle property.
private class JourneyTimetableTabFragmentToolbarSubtitleReference(receiver: JourneyTimetableTabFragment) : MutablePropertyReference0Impl(receiver, JourneyTimetableTabFragment::class.java, "toolbarSubtitle", "getToolbarSubtitle()Ljava/lang/String;", 0) {
    /**
     * Returns the property's current value through a cast of the receiver.
     */
    override fun get(): Any? {
        return (this.receiver as JourneyTimetableTabFragment).toolbarSubtitle
    }

    /**
     * A null value or a value that is not a String fails the cast with an exception.
     */
    override fun set(value: Any?) {
        (this.receiver as JourneyTimetableTabFragment).toolbarSubtitle = value as String
    }
}
