/*
 * AppBarLayout behaviour whose response to content scrolling can be switched off. While disabled,
 * it refuses nested scrolls, so the app bar neither collapses nor expands with the content.
 */
package com.solranex.ui.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class DisableAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Defaults to false, so nested scrolling is ignored until setEnabled(true) is called.
     */
    private boolean mEnabled;

    public DisableAppBarLayoutBehavior() {
        super();
    }

    public DisableAppBarLayoutBehavior( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    public void setEnabled( boolean enabled ) {
        mEnabled = enabled;
    }

    @Override
    public boolean onStartNestedScroll( CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type ) {
        return mEnabled && super.onStartNestedScroll( parent, child, directTargetChild, target, nestedScrollAxes, type );
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
