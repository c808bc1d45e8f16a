/*
 * Defines the two sides of the my-reviews screen: a view that shows progress, the review list and
 * load or deletion outcomes, and a listener that takes user actions for a given user id.
 */
package com.solranex.ui.myreviews;

import android.support.annotation.NonNull;

import com.solranex.model.Review;

import java.util.ArrayList;

public interface MyReviewsContract {

    interface View {

        void showIntermittentProgress(boolean show);

        void setData(@NonNull ArrayList<Review> list);

        void showError();

        void showReviewsDeletionLoading();

        void showReviewsDeletionError();

        void onReviewsDeletionSuccess();
    }

    interface UserActionListener {

        void loadReviews(long userid);

        void refresh(long userid);

        void deleteReviews(long userid, @NonNull Long[] reviewIds);
    }
}
