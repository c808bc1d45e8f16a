/*
 * Shows a title and summary pair and, through the nested ViewBehavior, moves them as an
 * AppBarLayout inside a CoordinatorLayout collapses. The TextViews are found by the platform title
 * and summary ids once inflation finishes, and bindTo hides whichever text is empty. The behavior
 * registers an offset listener when it sees the app bar as a dependency. That listener copies the
 * header's texts into the activity's support action bar on full collapse and clears them once the
 * bar starts expanding. onDependentViewChanged repositions the header on each app bar move,
 * interpolating margins and vertical position by the collapse fraction.
 */
package com.solranex.ui.widget.subtitleCoordinator;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.util.Util;

public class HeaderView extends LinearLayout {
    protected TextView mTitle;
    protected TextView mSummary;

    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looks up children only after inflation, so bindTo, getTitle and getSummary need the
        // layout to supply views with these platform ids.
        mTitle = (TextView) findViewById(android.R.id.title);
        mSummary = (TextView) findViewById(android.R.id.summary);
    }

    public void bindTo(String title) {
        // Passing null hides the summary view.
        bindTo(title, null);
    }

    public void bindTo(String title, String summary) {
        hideOrSetText(mTitle, title);
        hideOrSetText(mSummary, summary);
    }

    private void hideOrSetText(TextView view, String text) {
        // Empty text hides the view; non-empty text shows it again.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setText(text);
            view.setVisibility(VISIBLE);
        }
    }

    public CharSequence getTitle() {
        return mTitle.getText();
    }

    public CharSequence getSummary() {
        return mSummary.getText();
    }

    public static class ViewBehavior extends CoordinatorLayout.Behavior<HeaderView> {

        private AppBarLayout mAppBarLayout;
        private Context mContext;
        /**
         * True while the action bar's title and subtitle are cleared; it starts false, so the
         * first offset short of full collapse clears them.
         */
        private boolean isHideToolbarView;
        private ActionBar mActionBar;
        private int mStartMarginLeft;
        private int mEndMarginLeft;
        private int mMarginRight;
        private int mStartMarginBottom;
        /**
         * Tracks the pre-Lollipop hiding of the header so visibility changes only when full
         * collapse is crossed.
         */
        private boolean isHide;
        private AppBarLayout.OnOffsetChangedListener mOffsetListener;

        public ViewBehavior(Context context, AttributeSet attrs) {
            mContext = context;
            // Only an AppCompatActivity context yields an action bar; otherwise the offset
            // listener returns early and the action bar is never touched.
            if (mContext instanceof AppCompatActivity) {
                mActionBar = ((AppCompatActivity) mContext).getSupportActionBar();
            }
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, final HeaderView child, final View dependency) {
            if (dependency instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) dependency;
                // Replaces the offset listener each time layoutDependsOn runs, which the
                // coordinator may do repeatedly.
                if (mOffsetListener != null) {
                    appBarLayout.removeOnOffsetChangedListener(mOffsetListener);
                }
                mOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        int totalScrollRange = appBarLayout.getTotalScrollRange();
                        // Collapse fraction from 0 fully expanded to 1 fully collapsed; with a
                        // zero scroll range the result is NaN or infinite and neither branch below
                        // runs.
                        final float percentage = (float) Math.abs(verticalOffset) / (float) totalScrollRange;
                        if (ViewBehavior.this.mActionBar == null) return;
                        // Flipping the flag in each branch makes each text change happen once per
                        // crossing of full collapse rather than on every offset.
                        if (percentage == 1f && isHideToolbarView) {
                            ViewBehavior.this.mActionBar.setTitle(child.getTitle());
                            ViewBehavior.this.mActionBar.setSubtitle(child.getSummary());
                            isHideToolbarView = !isHideToolbarView;
                        } else if (percentage < 1f && !isHideToolbarView) {
                            ViewBehavior.this.mActionBar.setTitle(null);
                            ViewBehavior.this.mActionBar.setSubtitle(null);
                            isHideToolbarView = !isHideToolbarView;
                        }
                    }
                };
                appBarLayout.addOnOffsetChangedListener(mOffsetListener);
                // Returning true makes the coordinator call onDependentViewChanged whenever this
                // app bar moves.
                return true;
            }
            return false;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, HeaderView view, View dependency) {
            shouldInitProperties(view, dependency);
            mAppBarLayout = (AppBarLayout) dependency;

            int maxScroll = mAppBarLayout.getTotalScrollRange();
            // The app bar's Y goes negative as it scrolls up, so its magnitude over the scroll
            // range is the collapse fraction.
            float percentage = Math.abs(dependency.getY() / maxScroll);
            // E.g. an app bar 300 px tall with scroll range 200 at Y -200 gives fraction 1, and a
            // 40 px header with a 56 px toolbar lands at 300 - 200 - 40 - (56 - 40) * 1 / 2 - 0 =
            // 52; at fraction 0 the centring term vanishes and the full bottom margin applies.
            float childPosition = dependency.getHeight()
                    + dependency.getY()
                    - view.getHeight()
                    - (Util.getToolbarHeight(mContext) - view.getHeight()) * percentage / 2
                    - (mStartMarginBottom * (1f - percentage));

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            // The left margin grows linearly from the start value at fraction 0 to start plus end
            // at fraction 1.
            layoutParams.leftMargin = (int) (mEndMarginLeft * percentage) + mStartMarginLeft;
            layoutParams.rightMargin = mMarginRight;
            view.setLayoutParams(layoutParams);
            view.setY(childPosition);
            // Before Lollipop the header is hidden at full collapse, when the offset listener has
            // put the same text in the action bar.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (isHide && percentage < 1) {
                    view.setVisibility(VISIBLE);
                    isHide = false;
                } else if (!isHide && percentage == 1f) {
                    view.setVisibility(GONE);
                    isHide = true;
                }
            }
            // Returns true to tell the coordinator the child's position changed.
            return true;
        }

        /**
         * Loads each margin on first use; a field still at 0 is read again on later calls, so a
         * dimension that really is 0 is simply looked up each time.
         */
        private void shouldInitProperties(HeaderView headerView, View dependency) {
            if (mStartMarginLeft == 0) {
                mStartMarginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_left);
            }
            if (mEndMarginLeft == 0) {
                mEndMarginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_left);
            }
            if (mStartMarginBottom == 0) {
                mStartMarginBottom = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_bottom);
            }
            if (mMarginRight == 0) {
                mMarginRight = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_right);
            }
        }
    }
}
