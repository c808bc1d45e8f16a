/*
 * Fetches a custom page's content blocks from the API asynchronously and drives the view. Progress
 * is shown before the request and hidden once it answers or fails, then either the data or an
 * error is displayed. Refreshing repeats the same load.
 */
package com.solranex.ui.customPage;

import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.custom.AbstractType;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomPagePresenter implements CustomPageContract.UserActionListener {

	private final ApiService service;

	private CustomPageContract.View view;

	public CustomPagePresenter(@NonNull final ApiService service, @NonNull final CustomPageContract.View view) {
		this.service = service;
		this.view = view;
	}

	@Override
	public void loadCustomPage(final long id) {
		view.showIntermittentProgress(true);
		Call<Result<ArrayList<AbstractType>>> call = service.getCustomPage(id);
		call.enqueue(new Callback<Result<ArrayList<AbstractType>>>() {
			@Override
			public void onResponse(Call<Result<ArrayList<AbstractType>>> call, Response<Result<ArrayList<AbstractType>>> response) {
				view.showIntermittentProgress(false);
				// Only a successful HTTP status reaches setData; any other response shows the
				// error instead.
				if (response.isSuccessful()) {
					view.setData(response.body().getData());
				} else {
					view.showError();
				}
			}

			@Override
			public void onFailure(Call<Result<ArrayList<AbstractType>>> call, Throwable t) {
				// A network or conversion failure ends the same way as an unsuccessful response.
				view.showIntermittentProgress(false);
				view.showError();
			}
		});
	}

	@Override
	public void refresh(final long id) {
		loadCustomPage(id);
	}
}
