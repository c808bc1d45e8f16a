/*
 * A picture carousel for a collapsing app-bar header. An InfiniteViewPager fed by a GalleryAdapter
 * fills the view, and a row of dots near the bottom marks the current page. setPictures is the
 * entry point: it replaces the adapter's items, rebuilds the dots, registers this view as a page
 * listener, and resizes the enclosing CollapsingToolbarLayout and AppBarLayout according to
 * whether there are pictures. A confirmed single tap on the pager opens PictureViewActivity with
 * the whole list and the current index. The initialisers for mMetrics and mAdapter run before the
 * constructor body, so both are ready when it reads them.
 */
package com.solranex.ui.widget.gallery;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.solranex.PictureViewActivity;
import com.solranex.R;
import com.solranex.model.Picture;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;

import java.util.ArrayList;
import java.util.Collection;

public class GalleryView extends
        FrameLayout
        implements ViewPager.OnPageChangeListener {

    /**
     * One dot per picture. setUpPagerViewController builds them and onPageSelected indexes them.
     */
    private ImageView [] mDots;

    public GalleryView(Context context) {
        this(context, null);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Converts the theme's action bar height to pixels using the screen metrics. If the theme
        // lacks the attribute, mActionBarHeight stays 0.
        final TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(
                android.R.attr.actionBarSize, typedValue, true)) {
            mActionBarHeight = TypedValue
                    .complexToDimensionPixelSize(typedValue.data, mMetrics);
        }

        // Looks up the platform's status bar height by its resource name.
        final int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        mStatusBarHeight = getResources().getDimensionPixelSize(resourceId);

        // Only single taps confirmed as not part of a double tap open the full-screen view. The
        // detector is fed from the pager's touch listener below.
        final GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                openGalleryView(mPager.getCurrentItem());
                return true;
            }
        });

        mPager = new InfiniteViewPager(context);
        mPager.setAdapter(mAdapter);
        // Events that the detector reports as unhandled still reach the pager's own touch
        // handling, so swiping keeps working.
        mPager.setOnTouchListener((view, motionEvent) -> gestureDetectorCompat.onTouchEvent(motionEvent));

        addView(mPager, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        // A full-width strip pinned to the bottom, raised by the activity's vertical margin. It
        // centres the dot row inside it.
        final RelativeLayout relativeLayout = new RelativeLayout(context);

        final LayoutParams relativeLayoutLp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        relativeLayoutLp.gravity = Gravity.BOTTOM;
        relativeLayoutLp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        addView(relativeLayout, relativeLayoutLp);

        mPagerIndicator = new LinearLayout(context);
        mPagerIndicator.setGravity(Gravity.CENTER);
        mPagerIndicator.setOrientation(LinearLayout.HORIZONTAL);

        final RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        relativeLayout.addView(mPagerIndicator, layoutParams);
    }

    /**
     * Number of pictures currently in the adapter.
     */
    public int getSize() {
        return mAdapter != null ? mAdapter.getCount() : 0;
    }

    /**
     * Acts only when the direct parent is a CollapsingToolbarLayout; in any other layout the
     * height is left alone.
     */
    private void updateHeight() {
        final boolean hasItems = getSize() > 0;
        final View parent = (View) getParent();
        if (parent instanceof CollapsingToolbarLayout) {
            final CollapsingToolbarLayout collapsingToolbarLayout = ((CollapsingToolbarLayout) parent);
            final ViewGroup.LayoutParams layoutParams = collapsingToolbarLayout.getLayoutParams();

            if (hasItems) {
                // With pictures, the header takes a 4:3 shape across the screen width: 1080 px
                // wide gives ceil(1080 * 480 / 640) = 810 px.
                layoutParams.height = (int) Math.ceil(mMetrics.widthPixels * 480f / 640f);
            } else {
                // Without pictures it shrinks to the action bar height, plus the status bar when
                // the toolbar layout fits system windows.
                layoutParams.height = mActionBarHeight;

                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    layoutParams.height += mStatusBarHeight;
                }
            }
            // Setting the changed params again makes the parent lay out at the new height.
            parent.setLayoutParams(layoutParams);

            final ViewParent appBarParent = collapsingToolbarLayout.getParent();
            if (appBarParent instanceof AppBarLayout) {
                final AppBarLayout appBarLayout = (AppBarLayout) appBarParent;
                final ViewGroup.LayoutParams appBarLayoutParams = appBarLayout.getLayoutParams();
                // The app bar expands only when there is something to show.
                appBarLayout.setExpanded(hasItems);

                if (appBarLayoutParams instanceof CoordinatorLayout.LayoutParams) {
                    final CoordinatorLayout.LayoutParams coordLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayoutParams;
                    final CoordinatorLayout.Behavior appBarBehavior = coordLayoutParams.getBehavior();

                    // The app bar's behaviour is enabled with pictures and disabled without them.
                    if (appBarBehavior instanceof DisableAppBarLayoutBehavior) {
                        ((DisableAppBarLayoutBehavior) appBarBehavior).setEnabled(hasItems);
                    }
                }
            }
        }
    }

    private void openGalleryView(final int index) {
        final ArrayList<Picture> pictures = mAdapter.getPictures();
        // An empty gallery opens nothing.
        if (pictures == null || pictures.isEmpty()) return;

        final Intent intent = new Intent(getContext(), PictureViewActivity.class);
        // The adapter's list and the pager's current item are passed as they are.
        intent.putExtra("pictures", pictures);
        intent.putExtra("index", index);

        getContext().startActivity(intent);
    }

    /**
     * Order matters: the adapter must be refilled before the dots are built from its count, and
     * before updateHeight reads getSize.
     */
    public void setPictures(final Collection<Picture> collection) {
        // clear and addItems each notify the pager, so the pager sees first an empty data set and
        // then the full one.
        mAdapter.clear();
        mAdapter.addItems(collection);
        setUpPagerViewController();
        updateHeight();
    }

    private void setUpPagerViewController() {

        final int count = mAdapter.getCount();

        // The old dots go; new ones are built only for two or more pictures, and with one or none
        // mDots stays as it was.
        mPagerIndicator.removeAllViews();
        if (count > 1) {
            mDots = new ImageView[count];

            final int spacing = getResources().getDimensionPixelSize(R.dimen.slider_dot_spacing);

            for (int i = 0; i < count; i++) {
                mDots[i] = new ImageView(getContext());
                mDots[i].setImageResource(R.drawable.nonselecteditem_dot);

                final LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                params.setMargins(spacing, 0, spacing, 0);

                mPagerIndicator.addView(mDots[i], params);
            }

            // The first page starts highlighted.
            mDots[0].setImageResource(R.drawable.selecteditem_dot);
        }

        // Lets onPageSelected move the highlighted dot as pages change.
        mPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        final int count = mAdapter.getCount();

        // Every dot is reset first, so only the selected one ends up highlighted.
        for (int i=0; i<count; i++) {
            mDots[i].setImageResource(R.drawable.nonselecteditem_dot);
        }

        // The pager is infinite, so map its position back onto the dots
        position %= count;
        // With 3 pictures, pager position 7 lights dot 7 % 3 = 1.
        mDots[position].setImageResource(R.drawable.selecteditem_dot);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Set before the constructor body runs. The constructor uses it for the action bar height, and
     * updateHeight uses it later for the screen width.
     */
    private final DisplayMetrics mMetrics = getResources().getDisplayMetrics();
    /**
     * Created with the view so the constructor can hand it to the pager; setPictures changes only
     * its contents.
     */
    private final GalleryAdapter mAdapter = new GalleryAdapter();
    /**
     * Pixel heights found once in the constructor; updateHeight uses them when there are no
     * pictures.
     */
    private int mStatusBarHeight;
    private int mActionBarHeight;
    private LinearLayout mPagerIndicator;
    /**
     * Holds the InfiniteViewPager, typed as a plain ViewPager.
     */
    private ViewPager mPager;
}
