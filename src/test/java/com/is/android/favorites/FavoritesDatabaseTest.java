package com.is.android.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.FavoritesDatabase;
import com.is.android.favorites.repository.local.db.dao.FavoritePlaceDao;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDatabaseTest {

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

        dao.updateOrder("F2", 0);
        dao.updateOrder("F1", 1);

        List<FavoritePlace> all = dao.fetchAll();
        assertEquals(Arrays.asList("F2", "F1"), ids(all));
        assertEquals("POI:MUSEE", all.get(0).getLocalId());
        assertEquals(ISPlace.Type.ADDRESS, all.get(0).getType());
        assertEquals(FavoritePlace.Icon.HOME, all.get(0).getPicto());
        assertEquals(0.1085, all.get(0).getData().getLat(), 1e-9);

        dao.deleteById("F2");
        assertEquals(Arrays.asList("F1"), ids(dao.fetchAll()));
        assertNull(dao.fetchById("F2"));
        db.close();
    }
}
