package com.`is`.android.views.schedules.journeytimetable

import android.view.View
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Mutable reference to the fragment's toolbarIconView property.
private class JourneyTimetableTabFragmentToolbarIconViewReference(receiver: JourneyTimetableTabFragment) : MutablePropertyReference0Impl(receiver, JourneyTimetableTabFragment::class.java, "toolbarIconView", "getToolbarIconView()Landroid/view/View;", 0) {
    /**
     * The fragment holds it as a lateinit View.
     */
    override fun get(): Any? {
        return (this.receiver as JourneyTimetableTabFragment).toolbarIconView
    }

    override fun set(value: Any?) {
        (this.receiver as JourneyTimetableTabFragment).toolbarIconView = value as View
    }
}
