package com.`is`.android.views.base

/** The styled text builder, under the name the schedule screens import. */
typealias Makeup = com.`is`.android.tools.Makeup
