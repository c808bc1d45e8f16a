/*
 * Defines both sides of the favorites screen: the calls the view accepts for data, progress,
 * errors and deletion state, and the user actions the presenter performs for a given user id.
 */
package com.solranex.ui.favorites;

import android.support.annotation.NonNull;

import com.solranex.model.module.Module;

import java.util.ArrayList;

public interface FavoriteContract {

    interface View {
        void setData(@NonNull ArrayList<Module> data);

        void showIntermittentProgress(boolean flag);

        void showError();

        void showFavoritesDeletionLoading();

        void showFavoritesDeletionError();

        void onFavoritesDeletionSuccess();

    }

    interface UserActionListener {
        void loadFavorites(long userId);

        void refresh(long userId);

        void deleteFavorites(long userId, @NonNull Long[] modules);

    }

}
