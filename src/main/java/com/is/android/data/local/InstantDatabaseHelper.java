package com.is.android.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.is.android.domain.poi.POI;

/**
 * The app's own SQLite database (outside Room): the history of places searched for
 * (historycompletiontable), per network.
 */
public class InstantDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "instant.db";

    private static final int DATABASE_VERSION = 1;

    public InstantDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE historycompletiontable (_ID INTEGER PRIMARY KEY AUTOINCREMENT, COL_POI_NETWORK_ID INTEGER, "
                + "COL_POI_ID TEXT, COL_POI_NAME TEXT, COL_POI_CITY TEXT, COL_POI_POST_CODE TEXT, COL_POI_TYPE INTEGER, "
                + "COL_POI_LAT REAL, COL_POI_LNG REAL, COL_EXTTYPE TEXT, COL_POI_MODES TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS historycompletiontable");
        onCreate(db);
    }

    /**
     * Deletes the rows of the table whose column holds the id of the place: its position id for
     * addresses and other positions (modes 2 and 8), its own id otherwise.
     */
    public int removeFromDatabase(String table, String column, POI poi) {
        if (poi == null || poi.getData() == null) {
            return 0;
        }
        String id = poi.getMode() == POI.MODE_ADDRESS || poi.getMode() == 8 ? poi.getData().getPositionId() : poi.getData().getId();
        if (id == null) {
            return 0;
        }
        return getWritableDatabase().delete(table, column + " = ?", new String[]{id});
    }
}
