/*
 * Loads the launcher icon drawable through ResourcesCompat, resolved with the caller's theme so
 * themed attributes apply.
 */
package com.solranex;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

public class AppLogo {

    public static Drawable getAppLogoBitmap(Context context) {
        final Resources res = context.getResources();
        return ResourcesCompat.getDrawable(res, R.mipmap.ic_launcher, context.getTheme());
    }

    /**
     * The private constructor keeps this a static-only holder.
     */
    private AppLogo() { }
}
