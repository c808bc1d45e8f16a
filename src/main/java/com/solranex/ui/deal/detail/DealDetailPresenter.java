/*
 * Carries out deal detail actions against ApiService and reports each outcome to the View. A load
 * shows progress, fetches the deal asynchronously, hides the progress, and then calls either
 * setData or showError. A redeem shows the redeem spinner and ends in setRedeemCode or
 * showRedeemError. refresh is a plain reload, and the search action only forwards to the view.
 */
package com.solranex.ui.deal.detail;

import com.solranex.client.ApiService;
import com.solranex.model.CreateRedeemResult;
import com.solranex.model.Result;
import com.solranex.model.module.Deal;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to user actions from the UI ({@link DealDetailActivity}), retrieves the data and updates the
 * UI as required.
 */
public class DealDetailPresenter implements DealDetailContract.UserActionListener {


    private final ApiService mApi;
    private DealDetailContract.View mView;

    /**
     * Both dependencies are required; checkNotNull throws NullPointerException on a null argument.
     */
    public DealDetailPresenter(ApiService api, DealDetailContract.View dealView) {
        this.mApi = Preconditions.checkNotNull(api);
        this.mView = Preconditions.checkNotNull(dealView);
    }

    @Override
    public void loadDeal(long dealId) {
        mView.showIntermittentProgress(true);
        // The counter goes up before the request and down in each callback, so every finished load
        // leaves it balanced.
        TestUtil.increment();
        mApi.getDeal(dealId).enqueue(new Callback<Result<Deal>>() {
            @Override
            public void onResponse(Call<Result<Deal>> call, Response<Result<Deal>> response) {
                TestUtil.decrement();
                // Progress is hidden before the outcome is decided, so setData and showError both
                // run with the loading view gone.
                mView.showIntermittentProgress(false);
                if (response.isSuccessful()) {
                    Result<Deal> result = response.body();
                    // The body's data is passed on as is, and non-2xx responses go to showError.
                    mView.setData(result.getData());
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onFailure(Call<Result<Deal>> call, Throwable t) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long dealId) {
        // A refresh repeats the full load, including the full-screen progress.
        loadDeal(dealId);
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }

    @Override
    public void redeem(long userId, long dealId) {
        mView.showRedeemLoading();
        mApi.doRedeem(userId, dealId)
                .enqueue(new Callback<CreateRedeemResult>() {
                    @Override
                    public void onResponse(Call<CreateRedeemResult> call, Response<CreateRedeemResult> response) {
                        if (response.isSuccessful()) {
                            CreateRedeemResult result = response.body();
                            // A successful response without a code is reported as a redeem error.
                            if (result.getData().getCode() != null) {
                                mView.setRedeemCode(result.getData().getCode());
                            } else {
                                mView.showRedeemError(response.message());
                            }

                        } else {
                            // HTTP errors show the response's status message; network failures
                            // below show the throwable's message.
                            mView.showRedeemError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateRedeemResult> call, final Throwable t) {
                        mView.showRedeemError(t.getMessage());
                    }
                });
    }
}
