/*
 * Loads one listing by id through the API service and reports to the view. It turns progress on,
 * and the callback turns it off and then passes either the body's data or an error. refresh
 * repeats the same request, and the search action goes straight to the view. The view is set once
 * in the constructor and used by every callback, and TestUtil counts each request in flight.
 */
package com.solranex.ui.listing.detail;

import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Listing;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListingDetailPresenter implements ListingDetailContract.UserActionListener {
    
    private final ApiService mService;

    private ListingDetailContract.View mView;

    public ListingDetailPresenter(@NonNull ApiService service,
                               @NonNull ListingDetailContract.View view) {
        mService = Preconditions.checkNotNull(service);
        mView = Preconditions.checkNotNull(view);
    }

    @Override
    public void loadListing(long listingId) {
        mView.showIntermittentProgress(true);
        TestUtil.increment();
        mService.getListing(listingId).enqueue(new Callback<Result<Listing>>() {
            @Override
            public void onResponse(Call<Result<Listing>> call, Response<Result<Listing>> response) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                if (response.isSuccessful()) {
                    final Result<Listing> body = response.body();
                    // A successful response with no body leaves progress hidden and shows neither
                    // data nor an error.
                    if (body != null) {
                        mView.setData(body.getData());
                    }
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onFailure(Call<Result<Listing>> call, Throwable throwable) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long listingId) {
        loadListing(listingId);
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }
}
