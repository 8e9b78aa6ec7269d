/*
 * Single entry point for favorites: a lazily created singleton that owns one FavoriteRepository
 * and four sub-managers, for places, lines, schedules and saved searches. Each call is forwarded
 * to the matching sub-manager. Results come back as LiveData of Resource, so callers observe them
 * rather than receive values directly. Migration and synchronisation are also routed through here
 * and act on the same shared repository.
 */
package com.is.android.domain.favorites;

import androidx.lifecycle.LiveData;

import com.calberio.log.Timber;
import com.calberio.sdk.data.commons.Resource;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.favorites.search.FavoriteTripSearch;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.schedules.nextdepartures.v3.ScheduleDirection;
import com.is.android.favorites.FavoritesConfigurationProvidingApp;
import com.is.android.favorites.domain.favorites.FavoritesManagerImpl;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.favorites.repository.local.domain.IFavoriteSearch;
import com.is.android.favorites.repository.remote.api.request.FavoriteLineRequest;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;
import com.is.android.favorites.repository.remote.api.request.FavoriteSearchRequest;

import java.util.List;

public class FavoritesManager extends FavoritesManagerImpl {
	/**
	 * Set once by getInstance and shared by every caller afterwards.
	 */
	protected static FavoritesManager instance;

	protected FavoritesConfigurationProvidingApp app;
	protected FavoriteRepository repository;
	protected FavoriteLineManager favoriteLineManager;
	protected FavoritePlaceManager favoritePlaceManager;
	protected FavoriteScheduleManager favoriteScheduleManager;
	protected FavoriteSearchManager favoriteSearchManager;

