/*
 * Fetches one blog post through ApiService.blog and reports the outcome to the view. Progress is
 * turned on before the request and off when any result arrives. A successful response then goes to
 * setData, and an HTTP error or a network failure goes to showError. refresh just repeats
 * loadBlog, and clickSearchIcon forwards to the view.
 */
package com.solranex.ui.blog.detail;

import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Blog;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogDetailPresenter implements BlogDetailContract.UserActionListener {

    private final ApiService mService;
    private BlogDetailContract.View mView;

    public BlogDetailPresenter(@NonNull ApiService service, @NonNull BlogDetailContract.View view) {
        // Both arguments pass through Guava's checkNotNull, so a null throws NullPointerException
        // at construction.
        mService = Preconditions.checkNotNull(service);
        mView = Preconditions.checkNotNull(view);
    }

    @Override public void loadBlog(long blogId) {
        mView.showIntermittentProgress(true);
        // Each callback calls TestUtil.decrement to match this increment, so every enqueued
        // request is counted in once and out once.
        TestUtil.increment();
        mService.blog(blogId).enqueue(new Callback<Result<Blog>>() {
            @Override public void onResponse(Call<Result<Blog>> call,
                                             Response<Result<Blog>> response) {
                mView.showIntermittentProgress(false);

                TestUtil.decrement();

                if(response.isSuccessful()){
                    Result<Blog> res = response.body();
                    mView.setData(res.getData());
                }else{
                    mView.showError();
                }
            }

            @Override public void onFailure(Call<Result<Blog>> call, Throwable t) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long blogId) {
        loadBlog(blogId);
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }

}
