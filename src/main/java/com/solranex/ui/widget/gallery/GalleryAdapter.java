/*
 * A pager adapter that shows each picture as a full-size page: an image loaded with Glide and
 * cropped to fill, with a background_slider drawable laid over it. The pictures are held in
 * mItems, and add, addItems and clear each change it and then call notifyDataSetChanged. Each page
 * is a plain FrameLayout that also serves as its own page key. getItemPosition always returns
 * POSITION_NONE, so every page is destroyed and rebuilt after a data change.
 */
package com.solranex.ui.widget.gallery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solranex.R;
import com.solranex.model.Picture;

import java.util.ArrayList;
import java.util.Collection;

class GalleryAdapter extends PagerAdapter {
    /**
     * Starts empty and is filled only through add, addItems or clear.
     */
    final ArrayList<Picture> mItems = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so callers see later changes and can alter the items.
     */
    ArrayList<Picture> getPictures() {
        return mItems;
    }

    public void addItems(final Collection<Picture> collection) {
        mItems.addAll(collection);
        notifyDataSetChanged();
    }

    public void add(final Picture picture) {
        mItems.add(picture);
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final FrameLayout layout = new FrameLayout(container.getContext());

        // position must be within mItems; the pager asks only for positions below getCount.
        final String imageUrl = mItems.get(position).getImageUrl();
        final ImageView imageView = new ImageView(container.getContext());

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Glide loads the image asynchronously into the view, so the page can show before the
        // image arrives.
        Glide.with(container.getContext()).load(imageUrl).into(imageView);
        layout.addView(imageView);

        // Added after the image, so it is drawn on top of it and fills the whole page.
        final View backgroundView = new View(container.getContext());
        backgroundView.setBackgroundResource(R.drawable.background_slider);
        layout.addView(backgroundView,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        container.addView(layout,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the FrameLayout that instantiateItem returned and added to the container.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as stale, so the pager drops and recreates all pages on
        // notifyDataSetChanged instead of keeping old images.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view.equals(object);
    }
}
