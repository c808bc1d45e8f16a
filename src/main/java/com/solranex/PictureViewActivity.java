/*
 * Full-screen pager of pictures. The caller passes a parcelable list under "pictures" and a start
 * position under "index", and each page binds one Picture to its own layout. The toolbar up button
 * is routed through NavigationHelper before the default handling.
 */
package com.solranex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.ActPictureViewBinding;
import com.solranex.databinding.PictureItemViewBinding;
import com.solranex.model.Picture;

import java.util.ArrayList;

public class PictureViewActivity extends AppCompatActivity {
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_PICTURES = "pictures";
    private ActPictureViewBinding binding;
    private NavigationHelper mNavHeler;
    private ArrayList<Picture> mPictures;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_picture_view);
        setSupportActionBar(binding.toolbar);
        // The empty title leaves only the up arrow showing over the pictures.
        setTitle("");
        mNavHeler = new NavigationHelper(this);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra leaves the list null, which the adapter treats as zero pages.
        mPictures = getIntent().getParcelableArrayListExtra(EXTRA_PICTURES);
        PictureAdapter adapter = new PictureAdapter(mPictures);
        binding.pager.setAdapter(adapter);
        // Set after the adapter so the pager has pages to move to; with no index extra the pager
        // opens at 0.
        binding.pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return  mNavHeler.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }


    private static final class PictureAdapter extends PagerAdapter {
        private final ArrayList<Picture> pictures;

        private PictureAdapter(ArrayList<Picture> pictures) {
            this.pictures = pictures;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching so it can be added to the container explicitly, as
            // PagerAdapter requires.
            PictureItemViewBinding binding = PictureItemViewBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            binding.setPicture(pictures.get(position));
            binding.executePendingBindings();
            View v = binding.getRoot();
            container.addView(v);
            // The page view itself is the key object returned to the pager, and isViewFromObject
            // then matches it by equality.
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        @Override
        public int getCount() {
            // Zero for a null list, for example when the intent had no pictures extra.
            return pictures != null ? pictures.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object.equals(view);
        }
    }
}
