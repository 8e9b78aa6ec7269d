/*
 * Mutable message holder carrying a code, an integer argument and a payload.
 */
package com.calberio.core.util.services

data class ActorMessage(
    var what: Int = 0,
    var arg1: Int = 0,
    var obj:Any? = null
)
