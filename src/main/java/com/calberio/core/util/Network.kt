/*
 * Creates Retrofit service interfaces that use a shared Gson setup for JSON. Both createWebService
 * overloads build a Retrofit with the given OkHttp client and a base URL, then create the reified
 * interface type. One takes a BaseUrlString wrapper and the other a plain string.
 */
package com.calberio.core.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.Date

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

inline fun <reified T> createWebService(
    okHttpClient: OkHttpClient,
    url: BaseUrlString
): T = Retrofit.Builder()
    .baseUrl(url.url)
    .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
    .client(okHttpClient)
    .build()
    .create(T::class.java)

inline fun <reified T> createWebService(
    okHttpClient: OkHttpClient,
    url: String
): T = Retrofit.Builder()
    .baseUrl(url)
    .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
    .client(okHttpClient)
    .build()
    .create(T::class.java)

fun createJsonConverterFactory(): Gson {
    val dateAdapter = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SZ")
        .create()
        .getAdapter(Date::class.java)
    return GsonBuilder()
        .registerTypeAdapter(Date::class.java, dateAdapter.nullSafe())
        .enableComplexMapKeySerialization()
        .setLenient()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SZ")
        .setPrettyPrinting()
        .setVersion(1.0)
        .create()
}
