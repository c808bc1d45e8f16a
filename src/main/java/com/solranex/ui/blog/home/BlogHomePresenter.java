/*
 * Requests blog posts page by page through ApiService.search, using module and page parameters,
 * and turns each response into view calls. refreshResults loads page 1. loadMorePosts loads the
 * next page only while the last result's paging reports more pages, and retry loads the page after
 * the last successful one. mLastSearchResult holds the paging state for these, and mSearchCall
 * holds the newest request so that unbind can cancel it. After unbind clears the view, the
 * callbacks return without acting.
 */
package com.solranex.ui.blog.home;

import android.support.annotation.NonNull;
import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.model.SearchResult;
import com.solranex.model.module.Blog;
import com.solranex.model.module.Module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BlogHomePresenter implements BlogHomeContract.UserActionListener {

    private final ApiService mService;
    private BlogHomeContract.View mView;

    private Call<SearchResult> mSearchCall;
    private SearchResult mLastSearchResult;

    BlogHomePresenter(ApiService service, BlogHomeContract.View view) {
        mService = service;
        mView = view;
    }

    public void unbind() {
        mView = null;

        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
    }

    /**
     * Each call replaces mSearchCall, so unbind cancels only the newest request.
     */
    public void loadData(int page, final boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("module", "blog");
        params.put("page", Integer.toString(page));

        mView.setProgressIndicator(true, refresh);

        mSearchCall = mService.search(params);
        mSearchCall.enqueue(new Callback<SearchResult>() {
            @Override public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                // Responses that arrive after unbind are dropped.
                if (mView == null) {
                    return;
                }

                mView.setProgressIndicator(false, refresh);

                if (response.isSuccessful()) {
                    // Only a successful response replaces mLastSearchResult, so a failed page
                    // leaves paging at the last good page.
                    mLastSearchResult = response.body();

                    List<Blog> posts = new ArrayList<>();
                    // Each data entry is cast to Blog. A null data list adds no posts but still
                    // marks the contents visible, which shows the empty view when the list has no
                    // posts.
                    if(mLastSearchResult.getData() != null){
                        for(Module m : (ArrayList<Module>) (ArrayList) mLastSearchResult.getData())
                            posts.add((Blog) m);
                    }

                    mView.addPosts(posts);
                    mView.setContentsVisible(true);
                } else {
                    mView.setErrorVisible(true);
                }
            }

            @Override public void onFailure(Call<SearchResult> call, Throwable t) {
                if (mView == null) {
                    return;
                }

                mView.setProgressIndicator(false, refresh);
                mView.setErrorVisible(true);
            }
        });
    }

    @Override public void loadMorePosts() {
        // For example, page 2 of 5 loads page 3, while page 5 of 5 or no result yet loads nothing.
        boolean hasMorePages = mLastSearchResult != null &&
                mLastSearchResult.getPaging().getPage() < mLastSearchResult.getPaging().getPages();

        if (hasMorePages) {
            loadData(mLastSearchResult.getPaging().getPage() + 1, false);
        }
    }

    @Override public void retry() {
        int nextPage = mLastSearchResult.getPaging().getPage() + 1;

        mView.setErrorVisible(false);

        loadData(nextPage, false);
    }

    @Override
    public void refreshResults() {
        // Hides contents and errors first, so only the brand loading view shows while page 1
        // loads.
        mView.setContentsVisible(false);
        mView.setErrorVisible(false);

        loadData(1, true);
    }

    @Override public void onSearchClicked() {
        mView.openSearch();
    }

    @Override public void onHomeClicked() {
        mView.openHome();
    }

    @Override public void onBrowseByCategoryClicked() {
        mView.openBrowseByCategory();
    }

    @Override
    public void onPostItemClicked(@NonNull Blog blog, @NonNull View imageView) {
        mView.openPostDetail(blog, imageView);
    }
}
