// Stand-in for antonyt InfiniteViewPager (not served): a ViewPager that starts an InfinitePagerAdapter mid-way so it pages both ways.
package com.antonyt.infiniteviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * With a plain adapter it is an ordinary ViewPager.
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfinitePagerAdapter) {
            InfinitePagerAdapter infinite = (InfinitePagerAdapter) adapter;
            int realCount = infinite.getRealCount();
            if (infinite.getCount() > realCount) {
                // The middle loop's first page, which shows real page 0.
                setCurrentItem(realCount * (InfinitePagerAdapter.LOOPS / 2), false);
            }
        }
    }
}
