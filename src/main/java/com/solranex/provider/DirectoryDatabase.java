/*
 * SQLite helper that owns the storage.db file, which holds the search suggestion table. onCreate
 * builds the base table and then runs the same version 2 step that onUpgrade runs. A fresh install
 * and an upgraded install therefore end with the same columns.
 */
package com.solranex.provider;

import android.app.SearchManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class DirectoryDatabase extends SQLiteOpenHelper {

    private final Context mContext;               // Application's context.
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "storage.db";


    interface Tables {
        String SEARCH_SUGGEST = "search_suggest";
    }


    public DirectoryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Create search suggestion table.
        db.execSQL("CREATE TABLE " + Tables.SEARCH_SUGGEST + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SearchManager.SUGGEST_COLUMN_TEXT_1 + " TEXT NOT NULL,"
                + SearchManager.SUGGEST_COLUMN_ICON_1 + " INTEGER,"
                + SearchManager.SUGGEST_COLUMN_LAST_ACCESS_HINT + " INTEGER"
                + ")"
                );

        // Adds the flags and second-text columns here as well, because a new database is created
        // straight at version 2 and onUpgrade is not called for it.
        updateToVersion2(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any target version above 1 reruns the version 2 step.
        if (newVersion > 1) {
            updateToVersion2(db);
        }
    }

    private void updateToVersion2(SQLiteDatabase db) {

        // Add columns to be used for cursor
        db.execSQL("ALTER TABLE " + Tables.SEARCH_SUGGEST + " ADD COLUMN " + SearchManager.SUGGEST_COLUMN_FLAGS + " TEXT");
        db.execSQL("ALTER TABLE " + Tables.SEARCH_SUGGEST + " ADD COLUMN " + SearchManager.SUGGEST_COLUMN_TEXT_2 + " TEXT");
    }
}
