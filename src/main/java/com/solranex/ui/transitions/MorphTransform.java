package com.solranex.ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared element transition that moves the target to its new bounds while a cover drawn over it
 * fades: out when the screen enters, back in when it returns.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MorphTransform extends ChangeBounds {

    private final Drawable mCover;
    private final boolean mEntering;

    MorphTransform(Drawable cover, boolean entering) {
        mCover = cover;
        mEntering = entering;
    }

    /**
     * The target starts as a shape of the given colour and corner radius.
     */
    public static void setup(Activity activity, View target, @ColorInt int color, int cornerRadius) {
        GradientDrawable cover = new GradientDrawable();
        cover.setColor(color);
        cover.setCornerRadius(cornerRadius);
        activity.getWindow().setSharedElementEnterTransition(new MorphTransform(cover, true));
        activity.getWindow().setSharedElementReturnTransition(new MorphTransform(cover, false));
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        Animator bounds = super.createAnimator(sceneRoot, startValues, endValues);
        if (bounds == null || endValues == null) {
            return bounds;
        }
        final View view = endValues.view;
        view.getOverlay().add(mCover);
        ValueAnimator fade = mEntering ? ValueAnimator.ofInt(255, 0) : ValueAnimator.ofInt(0, 255);
        fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The view changes size as it moves, so the cover follows it on every frame.
                mCover.setBounds(0, 0, view.getWidth(), view.getHeight());
                mCover.setAlpha((Integer) animation.getAnimatedValue());
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(bounds, fade);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.getOverlay().remove(mCover);
            }
        });
        return set;
    }
}
