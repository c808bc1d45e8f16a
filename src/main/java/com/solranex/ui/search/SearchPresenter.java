/*
 * Drives the search screen: it handles clicks on suggestions and on the search button, records
 * submitted queries in a search-history content provider, and fills the suggestion list through
 * loaders. Every load first destroys all three suggestion loaders and then restarts one under its
 * id. The shared callback uses that id to choose a history query, a keyword API call or a location
 * API call, so only one source feeds the list at a time. History rows and API rows reach
 * onSuggestionClicked as different cursor classes, which is how the click handler tells them
 * apart. The view is held weakly, and every method calls get() on it and uses the result directly.
 */
package com.solranex.ui.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.model.Suggest;
import com.solranex.provider.DirectoryContract;
import com.solranex.util.Util;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

class SearchPresenter implements SearchContract.UserActionListener {
    private static final String ARG_QUERY = "query";
    private static final String ARG_TYPE = "type";
    /**
     * Stored in suggest_flags to mark location history rows and passed as the filter argument to
     * find them again; history clicks compare column 4 against it.
     */
    private static final String SUGGESTION_TYPE_LOCATION = "suggestionLocationV2";
    private static final String SUGGESTION_TYPE_KEYWORD = "keyword";

    /**
     * Loader ids: onCreateLoader switches on them, and onLoadFinished checks LOCATION_ID to flag
     * location mode.
     */
    private static final int HISTORY_SUGGESTION_ID = 3;
    private static final int KEYWORD_SUGGESTION_ID = 6;
    private static final int LOCATION_ID = 9;

    private final WeakReference<SearchContract.View> mViewRef;
    private final ApiService mService;
    /**
     * Created on the first load and reused for every later loader, so it keeps the Context of that
     * first call.
     */
    private SuggestionCallback mSuggestionCallback;

    SearchPresenter(final ApiService service, final SearchContract.View view) {
        mService = service;
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void onNearbyClicked() {
        final Bundle args = new Bundle();
        // The bundle is empty, so the results screen gets no query, keyword or location.
        mViewRef.get().openResultsWithArgs(args);
    }

    @Override
    public void onSuggestionClicked(final Context context, final Cursor c, final int position) {
        // Columns are read by index, so their order must match the rows built by the loaders; for
        // API rows that is 0 id, 1 title, 3 friendly URL, 4 type and 5 category flag.
        c.moveToPosition(position);

        // Only the API loaders build MatrixCursor rows; history comes from the provider's
        // CursorLoader, so the cursor class tells the two sources apart.
        if (c instanceof MatrixCursor) {  //suggestion by search api
            final boolean isCategory = c.getInt(5) == 1;
            final boolean isLocation = !isCategory && c.getLong(0) == 0;

            final String module = c.getString(4);
            final String keyword = c.getString(3);
            final long id = c.getLong(0);

            if (isCategory) {
                // Starts from the current search arguments but drops the free-text q, so the
                // results are filtered by category and module instead.
                final Bundle args = mViewRef.get().getSearchArgs();
                args.remove("q");
                args.putString("category", keyword);
                args.putString("module", module);

                mViewRef.get().openResultsWithArgs(args);
            } else if (isLocation) {
                final String locationName = c.getString(1);
                // The title becomes the shown location name and the friendly URL its value; the
                // search then runs as if the button had been pressed.
                mViewRef.get().setLocationSelected(locationName, keyword);

                onClickSearch(context);
            } else {
                final Uri uri = Uri.parse("x-detail://" + module + "/" + id);
                mViewRef.get().openDetailWithUri(uri);
            }
        } else {    //history suggestion
            // History rows are read by index: type in column 4, keyword in column 1 and, for
            // locations, the stored location in column 5.
            final boolean isLocation = SUGGESTION_TYPE_LOCATION.equals(c.getString(4));
            final String keyword = c.getString(1);

            if (isLocation) {
                final String location = c.getString(5);

                mViewRef.get().setLocationSelected(keyword, location);
            } else {
                mViewRef.get().setKeyword(keyword);
            }
            // Both kinds of history click rerun the search, which saves the choice to history
            // again with a fresh access time.
            onClickSearch(context);
        }
    }

    @Override
    public void onClickSearch(final Context context) {
        String keyword;
        String location;

        final Bundle args = mViewRef.get().getSearchArgs();
        keyword = args.getString("q");

        // The keyword is saved first, then the variable is reused for the location text;
        // saveSuggestion skips empty values.
        saveSuggestion(context, keyword, null, false);

        keyword = args.getString("where");
        final Bundle locationPayload = args.getBundle("location");
        // A non-empty location bundle overrides the plain where text, so its where and location
        // are saved as a pair; otherwise the where text is saved with no location.
        if (locationPayload != null && !locationPayload.isEmpty()) {
            keyword = locationPayload.getString("where");
            location = locationPayload.getString("location");
        } else {
            location = null;
        }
        saveSuggestion(context, keyword, location, true);

        mViewRef.get().openResultsWithArgs(args);
    }

    @Override
    public void onLocationFocus(final boolean hasFocus) {
        mViewRef.get().setNearbySuggestion(hasFocus);
    }

    @Override
    public void loadKeywordHistorySuggestions(final Context context, final LoaderManager lm) {
        // Restarting under HISTORY_SUGGESTION_ID with a new type bundle makes onCreateLoader build
        // a fresh query filtered on that type.
        destroyAllLoaders(lm);

        final Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, SearchPresenter.SUGGESTION_TYPE_KEYWORD); //set keyword to filter the type
        lm.restartLoader(HISTORY_SUGGESTION_ID, bundle, getSuggestionCallback(context));
    }

