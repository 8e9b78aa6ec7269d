/*
 * Checks the favourites Room database. The first test uses an in-memory database that allows
 * main-thread queries; it inserts two places built by place, reorders them, reads them back and
 * deletes one. The second test writes a database file by hand at version 3, holding a park and
 * ride under its old type name. It then opens that file through the Koin-provided
 * FavoritesDatabase, so Room upgrades it, and reads the place back.
 */
package com.is.android.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.FavoritesDatabase;
import com.is.android.favorites.repository.local.db.dao.FavoritePlaceDao;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDatabaseTest {

    /**
     * Builds a favourite whose data is a place with the same id, type and latitude; the picto is
     * always HOME.
     */
    private static FavoritePlace place(String favoriteId, String id, ISPlace.Type type, double lat, int order) {
        ISPlace data = new ISPlace();
        data.setId(id);
        data.setType(type);
        data.setLat(lat);
        FavoritePlace place = new FavoritePlace();
        place.setFavoriteId(favoriteId);
        place.setId(id);
        place.setType(type);
        place.setPicto(FavoritePlace.Icon.HOME);
        place.setOrder(order);
        place.setData(data);
        return place;
    }

    /**
     * The favourite ids, in the order the query returned them.
     */
    private static List<String> ids(List<FavoritePlace> places) {
        return places.stream().map(FavoritePlace::getFavoriteId).collect(Collectors.toList());
    }

    @Test
    public void placesKeepTheirPlaceAndComeBackInTheOrderGivenUntilDeleted() {
        FavoritesDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FavoritesDatabase.class)
                .allowMainThreadQueries().build();
        FavoritePlaceDao dao = db.favoritePlaceDao();
        dao.insertAll(Arrays.asList(place("F1", "SA:GARE", ISPlace.Type.STOP_AREA, 0.105, 0),
                place("F2", "POI:MUSEE", ISPlace.Type.ADDRESS, 0.1085, 1)));

        // Swaps the order values so that F2 (0) now sorts before F1 (1); fetchAll must sort by
        // this field, not by insertion order.
        dao.updateOrder("F2", 0);
        dao.updateOrder("F1", 1);

        List<FavoritePlace> all = dao.fetchAll();
        assertEquals(Arrays.asList("F2", "F1"), ids(all));
        // The place's id comes back as localId.
        assertEquals("POI:MUSEE", all.get(0).getLocalId());
        assertEquals(ISPlace.Type.ADDRESS, all.get(0).getType());
        assertEquals(FavoritePlace.Icon.HOME, all.get(0).getPicto());
        // The latitude must survive storage in the data column within 1e-9.
        assertEquals(0.1085, all.get(0).getData().getLat(), 1e-9);

        dao.deleteById("F2");
        assertEquals(Arrays.asList("F1"), ids(dao.fetchAll()));
        // Looking up a deleted id gives null, not an error.
        assertNull(dao.fetchById("F2"));
        db.close();
    }

    @Test
    public void aParkAndRideKeptAtVersion3IsReadAsParkAndRideOnceTheAppOpensItsDatabase() throws Exception {
        // the favourites' file as version 3 left it (its tables as now), a park and ride under its old type name
        try (SQLiteDatabase v3 = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(FavoritesDatabase.DATABASE_NAME), null)) {
            // The columns every table shares; the places table adds type and picto.
            String base = "(`favoriteId` TEXT NOT NULL, `localId` TEXT NOT NULL, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT";
            v3.execSQL("CREATE TABLE `searches` " + base + ", PRIMARY KEY(`favoriteId`))");
            v3.execSQL("CREATE UNIQUE INDEX `index_searches_localId` ON `searches` (`localId`)");
            v3.execSQL("CREATE TABLE `places` " + base + ", `type` TEXT, `picto` TEXT, PRIMARY KEY(`favoriteId`))");
            v3.execSQL("CREATE TABLE `lines` " + base + ", PRIMARY KEY(`favoriteId`))");
            v3.execSQL("CREATE TABLE `schedules` " + base + ", `favoriteType` TEXT, PRIMARY KEY(`favoriteId`))");
            // The values follow the column order: favoriteId, localId, label, order, data (NULL),
            // type, picto.
            v3.execSQL("INSERT INTO places VALUES ('F1', 'PR:PORT', 'Parking du Port', 0, NULL, 'PARK_AND_RIDE', 'HOME')");
            // The user version of 3 is what makes Room upgrade from 3 when it opens the file.
            v3.setVersion(3);
        }

        FavoritesDatabase db = KoinJavaComponent.get(FavoritesDatabase.class);
        // Room reads off the main thread
        FavoritePlace place = CompletableFuture.supplyAsync(() -> db.favoritePlaceDao().fetchById("F1")).get();
        // The stored type name must now read as PARKANDRIDE.
        assertEquals(ISPlace.Type.PARKANDRIDE, place.getType());
        assertEquals("Parking du Port", place.getLabel());
    }
}
