/*
 * Builds candidate favorite schedules for a line at a stop area, delegates stored
 * favorite-schedule operations to a FavoriteRepository and migrates entries from the legacy
 * schedules store. buildFavoriteSchedules resets one shared MutableLiveData to loading and,
 * depending on the line's favorite type, either fills it at once with a single candidate or starts
 * a network request whose callback later posts destination- or direction-based candidates. A
 * counter bumped on each build is captured by every network request, and its callbacks compare it
 * before posting. Because the same LiveData object is returned by every build, an observer of an
 * earlier build also sees later results.
 */
package com.is.android.domain.favorites;

import android.content.Context;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calberio.log.Timber;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.calberio.sdk.managers.network.ISApiError;
import com.calberio.sdk.tools.AppExecutors;
import com.is.android.Contents;
import com.is.android.data.remote.response.DestinationsResponse;
import com.is.android.data.remote.response.ScheduleDirectionResponse;
import com.is.android.domain.favorites.schedules.LegacyFavoriteSchedule;
import com.is.android.domain.favorites.schedules.datasource.LegacyFavoriteSchedulesManager;
import com.is.android.domain.network.location.Destination;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.schedules.nextdepartures.v3.ScheduleDirection;
import com.is.android.favorites.FavoritesConfigurationProvidingApp;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.schedule.ISSchedule;
import com.is.android.favorites.repository.FavoriteMigrationExtKt;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.db.entity.FavoriteSchedule;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FavoriteScheduleManager {

    private LegacyFavoriteSchedulesManager legacyFavoriteSchedulesManager;
    private FavoriteRepository repository;


    /**
     * Shared across calls: each build resets it to loading, and async network callbacks may post
     * to it later; callbacks of an older request are ignored once a newer build has started.
     */
    MutableLiveData<Resource<List<IFavoriteSchedule>>> favoriteSchedulesCandidates;

    /**
     * Changed only in buildIFavoriteSchedules, which calls setValue and so has to run on the main
     * thread; volatile makes each new value visible to whichever thread runs the network callbacks
     * when they compare it with the id they captured.
     */
    private volatile int candidatesRequestId;

    FavoriteScheduleManager(FavoritesConfigurationProvidingApp favoritesConfigurationProvidingApp, FavoriteRepository repository) {
        // The provided app object is cast to Context, so it must be a Context or construction
        // fails with a ClassCastException.
        legacyFavoriteSchedulesManager = new LegacyFavoriteSchedulesManager((Context) favoritesConfigurationProvidingApp);
        this.repository = repository;
        favoriteSchedulesCandidates = new MutableLiveData<>();
    }

    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules() {
        return repository.getFavoriteSchedules();
    }

    public LiveData<Resource<List<IFavoriteSchedule>>> buildFavoriteSchedules(Line line, StopArea stopArea, StopArea stopAreaArrival, StopPoint stopPoint, ScheduleDirection direction) {
        return buildIFavoriteSchedules(line, stopArea, stopAreaArrival, stopPoint, direction);
    }

    private LiveData<Resource<List<IFavoriteSchedule>>> buildIFavoriteSchedules(Line line, StopArea stopArea, StopArea stopAreaArrival, StopPoint stopPoint, ScheduleDirection direction) {
        // Bumped before anything else so that a callback still pending from an earlier build sees
        // a different id and drops its result.
        candidatesRequestId++;
        // Set synchronously; for the two network-backed types this loading value stays until a
        // callback posts a result.
        favoriteSchedulesCandidates.setValue(Resource.loading(null));
        List<IFavoriteSchedule> favoritesSchedules = new ArrayList<>();

        // Empty when the candidates are loaded asynchronously and posted later
        List<IFavoriteSchedule> iFavoriteSchedules = buildFavoriteSchedulesCandidates(line, stopArea, stopAreaArrival, stopPoint, direction);
        if (iFavoriteSchedules != null) {
            favoritesSchedules.addAll(iFavoriteSchedules);
        }

        // Any favorite type other than the two network-backed ones yields exactly one candidate,
        // so only those two leave the loading value in place here.
        if (!favoritesSchedules.isEmpty()) {
            favoriteSchedulesCandidates.setValue(Resource.success(favoritesSchedules));
        }

        return favoriteSchedulesCandidates;
    }

    private void loadDestinationsForFavoriteCandidates(Line line, StopArea stopArea) {
        // there's already destinations, no need to refetch
        if (line.getDestinations() != null && !line.getDestinations().isEmpty()) {
            favoriteSchedulesCandidates.setValue(Resource.success(buildFavoriteSchedulesLineDisplay(line, stopArea, line.getDestinations())));
            return;
        }

        // Captured before the request is started, so the callbacks can tell whether another build
        // has begun since.
        final int requestId = candidatesRequestId;
        // Results reach the shared LiveData through postValue, which may be called from any
        // thread, unlike setValue.
        AppExecutors.getInstance().networkIO().execute(() -> {
            Contents.get().getInstantServicev2()
                    .destinationsByStopAndLineId(line.getId(), stopArea.getId())
                    .enqueue(new Callback<DestinationsResponse>() {
                        @Override
                        public void onResponse(Call<DestinationsResponse> call, Response<DestinationsResponse> response) {
                            if (requestId != candidatesRequestId) {
                                return;
                            }
                            // A successful response with no destinations posts an empty result.
                            if (response.isSuccessful()) {
                                final DestinationsResponse responseBody = response.body();
                                // A body with two destinations, for example, yields up to two
                                // candidates, depending on the favorite type checked in
                                // buildFavoriteSchedulesLineDisplay.
                                if (responseBody != null && responseBody.getDestinations() != null && !responseBody.getDestinations().isEmpty()) {
                                    favoriteSchedulesCandidates.postValue(Resource.success(buildFavoriteSchedulesLineDisplay(line, stopArea, responseBody.getDestinations())));
                                } else {
                                    favoriteSchedulesCandidates.postValue(Resource.success(new ArrayList<>()));
                                }
                            } else {
                                // The HTTP status and message become an ISApiError, with null
                                // data.
                                favoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(response.code(), response.message(), response.message()), null));
                            }
                        }

                        @Override
                        public void onFailure(Call<DestinationsResponse> call, Throwable t) {
                            // The failure is logged before the stale check, so failures of
                            // superseded requests are still logged but post nothing.
                            Timber.w(t);
                            if (requestId != candidatesRequestId) {
                                return;
                            }
                            // -1 stands in for the status code, since a transport failure has no
                            // HTTP status.
                            favoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(-1, t.getMessage(), t.getMessage()), null));
                        }
                    });
        });

    }

    private void loadDirectionsForFavoriteCandidates(Line line, StopArea stopArea) {

        // As on the destinations path, a failure here is logged and posted as an error.
        final int requestId = candidatesRequestId;
        // Unlike the destinations path, there is no shortcut from data already on the line: each
        // call goes to the network, scoped by the current network id from Contents.
        AppExecutors.getInstance().networkIO().execute(() -> Contents.get().getInstantServicev3()
                .getDirections(Contents.get().getNetwork().getId(), line.getId(), stopArea.getId())
                .enqueue(new Callback<ScheduleDirectionResponse>() {
                    @Override
                    public void onResponse(Call<ScheduleDirectionResponse> call, Response<ScheduleDirectionResponse> response) {
                        if (requestId != candidatesRequestId) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            final ScheduleDirectionResponse responseBody = response.body();
                            // A successful response with a null body posts nothing, so observers
                            // keep the loading value.
                            if (responseBody != null) {
                                final List<ScheduleDirection> directions = responseBody.getDirections();
                                // A null directions list posts an empty result.
                                if (directions == null) {
                                    favoriteSchedulesCandidates.postValue(Resource.success(new ArrayList<>()));
                                    return;
                                }
                                // Direction strings come straight from the response;
                                // buildFavoriteSchedulesLineDirection passes them to
                                // Direction.valueOf.
                                favoriteSchedulesCandidates.postValue(Resource.success(buildFavoriteSchedulesLineDirection(line, stopArea, directions)));
                            }
                        } else {
                            favoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(response.code(), response.message(), response.message()), null));
                        }
                    }

                    @Override
                    public void onFailure(Call<ScheduleDirectionResponse> call, Throwable t) {
                        Timber.d(t);
                        if (requestId != candidatesRequestId) {
                            return;
                        }
                        favoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(-1, t.getMessage(), t.getMessage()), null));
                    }
                }));
    }

    @VisibleForTesting
    final List<IFavoriteSchedule> buildFavoriteSchedulesLineDisplay(Line line, StopArea stopArea, List<Destination> destinations) {
        List<IFavoriteSchedule> iFavoriteSchedules = new ArrayList<>();
        if (destinations != null) {
            for (Destination destination : destinations) {
                IFavoriteSchedule<ISSchedule> candidate = new FavoriteSchedule();
                candidate.setFavoriteType(line.getFirstFavoriteModeAsFavoriteType());
                candidate.setData(new ISSchedule());
                candidate.setLine(FavoritesFactory.getISLine(line));
                candidate.setStopArea(FavoritesFactory.getISStopArea(stopArea));
                candidate.setFromStopArea(candidate.getStopArea());
                // The method returns at the first destination whose candidate has type
                // LINE_STOPAREA, keeping only the candidates built before it; if the first
                // destination already has that type, as with [A, B], the result is empty.
                if (candidate.getFavoriteType() != FavoriteType.LINE_STOPAREA){
                    candidate.setDestinationName(destination.getDisplay());
                    iFavoriteSchedules.add(candidate);
                } else {
                    return iFavoriteSchedules;
                }
            }
        }
        return iFavoriteSchedules;
    }

    @VisibleForTesting
    final List<IFavoriteSchedule> buildFavoriteSchedulesLineDirection(Line line, StopArea stopArea, List<ScheduleDirection> directions) {
        List<IFavoriteSchedule> iFavoriteSchedules = new ArrayList<>();
        if (directions != null) {
            for (ScheduleDirection direction : directions) {
                IFavoriteSchedule<ISSchedule> candidate = new FavoriteSchedule();
                candidate.setFavoriteType(line.getFirstFavoriteModeAsFavoriteType());
                candidate.setData(new ISSchedule());
                candidate.setLine(FavoritesFactory.getISLine(line));
                candidate.setStopArea(FavoritesFactory.getISStopArea(stopArea));
                // Enum valueOf throws IllegalArgumentException when the response string matches no
                // Direction constant and NullPointerException when it is null, so an unexpected
                // value fails the whole build.
                candidate.setDirection(new ISDirection(ISDestination.Direction.valueOf(direction.getDirection()), direction.getDisplay()));
                candidate.setDestinationName(direction.getDisplay());
                iFavoriteSchedules.add(candidate);
            }
        }
        return iFavoriteSchedules;
    }

    @VisibleForTesting
    private List<IFavoriteSchedule> buildFavoriteSchedulesCandidates(Line line, StopArea stopArea, StopArea stopAreaArrival, StopPoint stopPoint, ScheduleDirection direction) {
        List<IFavoriteSchedule> iFavoriteSchedules = new ArrayList<>();
        IFavoriteSchedule<ISSchedule> candidate = new FavoriteSchedule();
        // Types with no case below still produce a candidate carrying only the type, an empty
        // ISSchedule and the line.
        candidate.setFavoriteType(line.getFavoriteType());
        candidate.setData(new ISSchedule());
        candidate.setLine(FavoritesFactory.getISLine(line));
        switch (line.getFavoriteType()) {
            case LINE_STOPAREA:
                // This type sets only the stop area, while the from/to type below sets from and to
                // but no stop area.
                candidate.setStopArea(FavoritesFactory.getISStopArea(stopArea));
                break;
            case LINE_STOPAREA_TO_STOPAREA:
                candidate.setFromStopArea(FavoritesFactory.getISStopArea(stopArea));
                candidate.setToStopArea(FavoritesFactory.getISStopArea(stopAreaArrival));
                break;
            case LINE_STOPAREA_DIRECTION:
                loadDirectionsForFavoriteCandidates(line, stopArea);
                // Starts the asynchronous load and returns an immutable empty list, which the
                // caller only reads through addAll, so loading is not replaced with an empty
                // success.
                return Collections.emptyList();
            case LINE_STOPAREA_DISPLAY:
                loadDestinationsForFavoriteCandidates(line, stopArea);
                return Collections.emptyList();
            case LINE_STOPPOINT_DIRECTION:
                candidate.setStopPoint(FavoritesFactory.getISStopPoint(stopPoint));
                // Without a direction the candidate defaults to "OUTWARD" with an empty display
                // text.
                String directionValue = direction != null ? direction.getDirection() : "OUTWARD";
                String directionDisplay = direction != null ? direction.getDisplay() : "";
                candidate.setDirection(new ISDirection(ISDestination.Direction.valueOf(directionValue), directionDisplay));
                break;
        }
        iFavoriteSchedules.add(candidate);
        return iFavoriteSchedules;
    }

    public LiveData<Resource<IFavoriteSchedule>> addFavoriteSchedule(IFavoriteSchedule iFavoriteSchedule) {
        return repository.addFavoriteSchedule(iFavoriteSchedule);
    }

    public LiveData<Resource<Void>> removeFavoriteSchedule(String id) {
        return repository.deleteFavoriteSchedule(id);
    }

    public LiveData<Resource<Void>> updateFavoriteSchedule(List<String> scheduleIds) {
        return repository.updateFavoriteSchedule(scheduleIds);
    }

    /**
     * Legacy schedules are passed on as they are, with no conversion, unlike lines and places;
     * non-legacy entries are skipped.
     */
    void migrateToRoom() {
        Resource<List<IFavoriteSchedule>> legacyFavoriteSchedules = this.legacyFavoriteSchedulesManager.getFavoritesSchedules();
        List<LegacyFavoriteSchedule> requestList = new ArrayList<>();
        if (legacyFavoriteSchedules.status == Status.SUCCESS && legacyFavoriteSchedules.data != null) {
            Timber.d("NB of schedules : " + legacyFavoriteSchedules.data.size());
            for (IFavoriteSchedule iSchedule : legacyFavoriteSchedules.data) {
                if (iSchedule instanceof LegacyFavoriteSchedule) {
                    LegacyFavoriteSchedule legacyFavoriteSchedule = (LegacyFavoriteSchedule) iSchedule;
                    requestList.add(legacyFavoriteSchedule);
                }
            }
            Timber.d("NB of schedule requests : " + requestList.size());
            // The migration's outcome is not checked, so the legacy next departures are removed
            // right after this call.
            FavoriteMigrationExtKt.migrateLegacySchedules(repository, requestList);
            legacyFavoriteSchedulesManager.removeAllFavoriteNextDepartures();
        }
    }
}
