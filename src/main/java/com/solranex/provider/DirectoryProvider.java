/*
 * Content provider that serves the search suggestion table to the system search UI and other
 * clients. Every operation matches the URI against one pattern: the authority plus
 * search_suggest_query. Any other URI throws IllegalArgumentException. Queries turn the first
 * selection argument into a prefix pattern and return rows grouped by suggestion text, newest
 * first. Delete and update share a selection built by buildSimpleSelection and then notify
 * observers of the URI.
 */
package com.solranex.provider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.solranex.util.SelectionBuilder;

public class DirectoryProvider extends ContentProvider {

    // Search Suggest
    public static final int SEARCH_SUGGEST_CODE = 100;
    /**
     * Used both as the path the URI matcher recognises and as the MIME type string that getType
     * returns.
     */
    public static final String SEARCH_SUGGEST_TYPE = "search_suggest_query";

    private DirectoryDatabase mOpenHelper;
    /**
     * Built once when the class loads and shared by every call.
     */
    private static final UriMatcher URI_MATCHER = buildUriMatcher();

    /**
     * Build and return a {@link UriMatcher} that catches all {@link Uri} variations
     * supported by this {@link ContentProvider}.
     */
    private static UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Search Suggest
        matcher.addURI(DirectoryContract.CONTENT_AUTHORITY, SEARCH_SUGGEST_TYPE, SEARCH_SUGGEST_CODE);

        return matcher;
    }

    @Override
    public boolean onCreate() {
        // Only creates the helper; the database file is opened when the first getReadableDatabase
        // or getWritableDatabase call is made.
        mOpenHelper = new DirectoryDatabase(getContext());
        return true;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {

            // Search Suggest
            case SEARCH_SUGGEST_CODE:
                return SEARCH_SUGGEST_TYPE;

            default:
                throw new IllegalArgumentException("Unknown uri : " + uri);
        }
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();

        SelectionBuilder builder;

        switch (URI_MATCHER.match(uri)) {

            // Search Suggest
            case SEARCH_SUGGEST_CODE:
                builder = new SelectionBuilder();

                // This is how to make search engines suggest things based on partially typed words (ex. "ac" matches "Academy of Tanks")
                if (selectionArgs != null) {
                    // Changes the caller's array in place, so a LIKE selection with 'ac' becomes
                    // 'ac%'; a non-null array must hold at least one element.
                    selectionArgs[0] = new StringBuilder(selectionArgs[0]).append("%").toString();
                }

                builder.table(DirectoryDatabase.Tables.SEARCH_SUGGEST);
                builder.where(selection, selectionArgs);
                // getQueryParameter returns null when the URI carries no limit parameter.
                String limit = uri.getQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT);
                // Groups by the first text column so a repeated suggestion appears once, and
                // always orders by DEFAULT_SORT; the sortOrder argument is not used.
                return builder.groupBy(SearchManager.SUGGEST_COLUMN_TEXT_1).query(db, true, projection, DirectoryContract.SearchSuggest.DEFAULT_SORT, limit);

            default:
                throw new IllegalArgumentException("Unknown uri : " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        switch (URI_MATCHER.match(uri)) {

            //Search Suggest
            case SEARCH_SUGGEST_CODE:
                // insertOrThrow raises SQLException when the row cannot be written; on success the
                // collection URI is returned, not a per-row URI.
                db.insertOrThrow(DirectoryDatabase.Tables.SEARCH_SUGGEST, null, values);
                return DirectoryContract.SearchSuggest.CONTENT_URI;

            default:
                throw new IllegalArgumentException("Unknown uri : " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // buildSimpleSelection throws for an unknown URI before anything is deleted.
        int count = buildSimpleSelection(uri).where(selection, selectionArgs).delete(db);
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count = buildSimpleSelection(uri).where(selection, selectionArgs).update(db, values);
        notifyChange(uri);
        return count;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    /**
     * Gives delete and update a builder already bound to the suggestion table, or throws for an
     * unknown URI.
     */
    private SelectionBuilder buildSimpleSelection(Uri uri) {
        final SelectionBuilder builder = new SelectionBuilder();
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case SEARCH_SUGGEST_CODE:
                return builder.table(DirectoryDatabase.Tables.SEARCH_SUGGEST);
            default:
                throw new IllegalArgumentException("Unknown uri : " + uri);
        }
    }
}
