package com.solranex.model;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.solranex.R;
import com.google.gson.Gson;

/**
 * The user's profile. The logged-in user is kept as the one account of the app's account type,
 * named by the email, with the profile as JSON in the account's user data.
 */
public class UserProfile {
    private static final String KEY_PROFILE = "profile";

    private long id;
    private String displayName;
    private String email;
    private String image;

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }

    /**
     * The logged-in user's profile, or null when nobody is logged in.
     */
    public static UserProfile getCurrent(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccountsByType(context.getString(R.string.account_type));
        if (accounts.length == 0) {
            return null;
        }
        String json = accountManager.getUserData(accounts[0], KEY_PROFILE);
        return json != null ? new Gson().fromJson(json, UserProfile.class) : null;
    }

    /**
     * Stores the profile as the logged-in user; null logs out. Accounts of other users are
     * removed, so there is never more than one.
     */
    public static void setCurrent(Context context, UserProfile profile) {
        AccountManager accountManager = AccountManager.get(context);
        String accountType = context.getString(R.string.account_type);
        Account current = null;
        for (Account account : accountManager.getAccountsByType(accountType)) {
            if (profile != null && account.name.equals(profile.getEmail())) {
                current = account;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccountExplicitly(account);
            } else {
                //noinspection deprecation
                accountManager.removeAccount(account, null, null);
            }
        }
        if (profile == null) {
            return;
        }
        String json = new Gson().toJson(profile);
        if (current == null) {
            // The profile goes in with the account, so listeners told of the new account can
            // already read it.
            Bundle userData = new Bundle();
            userData.putString(KEY_PROFILE, json);
            accountManager.addAccountExplicitly(new Account(profile.getEmail(), accountType), null, userData);
        } else {
            accountManager.setUserData(current, KEY_PROFILE, json);
        }
    }
}
