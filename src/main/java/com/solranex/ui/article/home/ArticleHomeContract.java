/*
 * Declares the two sides of the article home screen: View is what the presenter can show or open,
 * and UserActionListener is what the view reports back for the presenter to handle.
 */
package com.solranex.ui.article.home;

import com.solranex.model.module.Article;

import java.util.List;

public interface ArticleHomeContract {
    interface View {
        void showProgressIndicator(boolean active);

        void setArticles(List<Article> items);

        void showError(Throwable error);

        void openArticleDetail(Article article);

        void openArticleResults();

        void openArticleCategories();
    }

    interface UserActionListener {
        void loadFeaturedArticles();

        void onClickArticle(Article article);

        void onClickViewMore();

        void onClickCategoriesMenu();
    }
}
