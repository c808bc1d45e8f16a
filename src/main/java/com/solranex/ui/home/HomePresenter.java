/*
 * Fetches home data through the API service and drives a bound view. loadData shows progress and
 * enqueues one call, and its callback hides progress and then either sets the body's data or shows
 * an error. unbind clears the view and cancels the latest call, so a callback that still arrives
 * finds a null view and only updates the test counter. TestUtil is incremented before each request
 * and decremented in both callbacks.
 */
package com.solranex.ui.home;

import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Home;
import com.solranex.model.Result;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomePresenter implements HomeContract.UserActionListener {

    private final ApiService mService;

    private HomeContract.View mView;

    /**
     * Latest enqueued call, kept so unbind can cancel it; each loadData overwrites it.
     */
    private Call<Result<Home>> mCallHome;


    HomePresenter(@NonNull ApiService service,
                  @NonNull HomeContract.View view) {
        mService = Preconditions.checkNotNull(service);
        mView = Preconditions.checkNotNull(view);
    }

    /**
     * Clears the view so any later callback skips all UI work, then cancels the latest call.
     */
    void unbind() {
        mView = null;
        if (mCallHome != null) {
            mCallHome.cancel();
        }
    }

    public void loadData() {
        mView.showIntermittentProgress(true);
        TestUtil.increment();
        mCallHome = mService.home();
        mCallHome.enqueue(new Callback<Result<Home>>() {
            @Override
            public void onResponse(Call<Result<Home>> call, Response<Result<Home>> response) {
                TestUtil.decrement();
                if (mView != null) {
                    mView.showIntermittentProgress(false);
                    if (response.isSuccessful()) {
                        final Result<Home> body = response.body();
                        // A successful response with no body leaves progress hidden and shows
                        // neither data nor an error.
                        if (body != null) {
                            mView.setData(body.getData());
                        }
                    } else {
                        mView.showError();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<Home>> call, Throwable t) {
                TestUtil.decrement();
                if (mView != null) {
                    mView.showIntermittentProgress(false);
                    mView.showError();
                }
            }
        });
    }

    @Override
    public void refresh() {
        loadData();
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }
}
