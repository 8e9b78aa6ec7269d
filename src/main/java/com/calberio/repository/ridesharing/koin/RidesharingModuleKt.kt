/*
 * Registers a Koin module that wires the ridesharing network stack: two Retrofit service
 * singletons, one per API base URL, feed remote data sources, which in turn feed repositories.
 * Every definition is a single, so Koin builds it on first request and reuses that instance
 * afterwards. Declaration order does not matter, because each get() is resolved only when its
 * definition is created.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.core.util.BaseUrlString
import com.calberio.core.util.createJsonConverterFactory
import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.repository.ridesharing.api.RidesharingServiceV3
import com.calberio.repository.ridesharing.data.ads.AdsRemoteDataSource
import com.calberio.repository.ridesharing.data.ads.AdsRepository
import com.calberio.repository.ridesharing.data.notifications.RidesharingNotificationRemoteDataSource
import com.calberio.repository.ridesharing.data.notifications.RidesharingNotificationRepository
import com.calberio.repository.ridesharing.data.userjourney.UserJourneyDataSource
import com.calberio.repository.ridesharing.data.userjourney.UserJourneyRepository

import okhttp3.OkHttpClient

import org.koin.core.module.Module
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

public val ridesharingModule: Module = module {
  single<RidesharingService> {
    val okHttpClient: OkHttpClient = get()
    val baseUrl: BaseUrlString.V1 = get<BaseUrlString.V1>()
    // The V1 and V3 Retrofit instances share the same OkHttpClient from the graph. Both use a Gson
    // converter built from createJsonConverterFactory().
    val retrofit: Retrofit = Retrofit.Builder().baseUrl(baseUrl.url).addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory())).client(okHttpClient).build()
    retrofit.create<RidesharingService>(RidesharingService::class.java)
  }
  // This is the same construction as the V1 service but against the V3 base URL, so each API
  // version gets its own Retrofit instance.
  single<RidesharingServiceV3> {
    val okHttpClient: OkHttpClient = get()
    val baseUrl: BaseUrlString.V3 = get<BaseUrlString.V3>()
    val retrofit: Retrofit = Retrofit.Builder().baseUrl(baseUrl.url).addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory())).client(okHttpClient).build()
    retrofit.create<RidesharingServiceV3>(RidesharingServiceV3::class.java)
  }
  single<RidesharingNotificationRemoteDataSource> {
    val ridesharingService: RidesharingService = get<RidesharingService>()
    RidesharingNotificationRemoteDataSource(ridesharingService)
  }
  single<RidesharingNotificationRepository> {
    val dataSource: RidesharingNotificationRemoteDataSource = get<RidesharingNotificationRemoteDataSource>()
    RidesharingNotificationRepository(dataSource)
  }
  // AdsRepository is declared before AdsRemoteDataSource. This works because its get() runs only
  // when AdsRepository is first resolved.
  single<AdsRepository> {
    val dataSource: AdsRemoteDataSource = get<AdsRemoteDataSource>()
    AdsRepository(dataSource)
  }
  single<AdsRemoteDataSource> {
    val ridesharingService: RidesharingService = get<RidesharingService>()
    AdsRemoteDataSource(ridesharingService)
  }
  single<UserJourneyRepository> {
    val dataSource: UserJourneyDataSource = get<UserJourneyDataSource>()
    UserJourneyRepository(dataSource)
  }
  // This is the only definition that needs both the V1 and V3 services.
  single<UserJourneyDataSource> {
    val service: RidesharingService = get<RidesharingService>()
    val serviceV3: RidesharingServiceV3 = get<RidesharingServiceV3>()
    UserJourneyDataSource(service, serviceV3)
  }
}
