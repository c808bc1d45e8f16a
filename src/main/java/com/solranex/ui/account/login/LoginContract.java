package com.solranex.ui.account.login;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.UserProfile;

import java.util.List;

/**
 * Contract between the login screen and its presenter; the view checks the typed email and
 * password and fetches social tokens, the presenter talks to the service.
 */
public interface LoginContract {
    interface Presenter {
        void loadEmailsSuggestion(Context context);
        void loginWithSocial(String type, @NonNull String token);
        void loginWithCredentials(@NonNull String email, @NonNull String password);
        void onViewCreated();
    }

    interface View {
        void setEmailsSuggestion(List<String> emails);
        void setProgressIndicator(boolean active);
        void setUserProfile(UserProfile profile);
        /**
         * A null error asks the view for a generic message.
         */
        void showError(@Nullable String error);
        void setModelView(ModelView model);
        void setUserActionListener(UserActionListener listener);
        void hideIme();
        void validateEmailAndPassword(String email, String password);
        void requestFacebookToken();
        void requestGoogleToken();
        void openForgotPassword(@Nullable String email);
    }

    interface UserActionListener {
        void onLoginButtonClicked();
        void onFacebookButtonClicked();
        void onGoogleButtonClicked();
        void onForgotPasswdButtonClicked();
    }

    /**
     * The form's fields, bound both ways to the email and password views.
     */
    class ModelView {
        public final ObservableField<String> email = new ObservableField<>();
        public final ObservableField<String> password = new ObservableField<>();
    }
}
