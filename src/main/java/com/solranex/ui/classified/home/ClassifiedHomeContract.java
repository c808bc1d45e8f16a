/*
 * Defines the two sides of the classified home screen. View holds the display and navigation
 * commands the presenter issues, and UserActionListener holds the user events the screen forwards.
 * ClassifiedHomeActivity implements View and ClassifiedHomePresenter implements
 * UserActionListener, each holding a reference to the other's interface.
 */
package com.solranex.ui.classified.home;

import android.support.annotation.NonNull;

import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Classified;

import java.util.List;

interface ClassifiedHomeContract {
    interface View {

        void setData(@NonNull FeaturedCategoryResult featuredCategoryResult,
                     @NonNull List<Classified> classifieds);

        void addClassifieds(@NonNull List<Classified> classifieds);

        void openResultsForCategory(@NonNull Category category);

        void openBrowseByCategory();

        void openSearch();

        void openHome();

        void openClassifiedDetail(@NonNull Classified classified, @NonNull android.view.View imageView);

        void setContentsVisible(boolean visible);

        void setErrorVisible(boolean visible);

        /**
         * databinding true targets the full-screen loading indicator, false the loading row inside
         * the list.
         */
        void setProgressIndicatorVisible(boolean visible, boolean databinding);
    }

    interface UserActionListener {

        void refreshResults();

        void retry();

        void loadMoreClassifieds();

        void onClassifiedClicked(@NonNull Classified classified, @NonNull android.view.View imageView);

        void onCategoryClicked(@NonNull Category category);

        void onMoreCategoriesClicked();

        void onSearchClicked();

        void onHomeClicked();
    }
}
