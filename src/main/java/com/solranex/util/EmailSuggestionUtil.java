package com.solranex.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;

/**
 * Email addresses to offer in the account forms: the device accounts named by an email.
 */
public final class EmailSuggestionUtil {

    public static List<String> getEmailsSuggestion(Context context) {
        List<String> emails = new ArrayList<>();
        for (Account account : AccountManager.get(context).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches() && !emails.contains(account.name)) {
                emails.add(account.name);
            }
        }
        return emails;
    }

    private EmailSuggestionUtil() {
    }
}
