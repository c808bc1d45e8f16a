/*
 * Horizontal strip of featured categories, optionally ended by a "more" tile. The widget wraps one
 * RecyclerView driven by a private adapter. setData copies the categories into the adapter,
 * refreshes it and makes the widget visible, while the tint and click listener are passed straight
 * through to the adapter. A category tile reports the tapped Category and the trailing tile
 * reports onMoreCategoryClicked.
 */
package com.solranex.ui.category;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solranex.R;
import com.solranex.databinding.CategoryRoundedItemViewBinding;
import com.solranex.model.Category;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collection;

public class FeaturedCategoryWidget extends FrameLayout {

    public static final String MODULE_ARTICLE = "article";
    public static final String MODULE_BLOG = "blog";
    public static final String MODULE_DEAL = "deal";
    public static final String MODULE_CLASSIFIED = "classified";
    public static final String MODULE_EVENT = "event";
    public static final String MODULE_LISTING = "listing";

    private final CategoriesAdapter mAdapter;
    private RecyclerView mRecyclerView;

    public FeaturedCategoryWidget(Context context) {
        this(context, null);
    }

    public FeaturedCategoryWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeaturedCategoryWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int categorySpace = getResources().getDimensionPixelSize(R.dimen.category_space);
        int cardSpaceHorizontal = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        mAdapter = new CategoriesAdapter();

        // The inner RecyclerView is built with the widget's own attribute set and default style,
        // so XML attributes given to the widget also reach the list.
        mRecyclerView = new RecyclerView(context, attrs, defStyleAttr);
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the strip's scrolls are not dispatched to a nested-scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(categorySpace, cardSpaceHorizontal));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(mRecyclerView);
    }

    public void setColorTint(int colorTint) {
        mAdapter.setColorTint(colorTint);
    }

    public void setOnFeaturedCategoryClickListener(OnFeaturedCategoryClickListener listener) {
        mAdapter.setOnFeaturedCategoryClickListener(listener);
    }

    /**
     * Each call replaces the whole contents. Visibility is only ever set to VISIBLE here, so
     * callers hide the widget themselves.
     */
    public void setData(ArrayList<Category> data, boolean moreCategories) {
        mAdapter.setData(data, moreCategories);
        mAdapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    public interface OnFeaturedCategoryClickListener {
        void onFeaturedCategoryClicked(Category category);

        void onMoreCategoryClicked();
    }

    private static class CategoryViewHolder extends RecyclerView.ViewHolder {

        final CategoryRoundedItemViewBinding binding;

        CategoryViewHolder(CategoryRoundedItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    private static class MoreViewHolder extends RecyclerView.ViewHolder {

        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_CATEGORY = 0;
        private static final int TYPE_MORE = 1;
        /**
         * Stays 0, a fully transparent color, until setColorTint is called; it is applied to each
         * category image's background tint on bind.
         */
        private int colorTint;

        private OnFeaturedCategoryClickListener mListener;

        private boolean mMoreCategories;
        /**
         * Owned copy: setData clears and refills it, so later changes to the caller's list do not
         * reach the adapter, and a null collection makes addAll throw.
         */
        private final ArrayList<Category> data = new ArrayList<>();

        void setColorTint(int colorTint) {
            this.colorTint = colorTint;
            // This setter notifies on its own, whereas setData leaves notification to the widget's
            // setData.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                case TYPE_CATEGORY:
                    viewHolder = new CategoryViewHolder(CategoryRoundedItemViewBinding.inflate(inflater, parent, false));
                    break;
                case TYPE_MORE:
                    View view = inflater.inflate(R.layout.category_rounded_more_view, parent, false);
                    viewHolder = new MoreViewHolder(view);
                    break;
                default:
                    // Only the two types returned by getItemViewType are expected; any other value
                    // throws.
                    throw new IllegalArgumentException("View holder type unknown. " + viewType);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Category category;
            switch (getItemViewType(position)) {
                case TYPE_MORE:
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onMoreCategoryClicked();
                            }
                        }
                    });
                    break;
                default:
                    // The default branch covers TYPE_CATEGORY. Positions index data directly
                    // because the more tile, when present, is always last.
                    CategoryRoundedItemViewBinding binding = ((CategoryViewHolder)holder).binding;
                    category = data.get(position);
                    binding.setCategory(category);
                    // Runs the binding now rather than on the next frame, so a recycled holder
                    // does not briefly show its previous category.
                    binding.executePendingBindings();
                    // Reapplied on every bind, so a new tint reaches existing rows when
                    // setColorTint's notifyDataSetChanged rebinds them.
                    binding.image.setSupportBackgroundTintList(ColorStateList.valueOf(colorTint));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onFeaturedCategoryClicked(category);
                            }
                        }
                    });
            }
        }

        public void setOnFeaturedCategoryClickListener(OnFeaturedCategoryClickListener listener) {
            mListener = listener;
        }

        private boolean isLastPosition(int position) {
            return position + 1 == getItemCount();
        }

        @Override
        public int getItemCount() {
            return data.size() + (mMoreCategories ? 1 : 0);
        }

        void setData(Collection<Category> data, boolean moreCategories) {
            this.data.clear();
            this.data.addAll(data);
            mMoreCategories = moreCategories;
        }

        @Override
        public int getItemViewType(int position) {
            // For example, 4 categories with more enabled give 5 items: isLastPosition(4) is true,
            // so position 4 is the more tile and positions 0 to 3 are categories. Without more,
            // every position is a category.
            return mMoreCategories && isLastPosition(position) ? TYPE_MORE : TYPE_CATEGORY;
        }
    }

}
