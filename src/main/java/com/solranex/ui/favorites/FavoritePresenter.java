/*
 * Loads and deletes a user's favorites through ApiService and reports each outcome to the
 * favorites view. Loading turns the view's progress on and off around the request and passes the
 * returned list on success; a failed or unsuccessful response ends in a plain showError. Deletion
 * shows a blocking indicator first, then reports success or error and leaves the reload to the
 * view.
 */
package com.solranex.ui.favorites;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Module;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritePresenter implements FavoriteContract.UserActionListener {

    private final ApiService mService;

    private FavoriteContract.View mView;

    public FavoritePresenter(ApiService service, FavoriteContract.View view) {
        mService = service;
        mView = view;
    }

    @Override
    public void loadFavorites(long userId) {
        // In the activity this call also clears the list, so the data that arrives next replaces
        // the old rows.
        mView.showIntermittentProgress(true);
        mService.getFavorites(userId).enqueue(new Callback<Result<ArrayList<Module>>>() {
            @Override
            public void onResponse(@NonNull Call<Result<ArrayList<Module>>> call,
                                   @NonNull Response<Result<ArrayList<Module>>> response) {
                mView.showIntermittentProgress(false);
                if (response.isSuccessful()) {
                    mView.setData(response.body().getData());
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Result<ArrayList<Module>>> call,
                                  @NonNull Throwable t) {
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long userId) {
        // Refreshing is a full reload and keeps no extra state.
        loadFavorites(userId);
    }

    @Override
    public void deleteFavorites(long userId, @NonNull Long[] favorites) {
        mView.showFavoritesDeletionLoading();

        // The ids are sent as one comma-separated string, e.g. {12, 40} becomes 12,40.
        String favoritesId = TextUtils.join(",",favorites);
        mService.delFavorites(userId, favoritesId).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                if (response.isSuccessful()) {
                    mView.onFavoritesDeletionSuccess();
                } else {
                    mView.showFavoritesDeletionError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                mView.showFavoritesDeletionError();
            }
        });
    }


}
