/*
 * Copies fields one for one between the stored row and AppToken, keeping the public flag in both
 * directions.
 */
package com.calberio.core.data.token.model

import com.calberio.model.core.data.token.AppToken

fun TokenEntity.toUserToken(): AppToken =
    AppToken(access_token, refresh_token, expires_in, scope, token_type, is_public)

fun AppToken.toEntity(): TokenEntity =
    TokenEntity(accessToken, refresh_token, expiresIn, scope, tokenType, isPublic)
