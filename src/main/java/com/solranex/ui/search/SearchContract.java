/*
 * Defines the contract between the search screen and its presenter: View lists what the presenter
 * may call on the screen, and UserActionListener lists what the screen forwards from user input.
 * Each nested query interface pairs a TOKEN with a column PROJECTION and index constants for
 * reading those columns. UrlParams holds the keys used in search argument bundles.
 */
package com.solranex.ui.search;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;

public interface SearchContract {

    interface HistorySuggestionQuery {
        /**
         * The column constants below are positions in PROJECTION: _id is 0, text 1 is 1, icon 1 is
         * 2, and so on.
         */
        int TOKEN = 3;
        int COLUMN_ID = 0;
        int COLUMN_TEXT = 1;
        int COLUMN_ICON = 2;
        int LAST_ACCESS = 3;
        int COLUMN_FLAGS = 4;
        int COLUMN_TEXT_2 = 5;

        String[] PROJECTION = new String[] {
                "_id",
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_ICON_1,
                SearchManager.SUGGEST_COLUMN_LAST_ACCESS_HINT,
                SearchManager.SUGGEST_COLUMN_FLAGS,
                SearchManager.SUGGEST_COLUMN_TEXT_2,
        };
    }

    /**
     * Redeclares TOKEN and PROJECTION, hiding the inherited ones. Indexes 0 to 2 still match, but
     * 3 to 5 now refer to friendlyUrl, type and isCategory, so the inherited LAST_ACCESS,
     * COLUMN_FLAGS and COLUMN_TEXT_2, which are still visible here, point at those columns.
     */
    interface KeywordSuggestionQuery extends HistorySuggestionQuery {
        int TOKEN = 6;
        int COLUMN_FRIENDLY_URL = 3;
        int COLUMN_TYPE = 4;
        int COLUMN_IS_CATEGORY = 5;

        String SUGGEST_FRIENDLY_URL = "friendlyUrl";
        String SUGGEST_TYPE = "type";
        String SUGGEST_IS_CATEGORY = "isCategory";
        String[] PROJECTION = new String[] {
                "_id",
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_ICON_1,
                SUGGEST_FRIENDLY_URL,
                SUGGEST_TYPE,
                SUGGEST_IS_CATEGORY
        };
    }

    /**
     * Adds only its own TOKEN, reusing the keyword projection and column indexes.
     */
    interface LocationSuggestionQuery extends KeywordSuggestionQuery {
        int TOKEN = 9;
    }

    interface UrlParams {
        //landing参数
        String MODULE = "module";
        //list参数
        String KEYWORD = "q";
        String WHERE = "where";
        String CATEGORY = "category";
        String PAGE = "page";
        String TOP_LEFT = "topLeft";
        String BOTTOM_RIGHT = "bottomRight";
        /**
         * The same key names both the nested location bundle in the search args and the location
         * value inside that bundle.
         */
        String LOCATION = "location";
    }


    /**
     * Callbacks the presenter uses to drive the screen.
     */
    interface View {

        /**
         * 传递关键字、where、定位city
         */
        Bundle getSearchArgs();

        void setSuggestions(Cursor cursor, boolean nearby);

        void setLocationSelected(String where, String suggestLocation);

        void setKeyword(String suggestKeyword);

        void setNearbySuggestion(boolean hasLocation);

        // 打开结果页
        void openResultsWithArgs(Bundle args);

        // 打开详情
        void openDetailWithUri(Uri contentUri);
    }

    /**
     * User actions the screen forwards; the load methods take the caller's LoaderManager to fetch
     * suggestion cursors.
     */
    interface UserActionListener {

        void onClickSearch(Context context);

        void  loadKeywordHistorySuggestions(Context context, LoaderManager loaderManager);

        void loadLocationHistorySuggestions(Context context, LoaderManager supportLoaderManager);

        void loadKeywordSuggestions(Context context, LoaderManager supportLoaderManager, String keyword);

        void loadLocationSuggestions(Context context, LoaderManager supportLoaderManager, String location);

        // 位置输入框焦点变化时调用
        void onLocationFocus(boolean hasFocus);

        // 选择suggestion触发
        void onSuggestionClicked(Context context, Cursor cursor, int position);

        void onNearbyClicked();
    }
}
