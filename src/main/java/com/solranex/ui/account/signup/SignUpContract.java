/*
 * Defines the sign-up screen's contract: the fragment implements View, and the presenter
 * implements Presenter and UserActionListener. A sign-up click reaches the presenter, which asks
 * the view to validate the form. A valid form then comes back as createAccount, whose outcome
 * returns through setProgressIndicator, setUserProfile or showError.
 */
package com.solranex.ui.account.signup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.UserProfile;

import java.util.List;

public interface SignUpContract {
    interface Presenter {
        void createAccount(@NonNull String firstName, @NonNull String lastName,
                           @NonNull String email, @NonNull String password);
        void loadEmailsSuggestion(@NonNull Context context);
        void onDestroyView();
    }

    interface View {
        void validSignUpForm();
        void setEmailsSuggestion(@NonNull List<String> emails);
        void setProgressIndicator(boolean active);
        void setUserProfile(@NonNull UserProfile profile);
        void showError(@Nullable String error);
    }

    interface UserActionListener {
        void onSignUpClicked();
    }
}
