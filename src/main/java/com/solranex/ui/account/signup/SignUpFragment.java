/*
 * Hosts the sign-up form. It creates its presenter in onCreate, binds it as the layout's
 * user-action handler, and asks it for email suggestions once the view exists. Submitting runs
 * client-side validation here, either through the bound action or a hardware Enter in the password
 * field. Only a fully valid form is passed to the presenter's createAccount. The presenter then
 * drives progress, errors and success through the View methods; on success the fragment stores the
 * profile and finishes its activity with RESULT_OK.
 */
package com.solranex.ui.account.signup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.FragSignupBinding;
import com.solranex.model.UserProfile;

import java.util.List;

public class SignUpFragment extends Fragment implements SignUpContract.View {
    private FragSignupBinding binding;

    private SignUpPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so one presenter and its reference to this
        // fragment last for the fragment's whole life, not one view.
        mPresenter = new SignUpPresenter(new ServiceCreatorImpl().getService(), this);
    }

    @Override
    public void onDestroyView() {
        // The presenter goes first: it clears its view reference and cancels any pending request
        // before the binding's views are torn down.
        mPresenter.onDestroyView();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragSignupBinding.inflate(inflater, container, false);
        binding.setUserAction(mPresenter);
        binding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only a real Enter key event submits. Editor actions delivered with a null
                // KeyEvent return false, so default handling applies.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    validSignUpForm();
                    return true;
                }
                return false;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // make disclaimer links clickable
        binding.disclaimer.setLinksClickable(true);
        binding.disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml turns the string resource's markup into spans, so its links become
        // tappable through the movement method set above.
        Spanned spanned = Html.fromHtml(getString(R.string.sign_up_disclaimer));
        binding.disclaimer.setText(spanned);
        mPresenter.loadEmailsSuggestion(getContext());
    }

    private boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private boolean isPasswordValid(String password) {
        // Requires more than four characters: "abcd" fails and "abcde" passes.
        return password.length() > 4;
    }

    @Override
    public void setEmailsSuggestion(@NonNull List<String> emails) {
        // Feeds the suggestions into the email field's autocomplete dropdown.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_dropdown_item_1line, emails);
        binding.email.setAdapter(adapter);
    }

    @Override
    public void setProgressIndicator(final boolean active) {
        int shortAnimTime = getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
        // Visibility is applied now and again when each fade ends, so the form is gone while
        // loading and the progress bar and loading view take its place.
        binding.loginForm.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.loginForm.animate().setDuration(shortAnimTime).alpha(active ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.loginForm.setVisibility(active ? View.GONE : View.VISIBLE);
                    }
                });
        binding.brandLayout.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.progressBar.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.progressBar.animate().setDuration(shortAnimTime).alpha(active ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.progressBar.setVisibility(active ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void setUserProfile(@NonNull UserProfile profile) {
        // The profile is stored as current before the activity finishes with RESULT_OK.
        UserProfile.setCurrent(getContext(), profile);
        FragmentActivity activity = getActivity();
        // getActivity() is null once the fragment is detached; then the profile is saved but
        // nothing finishes.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void showError(@Nullable String error) {
        if (error == null) {
            error = getString(R.string.something_wrong);
        } else if ("Conflict".equals(error)) {
            error = getString(R.string.email_in_use);
        }
        new AlertDialog.Builder(getContext()).setMessage(error)
                .setNegativeButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void validSignUpForm() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before any errors or dialogs appear.
        imm.hideSoftInputFromWindow(binding.email.getWindowToken(), 0);
        // Reset errors.
        binding.email.setError(null);
        binding.password.setError(null);

        // Values user has typed
        String firstName = binding.firstName.getText().toString();
        String lastName = binding.lastName.getText().toString();
        String email = binding.email.getText().toString();
        String password = binding.password.getText().toString();

        // Every check runs, so all invalid fields show their errors at once. Each later failure
        // overwrites focusView, giving focus priority to first name, then last name, email,
        // password. Example: a bad email plus an empty last name focuses last name.
        boolean cancel = false;
        View focusView = null;
        // Check for a valid password.
        if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
            binding.password.setError(getString(R.string.error_invalid_password));
            focusView = binding.password;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            binding.email.setError(getString(R.string.error_field_required));
            focusView = binding.email;
            cancel = true;
        } else if (!isEmailValid(email)) {
            binding.email.setError(getString(R.string.error_invalid_email));
            focusView = binding.email;
            cancel = true;
        }
        // Check fields empty values
        if (TextUtils.isEmpty(lastName)) {
            binding.lastName.setError(getString(R.string.error_invalid_last_name));
            focusView = binding.lastName;
            cancel = true;
        }
        if (TextUtils.isEmpty(firstName)) {
            binding.firstName.setError(getString(R.string.error_invalid_first_name));
            focusView = binding.firstName;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt sign up and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Reached only when all four checks passed, with the trimmed-free raw text as typed.
            mPresenter.createAccount(firstName, lastName, email, password);
        }
    }
}
