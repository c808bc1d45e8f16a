/*
 * Handles the toolbar up button for an activity. It goes to the declared parent activity,
 * rebuilding the back stack when needed, or falls back to a back press.
 */
package com.solranex;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

/**
 * A tiny nice helper to handle navigation on ActionBar automatically.
 */
public class NavigationHelper {

    /**
     * Weak so the helper does not keep a destroyed activity in memory; once the reference is
     * cleared, every item goes unhandled.
     */
    private WeakReference<Activity> mActivityRef;

    public NavigationHelper(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        Activity activity = mActivityRef.get();
        if (item.getItemId() == android.R.id.home && activity != null) {
            Intent upIntent = NavUtils.getParentActivityIntent(activity);
            // No parent is declared for the activity, so up acts as back.
            if (upIntent == null) {
                activity.onBackPressed();
                return true;
            }
            if (NavUtils.shouldUpRecreateTask(activity, upIntent)) {
                // This activity is NOT part of this app's task, so create a new task
                // when navigating up, with a synthesized back stack.
                TaskStackBuilder.create(activity)
                        // Add all of this activity's parents to the back stack
                        .addNextIntentWithParentStack(upIntent)
                        // Navigate up to the closest parent
                        .startActivities();
            } else {
                // This activity is part of this app's task, so simply
                // navigate up to the logical parent activity.
                NavUtils.navigateUpTo(activity, upIntent);
            }
            return true;
        }
        // Returns false for any other item, or for a cleared activity, so the caller can pass it
        // on to its own handling.
        return false;
    }
}
