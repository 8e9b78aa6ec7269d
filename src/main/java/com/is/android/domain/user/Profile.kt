/*
 * Three profiles, decoded from integer codes by fromValue.
 */
package com.`is`.android.domain.user

enum class Profile {
    SLOW, NORMAL, FAST;

    companion object {
        /**
         * 0, 1 and 2 give SLOW, NORMAL and FAST; null or any other value, such as 7, gives NORMAL.
         */
        fun fromValue(value: Int?): Profile {
            return when (value) {
                0 -> SLOW
                1 -> NORMAL
                2 -> FAST
                else -> NORMAL
            }
        }
    }
}
