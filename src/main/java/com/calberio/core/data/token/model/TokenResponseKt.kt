/*
 * Turns a reply into AppToken. A missing access_token or token_type throws, while a missing
 * refresh_token or scope becomes an empty string.
 */
package com.calberio.core.data.token.model

import com.calberio.model.core.data.token.AppToken

fun TokenResponse.toUserToken(isPublic: Boolean): AppToken =
    AppToken(access_token!!, refresh_token ?: "", expires_in, scope ?: "", token_type!!, isPublic)
