package com.calberio.core.domain

import com.calberio.core.data.token.TokenRepository
import com.calberio.sdk.result.Result

/**
 * Forgets the stored access token (when the server changes, for one), so the next call gets a new
 * one.
 */
class RemovePublicTokenUseCase(private val tokenRepository: TokenRepository) {
    suspend operator fun invoke(): Result<Unit> = tokenRepository.clearToken()
}
