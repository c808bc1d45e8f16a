/*
 * Builds a search query from a Bundle of arguments, runs it asynchronously through the API
 * service, and pushes progress, results and errors to a view held by a weak reference. mSearchArgs
 * keeps the arguments of the latest load. The filter and search actions send copies of it to other
 * screens, paging sends a copy with the next page number back into loadResults, and refresh resets
 * it to page 1. setFilterWithBounds only edits the stored arguments, so the bounds take effect on
 * the next load. The last successful response supplies filtering and sorting options and the
 * paging that decides whether more pages are fetched.
 */
package com.solranex.ui.search.result;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.model.SearchResult;
import com.solranex.model.module.Module;
import com.solranex.model.result.Paging;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handle search logic and manage view
 */

class ResultPresenter implements ResultContract.UserActionListener {

    private final ApiService mApiService;
    /**
     * Weak so a pending request does not keep the view alive; both response callbacks return early
     * once it has been collected.
     */
    private final WeakReference<ResultContract.View> mViewRef;
    /**
     * Last successful response; its filtering and sorting go to the filter screen and its paging
     * sets mHasMoreResults.
     */
    private SearchResult mLastSearchResult;
    private Call<SearchResult> mSearchCall;
    /**
     * Arguments of the most recent load; most actions clone it, while refreshResults and
     * setFilterWithBounds modify it in place.
     */
    private Bundle mSearchArgs;
    /**
     * Starts true; each successful response recomputes it from the paging data.
     */
    private boolean mHasMoreResults = true;

    ResultPresenter(ResultContract.View view) {
        mApiService = new ServiceCreatorImpl().getService();
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void loadResults(@NonNull Bundle args) {
        // Stored before the request so later actions build on these arguments, including a page
        // number set by onScrollResultUntilEnd.
        mSearchArgs = args;
        Map<String, String> queryMap = new HashMap<>();
        for (String key : args.keySet()) {
            Object value = args.get(key);
            // The location entry is a nested Bundle, and only its inner location string goes into
            // the query; every other value is sent as its string form and skipped when null or
            // empty.
            if ("location".equals(key)) {
                Bundle location = (Bundle) value;
                if (location != null)
                    queryMap.put("location", location.getString("location"));
            } else {
                if (value != null && !TextUtils.isEmpty(value.toString())) {
                    queryMap.put(key, value.toString());
                }
            }
        }
        // When a location value is present in the query, "where" is dropped so the query does not
        // carry both.
        if (!TextUtils.isEmpty(queryMap.get("location"))) {
            queryMap.remove("where");
        }

        // Kept so cancelRequest can abort this call.
        mSearchCall = mApiService.search(queryMap);
        mViewRef.get().setProgressIndicator(true);
        mSearchCall.enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                ResultContract.View view = mViewRef.get();
                if (view == null) {
                    return;
                }
                view.setProgressIndicator(false);
                if (response.isSuccessful()) {
                    mLastSearchResult = response.body();
                    view.setResults((ArrayList<Module>) mLastSearchResult.getData());
                    Paging paging = mLastSearchResult.getPaging();
                    // For example, page 2 of 5 leaves more to load, while page 5 of 5 gives false
                    // and makes onScrollResultUntilEnd return without loading.
                    mHasMoreResults = paging.getPage() < paging.getPages();
                } else {
                    view.showError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                // On cancel request
                if (t != null && "Canceled".equals(t.getMessage()))
                    return;
                ResultContract.View view = mViewRef.get();
                if (view == null) {
                    return;
                }
                view.setProgressIndicator(false);
                view.showError(t);
            }
        });
    }

    @Override
    public void onClickResultItem(@NonNull View view, @NonNull Module item, int index) {
        mViewRef.get().openDetail(view, item, index);
    }

    @Override
    public void onClickFilterButton(@NonNull View view) {
        // A copy, so changes made for the filter screen leave the current search arguments
        // untouched.
        Bundle args = (Bundle) mSearchArgs.clone();
        // A filtered search starts again from the first page.
        args.remove("page");
        if (mLastSearchResult != null) {
            args.putSerializable("filtering", mLastSearchResult.getFiltering());
            args.putSerializable("sorting", mLastSearchResult.getSorting());
        }
        mViewRef.get().openFilter(view, args);
    }

    @Override
    public void onClickEditKeyword() {
        Bundle args = (Bundle) mSearchArgs.clone();
        // Each edit action passes a copy of the current arguments with its own focus value;
        // mSearchArgs itself is not changed.
        args.putInt("focus", 300);
        mViewRef.get().openSearch(args);
    }

    @Override
    public void onClickVoiceSearch() {
        Bundle args = (Bundle) mSearchArgs.clone();
        args.putInt("focus", 100);
        mViewRef.get().openSearch(args);
    }

    @Override
    public void onClickEditLocation() {
        Bundle args = (Bundle) mSearchArgs.clone();
        args.putInt("focus", 200);
        mViewRef.get().openSearch(args);
    }

    @Override
    public void onClickResultsAsList() {
        mViewRef.get().showResultInList();
    }

    @Override
    public void onClickResultsAsMap() {
        mViewRef.get().showResultInMap();
    }

    @Override
    public void onScrollResultUntilEnd() {
        if (!mHasMoreResults) return;
        Bundle args = (Bundle) mSearchArgs.clone();
        // A missing page counts as 1, so the first call requests page 2; loadResults stores that
        // copy, so the next call requests page 3.
        int page = args.getInt("page", 1) + 1;
        args.putInt("page", page);
        loadResults(args);
    }

    @Override
    public void cancelRequest() {
        if (mSearchCall != null)
            mSearchCall.cancel();
    }

    @Override
    public void refreshResults() {
        // Aborts any pending load first; that call's failure with the message Canceled is ignored
        // by onFailure.
        cancelRequest();
        mViewRef.get().clear();
        // Set on the stored arguments rather than a copy, so later paging restarts from page 1.
        mSearchArgs.putInt("page", 1);
        loadResults(mSearchArgs);
    }

    @Override
    public void setFilterWithBounds(String topLeft, String bottomRight) {
        // The bounding box replaces where and location in the stored arguments; nothing is loaded
        // until the next loadResults, for example through refreshResults.
        mSearchArgs.putString("topLeft", topLeft);
        mSearchArgs.putString("bottomRight", bottomRight);
        mSearchArgs.remove("where");
        mSearchArgs.remove("location");
    }
}
