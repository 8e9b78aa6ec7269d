/*
 * Three-valued answer NO, PARTIAL or YES, with no attached data.
 */
package com.`is`.android.domain.trip

enum class FareAvailability {
    NO, PARTIAL, YES
}
