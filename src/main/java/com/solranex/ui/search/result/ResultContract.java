/*
 * Pairs the results screen with its presenter. View lists what the presenter may ask the screen to
 * do, and UserActionListener lists the user actions and load requests the screen forwards to it.
 */
package com.solranex.ui.search.result;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.module.Module;

import java.util.ArrayList;

public interface ResultContract {

    interface View {

        void setProgressIndicator(boolean active);

        /**
         * ResultActivity appends these to its data set, so clear must run before a fresh query.
         */
        void setResults(@Nullable ArrayList<Module> modules);

        void clear();

        void showError(@NonNull Throwable t);

        void showResultInMap();

        void showResultInList();

        void openSearch(@NonNull Bundle extras);

        void openFilter(@NonNull android.view.View v, @NonNull Bundle extras);

        void openDetail(@NonNull android.view.View v, @NonNull Module module, int position);
    }

    interface UserActionListener {

        void loadResults(@NonNull Bundle extra);

        void refreshResults();

        /**
         * ResultActivity passes two "lat,lng" strings with nine decimals here and calls
         * refreshResults right after.
         */
        void setFilterWithBounds(String southWest, String northEast);

        void onScrollResultUntilEnd();

        void onClickResultItem(@NonNull android.view.View v, @NonNull Module module, int position);

        void onClickResultsAsMap();

        void onClickResultsAsList();

        void onClickFilterButton(@NonNull android.view.View v);

        void onClickEditKeyword();

        void onClickEditLocation();

        void onClickVoiceSearch();

        void cancelRequest();
    }
}
