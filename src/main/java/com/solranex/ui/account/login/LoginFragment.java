/*
 * Log-in tab, a passive view driven by LoginPresenter. The presenter calls back into this fragment
 * to show progress, errors and suggestions, to bind the form model and click listener, and to ask
 * for validation or social tokens. The fragment checks the fields itself and passes only a valid
 * email and password on. A profile handed to setUserProfile is stored, and the host activity
 * finishes with RESULT_OK.
 */
package com.solranex.ui.account.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.FragLoginBinding;
import com.solranex.model.UserProfile;
import com.solranex.ui.account.ForgotPasswordActivity;

import java.util.List;

import stubs.signin.SocialSignIn;

/**
 * Log-in form: email and password, Facebook and Google sign-in and the way to forgot password.
 * On success the profile is stored and the host finishes with RESULT_OK.
 */
public class LoginFragment extends Fragment implements LoginContract.View {
    private FragLoginBinding binding;

    private LoginPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate rather than with the view, so one presenter serves every view this
        // fragment creates.
        mPresenter = new LoginPresenter(new ServiceCreatorImpl().getService(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is told the view exists before suggestions load; both call back into the
        // binding made in onCreateView.
        mPresenter.onViewCreated();
        mPresenter.loadEmailsSuggestion(getContext());
    }

    @Override
    public void setEmailsSuggestion(List<String> emails) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_dropdown_item_1line, emails);
        // The email field completes typed text from these suggestions in a one-line dropdown.
        binding.email.setAdapter(adapter);
    }

    @Override
    public void setProgressIndicator(final boolean active) {
        int shortAnimTime = getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
        // The form's visibility is set at once and set again when the fade ends.
        binding.loginForm.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.loginForm.animate().setDuration(shortAnimTime).alpha(active ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.loginForm.setVisibility(active ? View.GONE : View.VISIBLE);
                    }
                });
        // The loading view shows exactly when the form is hidden.
        binding.brandLayout.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserProfile(UserProfile profile) {
        // Stored before the host finishes, so its caller sees a logged-in user with RESULT_OK.
        UserProfile.setCurrent(getContext(), profile);
        FragmentActivity activity = getActivity();
        // The fragment may already be detached when the result arrives; then only the profile is
        // stored.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void showError(@Nullable String error) {
        // A null error becomes the generic message.
        if (error == null) {
            error = getString(R.string.something_wrong);
        }
        new AlertDialog.Builder(getContext()).setMessage(error)
                .setNegativeButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void setModelView(LoginContract.ModelView model) {
        binding.setModel(model);
    }

    @Override
    public void setUserActionListener(LoginContract.UserActionListener listener) {
        binding.setUserAction(listener);
    }

    @Override
    public void hideIme() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.email.getWindowToken(), 0);
    }

    @Override
    public void validateEmailAndPassword(String email, String password) {
        // Old errors are cleared so that only this check's problems show.
        binding.email.setError(null);
        binding.password.setError(null);

        View focusView = null;
        // Password is checked before email, so when both are wrong both fields show errors and
        // focus goes to the email, the later assignment.
        if (TextUtils.isEmpty(password)) {
            binding.password.setError(getString(R.string.error_field_required));
            focusView = binding.password;
        }
        if (TextUtils.isEmpty(email)) {
            binding.email.setError(getString(R.string.error_field_required));
            focusView = binding.email;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.email.setError(getString(R.string.error_invalid_email));
            focusView = binding.email;
        }

        if (focusView != null) {
            focusView.requestFocus();
        } else {
            // Reached only when both fields pass.
            mPresenter.loginWithCredentials(email, password);
        }
    }

    @Override
    public void requestFacebookToken() {
        // requestToken returns the token directly, and it goes to the presenter with the type
        // "facebook"; Google below works the same way.
        mPresenter.loginWithSocial("facebook", SocialSignIn.requestToken("facebook"));
    }

    @Override
    public void requestGoogleToken() {
        mPresenter.loginWithSocial("google", SocialSignIn.requestToken("google"));
    }

    @Override
    public void openForgotPassword(@Nullable String email) {
        Intent intent = new Intent(getContext(), ForgotPasswordActivity.class);
        // A null email is allowed, and the forgot-password screen then starts with an empty field.
        intent.putExtra(ForgotPasswordActivity.EXTRA_EMAIL, email);
        startActivity(intent);
    }
}
