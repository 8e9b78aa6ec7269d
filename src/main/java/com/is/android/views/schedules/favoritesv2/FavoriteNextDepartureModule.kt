/*
 * Registers with Koin one shared FavoriteNextDepartureRepository, built from Contents.get() and an
 * injected dependency.
 */
package com.`is`.android.views.schedules.favoritesv2

import com.`is`.android.Contents
import com.`is`.android.data.schedules.favorites.FavoriteNextDepartureRepository
import org.koin.dsl.module

val favoriteNextDepartureModule = module {
    single { FavoriteNextDepartureRepository(Contents.get(), get()) }
}
