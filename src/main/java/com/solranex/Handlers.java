/*
 * Click handler bound from layouts that opens the login screen using the clicked view's context.
 * It keeps no state, so one instance can serve many views.
 */
package com.solranex;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.solranex.ui.account.LoginActivity;

public class Handlers {
    private static final String TAG = "Handlers";

    public void onClickLogin(View view) {
        Log.d(TAG, "onClickLogin: " + view);
        Context context = view.getContext();
        context.startActivity(new Intent(context, LoginActivity.class));
    }

}
