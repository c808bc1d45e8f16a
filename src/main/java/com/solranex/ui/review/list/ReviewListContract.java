/*
 * Defines how the review list screen and its presenter talk. The view renders pages, loading,
 * empty and error states and opens login or creation. The listener receives refresh, paging and
 * create-review requests.
 */
package com.solranex.ui.review.list;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.Review;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Module;

import java.util.List;

interface ReviewListContract {

    interface View {

        void addReviews(@NonNull List<Review> reviews);

        void setProgressIndicator(boolean show, boolean fullScreen);

        void setContentVisible(boolean visible);

        void setErrorVisible(boolean visible);

        void openCreateReview(@NonNull Module module);

        void requestLogin();
    }

    interface UserActionListener {

        void refreshReviews();

        void loadMoreReviews();

        void onCreateReviewClicked(@Nullable UserProfile profile);
    }
}
