/*
 * Calls result only when the condition flips: true when it becomes set, false when it clears;
 * equal values call nothing.
 */
package com.calberio.core.util.generics

inline fun sendWhenChanged(
    currentCondition: Boolean,
    savedCondition: Boolean,
    result: (Boolean) -> Unit
) {
    when {
        currentCondition && !savedCondition -> {
            result(true)
        }
        !currentCondition && savedCondition -> {
            result(false)
        }
        else -> {
            //prevent double emission
        }
    }
}