    @Override
    public void loadLocationHistorySuggestions(final Context context, final LoaderManager lm) {
        destroyAllLoaders(lm);

        final Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, SearchPresenter.SUGGESTION_TYPE_LOCATION);   //set location to filter the type
        lm.restartLoader(HISTORY_SUGGESTION_ID, bundle, getSuggestionCallback(context));
    }

    @Override
    public void loadKeywordSuggestions(final Context context, final LoaderManager lm, final String query) {
        destroyAllLoaders(lm);

        final Bundle bundle = new Bundle(1);
        bundle.putString(SearchPresenter.ARG_QUERY, query);
        lm.restartLoader(KEYWORD_SUGGESTION_ID, bundle, getSuggestionCallback(context));
    }

    @Override
    public void loadLocationSuggestions(final Context context, final LoaderManager lm, final String query) {
        // Location suggestions load only when Util.hasVersion(2) holds; otherwise the call does
        // nothing and leaves the current loaders in place.
        if (Util.hasVersion(2)) {
            destroyAllLoaders(lm);

            final Bundle bundle = new Bundle(1);
            bundle.putString(SearchPresenter.ARG_QUERY, query);
            lm.restartLoader(LOCATION_ID, bundle, getSuggestionCallback(context));
        }
    }

    /**
     * Clearing all three ids before each restart means only the loader just started can deliver a
     * cursor to setSuggestions.
     */
    private void destroyAllLoaders(final LoaderManager lm) {
        lm.destroyLoader(HISTORY_SUGGESTION_ID);
        lm.destroyLoader(KEYWORD_SUGGESTION_ID);
        lm.destroyLoader(LOCATION_ID);
    }

    /**
     * Save a new query to the search history.
     */
    private void saveSuggestion(final Context context, final String keyword, final String location, final boolean isLocation) {
        // Null or empty text is never stored. The keyword is lowercased, the time stamp drives the
        // newest-first order of the history query, and suggest_flags holds the type that query
        // filters on.
        if (!TextUtils.isEmpty(keyword)) {
            final ContentValues values = new ContentValues(1);
            values.put("suggest_text_1", keyword.toLowerCase());
            values.put("suggest_text_2", location);
            values.put("suggest_icon_1", R.drawable.ic_schedule);
            values.put("suggest_last_access_hint", System.currentTimeMillis());
            values.put("suggest_flags", isLocation ? SUGGESTION_TYPE_LOCATION : SUGGESTION_TYPE_KEYWORD); //location or keyword?
            context.getContentResolver().insert(DirectoryContract.SearchSuggest.CONTENT_URI, values);
        }
    }

    private SuggestionCallback getSuggestionCallback(final Context context) {
        if (mSuggestionCallback == null) {
            // We only need to instantiate it once.
            mSuggestionCallback = new SuggestionCallback(context);
        }
        return mSuggestionCallback;
    }

    private class SuggestionCallback implements LoaderManager.LoaderCallbacks<Cursor> {
        final Context mContext;

        SuggestionCallback(final Context context) {
            mContext = context;
        }

        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            // Only the API loaders use the query, which defaults to an empty string; only the
            // history loader uses the type.
            final String query = args.getString(SearchPresenter.ARG_QUERY, "");
            final String type = args.getString(ARG_TYPE);

            switch (id) {
                case KEYWORD_SUGGESTION_ID: {
                    return new SuggestLoader(mContext, mService, query);
                }
                case LOCATION_ID: {
                    return new LocationLoader(mContext, mService, query);
                }
                // Unknown ids fall back to the history query. A type with no wildcard characters
                // makes the LIKE match rows of that type, newest access first.
                case HISTORY_SUGGESTION_ID:
                default: {
                    return new CursorLoader(mContext, DirectoryContract.SearchSuggest.CONTENT_URI,
                            SearchContract.HistorySuggestionQuery.PROJECTION, "suggest_flags like ?",
                            new String[]{type}, "suggest_last_access_hint DESC");
                }
            }
        }

        @Override
        public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
            // The flag tells the view whether the cursor holds location rows; history and keyword
            // loads both pass false.
            final boolean mode = LOCATION_ID == loader.getId();
            mViewRef.get().setSuggestions(data, mode);
        }

        @Override
        public void onLoaderReset(final Loader<Cursor> loader) {
        }
    }

    private static class SuggestLoader extends AsyncTaskLoader<Cursor> {
        protected final ApiService mService;
        protected final String mQuery;

        public SuggestLoader(final Context context, final ApiService service, final String query) {
            super(context);
            mService = service;
            mQuery = query;
        }

        @Override
        protected void onStartLoading() {
            super.onStartLoading();
            // Nothing is cached, so each start sends a new network request.
            forceLoad();
        }

        @Override
        public Cursor loadInBackground() {
            try {
                retrofit2.Response<com.solranex.model.Result<ArrayList<Suggest>>> rs;
                // Picks the v2 or v1 endpoint from Util.hasVersion(2); execute() runs
                // synchronously on the loader's background thread.
                rs = Util.hasVersion(2) ? mService.suggestionV2(mQuery).execute() : mService.suggestionV1(mQuery).execute();
                if (rs.isSuccessful()) {
                    final com.solranex.model.Result<ArrayList<Suggest>> body = rs.body();

                    final MatrixCursor cursor = new MatrixCursor(SearchContract.KeywordSuggestionQuery.PROJECTION);
                    for (final Suggest suggest : body.getData()) {
                        // The icon is looked up by name, ic_filter_ plus the type; getIdentifier
                        // returns 0 when no such drawable exists.
                        final int id = getContext().getResources().getIdentifier("ic_filter_" + suggest.getType(), "drawable", getContext().getPackageName());
                        // The column order must match what onSuggestionClicked reads by index: id,
                        // title, icon, friendly URL, type, and category as 1 or 0.
                        cursor.addRow(new Object[]{
                                suggest.getId(),
                                suggest.getTitle(),
                                id,
                                suggest.getFriendlyUrl(),
                                suggest.getType(),
                                suggest.isCategory() ? 1 : 0,
                        });
                    }
                    return cursor;
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
            // A failed response or an IOException yields a null cursor, which onLoadFinished still
            // passes to the view.
            return null;
        }
    }

    /**
     * Reuses the parent's service, query and start behaviour, and changes only the request and the
     * row layout.
     */
    private static class LocationLoader extends SuggestLoader {
        public LocationLoader(final Context context, final ApiService service, final String query) {
            super(context, service, query);
        }

        @Override
        public Cursor loadInBackground() {
            try {
                retrofit2.Response<com.solranex.model.Result<ArrayList<Suggest>>> rs = mService.suggestionLocationV2(mQuery).execute();
                if (rs.isSuccessful()) {
                    final com.solranex.model.Result<ArrayList<Suggest>> body = rs.body();

                    final MatrixCursor cursor = new MatrixCursor(SearchContract.LocationSuggestionQuery.PROJECTION);
                    for (final Suggest suggest : body.getData()) {
                        // The type and category columns stay null; MatrixCursor reads null as 0,
                        // so onSuggestionClicked treats such a row with id 0 as a location.
                        cursor.addRow(new Object[]{
                                suggest.getId(),
                                suggest.getTitle(),
                                R.drawable.ic_near_me_black_24dp,
                                suggest.getFriendlyUrl(),
                                null,
                                null,
                        });
                    }
                    return cursor;
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
