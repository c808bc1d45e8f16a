/*
 * Drives the login screen: it hands the view a shared form model and itself as action listener,
 * turns button clicks into view requests, and sends email/password or social-token logins to the
 * API service. Both login paths show progress and enqueue the same callback. That callback hides
 * progress, then either passes the returned profile to the view or shows an error. The view
 * delivers tokens and validated fields back through loginWithSocial and loginWithCredentials.
 */
package com.solranex.ui.account.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Patterns;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.UserProfile;
import com.solranex.util.EmailSuggestionUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter implements LoginContract.Presenter, LoginContract.UserActionListener {
    private final ApiService mService;
    private LoginContract.View mView;
    /**
     * Form state shared with the view; the click handlers below read email and password from it,
     * so it only carries user input after onViewCreated has handed it over.
     */
    private final LoginContract.ModelView mModelView;

    LoginPresenter(ApiService service, LoginContract.View view) {
        this.mService = service;
        this.mView = view;
        mModelView = new LoginContract.ModelView();
    }

    @Override
    public void loadEmailsSuggestion(Context context) {
        List<String> emails = EmailSuggestionUtil.getEmailsSuggestion(context);
        mView.setEmailsSuggestion(emails);
    }

    @Override
    public void loginWithSocial(String type, @NonNull String token) {
        mView.setProgressIndicator(true);
        mService.loginSocial(type, token)
                .enqueue(mLoginCallback);
    }

    @Override
    public void loginWithCredentials(@NonNull String email, @NonNull String password) {
        mView.setProgressIndicator(true);
        mService.login(email, password)
                .enqueue(mLoginCallback);
    }

    @Override
    public void onViewCreated() {
        mView.setModelView(mModelView);
        mView.setUserActionListener(this);
    }

    @Override
    public void onLoginButtonClicked() {
        mView.hideIme();
        // Validation is left to the view; this handler never starts a request itself, and the raw
        // field values may still be null or empty here.
        mView.validateEmailAndPassword(mModelView.email.get(), mModelView.password.get());
    }

    @Override
    public void onFacebookButtonClicked() {
        mView.hideIme();
        mView.requestFacebookToken();
    }

    @Override
    public void onGoogleButtonClicked() {
        mView.hideIme();
        mView.requestGoogleToken();
    }

    @Override
    public void onForgotPasswdButtonClicked() {
        mView.hideIme();
        String email = mModelView.email.get();
        if (email != null && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            email = null;
        }
        mView.openForgotPassword(email);
    }

    /**
     * One callback instance serves both social and credential logins, so either path ends in the
     * same view updates.
     */
    private final Callback<Result<UserProfile>> mLoginCallback = new Callback<Result<UserProfile>>() {
        @Override
        public void onResponse(Call<Result<UserProfile>> call,
                               Response<Result<UserProfile>> response) {
            // Skips all view updates when no view is attached.
            if (mView != null) {
                mView.setProgressIndicator(false);
                if (response.isSuccessful()) {
                    Result<UserProfile> profile = response.body();
                    mView.setUserProfile(profile.getData());
                } else {
                    // For an unsuccessful HTTP status, response.message() is the status reason
                    // phrase.
                    mView.showError(response.message());
                }
            }
        }

        @Override
        public void onFailure(Call<Result<UserProfile>> call, Throwable t) {
            if (mView != null) {
                mView.setProgressIndicator(false);
                // A transport failure carries no server message, so null is passed.
                mView.showError(null);
            }
        }
    };
}
