/*
 * Loads the reviews of one listing or article page by page and decides whether creating a review
 * needs a login first. The module type fixes a name and id used in every request. refreshReviews
 * hides content and errors, then loads page 1 full-screen; loadMoreReviews asks for the next page
 * only if the last result's paging says one exists. Each response is appended through the view,
 * and the last result is kept as the paging state. unbind drops the view and cancels the in-flight
 * call, and the callbacks check for a dropped view before touching it.
 */
package com.solranex.ui.review.list;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.DirectoryApp;
import com.solranex.client.ApiService;
import com.solranex.model.Review;
import com.solranex.model.ReviewResult;
import com.solranex.model.UserProfile;
import com.solranex.model.conf.Config;
import com.solranex.model.conf.Content;
import com.solranex.model.module.Article;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewListPresenter implements ReviewListContract.UserActionListener {

    private final String mModuleName;
    private final long mModuleId;
    private final ApiService mService;
    private final Module mModule;
    private ReviewListContract.View mView;
    /**
     * The most recent successful page; it is null until the first success, so loadMoreReviews does
     * nothing before then.
     */
    private ReviewResult mLastReviewResult;
    /**
     * Only the latest call is kept, so unbind cancels just the most recent request.
     */
    private Call<ReviewResult> mReviewsCall;

    ReviewListPresenter(@NonNull ApiService service,
                        @NonNull Module module,
                        @NonNull ReviewListContract.View view) {

        mModule = module;

        if (module instanceof Listing) {
            mModuleName = "listing";
            mModuleId = ((Listing) module).getId();
        } else if (module instanceof Article) {
            mModuleName = "article";
            mModuleId = ((Article) module).getId();
        } else {
            // Modules other than Listing and Article are rejected at construction.
            throw new RuntimeException("Unknown module " + module.getClass().getName());
        }
        mService = service;
        mView = view;
    }

    void unbind() {
        mView = null;
        if (mReviewsCall != null) {
            mReviewsCall.cancel();
        }
    }

    private void loadReviews(int page, final boolean fullScreen) {
        mView.setProgressIndicator(true, fullScreen);
        mReviewsCall = mService.reviews(mModuleName, mModuleId, page);
        mReviewsCall.enqueue(new Callback<ReviewResult>() {
            @Override
            public void onResponse(Call<ReviewResult> call, Response<ReviewResult> response) {
                if (mView != null) {
                    mView.setProgressIndicator(false, fullScreen);
                    if (response.isSuccessful()) {
                        mLastReviewResult = response.body();
                        // A missing data list is replaced by an empty one, so the view still gets
                        // setContentVisible and can show its empty state.
                        mView.addReviews(mLastReviewResult.getData() != null
                                ? mLastReviewResult.getData()
                                : new ArrayList<Review>());
                        mView.setContentVisible(true);
                    } else {
                        mView.setErrorVisible(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<ReviewResult> call, Throwable throwable) {
                if (mView != null) {
                    mView.setProgressIndicator(false, fullScreen);
                    if (fullScreen) {
                        mView.setErrorVisible(true);
                    } else {
                        mView.setContentVisible(true);
                    }
                }
            }
        });
    }

    @Override
    public void onCreateReviewClicked(@Nullable UserProfile profile) {
        Config config = DirectoryApp.getInstance().getConfig();
        if (config != null) {
            Content content = config.getContent();
            if (content != null) {
                List<String> forceLogin = content.getReviews().getForceLogin();
                // Login is required only when the configured force-login list names this module
                // type ("listing" or "article") and no profile was given; a missing config,
                // content or list lets creation go ahead.
                if (forceLogin != null && forceLogin.contains(mModuleName) && profile == null) {
                    mView.requestLogin();
                    return;
                }
            }
        }
        mView.openCreateReview(mModule);
    }

    @Override
    public void loadMoreReviews() {
        // E.g. on page 2 of 5 it loads page 3; on page 5 of 5 nothing is requested.
        if(mLastReviewResult != null && (mLastReviewResult.getPaging().getPage() < mLastReviewResult.getPaging().getPages())){
            loadReviews(mLastReviewResult.getPaging().getPage() + 1, false);
        }
    }

    @Override
    public void refreshReviews() {
        mView.setContentVisible(false);
        mView.setErrorVisible(false);
        loadReviews(1, true);
    }
}
