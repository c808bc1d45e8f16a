/*
 * Fetches the user's deals through the API service and turns the asynchronous outcome into view
 * state changes. A load first hides content and error and shows progress. On a response it hides
 * progress, then either hands the body to the view and shows content, or shows the error.
 * Callbacks share the view reference with unbind, so results that arrive after unbinding are
 * dropped.
 */
package com.solranex.ui.mydeals;

import android.support.annotation.NonNull;
import android.view.View;

import com.solranex.client.ApiService;
import com.solranex.model.MyDeal;
import com.solranex.model.MyDeals;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Concrete implementation of the {@link MyDealsContract.UserActionListener}
 */
class MyDealsPresenter implements MyDealsContract.UserActionListener {

    private final ApiService mService;
    private MyDealsContract.View mView;
    /**
     * Kept so unbind can cancel the request; only the most recent call is held.
     */
    private Call<MyDeals> mMyDealsCall;

    MyDealsPresenter(ApiService service, MyDealsContract.View view) {
        this.mService = service;
        this.mView = view;
    }

    /**
     * Unbind the view and cancel the pending request.
     */
    void unbind() {
        mView = null;
        if (mMyDealsCall != null) {
            mMyDealsCall.cancel();
        }
    }

    /**
     * Hiding content and error before showing progress means each load starts from a blank screen.
     */
    private void loadMyDeals(long userId, final boolean pullToRefresh) {
        mView.setContentVisible(false);
        mView.setErrorVisible(false);
        mView.setProgressIndicatorVisible(true, pullToRefresh);

        mMyDealsCall = mService.getMyDeals(userId);
        mMyDealsCall.enqueue(new Callback<MyDeals>() {
            @Override
            public void onResponse(Call<MyDeals> call, Response<MyDeals> response) {
                // A null view means unbind has run, so the result is ignored.
                if (mView != null) {
                    mView.setProgressIndicatorVisible(false, pullToRefresh);
                    // A non-2xx status counts as an error even though the request completed.
                    if (response.isSuccessful()) {
                        mView.setMyDeals(response.body());
                        mView.setContentVisible(true);
                    } else {
                        mView.setErrorVisible(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyDeals> call, Throwable t) {
                if (mView != null) {
                    // Network or parsing failures end the same way as an unsuccessful response:
                    // progress hidden, error shown.
                    mView.setProgressIndicatorVisible(false, pullToRefresh);
                    mView.setErrorVisible(true);
                }
            }
        });
    }

    @Override
    public void refreshMyDeals(long userId) {
        loadMyDeals(userId, true);
    }

    @Override
    public void onMyDealClicked(@NonNull MyDeal deal, @NonNull View clickedView) {
        // These handlers only relay to the view, so they require the view to be bound.
        mView.openDealDetail(deal, clickedView);
    }

    @Override
    public void onClipBoardCopyClicked(@NonNull String coupon) {
        mView.copyTextToClipBoard(coupon);
    }

    @Override
    public void onHomeClicked() {
        mView.openHome();
    }
}
