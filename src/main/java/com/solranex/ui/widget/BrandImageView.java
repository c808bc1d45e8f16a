/*
 * Shows the app logo and pulses it for as long as it is visible and attached. The pulse starts
 * when the view becomes visible or is attached to a window, and it is cleared when the view is
 * hidden or detached.
 */
package com.solranex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.solranex.AppLogo;

public class BrandImageView extends ImageView {
    private ScaleAnimation blink;

    public BrandImageView(Context context) {
        super(context);
        init();
    }

    public BrandImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BrandImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility is applied before the animation starts, so it runs on a shown view; when
        // hiding, the animation is cleared first.
        if (visibility == View.VISIBLE) {
            super.setVisibility(visibility);
            startAnimation(blink);
        } else {
            clearAnimation();
            super.setVisibility(visibility);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation(blink);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
    }

    private void init() {
        setImageDrawable(AppLogo.getAppLogoBitmap(getContext()));

        // Scales between full and half size around the view's centre. With a 500 ms duration and
        // REVERSE repeat, each shrink-and-grow cycle lasts one second and repeats without end.
        blink = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        blink.setDuration(500);
        blink.setRepeatCount(ScaleAnimation.INFINITE);
        blink.setRepeatMode(ScaleAnimation.REVERSE);
    }
}
