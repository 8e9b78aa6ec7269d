/*
 * Named status codes for not-logged, not-authorized and not-linked-to-service cases.
 */
package com.calberio.sdk.result

object ErrorCodes {
    const val USER_NOT_LOGGED = 401
    const val USER_NOT_AUTHORIZED = 403
    const val USER_NOT_LINKED_TO_SERVICE = 470
}
