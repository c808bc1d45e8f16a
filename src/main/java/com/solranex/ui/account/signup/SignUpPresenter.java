/*
 * Runs sign-up for the fragment. It hands email suggestions and form validation back to the view.
 * createAccount shows progress, sends the request through the API service, and reports the profile
 * or an error when the response arrives. The pending call is kept so onDestroyView can cancel it,
 * and mView is cleared there so the callback skips a torn-down view. Each entry point that acts on
 * the view first resets mView to the fragment bound at construction.
 */
package com.solranex.ui.account.signup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.UserProfile;
import com.solranex.util.EmailSuggestionUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to user actions from the UI ({@link SignUpFragment}), retrieves the data and updates the UI
 * as required.
 */
class SignUpPresenter implements SignUpContract.UserActionListener, SignUpContract.Presenter {
    private SignUpContract.View mView;
    /**
     * The view given at construction; restored into mView when a recreated view acts again.
     */
    private final SignUpContract.View mBoundView;
    private final ApiService mService;
    /**
     * Holds only the most recent request; a second createAccount replaces it, so cancel reaches
     * just that latest call.
     */
    private Call<Result<UserProfile>> mCall;

    SignUpPresenter(ApiService service, SignUpContract.View view) {
        this.mService = service;
        this.mView = view;
        this.mBoundView = view;
    }

    @Override
    public void onSignUpClicked() {
        mView = mBoundView;
        // Validation lives in the view; a valid form returns here as createAccount.
        mView.validSignUpForm();
    }

    @Override
    public void loadEmailsSuggestion(@NonNull Context context) {
        List<String> emails = EmailSuggestionUtil.getEmailsSuggestion(context);
        mView = mBoundView;
        mView.setEmailsSuggestion(emails);
    }

    @Override
    public void createAccount(@NonNull String firstName, @NonNull String lastName,
                              @NonNull String email, @NonNull String password) {
        mView = mBoundView;
        mView.setProgressIndicator(true);
        mCall = mService.createAccount(firstName, lastName, email, password);
        mCall.enqueue(new Callback<Result<UserProfile>>() {
            @Override
            public void onResponse(Call<Result<UserProfile>> call,
                                   Response<Result<UserProfile>> response) {
                // mView is null after onDestroyView, so a response arriving then changes nothing.
                if (mView != null) {
                    mView.setProgressIndicator(false);
                    if (response.isSuccessful()) {
                        Result<UserProfile> profile = response.body();
                        // A success with no body or no data hides progress but neither navigates
                        // nor shows an error.
                        if (profile != null && profile.getData() != null) {
                            mView.setUserProfile(profile.getData());
                        }
                    } else {
                        // Passes the HTTP reason phrase, which the fragment maps, e.g. "Conflict"
                        // to an email-in-use message.
                        mView.showError(response.message());
                    }
                }
            }
            @Override
            public void onFailure(Call<Result<UserProfile>> call, Throwable t) {
                if (mView != null) {
                    mView.setProgressIndicator(false);
                    mView.showError(null);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cleared before cancelling, so the onFailure that follows a cancelled call finds no view
        // and does nothing.
        mView = null;
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
