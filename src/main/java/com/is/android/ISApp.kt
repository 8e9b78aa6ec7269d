package com.`is`.android

import com.calberio.route.koin.avoidLineModule
import com.calberio.route.koin.avoidStopModule
import com.`is`.android.views.schedules.favoritesv2.favoriteNextDepartureModule
import com.`is`.android.views.mainActivityModule
import com.`is`.android.views.menu.menuModule
import com.`is`.android.nornetor.nornetorModule
import com.`is`.android.views.roadmapv2.roadMapModule
import com.`is`.android.views.guiding.guidingModule
import com.`is`.android.views.rocket.rocketModule
import com.`is`.android.views.serveractionviews.serverActionViewsModule
import nc.smtu.taneo.koin.taneoModule
import nc.smtu.taneo.koin.taneoStartModule
import com.`is`.android.views.thematicmap.thematicMapModule
import com.`is`.android.views.passwordreset.updatePasswordModule
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import com.calberio.core.koin.coreModule
import com.calberio.core.koin.network.networkModule
import com.calberio.core.koin.tokenModule
import com.calberio.core.util.retrieveAccessToken
import com.calberio.core.util.retrieveRefreshToken
import com.calberio.homearoundme.koin.homeAroundMeMapModule
import com.calberio.homearoundme.koin.homeAroundMeModule
import com.calberio.log.Timber
import com.calberio.repository.core.koin.coreModule as repositoryCoreModule
import com.calberio.repository.place.koin.placeModule
import com.calberio.repository.searchplace.koin.placeModule as searchPlaceModule
import com.calberio.repository.proximity.koin.proximityModule
import com.calberio.repository.ridesharing.koin.ridesharingModule
import com.calberio.tagmanager.TagManager
import com.google.firebase.FirebaseApp
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import com.`is`.android.favorites.koin.favoriteModule
import com.`is`.android.helper.Env
import com.`is`.android.koin.remoteDataSourceModule
import com.`is`.android.tools.CrashlyticsTree
import com.`is`.android.tools.ReleaseTree
import com.`is`.android.views.disruptions.boards.disruptionsBoardsModule
import com.`is`.android.views.disruptions.disruptionModule
import com.`is`.android.views.home.bottomsheet.bottomSheetModule
import com.`is`.android.views.home.koin.mapLineModule
import com.`is`.android.views.passwordreset.passwordchanged.passwordChangedModule
import com.`is`.android.views.schedules.airports.flightsModule
import com.`is`.android.views.launchnews.launchNewsModule
import com.`is`.android.views.schedules.scheduleModule
import com.`is`.android.views.settings.settingsModule
import com.`is`.android.views.usefullinks.usefulLinkModule
import com.`is`.android.views.user.userModule
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module

/**
 * The application: starts Koin with the modules of the app and gives the app context and the tag
 * manager to the code that has no context of its own.
 */
class ISApp : Application(), FavoritesConfigurationProvidingApp, ISAppSourceProvider, Configuration.Provider {

    /** WorkManager (the journey preferences' upload) starts on its first use, with its defaults. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        app = this
        // a process plants its trees and starts Koin once; a new application in the same process
        // (tests) does it again
        Timber.uprootAll()
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(ReleaseTree())
            Timber.plant(CrashlyticsTree())
        }
        FirebaseApp.initializeApp(this)
        // the brand's network id is kept from the start, so that the first requests (GetNetwork) send it
        Parameters.getNetwork(this)
        stopKoin()
        startKoin {
            androidContext(this@ISApp)
            modules(koinModules())
        }
    }

    /** The modules of the app that the build holds so far. */
    private fun koinModules(): List<Module> = listOf(
        coreModule,
        // the app's managers (user, favourites, lines, recent places) and session
        appModule,
        repositoryCoreModule,
        networkModule,
        tokenModule,
        remoteDataSourceModule,
        favoriteModule,
        passwordChangedModule,
        scheduleModule,
        flightsModule,
        launchNewsModule,
        disruptionsBoardsModule,
        disruptionModule,
        usefulLinkModule,
        userModule,
        settingsModule,
        // the home sheet (its view model, use cases and repositories)
        bottomSheetModule,
        // the home tab: around me (its view models, use cases and map delegate, the proximity and
        // place repositories) and the map home tab of the map-view networks
        proximityModule,
        ridesharingModule,
        placeModule,
        // the place search's repositories (its screen loads its own use cases)
        searchPlaceModule,
        homeAroundMeModule,
        homeAroundMeMapModule,
        mapLineModule,
        // the host activity, its menu and the brand's start and screens
        mainActivityModule,
        menuModule,
        taneoStartModule,
        taneoModule,
        // the road map and its guidance, the route's avoided lines and stops, the rocket hub, the
        // server actions' detail screens, favourite next departures, thematic maps
        roadMapModule,
        guidingModule,
        nornetorModule,
        avoidLineModule,
        avoidStopModule,
        rocketModule,
        serverActionViewsModule,
        favoriteNextDepartureModule,
        thematicMapModule,
        updatePasswordModule,
    )

    override fun provideNetworkId(): Int = Parameters.getNetwork(this)

    override fun provideFavoritesBaseUrl(): String = Parameters.getOrConfigureAddress(this) + Env.V3

    override fun provideUserAgent(): String =
        "Android-" + PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)) +
            "-(" + Build.MANUFACTURER + "-" + Build.MODEL + ")"

    override fun provideAccessToken(): String? = prefs().retrieveAccessToken()

    override fun provideRefreshToken(): String? = prefs().retrieveRefreshToken()

    override fun provideSubscriberId(): String = prefs().getString("alerting_subscriber_id_pref", null) ?: ""

    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(this)

    companion object {
        private lateinit var app: ISApp

        @get:JvmName("appContext")
        val appContext: Context
            get() = app

        @JvmStatic
        fun getAppContext(): Context = app

        /** The tag manager of the Koin container (analytics events go through its adapters). */
        @get:JvmName("tagManager")
        val tagManager: TagManager
            get() = app.get()

        @JvmStatic
        fun getTagManager(): TagManager = tagManager

        /** The tag manager, or null before the application has started. */
        val nullableTagManager: TagManager?
            get() = if (::app.isInitialized) tagManager else null
    }
}
