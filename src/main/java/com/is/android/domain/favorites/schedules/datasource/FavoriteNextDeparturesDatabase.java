/*
 * Stores the user's next-departure favorites in one local SQLite table through SQLiteOpenHelper,
 * and converts rows to FavoriteNextDeparture objects and back. Writes go through setContentValues,
 * and reads go through getColumnTables plus the cursor mapper, so all three must list the same
 * columns. The network id from Parameters, read with the stored context, is stamped on every
 * written row and filters every query. onCreate builds the current schema directly, while
 * onUpgrade replays ALTER and rewrite steps on older files. A one-time bus migration, gated by a
 * shared preference, fetches each line's stop points from a remote service and rewrites matching
 * favorites asynchronously through the same update path.
 */
package com.is.android.domain.favorites.schedules.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.data.remote.response.ScheduleDirectionResponse;
import com.is.android.domain.favorites.FavoritesFactory;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.schedules.nextdepartures.v3.ScheduleDirection;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteNextDeparturesDatabase extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version as oldVersion.
     * Each new schema change therefore needs a step there and the column in TABLE_CREATE, which
     * fresh installs use instead.
     */
    private static final int DATABASE_VERSION = 17;
    private static final String DATABASE_NAME = "FavoritesNextDep.db";

    private static final String TABLE_FAVORITE_NEXT_DEPARTURES = "favoritenextdepartures";
    private static final String COL_ID = "_ID";
    private static final String COL_NAME = "COL_POI_NAME";
    private static final String COL_LINE_ID = "FAV_LINE_ID";
    private static final String COL_DEST_DISPLAY = "FAV_DEST_DISPLAY";
    private static final String COL_NETWORK_ID = "COL_POI_NETWORK_ID";
    private static final String COL_POI_TYPE = "COL_POI_TYPE";
    private static final String COL_STOP_AREA_ID = "COL_STOP_AREA_ID";
    private static final String COL_STOP_AREA_NAME = "COL_STOP_AREA_NAME";
    private static final String COL_STOP_AREA_CITY = "COL_STOP_AREA_CITY";
    private static final String COL_STOP_POINT_NAME = "COL_STOP_POINT_NAME";
    private static final String COL_STOP_POINT_ID = "COL_STOP_POINT_ID";
    private static final String COL_LINE_NAME = "COL_LINE_NAME";
    private static final String COL_LINE_COLOR = "COL_LINE_COLOR";
    private static final String COL_LAT = "COL_LAT";
    private static final String COL_LNG = "COL_LNG";
    private static final String COL_DIRECTION = "COL_DIRECTION";
    private static final String COL_TO_STOP_AREA_ID = "COL_TO_STOP_AREA_ID";
    private static final String COL_TO_STOP_AREA_NAME = "COL_TO_STOP_AREA_NAME";
    private static final String COL_POSITION_IN_FAVORITES = "COL_POSITION_IN_FAVORITES";
    private static final String COL_FAVORITE_MODE = "COL_FAV_TYPE";
    private static final String COL_SCHEDULE_SEARCH_MODE = "COL_SCHEDULE_SEARCH_MODE";

    /**
     * Each ALTER adds one nullable text column. Existing rows read null for it until an update
     * rewrites them.
     */
    private static final String DATABASE_ALTER_FAVORITE_NEXT_DEPARTURE_TABLE_VERSION_14_1 =
            "ALTER TABLE " + TABLE_FAVORITE_NEXT_DEPARTURES + " ADD COLUMN " + COL_STOP_POINT_NAME + " text;";

    private static final String DATABASE_ALTER_FAVORITE_NEXT_DEPARTURE_TABLE_VERSION_14_2 =
            "ALTER TABLE " + TABLE_FAVORITE_NEXT_DEPARTURES + " ADD COLUMN " + COL_SCHEDULE_SEARCH_MODE + " text;";

    private static final String DATABASE_ALTER_FAVORITE_NEXT_DEPARTURE_TABLE_VERSION_17 =
            "ALTER TABLE " + TABLE_FAVORITE_NEXT_DEPARTURES + " ADD COLUMN " + COL_STOP_AREA_CITY + " text;";

    /**
     * Has 22 placeholders: the table name, then 21 columns in this argument order. NOT NULL holds
     * for the network id, COL_POI_NAME, the line id and COL_FAV_TYPE, so an insert that lacks one
     * of them, or any write that sets one to null, is rejected by SQLite.
     */
    private static final String TABLE_CREATE = String.format("create table if not exists %s(" +
                    "%s integer primary key autoincrement, %s integer not null, %s text," +
                    "%s text,%s text,%s text,%s text,%s text," +
                    "%s text not null,%s real,%s real,%s text," +
                    " %s text not null,%s text,%s text,%s text,%s text,%s text,%s integer,%s text not null,%s text);",
            TABLE_FAVORITE_NEXT_DEPARTURES, COL_ID, COL_NETWORK_ID, COL_POI_TYPE, COL_STOP_POINT_ID, COL_STOP_POINT_NAME,
            COL_STOP_AREA_ID, COL_STOP_AREA_NAME, COL_STOP_AREA_CITY,
            COL_NAME, COL_LAT, COL_LNG, COL_DEST_DISPLAY,
            COL_LINE_ID, COL_LINE_NAME, COL_LINE_COLOR, COL_DIRECTION, COL_TO_STOP_AREA_ID, COL_TO_STOP_AREA_NAME, COL_POSITION_IN_FAVORITES,
            COL_FAVORITE_MODE, COL_SCHEDULE_SEARCH_MODE);

    /**
     * Key in the default SharedPreferences. It is set to true once updateBusFavorites has queued
     * its per-line requests, which stops the bus migration from running again.
     */
    private static final String PREF_MAJ_BUS_FAVORITES = "pref_maj_bus_favorites";

    /**
     * Supplies the current network id for writes and queries, and the default SharedPreferences;
     * it is held for the helper's whole lifetime.
     */
    @NonNull
    private final Context context;

    public FavoriteNextDeparturesDatabase(@NonNull Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates the full current schema at once, so a new database never passes through the
        // onUpgrade steps.
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, int oldVersion, final int newVersion) {
        // The checks are independent rather than else-if, so a database at version 13 runs all
        // four steps in the order 14, 15, 16, 17, while one at 16 only gets the city column.
        if (oldVersion < 14) {
            db.execSQL(DATABASE_ALTER_FAVORITE_NEXT_DEPARTURE_TABLE_VERSION_14_1);
            db.execSQL(DATABASE_ALTER_FAVORITE_NEXT_DEPARTURE_TABLE_VERSION_14_2);
        }
        if (oldVersion < 15) {
            addFavoriteMode(db);
        }
        if (oldVersion < 16) {
            fixOrder(db);
        }
        if (oldVersion < 17) {
            db.execSQL(DATABASE_ALTER_FAVORITE_NEXT_DEPARTURE_TABLE_VERSION_17);
        }
    }

    /**
     * Renumbers positions into a dense 1..n sequence that keeps their relative order. A row's rank
     * is 1 plus the number of rows with a smaller position, or with the same position and a larger
     * _ID, so ties put newer ids first. Example: ids 1 and 2 at position 0 and id 3 at position 5
     * give id 2 rank 1, id 1 rank 2 and id 3 rank 3. Ranks go into a temporary table first so the
     * update reads fixed ranks, not positions it is changing. The transaction commits both
     * statements or neither.
     */
    private void fixOrder(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL("create temporary table _fav_reorder as  \n" +
                    "select t.* \n" +
                    "from (select t.*,\n" +
                    " (select 1 + count(*)\n" +
                    "  from favoritenextdepartures t2\n" +
                    "  where t2.COL_POSITION_IN_FAVORITES < t.COL_POSITION_IN_FAVORITES\n" +
                    "  or\n" +
                    " (t2.COL_POSITION_IN_FAVORITES = t.COL_POSITION_IN_FAVORITES and t2._ID > t._ID)\n" +
                    " ) as rnk\n" +
                    "  from favoritenextdepartures t\n" +
                    " ) t\n" +
                    "order by COL_POSITION_IN_FAVORITES desc ");
            // Rows are matched back by _ID, and every row gets a rank because the temporary table
            // holds all rows.
            db.execSQL("update favoritenextdepartures set COL_POSITION_IN_FAVORITES = (\n" +
                    "select rnk from _fav_reorder where _fav_reorder._ID = favoritenextdepartures._ID\n" +
                    ")");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void addFavoriteMode(SQLiteDatabase db) {
        // Rewrites legacy COL_FAV_TYPE values into the text of the FavoriteType that
        // FavoritesFactory returns for each of the four literals. The result has the form UPDATE
        // ... SET COL_FAV_TYPE = (CASE WHEN COL_FAV_TYPE = 'DIRECT' THEN '...' ... else
        // COL_FAV_TYPE END). The else branch leaves any other value unchanged.
        StringBuilder updateQuery = new StringBuilder().append("UPDATE " + TABLE_FAVORITE_NEXT_DEPARTURES + " SET " + COL_FAVORITE_MODE + " = ( CASE");
        for (String type : Arrays.asList("DIRECT", "LINETIME", "LINEDISPLAY", "LINEDIRECTION")) {
            FavoriteType favoriteMode = FavoritesFactory.getFavoriteType(type);
            updateQuery.append(" WHEN " + COL_FAVORITE_MODE + " = '").append(type).append("' THEN '").append(favoriteMode).append("'");
        }
        updateQuery.append(" else " + COL_FAVORITE_MODE + " END)");
        db.execSQL(updateQuery.toString());
    }

    /**
     * Add a new favorite nextdepartures
     *
     * @return long : row if success, -1 if failure
     */
    public long addFavoriteNextDepartures(SQLiteDatabase db, FavoriteNextDeparture newFavorite) {
        long row = -1;
        if (db != null) {
            ContentValues ctv = setContentValues(newFavorite);
            // setContentValues puts these three keys unconditionally, and ContentValues keeps keys
            // whose value is null, so this check passes for every favorite. A null line id is then
            // caught by the table constraint, and insert returns -1.
            if (ctv.containsKey(COL_STOP_POINT_ID) && ctv.containsKey(COL_LINE_ID) && ctv.containsKey(COL_DEST_DISPLAY)) {
                row = db.insert(TABLE_FAVORITE_NEXT_DEPARTURES, null, ctv);
                // The new rowid, or -1 on failure, is written back so that later update and remove
                // calls can address the row by _ID.
                newFavorite.setIdDatabase((int) row);
            }

        }
        return row;
    }

    /**
     * Opens the helper's writable database, which also runs onCreate or onUpgrade on first use.
     */
    public long addFavoriteNextDepartures(FavoriteNextDeparture newFavorite) {
        SQLiteDatabase db = getWritableDatabase();
        return addFavoriteNextDepartures(db, newFavorite);
    }

    /**
     * Set the content values into contentValues object
     *
     * @return ContentValues object filled with the data from the favorite
     */
    private ContentValues setContentValues(FavoriteNextDeparture favoriteNextDeparture) {
        ContentValues contentValues = new ContentValues();
        // Each row is stamped with the network that is current at write time. Rows saved under
        // another network stay stored, but the network-filtered queries below hide them.
        contentValues.put(COL_NETWORK_ID, Parameters.getNetwork(context));
        contentValues.put(COL_LINE_ID, favoriteNextDeparture.getLineId());
        contentValues.put(COL_LINE_NAME, favoriteNextDeparture.getLineName());
        contentValues.put(COL_LINE_COLOR, favoriteNextDeparture.getLineColor());
        contentValues.put(COL_LAT, favoriteNextDeparture.getLat());
        contentValues.put(COL_LNG, favoriteNextDeparture.getLon());
        contentValues.put(COL_DEST_DISPLAY, favoriteNextDeparture.getDestDisplay());
        contentValues.put(COL_POI_TYPE, favoriteNextDeparture.getLineMode());
        contentValues.put(COL_NAME, favoriteNextDeparture.getName());
        contentValues.put(COL_STOP_POINT_ID, favoriteNextDeparture.getStopPointId());
        contentValues.put(COL_STOP_POINT_NAME, favoriteNextDeparture.getStopPointName());
        contentValues.put(COL_STOP_AREA_ID, favoriteNextDeparture.getStopAreaId());
        contentValues.put(COL_STOP_AREA_NAME, favoriteNextDeparture.getStopAreaName());
        contentValues.put(COL_STOP_AREA_CITY, favoriteNextDeparture.getStopAreaCity());
        contentValues.put(COL_DIRECTION, favoriteNextDeparture.getDirection());
        contentValues.put(COL_TO_STOP_AREA_ID, favoriteNextDeparture.getToStopAreaId());
        contentValues.put(COL_TO_STOP_AREA_NAME, favoriteNextDeparture.getToStopAreaName());
        contentValues.put(COL_POSITION_IN_FAVORITES, favoriteNextDeparture.getPositionInFavorites());
        // If getFavoriteType() returns null, name() throws. The exception is only logged and the
        // column is left out, so insert fails the NOT NULL constraint and returns -1, while update
        // keeps the row's previous mode.
        try {
            contentValues.put(COL_FAVORITE_MODE, favoriteNextDeparture.getFavoriteType().name());
        } catch (Exception ex) {
            Timber.e(ex, favoriteNextDeparture.toString());
        }
        contentValues.put(COL_SCHEDULE_SEARCH_MODE, favoriteNextDeparture.getScheduleSearchMode());
        return contentValues;
    }

    /**
     * Update a favorite nextdepartures into the database
     *
     * @return true if success, false if failure
     */
    public boolean updateFavoriteNextDeparture(@Nullable SQLiteDatabase db, FavoriteNextDeparture newFavorite, boolean isUpdateFromAdapter) {
        boolean hasUpdate = false;
        if (db == null) {
            return false;
        }
        // Every column is rewritten, including the network id, so updating a row saved under
        // another network moves it to the current one.
        ContentValues ctv = setContentValues(newFavorite);
        // Matches on _ID only. An id of -1 from a failed insert matches no row, so the method
        // returns false.
        if (db.update(TABLE_FAVORITE_NEXT_DEPARTURES, ctv,
                COL_ID + " =?", new String[]{"" + newFavorite.getIdDatabase()}) > 0) {
            hasUpdate = true;
        }
        return hasUpdate;
    }

    /**
     * Overload that opens the writable database. The bus migration callback also saves through
     * this path.
     */
    public boolean updateFavoriteNextDeparture(FavoriteNextDeparture newFavorite) {
        SQLiteDatabase db = getWritableDatabase();
        return updateFavoriteNextDeparture(db, newFavorite, true);
    }

    /**
     * Select the favorites of the current network on the database
     *
     * @return the favorites ordered by their position
     */
    public List<FavoriteNextDeparture> getFavoriteNextDepartures(@Nullable SQLiteDatabase db, boolean isHandlingFavorite) {
        List<FavoriteNextDeparture> favoriteNextDepartures = new ArrayList<>();
        Cursor cursor;

        if (db == null)
            return favoriteNextDepartures;

        // Filters on the current network. Ascending COL_POSITION_IN_FAVORITES gives the display
        // order; SQLite does not fix the order of rows with equal positions.
        cursor = db.query(TABLE_FAVORITE_NEXT_DEPARTURES, getColumnTables(),
                COL_NETWORK_ID + "=?",
                new String[]{"" + Parameters.getNetwork(context)},
                "", null, COL_POSITION_IN_FAVORITES + " ASC");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                FavoriteNextDeparture nextPassage = getFavoriteNextDeparture(cursor);
                if (nextPassage != null)
                    favoriteNextDepartures.add(nextPassage);
            }
            cursor.close();
        }

        return favoriteNextDepartures;
    }

    public List<FavoriteNextDeparture> getFavoriteNextDepartures() {
        SQLiteDatabase db = getReadableDatabase();
        return getFavoriteNextDepartures(db, true);
    }

    /**
     * Reads each column by name, so it depends on getColumnTables listing all of them;
     * getColumnIndex gives -1 for a column missing from the projection. Beyond the stored fields,
     * it sets checked to true, type to "STOPAREA" and id to the stop area id, none of which have
     * columns.
     */
    private FavoriteNextDeparture getFavoriteNextDeparture(Cursor cursor) {

        int idDatabase = cursor.getInt(cursor.getColumnIndex(COL_ID));
        String lineMode = cursor.getString(cursor.getColumnIndex(COL_POI_TYPE));
        String favoriteName = cursor.getString(cursor.getColumnIndex(COL_NAME));
        String stopPointId = cursor.getString(cursor.getColumnIndex(COL_STOP_POINT_ID));
        String stopPointName = cursor.getString(cursor.getColumnIndex(COL_STOP_POINT_NAME));
        String stopAreaId = cursor.getString(cursor.getColumnIndex(COL_STOP_AREA_ID));
        String stopAreaName = cursor.getString(cursor.getColumnIndex(COL_STOP_AREA_NAME));
        String stopAreaCity = cursor.getString(cursor.getColumnIndex(COL_STOP_AREA_CITY));
        String lineId = cursor.getString(cursor.getColumnIndex(COL_LINE_ID));
        String lineName = cursor.getString(cursor.getColumnIndex(COL_LINE_NAME));
        String lineColor = cursor.getString(cursor.getColumnIndex(COL_LINE_COLOR));
        String destDisplay = cursor.getString(cursor.getColumnIndex(COL_DEST_DISPLAY));
        double lat = cursor.getDouble(cursor.getColumnIndex(COL_LAT));
        double lng = cursor.getDouble(cursor.getColumnIndex(COL_LNG));
        String direction = cursor.getString(cursor.getColumnIndex(COL_DIRECTION));
        String toStopAreaId = cursor.getString(cursor.getColumnIndex(COL_TO_STOP_AREA_ID));
        String toStopAreaName = cursor.getString(cursor.getColumnIndex(COL_TO_STOP_AREA_NAME));
        int position = cursor.getInt(cursor.getColumnIndex(COL_POSITION_IN_FAVORITES));
        String favoriteType = cursor.getString(cursor.getColumnIndex(COL_FAVORITE_MODE));
        String scheduleSearchMode = cursor.getString(cursor.getColumnIndex(COL_SCHEDULE_SEARCH_MODE));
        FavoriteNextDeparture favoriteNextDeparture = new FavoriteNextDeparture(stopPointId, stopAreaId, lineId, destDisplay);
        favoriteNextDeparture.setName(favoriteName);
        favoriteNextDeparture.setLineMode(lineMode);
        favoriteNextDeparture.setIdDatabase(idDatabase);
        favoriteNextDeparture.setLat(lat);
        favoriteNextDeparture.setLon(lng);
        favoriteNextDeparture.setStopAreaId(stopAreaId);
        favoriteNextDeparture.setStopAreaName(stopAreaName);
        favoriteNextDeparture.setStopPointName(stopPointName);
        favoriteNextDeparture.setStopAreaCity(stopAreaCity);
        favoriteNextDeparture.setChecked(true);
        favoriteNextDeparture.setIdDatabase(idDatabase);
        favoriteNextDeparture.setLineName(lineName);
        favoriteNextDeparture.setLineColor(lineColor);
        favoriteNextDeparture.setType("STOPAREA");
        favoriteNextDeparture.setId(stopAreaId);
        favoriteNextDeparture.setDirection(direction);
        favoriteNextDeparture.setToStopAreaId(toStopAreaId);
        favoriteNextDeparture.setToStopAreaName(toStopAreaName);
        favoriteNextDeparture.setPositionInFavorites(position);
        try {
            // A null or empty stored mode gives a null type. A value that is not a FavoriteType
            // constant makes valueOf throw; that is logged, and the type stays as the constructor
            // left it.
            favoriteNextDeparture.setFavoriteType(StringTools.isNotEmpty(favoriteType) ? FavoriteType.valueOf(favoriteType) : null);
        } catch (Exception ex) {
            Timber.e(ex);
        }
        favoriteNextDeparture.setScheduleSearchMode(scheduleSearchMode);

        return favoriteNextDeparture;
    }

    /**
     * Same mapping as getFavoriteNextDepartures, further restricted to rows whose COL_POI_TYPE
     * equals lineMode. The bus migration calls it with the bus mode string.
     */
    private List<FavoriteNextDeparture> getFavoriteNextDeparturesMode(String lineMode) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        List<FavoriteNextDeparture> favoriteNextDepartures = new ArrayList<>();

        if (db == null)
            return favoriteNextDepartures;

        cursor = db.query(TABLE_FAVORITE_NEXT_DEPARTURES, getColumnTables(),
                COL_NETWORK_ID + "=? and " + COL_POI_TYPE + "=?",
                new String[]{"" + Parameters.getNetwork(context), lineMode},
                "", null, COL_POSITION_IN_FAVORITES + " ASC");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                FavoriteNextDeparture nextPassage = getFavoriteNextDeparture(cursor);
                if (nextPassage != null)
                    favoriteNextDepartures.add(nextPassage);
            }
            cursor.close();
        }
        return favoriteNextDepartures;
    }

    /**
     * Projection used by every query. It must stay in step with TABLE_CREATE and with the column
     * reads in the cursor mapper.
     */
    private String[] getColumnTables() {
        return new String[]{COL_ID, COL_NETWORK_ID, COL_POI_TYPE, COL_NAME, COL_STOP_POINT_ID
                , COL_STOP_POINT_NAME, COL_STOP_AREA_ID, COL_STOP_AREA_NAME, COL_STOP_AREA_CITY,
                COL_LINE_ID, COL_LINE_NAME, COL_LINE_COLOR, COL_DEST_DISPLAY, COL_LAT, COL_LNG,
                COL_DIRECTION, COL_TO_STOP_AREA_ID, COL_TO_STOP_AREA_NAME, COL_POSITION_IN_FAVORITES,
                COL_FAVORITE_MODE, COL_SCHEDULE_SEARCH_MODE};
    }

    /**
     * Remove all the favorites on the database
     */
    public void removeAllFavoriteNextDeparture() {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null)
            return;

        // An empty where clause deletes every row across all networks, unlike the network-filtered
        // reads.
        db.delete(TABLE_FAVORITE_NEXT_DEPARTURES, "", new String[]{});
    }

    /**
     * Remove the favorite on the database
     *
     * @return boolean : true if success, false if failure
     */
    public boolean removeFavoriteNextDeparture(String idDatabase) {
        boolean hasDelete = false;
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return false;
        }

        // Deletes by _ID regardless of network. The id is bound as a string, which SQLite converts
        // when comparing it with the integer _ID column.
        if (db.delete(TABLE_FAVORITE_NEXT_DEPARTURES, COL_ID + " = ?",
                new String[]{idDatabase}) > 0) {
            hasDelete = true;
        }
        return hasDelete;
    }

    /**
     * Remove the favorite on the database
     *
     * @return boolean : true if success, false if failure
     */
    public boolean removeFavoriteNextDeparture(FavoriteNextDeparture favoriteNextDeparture) {
        boolean hasDelete = false;
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return false;
        }

        // Same delete, keyed by the object's idDatabase. A favorite holding -1 from a failed
        // insert deletes nothing and returns false.
        if (db.delete(TABLE_FAVORITE_NEXT_DEPARTURES, COL_ID + " = ?",
                new String[]{String.valueOf(favoriteNextDeparture.getIdDatabase())}) > 0) {
            hasDelete = true;
        }
        return hasDelete;
    }

    /**
     * Returns the favorite with that _ID only if it belongs to the current network, otherwise
     * null. Both paths close the cursor.
     */
    public FavoriteNextDeparture getFavoriteNextDeparture(String favId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_FAVORITE_NEXT_DEPARTURES, getColumnTables(),
                COL_NETWORK_ID + "=? and " + COL_ID + "=?",
                new String[]{"" + Parameters.getNetwork(context), favId},
                "", null, COL_ID + " ASC");

        if (cursor != null && cursor.moveToNext()) {
            FavoriteNextDeparture nextPassage = getFavoriteNextDeparture(cursor);
            cursor.close();
            return nextPassage;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * One-time migration of bus favorites from stop-area to stop-point schedules. It groups the
     * current network's bus favorites by line id, so each line costs a single request, then
     * enqueues those requests.
     */
    public void updateBusFavorites() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isBusFavoritesMaj = pref.getBoolean(PREF_MAJ_BUS_FAVORITES, false);

        if (!isBusFavoritesMaj) {
            try {
                List<FavoriteNextDeparture> oldFavoriteNextDepartureList =
                        getFavoriteNextDeparturesMode(Modes.BUS.getMode());
                Map<String, List<FavoriteNextDeparture>> favoriteNextDepartureMap = new HashMap<>();
                for (FavoriteNextDeparture oldFavoriteNextDeparture : oldFavoriteNextDepartureList) {
                    List<FavoriteNextDeparture> favoriteNextDepartureList =
                            favoriteNextDepartureMap.get(oldFavoriteNextDeparture.getLineId());
                    // The first favorite of a line creates its list, and later ones with the same
                    // line id append to it, keeping the position order from the query.
                    if (favoriteNextDepartureList == null) {
                        favoriteNextDepartureList = new ArrayList<>();
                        favoriteNextDepartureMap.put(oldFavoriteNextDeparture.getLineId(),
                                favoriteNextDepartureList);
                    }
                    favoriteNextDepartureList.add(oldFavoriteNextDeparture);
                }
                for (Map.Entry<String, List<FavoriteNextDeparture>> lineFavoriteNextDepartureMap :
                        favoriteNextDepartureMap.entrySet()) {
                    String lineId = lineFavoriteNextDepartureMap.getKey();
                    List<FavoriteNextDeparture> oldFavoriteNextDepartureList1 = lineFavoriteNextDepartureMap.getValue();
                    loadStops(lineId, oldFavoriteNextDepartureList1);
                }
                // The flag is written as soon as all requests are enqueued, before any response
                // arrives, and onFailure does nothing, so later calls do not repeat a line whose
                // request failed. An exception before this point leaves the flag false, and the
                // whole migration runs again on the next call.
                pref.edit().putBoolean(PREF_MAJ_BUS_FAVORITES, true).apply();
            }
            catch (Exception e) {
                Timber.w(e, "Update bus favorites from StopArea to StopPoint failed");
            }
        }
    }

    /**
     * Enqueues an asynchronous request for the line's stop points grouped by direction. The
     * database updates happen later in the callback, after updateBusFavorites has returned.
     */
    private void loadStops(final String lineId,
                           final List<FavoriteNextDeparture> oldFavoriteNextDepartureList) {
        Callback<ScheduleDirectionResponse> callback =
                new Callback<ScheduleDirectionResponse>() {
                    @Override
                    public void onResponse(Call<ScheduleDirectionResponse> call,
                                           Response<ScheduleDirectionResponse> response) {
                        ScheduleDirectionResponse directions = response.body();
                        // An unsuccessful response, an empty body or an empty direction list
                        // leaves this line's favorites unchanged.
                        if (response.isSuccessful() && directions != null) {
                            List<ScheduleDirection> scheduleDirections = directions.getDirections();
                            if (!scheduleDirections.isEmpty()) {
                                retrieveStopPoint(scheduleDirections,
                                        oldFavoriteNextDepartureList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ScheduleDirectionResponse> call, Throwable t) {
                    }
                };

        Call<ScheduleDirectionResponse> stopPointDirectionsCall =
                Contents.get()
                        .getInstantServicev3()
                        .getLineSortedStopPointsDirections(Parameters.getNetwork(ISApp.getAppContext()),
                                lineId,
                                true);
        stopPointDirectionsCall.enqueue(callback);
    }

    private void retrieveStopPoint(List<ScheduleDirection> scheduleDirections,
                                   List<FavoriteNextDeparture> oldFavoriteNextDepartureList) {

        // Each favorite of the line is matched on its own against the same directions. A favorite
        // with no match is neither changed nor saved.
        for (FavoriteNextDeparture oldFavoriteNextDeparture : oldFavoriteNextDepartureList) {
            findStopPointFromScheduleDirection(scheduleDirections, oldFavoriteNextDeparture,
                    true);
        }
    }

    /**
     * Searches in two passes. With directionEquals true, a stop point must share the favorite's
     * stop area id, stop point name and direction; the first hit is applied and the search stops.
     * If nothing matches, the method calls itself once with false, where the first stop point in
     * the same stop area, in any direction, wins. Example: a favorite at area A, name X, direction
     * 1, where direction 2 has X at A and direction 1 has only Y at A. The strict pass finds
     * nothing, and the fallback takes X with direction 2 and its display.
     */
    private void findStopPointFromScheduleDirection(List<ScheduleDirection> scheduleDirections,
                                                    FavoriteNextDeparture oldFavoriteNextDeparture, boolean directionEquals) {
        for (int i = 0; i < scheduleDirections.size(); i++) {
            ScheduleDirection scheduleDirection = scheduleDirections.get(i);
            for (int j = 0; j < scheduleDirection.getStopPoints().size(); j++) {
                StopPoint stopPoint = scheduleDirection.getStopPoints().get(j);
                if (directionEquals) {
                    if (stopPoint.getStopArea().getId().equals(oldFavoriteNextDeparture.getStopAreaId()) &&
                            stopPoint.getName().equals(oldFavoriteNextDeparture.getStopPointName()) &&
                            oldFavoriteNextDeparture.getDirection().equals(scheduleDirection.getDirection())) {
                        setFavoriteNextDeparture(oldFavoriteNextDeparture, stopPoint,
                                scheduleDirection);
                        return;
                    }
                }
                else {
                    //we find only stop area
                    if (stopPoint.getStopArea().getId().equals(oldFavoriteNextDeparture.getStopAreaId())) {
                        setFavoriteNextDeparture(oldFavoriteNextDeparture, stopPoint,
                                scheduleDirection);
                        return;
                    }
                    else if (i == scheduleDirections.size() - 1 && j == scheduleDirection.getStopPoints().size() - 1) {
                        return;
                    }
                }
            }
        }
        // fall back once to a match on the stop area only
        if (directionEquals) {
            findStopPointFromScheduleDirection(scheduleDirections, oldFavoriteNextDeparture, false);
        }
    }

    /**
     * Copies the matched stop point's id and name, the direction and its display onto the
     * favorite, and sets its schedule search mode to "DIRECTIONS_STOPPOINTS". It then saves the
     * favorite by _ID through updateFavoriteNextDeparture; the other fields keep their stored
     * values.
     */
    private void setFavoriteNextDeparture(FavoriteNextDeparture oldFavoriteNextDeparture,
                                          StopPoint stopPoint, ScheduleDirection scheduleDirection) {
        oldFavoriteNextDeparture.setStopPointId(stopPoint.getId());
        oldFavoriteNextDeparture.setDirection(scheduleDirection.getDirection());
        oldFavoriteNextDeparture.setDestDisplay(scheduleDirection.getDisplay());
        oldFavoriteNextDeparture.setStopPointName(stopPoint.getName());
        oldFavoriteNextDeparture.setScheduleSearchMode("DIRECTIONS_STOPPOINTS");
        updateFavoriteNextDeparture(oldFavoriteNextDeparture);
    }

    /**
     * Shifts the rows sitting exactly at newPosition one step toward oldPosition (up by one when
     * the two are equal), skipping the row whose _ID equals favPosition. oldPosition only picks
     * the direction, and the moved favorite's own position is not written here. Example:
     * oldPosition 2, newPosition 5 and favPosition 7 run UPDATE favoritenextdepartures SET
     * COL_POSITION_IN_FAVORITES = COL_POSITION_IN_FAVORITES - 1 WHERE COL_POSITION_IN_FAVORITES=5
     * AND _ID != 7. The update is not limited to the current network.
     */
    public void updateFavoriteOrder(int favPosition, int oldPosition, int newPosition)
    {
        SQLiteDatabase db = getWritableDatabase();

        String firsPartWhereClause;

        String secondPartUpdateSet;

        if (oldPosition < newPosition) {
            firsPartWhereClause = COL_POSITION_IN_FAVORITES + "=" + newPosition;
            secondPartUpdateSet = COL_POSITION_IN_FAVORITES + " = " + COL_POSITION_IN_FAVORITES + " - 1" ;
        }
        else
        {
            firsPartWhereClause = COL_POSITION_IN_FAVORITES + "=" + newPosition;
            secondPartUpdateSet = COL_POSITION_IN_FAVORITES + " = " + COL_POSITION_IN_FAVORITES + " + 1" ;
        }

        // The int arguments are concatenated directly into the SQL. favPosition is compared with
        // _ID, not with a position.
        String whereClause = firsPartWhereClause + " AND " + COL_ID + " != " + favPosition ;

        String updateOrderQuery = "UPDATE " + TABLE_FAVORITE_NEXT_DEPARTURES + " SET "
                                              + secondPartUpdateSet + " WHERE " + whereClause ;

        db.execSQL(updateOrderQuery);
    }

}
