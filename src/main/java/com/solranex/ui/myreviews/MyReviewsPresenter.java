/*
 * Turns user actions into asynchronous ApiService calls and reports each outcome back to the view.
 * A load shows progress, fetches the user's reviews, then either hands the list to the view or
 * shows an error. A refresh is the same load. Deletion sends all ids in one request and reports
 * back only through the deletion-specific view methods, so load state and deletion state never
 * mix.
 */
package com.solranex.ui.myreviews;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.Review;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyReviewsPresenter implements MyReviewsContract.UserActionListener {

    private final ApiService mService;
    private MyReviewsContract.View mView;

    public MyReviewsPresenter(@NonNull ApiService service,
                              @NonNull MyReviewsContract.View view) {
        mService = service;
        mView = view;
    }

    @Override
    public void loadReviews(long userid) {
        // Progress is switched off on both the success and the failure path, so every load ends
        // with showIntermittentProgress(false).
        mView.showIntermittentProgress(true);
        mService.getMyReviews(userid).enqueue(new Callback<Result<ArrayList<Review>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<Review>>> call, Response<Result<ArrayList<Review>>> response) {
                mView.showIntermittentProgress(false);
                if (response.isSuccessful()) {
                    mView.setData(response.body().getData());
                } else {
                    mView.showError();
                }

            }

            @Override
            public void onFailure(Call<Result<ArrayList<Review>>> call, Throwable throwable) {
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long userid) {
        loadReviews(userid);
    }

    @Override
    public void deleteReviews(long userid, @NonNull Long[] reviewIds) {
        mView.showReviewsDeletionLoading();
        // The ids are sent as one comma-separated string, e.g. {3, 7, 12} becomes "3,7,12"; a
        // non-2xx response is reported the same way as a network failure.
        mService.delReviews(userid, TextUtils.join(",", reviewIds)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if(response.isSuccessful()) {
                    mView.onReviewsDeletionSuccess();
                } else {
                    mView.showReviewsDeletionError();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                mView.showReviewsDeletionError();
            }
        });
    }
}
