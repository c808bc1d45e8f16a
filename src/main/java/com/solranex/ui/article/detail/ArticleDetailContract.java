/*
 * Pairs the screen's display callbacks with the user actions that the presenter handles and
 * answers through those callbacks.
 */
package com.solranex.ui.article.detail;

import com.solranex.model.module.Article;

public interface ArticleDetailContract {
    interface View {

        void setData( Article article );

        void showIntermittentProgress( boolean show );

        void showError();

        void showSearch();
    }

    interface UserActionListener {

        void loadArticle( long id );

        void refresh( long id );

        void clickSearchIcon();
    }
}
