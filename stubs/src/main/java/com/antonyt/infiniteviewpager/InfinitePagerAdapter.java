// Stand-in for antonyt InfiniteViewPager's adapter (not served): repeats the wrapped adapter's pages so they page endlessly.
package com.antonyt.infiniteviewpager;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the wrapped adapter's pages over and over: virtual position p is real page p % getRealCount().
 * With one page or none there is nothing to repeat, and the count is the real one.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    /**
     * How many times the real pages are repeated. Kept small enough that a pager's scroll offset
     * (page width times position) stays within an int.
     */
    static final int LOOPS = 1000;

    private final PagerAdapter mAdapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
    }

    public int getRealCount() {
        return mAdapter.getCount();
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount > 1 ? realCount * LOOPS : realCount;
    }

    int toRealPosition(int position) {
        int realCount = getRealCount();
        return realCount > 0 ? position % realCount : position;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return mAdapter.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mAdapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return mAdapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        mAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        mAdapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mAdapter.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mAdapter.getPageTitle(toRealPosition(position));
    }
}
