/*
 * Shows the no-connection screen and binds its two buttons. One opens the system wireless
 * settings, and the other returns to the loading screen to try again.
 */
package com.solranex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solranex.databinding.NoConnectionActivityBinding;
import com.solranex.ui.loading.LoadingActivity;

public class InternetErrorActivity extends AppCompatActivity {

    private NoConnectionActivityBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.no_connection_activity);
        mBinding.setHandlers(new Handlers(this));
    }

    /**
     * Holds the activity so layout click bindings can start intents from it.
     */
    public static class Handlers {

        final InternetErrorActivity activity;

        public Handlers(InternetErrorActivity activity) {
            this.activity = activity;
        }

        public void onClickSettings(View view) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
        }

        public void onClickRetry(View view) {
            final Intent i = new Intent(activity, LoadingActivity.class);
            activity.startActivity(i);
            // Turning off the transition animation and finishing right away makes the retry swap
            // in place, so back does not return to this error screen.
            activity.overridePendingTransition(0, 0);
            activity.finish();
        }
    }
}
