/*
 * Defines the two sides of the blog home screen. UserActionListener holds the actions that the
 * activity and adapter forward to BlogHomePresenter. View holds the callbacks the presenter uses
 * to show progress, results, errors and navigation in BlogHomeActivity.
 */
package com.solranex.ui.blog.home;

import android.support.annotation.NonNull;

import com.solranex.model.module.Blog;

import java.util.List;

interface BlogHomeContract {

    interface UserActionListener {
        void refreshResults();

        void loadMorePosts();

        void retry();

        void onSearchClicked();

        void onHomeClicked();

        void onBrowseByCategoryClicked();

        void onPostItemClicked(@NonNull Blog blog, @NonNull android.view.View imageView);
    }

    interface View {

        /**
         * refresh tells the view whether the load is for page 1 or for a later page, which picks
         * the loading indicator.
         */
        void setProgressIndicator(boolean loading, boolean refresh);

        void setContentsVisible(boolean visible);

        void setErrorVisible(boolean visible);

        void openPostDetail(@NonNull Blog blog, @NonNull android.view.View transitionView);

        void openBrowseByCategory();

        void openSearch();

        void openHome();

        void addPosts(@NonNull List<Blog> posts);
    }

}
