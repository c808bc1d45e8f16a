/*
 * Screen where the user asks for a password reset email. Tapping send checks the email format,
 * shows progress and enqueues the forgotPassword call. The outcome, success or error, is shown in
 * a dialog, and only a success closes the screen when that dialog is dismissed. The pending call
 * is kept so onDestroy can cancel it, and a cancelled call's failure is ignored.
 */
package com.solranex.ui.account;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActForgotPasswordBinding;
import com.solranex.model.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to send a password reset to the typed email; the log-in form passes its email
 * when it is well formed.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    /**
     * Intent extra key for the email to prefill; a missing extra leaves the field empty.
     */
    public static final String EXTRA_EMAIL = "email";

    private ActForgotPasswordBinding binding;
    private NavigationHelper mNavHelper;
    /**
     * Created with the activity instance, before onCreate runs.
     */
    private ApiService mService = new ServiceCreatorImpl().getService();
    /**
     * Holds the latest request so onDestroy can cancel it; each send replaces it.
     */
    private Call<Result<Map<String, String>>> mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_forgot_password);

        mNavHelper = new NavigationHelper(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.email.setText(getIntent().getStringExtra(EXTRA_EMAIL));
        binding.buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendRequest();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps callbacks from touching the views of a destroyed screen; onFailure then
        // sees the cancel and returns.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    private void sendRequest() {
        String email = binding.email.getText().toString();
        // An ill-formed email never reaches the server: the field shows the error and takes focus
        // instead.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.email.setError(getString(R.string.error_invalid_email));
            binding.email.requestFocus();
            return;
        }
        // Disabling the button keeps a second tap from starting another request while this one
        // runs.
        setProgressIndicator(true);
        mCall = mService.forgotPassword(email);
        mCall.enqueue(new Callback<Result<Map<String, String>>>() {
            @Override
            public void onResponse(Call<Result<Map<String, String>>> call,
                                   Response<Result<Map<String, String>>> response) {
                setProgressIndicator(false);
                // Only the HTTP status is checked; the body is not read.
                if (response.isSuccessful()) {
                    showDialog(getString(R.string.forgot_password_sent), true);
                } else {
                    // Shows the HTTP status message, and the screen stays open so the user can
                    // retry.
                    showDialog(response.message(), false);
                }
            }

            @Override
            public void onFailure(Call<Result<Map<String, String>>> call, Throwable t) {
                // A cancel comes only from onDestroy, when the views are gone, so nothing is
                // shown.
                if (call.isCanceled()) {
                    return;
                }
                setProgressIndicator(false);
                showDialog(getString(R.string.something_wrong), false);
            }
        });
    }

    private void setProgressIndicator(boolean active) {
        binding.progressBar.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.buttonSend.setEnabled(!active);
    }

    /**
     * After a sent request, dismissing the dialog closes the screen.
     */
    private void showDialog(String message, final boolean quitOnDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        if (quitOnDismiss) {
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
        }
        builder.show();
    }
}
