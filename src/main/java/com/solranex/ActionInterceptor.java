/*
 * Handles an incoming intent by its action and then finishes at once without showing a layout. The
 * favorite action is the package name plus ".FAV_ACTION" and gets one short message; any other
 * action gets a message that names it.
 */
package com.solranex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class ActionInterceptor extends Activity {

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final String action = getIntent().getAction();
        if (isFavoriteAction(action)) {
            Toast.makeText(this, "Favorite isn't implemented yet.", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this, "I don't known the action: " + action, Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    private boolean isFavoriteAction(final String action) {
        return (getPackageName() + ".FAV_ACTION").equals(action);
    }
}
