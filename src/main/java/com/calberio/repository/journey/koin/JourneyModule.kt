/*
 * Koin singletons for journey search and for the lines and stops that searches avoid, each built
 * on its first get. The Retrofit service feeds JourneyRemoteDataSource, and the one Room database
 * supplies both DAOs of AvoidJourneyDataSource.
 */
package com.calberio.repository.journey.koin

import androidx.room.Room
import com.calberio.core.util.BaseUrlString
import com.calberio.core.util.createJsonConverterFactory
import com.calberio.repository.journey.api.JourneyService
import com.calberio.repository.journey.data.AvoidJourneyDataSource
import com.calberio.repository.journey.data.JourneyRemoteDataSource
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.dao.JourneyDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The journey search (V3 journeys service) and the lines and stops that searches avoid (Room
 * database "journey_database").
 */
val journeyModule = module {
    // get() resolves the OkHttpClient from the Koin graph, so resolution fails on first use if no
    // client is registered.
    single<JourneyService> {
        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.V3>().url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(get())
            .build()
            .create(JourneyService::class.java)
    }
    single { JourneyRemoteDataSource(get()) }
    single {
        // Room fails to open an existing file whose version has no migration path in
        // JourneyDatabase.migrations.
        Room.databaseBuilder(androidContext(), JourneyDatabase::class.java, "journey_database")
            .addMigrations(*JourneyDatabase.migrations)
            .build()
    }
    // Both DAOs come from the same database singleton.
    single { AvoidJourneyDataSource(get<JourneyDatabase>().avoidLineDao(), get<JourneyDatabase>().avoidStopDao()) }
    single { JourneyRepository() }
}
