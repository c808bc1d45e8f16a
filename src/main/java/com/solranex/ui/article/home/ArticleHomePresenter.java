/*
 * Loads recent articles from the API and turns user actions into view calls. loadFeaturedArticles
 * shows the progress state and sends an asynchronous Retrofit request. Its callback hides progress
 * and passes either the article data or an error to the view. The click methods forward straight
 * to the matching open method.
 */
package com.solranex.ui.article.home;

import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.model.Result;
import com.solranex.model.module.Article;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleHomePresenter implements ArticleHomeContract.UserActionListener {

    private final ApiService mApi;
    /**
     * Held weakly so a pending request does not keep the view strongly reachable; every method
     * reads it again through get().
     */
    private WeakReference<ArticleHomeContract.View> mViewRef;

    public ArticleHomePresenter(ArticleHomeContract.View view) {
        ServiceCreatorImpl sc = new ServiceCreatorImpl();
        mApi = sc.getService();
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void loadFeaturedArticles() {
        mViewRef.get().showProgressIndicator(true);
        mApi.articlesRecent().enqueue(new Callback<Result<ArrayList<Article>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<Article>>> call, Response<Result<ArrayList<Article>>> response) {
                ArticleHomeContract.View view = mViewRef.get();
                if (view == null) {
                    return;
                }
                view.showProgressIndicator(false);
                // A status outside the 2xx range, or an empty body, becomes an error carrying the
                // HTTP status message.
                if (response.isSuccessful() && response.body() != null) {
                    view.setArticles(response.body().getData());
                } else {
                    view.showError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<Article>>> call, Throwable error) {
                ArticleHomeContract.View view = mViewRef.get();
                if (view == null) {
                    return;
                }
                view.showProgressIndicator(false);
                view.showError(error);
            }
        });
    }

    @Override
    public void onClickArticle(Article article) {
        mViewRef.get().openArticleDetail(article);
    }

    @Override
    public void onClickViewMore() {
        mViewRef.get().openArticleResults();
    }

    @Override
    public void onClickCategoriesMenu() {
        mViewRef.get().openArticleCategories();
    }
}
