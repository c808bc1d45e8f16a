/*
 * Shows a swipeable, endlessly wrapping row of slider pages with one indicator dot per item, and
 * resizes the surrounding collapsing toolbar to match. setData builds a SliderAdapter over the
 * items, wraps it in an InfinitePagerAdapter, builds the dots and then calls updateHeight.
 * updateHeight uses getSize to pick an expanded or collapsed height and to expand or lock the app
 * bar. Page changes come back through onPageSelected, which maps the wrapped position onto a dot.
 * Each page's click is routed through OnSliderItemClickListener to onSliderItemClicked, which
 * turns the item's link into a detail intent.
 */
package com.solranex.ui.widget.slider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.solranex.R;
import com.solranex.databinding.SliderItemViewBinding;
import com.solranex.databinding.SliderViewBinding;
import com.solranex.model.SliderItem;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class SliderImage extends FrameLayout implements ViewPager.OnPageChangeListener, OnSliderItemClickListener {
    private View mSliderView;
    private ViewPager mPager;
    private InfinitePagerAdapter mAdapter;
    private ViewGroup mViewPagerCountDots;
    /**
     * One dot per real item, rebuilt by setUiPagerViewController and indexed by the pager position
     * modulo the real count.
     */
    private ImageView[] mDots;
    /**
     * Pixel heights used for the collapsed toolbar; mActionBarHeight stays 0 when the theme has no
     * actionBarSize.
     */
    private int mStatusBarHeight;
    private int mActionBarHeight;
    /**
     * Read once at construction; its width feeds the expanded height in updateHeight.
     */
    private DisplayMetrics mMetrics = getResources().getDisplayMetrics();

    public SliderImage(Context context) {
        this(context, null);
    }

    public SliderImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue typedValue = new TypedValue();
        // When the theme lacks actionBarSize the height stays 0, so the collapsed height is just
        // the status bar or zero.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            mActionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, mMetrics);
        }
        // Looks up the platform's own status bar dimension by name; it is added to the collapsed
        // height only when the collapsing layout fits system windows.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        mStatusBarHeight = getResources().getDimensionPixelSize(resourceId);
        // Inflates without attaching, then adds the root explicitly so mSliderView can be shown or
        // hidden as one unit.
        SliderViewBinding binding = SliderViewBinding.inflate(LayoutInflater.from(context), this, false);
        mSliderView = binding.getRoot();
        mPager = binding.pager;
        mViewPagerCountDots = binding.viewPagerCountDots;
        addView(mSliderView);
    }

    public int getSize() {
        // Reports the infinite adapter's count, not the number of items; zero when no
        // non-empty data is set.
        return mAdapter != null ? mAdapter.getCount() : 0;
    }

    /**
     * Acts only when the direct parent is a CollapsingToolbarLayout; with any other parent the
     * call changes nothing.
     */
    private void updateHeight() {
        boolean hasSlider = getSize() > 0;
        final View sliderContainer = (View) getParent();
        if (sliderContainer instanceof CollapsingToolbarLayout) {
            CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) sliderContainer;
            ViewGroup.LayoutParams lp = collapsingLayout.getLayoutParams();
            // With items the height follows the screen width at a 4:3 ratio, e.g. 1080 px wide
            // gives ceil(1080 * 480 / 640) = 810 px; without items it shrinks to the action bar
            // height.
            if (hasSlider) {
                // 640x480 aspect ratio
                lp.height = (int) Math.ceil(mMetrics.widthPixels * 480.0F / 640.0F);
            } else {
                lp.height = mActionBarHeight;
                if (collapsingLayout.getFitsSystemWindows()) lp.height += mStatusBarHeight;
            }
            sliderContainer.setLayoutParams(lp);
            ViewParent appBarContainer = collapsingLayout.getParent();
            if (appBarContainer instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) appBarContainer;
                lp = appBarLayout.getLayoutParams();
                // Expands the app bar only when there are slides, and toggles a
                // DisableAppBarLayoutBehavior, when one is attached, with the same flag.
                appBarLayout.setExpanded(hasSlider);
                if (lp instanceof CoordinatorLayout.LayoutParams) {
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
                    if (behavior instanceof DisableAppBarLayoutBehavior) {
                        DisableAppBarLayoutBehavior disableBehavior = (DisableAppBarLayoutBehavior) behavior;
                        disableBehavior.setEnabled(hasSlider);
                    }
                }
            }
        }
    }

    public void setData(ArrayList<SliderItem> data) {
        // Empty or null data hides the view and drops the previous adapter, so getSize and
        // updateHeight see no items.
        if (data == null || data.isEmpty()) {
            mSliderView.setVisibility(GONE);
            mAdapter = null;
            mPager.setAdapter(null);
        } else {
            mSliderView.setVisibility(VISIBLE);
            SliderAdapter sliderAdapter = new SliderAdapter(this, data);
            mAdapter = new InfinitePagerAdapter(sliderAdapter);
            // Clears page views left by any previous adapter before the new one instantiates its
            // own.
            mPager.removeAllViews();
            mPager.setAdapter(mAdapter);
            // Must run after mAdapter is assigned, since it reads the real item count from it.
            setUiPagerViewController();
        }
        updateHeight();
    }

    /**
     * Builds one unselected dot per real item with equal spacing on both sides, then marks the
     * first as selected; mDots[0] exists because setData calls this only with non-empty data.
     */
    private void setUiPagerViewController() {
        int count = mAdapter.getRealCount();
        mDots = new ImageView[count];
        int size = getResources().getDimensionPixelSize(R.dimen.slider_dot_spacing);
        mViewPagerCountDots.removeAllViews();
        for (int i = 0; i < count; i++) {
            mDots[i] = new ImageView(getContext());
            mDots[i].setImageResource(R.drawable.nonselecteditem_dot);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(size, 0, size, 0);
            mViewPagerCountDots.addView(mDots[i], layoutParams);
        }
        mDots[0].setImageResource(R.drawable.selecteditem_dot);
        // Registers this view for page changes so the dots follow swipes.
        mPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {}

    @Override
    public void onPageSelected(int index) {
        // Resets every dot before highlighting the selected one, so exactly one stays marked.
        int count = mAdapter.getRealCount();
        for (int i = 0; i < count; i++) {
            mDots[i].setImageResource(R.drawable.nonselecteditem_dot);
        }
        // The infinite adapter hands out wrapped positions, so the modulo maps back to a real
        // item, e.g. with 3 items position 7 selects dot 1.
        int realIndex = index % count;
        mDots[realIndex].setImageResource(R.drawable.selecteditem_dot);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onSliderItemClicked(SliderItem item) {
        String link = item.getLink();
        if (TextUtils.isEmpty(link)) return;
        String[] idPair = link.split("_");
        if (idPair.length == 2) {
            Context context = getContext();
            // The action is the app's package name plus ".detail", so intent resolution matches
            // handlers on that action and URI.
            Intent intent = new Intent(getContext().getPackageName() + ".detail");
            intent.setData(new Uri.Builder()
                            .scheme("x-detail")
                            .authority(idPair[0])
                            .appendPath(idPair[1])
                            .build());
            // Starts the activity only when something resolves the intent, avoiding an
            // ActivityNotFoundException; the transition reveals from the full bounds of the pager.
            if (IntentUtil.hasApplicationToHandleIntent(context, intent)) {
                ActivityCompat.startActivity(
                        context,
                        intent,
                        ActivityOptionsCompat.makeClipRevealAnimation(
                                mPager,
                                0,
                                0,
                                mPager.getWidth(),
                                mPager.getHeight()
                        ).toBundle()
                );
            }
        }
    }

    /**
     * Adapter over the real item list; setData wraps it in an InfinitePagerAdapter rather than
     * handing it to the pager directly.
     */
    private static class SliderAdapter extends PagerAdapter {
        final OnSliderItemClickListener mListener;
        final ArrayList<SliderItem> mItems;

        SliderAdapter(OnSliderItemClickListener listener, ArrayList<SliderItem> items) {
            mListener = listener;
            mItems = items;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final SliderItem item = mItems.get(position);
            SliderItemViewBinding binding = SliderItemViewBinding.inflate(
                    LayoutInflater.from(container.getContext()),
                    container,
                    false);
            binding.setItem(item);
            // Captures the item so a click reports the item this page shows, not whichever
            // position the pager is at.
            binding.getRoot().setOnClickListener(view -> mListener.onSliderItemClicked(item));
            View v = binding.getRoot();
            // The root view is both added to the container and returned as the page key, which
            // isViewFromObject and destroyItem rely on.
            container.addView(v);
            return v;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view.equals(object);
        }
    }
}
