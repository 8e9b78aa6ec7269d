/*
 * Stores favorite destinations in an SQLite table through SQLiteOpenHelper, with rows scoped by
 * the network id that Parameters returns for the context. Writes go through setContentValues,
 * which maps a FavoriteDestination to columns according to its mode. Reads go through getFavorite,
 * which rebuilds a Place, StopArea or SearchPlace from a cursor row. Display order lives in a sort
 * column, and the static LAST_SORTID, refreshed by getFavorites, supplies the sort id for inserts
 * that carry a negative one, so getFavorites should run before such inserts. The two
 * updateFavoriteSortID methods together move one row and shift the rows between.
 */
package com.is.android.domain.favorites.place.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calberio.log.Timber;
import com.is.android.Parameters;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.SearchPlace;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.domain.poi.POI;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDestinationDatabase extends SQLiteOpenHelper {
    // ID table history
    private static final String COL_ID = "_ID";

    // position du POI
    private static final String COL_POS = "COL_POI_POS";
    // ordre d'affichage
    private static final String COL_SORT_ID = "COL_SORT_ID";
    // id du réseau
    private static final String COL_NETWORK_ID = "COL_POI_NETWORK_ID";
    private static final String COL_POI_ID = "COL_POI_ID";
    private static final String COL_NAME = "COL_POI_NAME";
    private static final String COL_NAME_FAV = "COL_POI_NAME_FAV";
    private static final String COL_TYPE = "COL_POI_TYPE";
    private static final String COL_TYPE_EXT = "COL_TYPE_EXT";
    private static final String COL_LAT = "COL_LAT";
    private static final String COL_LNG = "COL_LNG";
    private static final String COL_CITY = "COL_CITY";
    private static final String COL_POST_CODE = "COL_POST_CODE";

    private static final String COL_ICON_ID = "COL_ICON_ID";

    // table name
    private static final String TABLE_HISTORY = "favoritesdest";

    /**
     * Equal to the DB_VERSION_12 threshold, so a fresh install runs only onCreate, whose
     * TABLE_CREATE already holds every column that the upgrade statements add.
     */
    private static final int DATABASE_VERSION = 12;

    private static final int DB_VERSION_12 = 12;

    /**
     * Static and shared by every instance; holds the sort id of the last row read by getFavorites
     * and starts at 1 until rows are found. setContentValues increments it before use: rows sorted
     * 1, 2, 5 leave it at 5, and the next insert with a negative sort id gets 6.
     */
    private static int LAST_SORTID = 1;
    private static final String DATABASE_NAME = "FavoritesDest.db";

    /**
     * Kept for Parameters.getNetwork, which every query and write uses to scope rows to the
     * current network.
     */
    private final Context context;

    /**
     * Applied to databases older than version 10; existing rows get sort id 0.
     */
    private static final String DATABASE_ALTER_HISTORY_10 = "ALTER TABLE "
            + TABLE_HISTORY + " ADD COLUMN " + COL_SORT_ID + " INTEGER DEFAULT 0;";

    /**
     * City and post code are added by two separate statements because execSQL runs only one
     * statement per call.
     */
    private static final String DATABASE_ALTER_HISTORY_12_1 = "ALTER TABLE "
            + TABLE_HISTORY + " ADD COLUMN " + COL_CITY + " TEXT;";
    private static final String DATABASE_ALTER_HISTORY_12_2 = "ALTER TABLE "
            + TABLE_HISTORY + " ADD COLUMN " + COL_POST_CODE + " TEXT; ";

    // table create
    private static final String TABLE_CREATE = "create table "
            + TABLE_HISTORY
            + "(" + COL_ID + " integer primary key autoincrement, "
            + COL_SORT_ID + " integer not null, "
            + COL_POI_ID + " text not null, "
            + COL_NETWORK_ID + " text not null, "
            + COL_TYPE + " text not null,"
            + COL_POS + " text,"
            + COL_TYPE_EXT + " text,"
            + COL_NAME + " text not null,"
            + COL_LAT + " real,"
            + COL_LNG + " real,"
            + COL_NAME_FAV + " text not null, "
            + COL_ICON_ID + " text not null,"
            + COL_CITY + " text,"
            + COL_POST_CODE + " text"
            + ");";


    public FavoriteDestinationDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The two checks are independent, so a version 9 database gets all three columns in order,
        // while one at version 10 or 11 gets only city and post code.
        if (oldVersion < 10) {
            db.execSQL(DATABASE_ALTER_HISTORY_10);
        }
        if (oldVersion < DB_VERSION_12) {
            db.execSQL(DATABASE_ALTER_HISTORY_12_1);
            db.execSQL(DATABASE_ALTER_HISTORY_12_2);
        }
    }

    /**
     * Method that add a favorite to the table
     * @param favoriteDestination The point of interest to save
     */
    public boolean addFavorite(final FavoriteDestination favoriteDestination) {
        // Returns true only when the row is inserted. setContentValues puts COL_POI_ID only for
        // the modes its switch lists, so a favorite with any other mode is refused here before the
        // database is touched. insert returns -1 on failure, such as null in a not-null column,
        // and any exception is logged and turned into false.
        final SQLiteDatabase database = this.getWritableDatabase();

        if (database == null) {
            return false;
        }
        try {
            ContentValues values = setContentValues(favoriteDestination);
            if (values.containsKey(COL_POI_ID) && values.containsKey(COL_NAME_FAV)) {
                if (database.insert(TABLE_HISTORY, null, values) == -1) {
                    Timber.w(new Exception("Insert addFavorite error"));
                    return false;
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            Timber.d(e);
            return false;
        }
    }

    /**
     * Method that return the list of POI (favorites)
     *
     * @return the favorites of the current network, ordered by sort id
     */
    public List<FavoriteDestination> getFavorites() {
        // Never returns null; on an exception it returns whatever rows were read before the
        // exception.
        final List<FavoriteDestination> list = new ArrayList<>();

        try {
            final SQLiteDatabase database = this.getReadableDatabase();
            if (database == null) {
                return list;
            }

            // Only rows whose network column equals the current network are read, in ascending
            // sort id, so the last element carries the largest sort id.
            Cursor cursor = database.query(TABLE_HISTORY,
                    getColumnTables(),
                    COL_NETWORK_ID + "=?",
                    new String[]{Parameters.getNetwork(context) + ""},
                    "",
                    null,
                    COL_SORT_ID + " ASC");

            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        list.add(getFavorite(cursor));
                    }
                } finally {
                    cursor.close();
                }
            }
            // Refreshes the shared LAST_SORTID from the last row; an empty result leaves the
            // previous value in place.
            if (!list.isEmpty()) {
                LAST_SORTID = list.get(list.size() - 1).getSortId();
            }
        } catch (Exception e) {
            Timber.d(e);
        }

        return list;
    }

    /**
     * Update a favorite in the table
     *
     * @param favoriteDestination The point of interest to save
     */
    int updateFavorite(FavoriteDestination favoriteDestination) {

        SQLiteDatabase database = this.getWritableDatabase();
        // The update is built on top of these four values, so setContentValues keeps the caller's
        // sort id instead of assigning a new one. The row is chosen by idDatabase, and the result
        // is the number of rows changed, 0 when no row has that id.
        ContentValues v = new ContentValues();


        v.put(COL_NAME_FAV, favoriteDestination.getFavoriteName());
        v.put(COL_ICON_ID,  favoriteDestination.getIconFavId().name());
        v.put(COL_SORT_ID,  favoriteDestination.getSortId());
        v.put(COL_NAME,  favoriteDestination.getData().getName());

        ContentValues values = setContentValues( v, favoriteDestination);

        // Le mettre à jour
        return database.update(TABLE_HISTORY, values,
                "_ID="+favoriteDestination.getIdDatabase(), null);
    }

    /**
     * Remove a favorite by his id
     *
     * @param id The id of a favorite
     * @return int
     */
    int deleteFavorite(FavoriteDestination id) {
        // Deletes by database id, not by POI id; returns the number of rows removed, or -1 when no
        // database could be opened.
        SQLiteDatabase database = this.getWritableDatabase();
        if (database == null) {
            return -1;
        }
        return database.delete(TABLE_HISTORY,
                COL_ID + " = ?", new String[]{String.valueOf(id.getIdDatabase())});
    }

    /**
     * Remove a favorite by his id
     *
     * @param id The id of a favorite
     * @return int
     */
    int deleteFavorite(String id) {
        // Same as the overload above, with the id already given as text and bound as a parameter
        // against COL_ID.
        SQLiteDatabase database = this.getWritableDatabase();
        if (database == null) {
            return -1;
        }
        return database.delete(TABLE_HISTORY,
                COL_ID + " = ?", new String[]{id});
    }

    /**
     * Remove all the rows of the favorites table
     *
     */
   void deleteFavorites() {
        // An empty where clause makes SQLiteDatabase.delete remove every row, in all networks and
        // not only the current one.
        final SQLiteDatabase database = this.getWritableDatabase();
        if (database == null) {
            return;
        }
        // delete all data
        database.delete(TABLE_HISTORY, "", new String[]{});
    }

    /**
     * Returns a FavoriteDestination object from a cursor
     *
     * @param cursor The cursor to browse
     * @return FavoriteDestination
     */
    private FavoriteDestination getFavorite(Cursor cursor) {
        // COL_TYPE holds the integer mode written by setContentValues; it is read as text and
        // parsed, so a non-numeric value throws NumberFormatException, which getFavorites catches
        // and logs.
        int mode = Integer.parseInt(cursor.getString(cursor.getColumnIndex(COL_TYPE)));
        FavoriteDestination favoriteDestination = new FavoriteDestination();
        String id = cursor.getString(cursor.getColumnIndex(COL_POI_ID));
        int sortId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(COL_SORT_ID)));
        String name = cursor.getString(cursor.getColumnIndex(COL_NAME));
        String favName = cursor.getString(cursor.getColumnIndex(COL_NAME_FAV));

        // Icons are stored by enum name; an unknown or null name makes valueOf throw, and STAR is
        // used instead.
        FavoritePlace.Icon favIcId = FavoritePlace.Icon.STAR;
        String favIconString  = cursor.getString(cursor.getColumnIndex(COL_ICON_ID));

        try {
            favIcId = FavoritePlace.Icon.valueOf(favIconString);
        } catch (Exception e){
            favIcId = FavoritePlace.Icon.STAR;
        }

        int dbId = cursor.getInt(cursor.getColumnIndex(COL_ID));

        String positionId = cursor.getString(cursor.getColumnIndex(COL_POS));
        String type = cursor.getString(cursor.getColumnIndex(COL_TYPE_EXT));

        double lat = cursor.getDouble(cursor.getColumnIndex(COL_LAT));
        double lng = cursor.getDouble(cursor.getColumnIndex(COL_LNG));
        String city = cursor.getString(cursor.getColumnIndex(COL_CITY));
        String postCode = cursor.getString(cursor.getColumnIndex(COL_POST_CODE));

        // The mode picks the data type: MODE_STOP builds a StopArea, 8 builds a SearchPlace, and
        // every other mode builds a plain Place. The default is written first but still runs only
        // when no case matches.
        switch (mode) {
            default:
                Place place = new Place();
                place.setId(id);
                place.setLat(lat);
                place.setLon(lng);
                place.setName(name);

                favoriteDestination.setData(place);
                break;
            case POI.MODE_STOP:
                StopArea stop = new StopArea();
                stop.setId(id);
                stop.setName(name);
                stop.setLon(lng);
                stop.setLat(lat);
                favoriteDestination.setData(stop);
                break;
            case 8:
                SearchPlace searchPlace = new SearchPlace();
                // For mode 8 the coordinates come from COL_POS, split on the comma into lat then
                // lon; the lat and lng columns are used only when parsing fails.
                String[] tabPos = positionId.split(",");
                try {
                    searchPlace.setLat(Double.parseDouble( tabPos[0]));
                    searchPlace.setLon(Double.parseDouble( tabPos[1]));
                } catch (NumberFormatException ex) {
                    Timber.wtf( "FavoriteDestination with id " + id +
                            "\nwith name " + name +
                            "\nwith lat " + lat +
                            "\nwith lon " + lng);

                    // fall back on the stored coordinates when they are not zero
                    if (Math.abs(lat - 0.0) > 1.0000000116860974e-07 && Math.abs(lng - 0.0) > 1.0000000116860974e-07) {
                        // If either stored value lies within the tolerance of zero, neither is
                        // set, and the SearchPlace keeps whatever coordinates it had.
                        searchPlace.setLat(lat);
                        searchPlace.setLon(lng);

                    }
                }

                searchPlace.setId(id);
                searchPlace.setName(name);
                // For a SearchPlace the stored POI id also serves as the origin external id.
                searchPlace.setOriginExtId(id);
                searchPlace.setType(type);

                favoriteDestination.setData(searchPlace);
                break;
        }

        // On fixe les paramètres
        favoriteDestination.setFavoriteName(favName);
        favoriteDestination.setIconFavId( favIcId);
        favoriteDestination.setMode(mode);
        favoriteDestination.setIdDatabase(dbId);
        favoriteDestination.setSortId(sortId);
        // City and post code are applied after the switch so that every data type gets them; this
        // relies on each branch having called setData.
        favoriteDestination.getData().setCity(city);
        favoriteDestination.getData().setPostCode(postCode);

        return favoriteDestination;
    }

    /**
     * Check if the current point of interest exist in the history
     *
     * @param id The point of interest id
     * @return boolean True if the point of interest already exist in the history
     */
    public boolean isExist(String id, String name, FavoritePlace.Icon favoriteID) {

        // Reads the current network's favorites afresh on each call. A STAR favorite matches on
        // data id alone. For any other icon, a null name matches any favorite already using that
        // icon, so each such icon can be used once, and a non-null name matches only a favorite
        // with the same icon and name. For example, with a favorite named "Work" under an icon,
        // asking with that icon and a null name returns true.
        for(FavoriteDestination f : getFavorites() ) {
            if ( f.getIconFavId() == FavoritePlace.Icon.STAR) {
                if (f.getData().getId().equals(id))               {
                    return true;
                }
            }
            else {
                if ( name ==null && f.getIconFavId() == favoriteID) {
                    //autoriser une seule icone par type
                    return true;
                }
                if (f.getIconFavId() == favoriteID && f.getFavoriteName().equals(name)) {
                    //ne pas autoriser le meme nom pour la meme icone
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isExist(int idFavorite, String name, FavoritePlace.Icon favoriteID) {
        // Used for renaming: a matching icon and name pair counts as taken only when it belongs to
        // a row other than idFavorite, so saving a favorite under its own current name returns
        // false.
        for(FavoriteDestination f : getFavorites() ) {
            if (f.getIconFavId() == favoriteID && f.getFavoriteName().equals(name)) {
                //on a la meme icone
                if ( f.getIdDatabase() != idFavorite ) {
                    //et ce n'est pas le notre => ce nom est pris
                    return true;
                }
            }
        }
        return false;
    }

    //region Private Method

    /**
     * Return an array of columns prepared for a select statement
     *
     * @return table of string column names;
     */
    private String[] getColumnTables() {
        // Lists every column of the table, which is the set getFavorite reads by name; a column
        // left out here makes getColumnIndex return -1 there.
        return new String[]{
                "_ID", COL_SORT_ID,
                COL_NETWORK_ID, COL_NAME_FAV, COL_ICON_ID,  COL_POI_ID, COL_NAME, COL_TYPE,
                COL_POS, COL_LAT, COL_LNG, COL_TYPE_EXT,
                COL_CITY, COL_POST_CODE};
    }

    /**
     * return the content values prepared for a insert statement
     *
     * @param favoriteDestination The favorite
     * @return ContentValues
     */
    private ContentValues setContentValues( FavoriteDestination favoriteDestination) {
      return setContentValues(null, favoriteDestination);
    }

        /**
         * return the content values prepared for a insert statement
         *
         * @param values_  ContentValues to fill if existe
         * @param favoriteDestination The favorite
         * @return ContentValues
         */
    private ContentValues setContentValues( ContentValues values_, FavoriteDestination favoriteDestination) {

        // With values_ null this is the insert path and a sort id is chosen: a negative sort id on
        // the favorite takes the incremented LAST_SORTID, and zero or more is kept. With values_
        // given, that object is reused and filled in, and no sort id is added here.
        ContentValues values = new ContentValues();


        if (values_ == null) {
            if (favoriteDestination.getSortId() < 0) {
                LAST_SORTID++;
                values.put(COL_SORT_ID, LAST_SORTID);
            } else {
                values.put(COL_SORT_ID, favoriteDestination.getSortId());
            }
        }
        else {
            values = values_;
        }

        // Network, favorite name, icon and type are written for every mode; the icon is stored by
        // name() so that getFavorite's valueOf can read it back.
        values.put(COL_NETWORK_ID, Parameters.getNetwork(context));

        values.put(COL_NAME_FAV, favoriteDestination.getFavoriteName());
        values.put(COL_ICON_ID, favoriteDestination.getIconFavId().name());
        values.put(COL_TYPE, favoriteDestination.getMode());

        // Modes 10, 14, 15, MODE_STOP and 3 to 6 store the prefixed id, while MODE_ADDRESS and 8
        // store the position id. Any other mode gets no COL_POI_ID, which makes addFavorite refuse
        // it. Mode 8 also stores its type, and in COL_POS the position that getFavorite parses
        // back into coordinates.
        switch (favoriteDestination.getMode()) {
            case 10:
            case 14:
            case 15:
                values.put(COL_POI_ID, favoriteDestination.getIdWithPrefix());
                values.put(COL_NAME, favoriteDestination.getData().getName());
                values.put(COL_TYPE, favoriteDestination.getMode());
                break;
            case POI.MODE_STOP:
            case 3:
            case 4:
            case 5:
            case 6:
                values.put(COL_POI_ID, favoriteDestination.getIdWithPrefix());
                values.put(COL_NAME, favoriteDestination.getData().getName());
                values.put(COL_TYPE, favoriteDestination.getMode());
                break;
            case POI.MODE_ADDRESS:
                values.put(COL_POI_ID, favoriteDestination.getData().getPositionId());
                values.put(COL_NAME,   favoriteDestination.getData().getName());
                values.put(COL_TYPE,   POI.MODE_ADDRESS);

                break;
            case 8:
                values.put(COL_POI_ID, favoriteDestination.getData().getPositionId());
                values.put(COL_NAME, favoriteDestination.getData().getName());
                values.put(COL_TYPE_EXT, favoriteDestination.getData().getType());
                values.put(COL_POS, favoriteDestination.getData().getPositionId(true));
                break;
        }
        // ajout lat/lon
        values.put(COL_LAT, favoriteDestination.getData().getLat());
        values.put(COL_LNG, favoriteDestination.getData().getLon());

        values.put(COL_CITY, favoriteDestination.getData().getCity());
        values.put(COL_POST_CODE, favoriteDestination.getData().getPostCode());

        return values;
    }
    //endregion Private Method


    FavoriteDestination getFavoriteByNameAndIcon(String name, FavoritePlace.Icon icon) {
        // Returns the first matching row in sort order, or null when none match. The loop returns
        // on its first pass, and the finally closes the cursor after getFavorite has read the row.
        // The icon is compared against its text form, icon + "".
        final SQLiteDatabase database = this.getReadableDatabase();
        if (database == null) {
            return null;
        }
        Cursor cursor = database.query(TABLE_HISTORY,
                getColumnTables(),
                COL_NETWORK_ID + "=? and " + COL_NAME_FAV + "=? and " + COL_ICON_ID + "=?",
                new String[]{Parameters.getNetwork(context) + "", name, icon + ""},
                "",
                null,
                COL_SORT_ID + " ASC");

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    return  getFavorite(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    public FavoriteDestination getFavoriteByIcon(FavoritePlace.Icon icon) {
        // Same lookup without the name: returns the earliest-sorted favorite of the current
        // network with this icon, or null.
        final SQLiteDatabase database = this.getReadableDatabase();
        if (database == null) {
            return null;
        }
        Cursor cursor = database.query(TABLE_HISTORY,
                getColumnTables(),
                COL_NETWORK_ID + "=? and " + COL_ICON_ID + "=?",
                new String[]{Parameters.getNetwork(context) + "", icon + ""},
                "",
                null,
                COL_SORT_ID + " ASC");

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    return  getFavorite(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    public void updateFavoriteSortID(int idDatabase, int oldSortId, int newSortId) {

        // Shifts the rows between the old and new positions by one, leaving out the moved row,
        // whose new sort id must be written separately, for example with the two-argument
        // overload. Moving from 5 to 2 turns rows 2, 3, 4 into 3, 4, 5; moving from 2 to 5 turns
        // rows 3, 4, 5 into 2, 3, 4. Equal ids take the else branch and match no row.
        final SQLiteDatabase database = this.getWritableDatabase();
        String incrementDecrement = "";
        String query = "";

        if (newSortId < oldSortId ) {
            query = COL_SORT_ID + ">=" + newSortId + " AND " + COL_SORT_ID + " < " + oldSortId;
            incrementDecrement = COL_SORT_ID + " = " + COL_SORT_ID + " + 1";
        } else {
            query = COL_SORT_ID + "<=" + newSortId + " AND " + COL_SORT_ID + " > " + oldSortId;
            incrementDecrement = COL_SORT_ID + " = " + COL_SORT_ID + " - 1";
        }
        query += " AND " + COL_ID + " != " + idDatabase;
        database.execSQL("UPDATE " + TABLE_HISTORY + " SET " + incrementDecrement + " WHERE " + query);

    }

    public void updateFavoriteSortID(Integer newSortId, int idDatabase) {

        // Sets only the sort id of the row with this database id, whatever its network; the number
        // of changed rows is logged, not returned.
        final SQLiteDatabase database = this.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put( COL_SORT_ID, newSortId);

        int row = database.update(TABLE_HISTORY, values,  "_ID="+idDatabase, null);
        Timber.i("update row affected " + row);
    }

    public FavoriteDestination getFavoriteById(int id) {
        // Looks up by database id but also requires the current network, so a row stored under
        // another network gives null.
        final SQLiteDatabase database = this.getReadableDatabase();
        if (database == null) {
            return null;
        }
        Cursor cursor = database.query(TABLE_HISTORY,
                getColumnTables(),
                COL_NETWORK_ID + "=? and " + COL_ID + "=?",
                new String[]{Parameters.getNetwork(context) + "", id + ""},
                "",
                null,
                COL_SORT_ID + " ASC");

        if (cursor != null) {

            try {
                while (cursor.moveToNext()) {
                    return  getFavorite(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }
}
