/*
 * Fetches a classified by id through ApiService with an asynchronous Retrofit call and reports to
 * the View: progress on, then progress off followed by either setData with the response payload or
 * showError. Refresh repeats the same load, and the search icon only forwards to showSearch.
 */
package com.solranex.ui.classified.detail;

import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Classified;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassifiedDetailPresenter implements ClassifiedDetailContract.UserActionListener {
  private final ApiService mService;
  private ClassifiedDetailContract.View mView;

  public ClassifiedDetailPresenter(@NonNull ApiService service,
                              @NonNull ClassifiedDetailContract.View view) {
    // Guava's checkNotNull throws NullPointerException at construction rather than on first use.
    mService = Preconditions.checkNotNull(service);
    mView = Preconditions.checkNotNull(view);
  }

  @Override public void loadClassified(long classifiedId) {
    mView.showIntermittentProgress(true);

    // Incremented before the call and decremented in both callbacks, so every load leaves the
    // TestUtil count balanced.
    TestUtil.increment();
    Call<Result<Classified>> classifiedCall = mService.classified(classifiedId);
    //noinspection ConstantConditions
    classifiedCall.enqueue(new Callback<Result<Classified>>() {
      @Override
      public void onResponse(Call<Result<Classified>> call, Response<Result<Classified>> response) {
        TestUtil.decrement();
        mView.showIntermittentProgress(false);
        // Any non-2xx status goes to showError; a successful response hands body().getData() to
        // the view, whose setData skips its model update when that is null.
        if (response.isSuccessful()) {
          mView.setData(response.body().getData());
        } else {
          mView.showError();
        }
      }

      @Override
      public void onFailure(Call<Result<Classified>> call, Throwable t) {
        // Network or conversion failures take the same path as an unsuccessful response.
        TestUtil.decrement();
        mView.showIntermittentProgress(false);
        mView.showError();
      }
    });
  }

  @Override public void refresh(long classifiedId) {
    // There is no separate refresh path: loading state and error handling are the same as for the
    // first load.
    loadClassified(classifiedId);
  }

  @Override public void clickSearchIcon() {
    mView.showSearch();
  }

}
