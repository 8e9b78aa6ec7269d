/*
 * Registers the token layer with Koin: a single Room database backs the local data source, the
 * OauthService backs the remote one, and both go into one shared TokenRepository along with a
 * Basic authorization header and a third dependency resolved elsewhere.
 */
package com.calberio.core.koin

import android.content.Context
import android.util.Base64
import androidx.room.Room
import com.calberio.core.R
import com.calberio.core.data.token.OauthService
import com.calberio.core.data.token.TokenDatabase
import com.calberio.core.data.token.TokenLocalDataSource
import com.calberio.core.data.token.TokenRemoteDataSource
import com.calberio.core.data.token.TokenRepository
import com.calberio.core.domain.RemovePublicTokenUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val tokenModule = module {
    single {
        // Destructive fallback means a schema version change wipes the stored tokens instead of
        // failing at open.
        Room.databaseBuilder(androidContext(), TokenDatabase::class.java, "is_token_database")
            .fallbackToDestructiveMigration()
            .build()
    }

    single {
        TokenLocalDataSource(get<TokenDatabase>())
    }

    single {
        TokenRemoteDataSource(get<OauthService>())
    }

    // The header is built once, when this singleton is first resolved.
    single {
        TokenRepository(
            basicAuthToken = getBasicToken(androidContext()),
            remote = get(),
            local = get(),
            shared = get()
        )
    }

    // factory returns a new use case on each injection, but all of them share the singleton
    // repository.
    factory { RemovePublicTokenUseCase(tokenRepository = get()) }
}

// HTTP Basic authorization header built from the client id and secret resources
fun getBasicToken(context: Context): String =
    "Basic ${Base64.encodeToString("${context.getString(R.string.client_id)}:${context.getString(R.string.client_secret)}".toByteArray(), Base64.NO_WRAP)}"
