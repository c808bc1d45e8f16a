/*
 * Callbacks a root activity forwards so a delegate handles its setup and back navigation.
 */
package com.solranex;

import android.os.Bundle;
import android.support.annotation.Nullable;

public interface BaseRootActivityDelegate {

    void onPostCreate(@Nullable Bundle savedInstanceState);

    void onBackPressed();
}
