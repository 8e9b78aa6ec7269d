/*
 * Keeps a single stored token in Room and wraps each operation in a Result. encrypt and decrypt
 * each build a new TokenEntity from the same six field values.
 */
package com.calberio.core.data.token

import com.calberio.core.data.token.model.TokenEntity
import com.calberio.sdk.result.Result

class TokenLocalDataSource(private val database: TokenDatabase) {
	fun registerToken(token: TokenEntity): Result<Unit> {
		// Database exceptions propagate from here, whereas clearToken turns them into Error.
		return Result.Success(executeInsertToken(token.encrypt()))
	}

	fun fetchToken(): Result<TokenEntity> {
		val token = executeFetchToken()
		return if (token != null)
			Result.Success(token)
		else
			Result.Error(Exception())
	}

	fun clearToken(): Result<Unit> {
		return try {
			Result.Success(executeClearToken())
		}catch (e: Exception){
			Result.Error(e)
		}
	}

	private fun executeClearToken() = database.dao().clear()

	private fun executeFetchToken() = database.dao().find()?.decrypt()

	private fun executeInsertToken(token: TokenEntity): Unit {
		// Clearing first keeps at most one row after any save made through this method.
		executeClearToken()
		return database.dao().insert(token)
	}

	private fun TokenEntity.encrypt(): TokenEntity =
		TokenEntity(access_token, refresh_token, expires_in, scope, token_type, is_public)

	private fun TokenEntity.decrypt(): TokenEntity =
		TokenEntity(access_token, refresh_token, expires_in, scope, token_type, is_public)
}
