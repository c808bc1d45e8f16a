/*
 * Fetches an article by id with an asynchronous API call and reports back to the view. Progress is
 * shown at the start and hidden on every completion, followed by the data or an error. Refresh
 * runs the same fetch, and the search action only tells the view to open search.
 */
package com.solranex.ui.article.detail;

import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Article;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleDetailPresenter
        implements ArticleDetailContract.UserActionListener {

    private final ApiService mService;
    private ArticleDetailContract.View mView;

    public ArticleDetailPresenter( @NonNull ApiService service,
                                   @NonNull ArticleDetailContract.View view ) {
        // A null service or view throws NullPointerException here instead of failing later inside
        // a callback.
        mService = Preconditions.checkNotNull( service );
        mView = Preconditions.checkNotNull( view );
    }

    @Override
    public void loadArticle( long id ) {
        mView.showIntermittentProgress( true );
        // Counts the request in flight for TestUtil; both completion paths decrement it.
        TestUtil.increment();
        mService.getArticle( id ).enqueue( new Callback<Result<Article>>() {
            @Override
            public void onResponse( Call<Result<Article>> call,
                                    Response<Result<Article>> response ) {
                TestUtil.decrement();
                mView.showIntermittentProgress( false );
                // A successful response with a null body only hides progress. A body whose data is
                // null is still passed to setData, which ignores it.
                if ( response.isSuccessful() ) {
                    Result<Article> result = response.body();
                    if ( result != null ) {
                        mView.setData( result.getData() );
                    }
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onFailure( Call<Result<Article>> call, Throwable t ) {
                TestUtil.decrement();
                mView.showIntermittentProgress( false );
                mView.showError();
            }
        } );
    }

    @Override
    public void refresh( long id ) {
        // There is no cache or separate refresh path; it repeats the full load.
        loadArticle( id );
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }
}
