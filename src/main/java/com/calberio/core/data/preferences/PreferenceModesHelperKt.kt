/*
 * Holds the key for stored excluded mode names, visible to Java through PreferenceModesHelperKt.
 */
@file:JvmName("PreferenceModesHelperKt")

package com.calberio.core.data.preferences

const val PREF_EXCLUDED_MODES = "core_excluded_modes_preference"
