/*
 * Gives top-level screens a shared drawer and toolbar setup by forwarding onPostCreate and back
 * presses to a delegate, which is created on first use and does the work.
 */
package com.solranex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseRootActivity extends AppCompatActivity {

    /**
     * Protected so a subclass may assign its own delegate before onPostCreate; otherwise the
     * default one is built lazily.
     */
    protected BaseRootActivityDelegate mRootActivityDelegate;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getBaseRootActivityDelegate().onPostCreate(savedInstanceState);

    }

    @Override
    public void onBackPressed() {
        getBaseRootActivityDelegate().onBackPressed();
    }

    private BaseRootActivityDelegate getBaseRootActivityDelegate() {
        if (mRootActivityDelegate == null) {
            mRootActivityDelegate = new BaseRootActivityDelegateImpl(this);
        }
        return mRootActivityDelegate;
    }
}
