/*
 * Screen hosting the log-in and sign-up forms in two tabs of a ViewPager. Each form finishes the
 * activity itself. The overridden finish then checks whether the account authenticator started
 * this screen. If it did, it reports the current profile's email and account type, or a cancel
 * when no profile is stored. The logout path also ends through that finish.
 */
package com.solranex.ui.account;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.model.UserProfile;
import com.solranex.ui.account.login.LoginFragment;
import com.solranex.ui.account.signup.SignUpFragment;

/**
 * Log in and sign up, one tab each. Either form stores the profile and finishes with RESULT_OK.
 * Opened with the "logout" extra, it logs the current user out and closes at once. Opened by the
 * account authenticator, it answers the system with the account, or with a cancel.
 */
public class LoginActivity extends AppCompatActivity {

    private NavigationHelper mNavHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the stored profile before any layout is set, so the screen closes without showing
        // anything.
        if (getIntent().getBooleanExtra("logout", false)) {
            UserProfile.setCurrent(this, null);
            finish();
            return;
        }
        setContentView(R.layout.act_login);

        mNavHelper = new NavigationHelper(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the log-in form and every other position the sign-up form;
                // getCount keeps positions to 0 and 1.
                return position == 0 ? new LoginFragment() : new SignUpFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.log_in : R.string.sign_up);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public void finish() {
        // Every finish passes here, including the logout path and the up button, so the
        // authenticator gets an answer before the screen closes.
        AccountAuthenticatorResponse response = getIntent()
                .getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (response != null) {
            UserProfile profile = UserProfile.getCurrent(this);
            if (profile != null) {
                Bundle result = new Bundle();
                result.putString(AccountManager.KEY_ACCOUNT_NAME, profile.getEmail());
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, getString(R.string.account_type));
                // The account name is the profile's email.
                response.onResult(result);
            } else {
                response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
        }
        // Called only after the authenticator has been answered.
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
