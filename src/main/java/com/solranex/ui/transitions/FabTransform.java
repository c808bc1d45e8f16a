package com.solranex.ui.transitions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.View;

/**
 * Opens a screen out of the floating action button that started it: the caller passes the FAB's
 * colour and icon in the intent, and the screen's target view starts covered in that colour. The
 * icon is carried but not drawn.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class FabTransform {

    private static final String EXTRA_FAB_COLOR = "EXTRA_FAB_COLOR";
    private static final String EXTRA_FAB_ICON_RES_ID = "EXTRA_FAB_ICON_RES_ID";

    private FabTransform() {
    }

    public static void addExtras(Intent intent, @ColorInt int fabColor, @DrawableRes int fabIconResId) {
        intent.putExtra(EXTRA_FAB_COLOR, fabColor);
        intent.putExtra(EXTRA_FAB_ICON_RES_ID, fabIconResId);
    }

    /**
     * Sets the shared element transitions when the intent carries the FAB's extras; returns false
     * when it does not, so the caller can choose another transition.
     */
    public static boolean setup(Activity activity, View target) {
        Intent intent = activity.getIntent();
        if (!intent.hasExtra(EXTRA_FAB_COLOR) || !intent.hasExtra(EXTRA_FAB_ICON_RES_ID)) {
            return false;
        }
        ColorDrawable cover = new ColorDrawable(intent.getIntExtra(EXTRA_FAB_COLOR, Color.TRANSPARENT));
        activity.getWindow().setSharedElementEnterTransition(new MorphTransform(cover, true));
        activity.getWindow().setSharedElementReturnTransition(new MorphTransform(cover, false));
        return true;
    }
}
