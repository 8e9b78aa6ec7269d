/*
 * Collects the string keys under which user settings are stored, as compile-time constants so
 * every reader and writer uses the same name.
 */
package com.calberio.core.data.preferences

object PreferenceKeys {
	/**
	 * The Kotlin names and stored strings do not always match (for example
	 * PREF_KEY_DISPLAY_ACCESSIBILITIES maps to "pref_display_all_accessibilities"), so go by the
	 * string value. Changing a value makes values already saved under the old string unreachable.
	 */
	const val PREF_KEY_SCHOOL_GENERAL = "pref_school_lines_general"
	const val PREF_KEY_USE_SCHOOL_TRIP = "pref_use_school_trip"
	const val PREF_KEY_CRITERION = "pref_criterion"

	const val PREF_KEY_BANNED_BANNER_IDS_SET = "key_banned_banner_ids_set"

	const val PREF_KEY_AVOID_TOLLS = "pref_avoid_tolls"
	const val PREF_BIKE_SPEED = "pref_bike_speed"
	const val PREF_WALK_SPEED = "pref_walk_speed"
	const val PREF_KEY_DISPLAY_ACCESSIBILITIES = "pref_display_all_accessibilities"

	const val PREF_KEY_WHEELCHAIR = "pref_wheelchair"
	const val PREF_KEY_DISPLAY_SCHEDULES_DISABLED_PEOPLE = "pref_display_for_disabled_schedules"
	const val PREF_KEY_DISPLAY_AROUNDME_DISABLED_PEOPLE = "pref_display_for_disabled_aroundme"
	const val PREF_KEY_DISPLAY_AROUNDME_DISABLED_PEOPLE_ON_LAUNCH =
		"pref_display_for_disabled_aroundme_onlaunch"

	const val PREF_WALK_DISTANCE = "pref_walk_distance"
	const val PREF_EXCLUDED_OPERATOR = "pref_excluded_operators"

	const val PREF_KEY_JOURNEY_NOTIFICATION = "pref_journey_notification"
	/**
	 * Hour and minute are kept under separate keys, so a time must be read and written as the
	 * pair.
	 */
	const val PREF_KEY_JOURNEY_NOTIFICATION_HOUR = "pref_journey_notification_hour"
	const val PREF_KEY_JOURNEY_NOTIFICATION_MINUTE = "pref_journey_notification_minute"

	const val HIDDEN_PREF_ELEVATORS_CROWDSOURCING = "pref_elevators_crowdsourcing"

	const val SENT_TOKEN_TO_SERVER = "sent_toserver"
}