	private FavoritesManager() {
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance. The application given
	 * on the first call is kept, and the argument of later calls is ignored. All four sub-managers
	 * receive the same repository, and the schedule manager also receives the application.
	 */
	public static synchronized FavoritesManager getInstance(FavoritesConfigurationProvidingApp isBaseApplication) {
		if (instance == null) {
			instance = new FavoritesManager();
			instance.repository = FavoriteRepository.getInstance();
			instance.app = isBaseApplication;
			instance.favoritePlaceManager = new FavoritePlaceManager(instance.repository);
			instance.favoriteLineManager  = new FavoriteLineManager(instance.repository);
			instance.favoriteScheduleManager = new FavoriteScheduleManager(instance.app, instance.repository);
			instance.favoriteSearchManager = new FavoriteSearchManager(instance.repository);
		}
		return instance;
	}

	/**
	 * Static and delegates entirely to AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines,
	 * so no instance is required.
	 */
	public static boolean isFavoriteLinesEnabled() {
		return AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines();
	}

	@Override
	public LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces() {
		return favoritePlaceManager.getFavoritePlaces();
	}

	@Override
	public LiveData<Resource<IFavoritePlace>> addFavoritePlace(FavoritePlaceRequest request) {
		return favoritePlaceManager.addFavoritePlace(request);
	}

	@Override
	public LiveData<Resource<IFavoritePlace>> getFavoritePlace(String id) {
		return favoritePlaceManager.getFavoritePlace(id);
	}

	@Override
	public LiveData<Resource<IFavoritePlace>> updateFavoritePlace(FavoritePlaceRequest request, String id) {
		return favoritePlaceManager.updateFavoritePlace(request, id);
	}

	public LiveData<Resource<Void>> updateFavoritePlaceOrder(List<String> ids) {
		return favoritePlaceManager.updateFavoritePlaceOrder(ids);
	}

	@Override
	public LiveData<Resource<Void>> removeFavoritePlace(String id) {
		return favoritePlaceManager.removeFavoritePlace(id);
	}

	@Override
	public LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines() {
		return favoriteLineManager.getFavoriteLines();
	}

	@Override
	public LiveData<Resource<Void>> updateFavoriteLine(List<String> ids) {
		return favoriteLineManager.updateFavoriteLine(ids);
	}

	public LiveData<Resource<IFavoriteLine>> addFavoriteLine(FavoriteLineRequest<Line> request) {
		return favoriteLineManager.addFavoriteLine(request);
	}

	@Override
	public LiveData<Resource<Void>> removeFavoriteLine(String type, String id) {
		// The type argument is not passed on; lines are removed by id alone.
		return favoriteLineManager.removeFavoriteLine(id);
	}

	@Override
	public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules() {
		return favoriteScheduleManager.getFavoriteSchedules();
	}

	/**
	 * Builds schedule favorites from the line, both stop areas, the stop point and the direction.
	 * All five arguments go to the schedule manager unchanged.
	 */
	public LiveData<Resource<List<IFavoriteSchedule>>> buildFavoriteSchedules(
			Line line,
			StopArea stopArea,
			StopArea originStopArea,
			StopPoint stopPoint,
			ScheduleDirection scheduleDirection) {
		return favoriteScheduleManager.buildFavoriteSchedules(
				line,
				stopArea,
				originStopArea,
				stopPoint,
				scheduleDirection
		);
	}

	@Override
	public LiveData<Resource<IFavoriteSchedule>> addFavoriteSchedule(IFavoriteSchedule request) {
		return favoriteScheduleManager.addFavoriteSchedule(request);
	}

	@Override
	public LiveData<Resource<Void>> updateFavoriteSchedule(List<String> ids) {
		return favoriteScheduleManager.updateFavoriteSchedule(ids);
	}

	@Override
	public LiveData<Resource<Void>> removeFavoriteSchedule(String id) {
		return favoriteScheduleManager.removeFavoriteSchedule(id);
	}

	public LiveData<Resource<IFavoriteSearch>> addFavoriteJourney(FavoriteSearchRequest<FavoriteTripSearch> longFavoriteSearchRequest) {
		// Journeys are stored through the search manager, so they are listed, reordered and
		// removed through the search methods below.
		return favoriteSearchManager.add(longFavoriteSearchRequest);
	}

	@Override
	public LiveData<Resource<List<IFavoriteSearch>>> getFavoriteJourneys() {
		return favoriteSearchManager.list();
	}

	@Override
	public LiveData<Resource<Void>> removeFavoriteSearch(String id) {
		return favoriteSearchManager.removeFavoriteSearch(id);
	}

	@Override
	public LiveData<Resource<Void>> updateFavoriteSearchOrder(List<String> ids) {
		return favoriteSearchManager.updateFavoriteSearchOrder(ids);
	}

	@Override
	public LiveData<Resource<IFavoriteSearch>> getFavoriteJourney(String id) {
		return favoriteSearchManager.getFavoriteJourney(id);
	}

	/**
	 * Migrates each category in a fixed order (lines, places, searches, then schedules), with a
	 * debug log line before each step.
	 */
	public void migrateToRoom() {
		Timber.d("Migrating Lines...");
		favoriteLineManager.migrateToRoom();

		Timber.d("Migrating Places...");
		favoritePlaceManager.migrateToRoom();

		Timber.d("Migrating Searches...");
		favoriteSearchManager.migrateToRoom();

		Timber.d("Migrating Schedules...");
		favoriteScheduleManager.migrateToRoom();
	}

	/**
	 * FavoritesManagerImpl
	 */
	@Override
	public void sync() {
		// The sync work lives in syncInternal, which receives the shared repository.
		FavoritesManagerExtKt.syncInternal(repository);
	}

	@Override
	public void syncAfterUpdate(Boolean hasReOrder) {
		// hasReOrder is a boxed Boolean passed through unchanged, so what a null value does is
		// decided by syncAfterUpdateInternal.
		FavoritesManagerExtKt.syncAfterUpdateInternal(repository, hasReOrder);
	}

	@Override
	public void unsync() {
		// Unsync likewise acts only on the shared repository.
		FavoritesManagerExtKt.unsyncFavorites(repository);
	}
}
