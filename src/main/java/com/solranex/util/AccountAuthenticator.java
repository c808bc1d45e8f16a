/*
 * Answers the system account manager for the app's account type. Adding an account, confirming
 * credentials and updating credentials all return the same bundle from loginIntent, which asks the
 * manager to start LoginActivity with the response attached so that screen can report the outcome.
 * Token requests get an unsupported-operation error bundle, editing properties throws, and feature
 * checks pass only when no features are asked for.
 */
package com.solranex.util;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solranex.ui.account.LoginActivity;

/**
 * The app's account type for the system: adding or re-entering an account opens the log in
 * screen, which stores the account (UserProfile.setCurrent). The directory API gives no auth
 * tokens, so none are handed out.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    private final Context mContext;

    public AccountAuthenticator(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The response travels inside the intent so LoginActivity can return its result to the waiting
     * account manager caller; the manager starts whatever intent it finds under KEY_INTENT.
     */
    private Bundle loginIntent(AccountAuthenticatorResponse response) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        return loginIntent(response);
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return loginIntent(response);
    }

    /**
     * Reported as an error bundle rather than thrown, so callers receive the refusal through the
     * normal result path.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        Bundle bundle = new Bundle();
        bundle.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
        bundle.putString(AccountManager.KEY_ERROR_MESSAGE, "No auth tokens for this account type");
        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return loginIntent(response);
    }

    /**
     * A null or empty feature list is trivially met; any requested feature is reported as missing,
     * e.g. features {"x"} gives false.
     */
    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, features == null || features.length == 0);
        return bundle;
    }
}
