/*
 * Forwards favorite-line reads, reorders, additions and deletions to a FavoriteRepository, and
 * copies the favorites held by the legacy line store into that repository. addFavoriteLine
 * rebuilds the incoming request so that its Line payload becomes an ISLine produced by
 * FavoritesFactory, with the order and id carried over. migrateToRoom reads the legacy store
 * synchronously, turns each usable legacy entry into a request, hands the batch to the migration
 * helper and then clears the legacy store.
 */
package com.is.android.domain.favorites;

import androidx.lifecycle.LiveData;

import com.calberio.log.Timber;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.is.android.domain.favorites.line.LegacyFavoriteLine;
import com.is.android.domain.favorites.line.datasource.LegacyFavoriteLineManager;
import com.is.android.domain.network.location.line.Line;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.repository.FavoriteMigrationExtKt;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.remote.api.request.FavoriteLineRequest;

import java.util.ArrayList;
import java.util.List;

class FavoriteLineManager {

    private FavoriteRepository repository;
    /**
     * Taken from the legacy singleton when the object is created rather than injected;
     * migrateToRoom is its only user in this class.
     */
    private LegacyFavoriteLineManager legacyFavoriteLineManager = LegacyFavoriteLineManager.getInstance();

    FavoriteLineManager(FavoriteRepository repository) {
        this.repository = repository;
    }

    LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines() {
        return this.repository.getFavoriteLines();
    }

    LiveData<Resource<Void>> updateFavoriteLine(List<String> lineIds) {
        return repository.updateFavoriteLine(lineIds);
    }

    /**
     * A new request is built instead of changing the caller's, so the caller's request keeps its
     * Line payload while the repository receives the ISLine form.
     */
    LiveData<Resource<IFavoriteLine>> addFavoriteLine(FavoriteLineRequest<Line> line) {
        FavoriteLineRequest<ISLine> legacyFavoriteLineRequest = new FavoriteLineRequest<>();
        legacyFavoriteLineRequest.setData(FavoritesFactory.getISLine(line.getData()));
        legacyFavoriteLineRequest.setOrder(line.getOrder());
        legacyFavoriteLineRequest.setId(line.getId());
        return repository.addFavoriteLine(legacyFavoriteLineRequest);
    }

    LiveData<Resource<Void>> removeFavoriteLine(String id) {
        return repository.deleteFavoriteLine(id);
    }

    void migrateToRoom() {
        Resource<List<IFavoriteLine>> legacyFavoriteLines = this.legacyFavoriteLineManager.getFavoriteLines();
        List<FavoriteLineRequest<ISLine>> requestList = new ArrayList<>();
        // Nothing is migrated or removed unless the legacy read reports SUCCESS with a non-null
        // list; on any other status the legacy store is left as it was.
        if (legacyFavoriteLines.status == Status.SUCCESS && legacyFavoriteLines.data != null) {
            Timber.d("NB of lines : " + legacyFavoriteLines.data.size());
            for (IFavoriteLine iLine : legacyFavoriteLines.data) {
                // Entries that are not LegacyFavoriteLine are skipped, so the request count logged
                // after the loop can be lower than the line count logged above.
                if (iLine instanceof LegacyFavoriteLine) {
                    LegacyFavoriteLine legacyFavoriteLine = (LegacyFavoriteLine) iLine;
                    FavoriteLineRequest<ISLine> legacyFavoriteLineRequest = new FavoriteLineRequest<>();
                    Line legacyLine = legacyFavoriteLine.getData();
                    // A legacy entry without a Line payload gets no request, so it is neither
                    // migrated nor kept once the legacy store is cleared below.
                    if (legacyLine == null) {
                        continue;
                    }
                    legacyFavoriteLineRequest.setData(FavoritesFactory.getISLine(legacyLine));
                    legacyFavoriteLineRequest.setOrder(legacyFavoriteLine.getOrder());
                    legacyFavoriteLineRequest.setId(legacyFavoriteLine.getId());
                    requestList.add(legacyFavoriteLineRequest);
                }
            }
            Timber.d("NB of line requests : " + requestList.size());
            // The helper's outcome is not inspected here, so the removal below runs whatever the
            // migration did; for example, 5 legacy lines with one lacking data give 4 requests,
            // then the removal call follows.
            FavoriteMigrationExtKt.migrateLegacyLines(repository, requestList);
            Timber.d("removeAllFavoriteLines");
            legacyFavoriteLineManager.removeAllFavoriteLines();
        }
    }
}
