/*
 * Fetches the remote configuration on each call, stores it on the application singleton and tells
 * the view where to go next. An offline device is sent to the connection-error screen without any
 * request being made. A server error shows the inline error, and a ConnectException also leads to
 * the connection-error screen.
 */
package com.solranex.ui.loading;

import android.support.annotation.NonNull;

import com.solranex.DirectoryApp;
import com.solranex.client.ApiService;
import com.solranex.model.conf.Config;
import com.solranex.util.Util;
import com.google.common.base.Preconditions;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoadingPresenter implements LoadingContract.Presenter, LoadingContract.UserActionListener {

    private final ApiService mService;
    private LoadingContract.View mView;
    private Call<Config> mConfigCall;

    LoadingPresenter(@NonNull ApiService service, @NonNull LoadingContract.View view) {
        mService = Preconditions.checkNotNull(service);
        mView = Preconditions.checkNotNull(view);
    }

    @Override
    public void unbind() {
        // Nulling the view first matters because cancelling makes Retrofit deliver onFailure,
        // which the callbacks then ignore.
        mView = null;
        if (mConfigCall != null)
            mConfigCall.cancel();
    }

    @Override
    public void loadConfiguration() {
        final DirectoryApp app = DirectoryApp.getInstance();
        // Hides any error left from an earlier attempt, since onTryAgainClicked reruns this
        // method.
        mView.setErrorVisible(false);
        // Check is demoApp
        if (app.isDemoApp()) {
            mView.showSolranexLogo();
        }

        if (!Util.isNetworkAvailable()) {
            mView.openConnectionError();
            return;
        }

        mConfigCall = mService.getConfig();
        mConfigCall.enqueue(new Callback<Config>() {
            @Override
            public void onResponse(Call<Config> call, Response<Config> response) {
                if (mView != null) {
                    if (response.isSuccessful()) {
                        // Stored on the application singleton, where NavigationMenu and its
                        // presenter read it.
                        app.setConfig(response.body());
                        mView.openHome();
                    } else {
                        mView.setErrorVisible(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<Config> call, Throwable t) {
                if (mView != null) {
                    if (t instanceof ConnectException) {
                        mView.openConnectionError();
                    } else {
                        mView.setErrorVisible(true);
                    }
                }
            }
        });
    }

    @Override
    public void onTryAgainClicked() {
        loadConfiguration();
    }
}
