/*
 * Adapter for the category list, each row a single line of text with a chevron when the category
 * has children. In view-all mode an extra row at position 0 stands for the parent category, and
 * every category row shifts down by one. That row is bound and reported to the listener with a
 * null category. The listener gets the row position at click time together with the category
 * captured at bind time.
 */
package com.solranex.ui.category;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.model.Category;

import java.util.ArrayList;

final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_VIEW_ALL = 1;

    /**
     * Changes both getItemCount and the position mapping, so the caller sets it before notifying a
     * data change.
     */
    private boolean viewAllCategories;

    private ArrayList<Category> categories;

    private OnItemClickListener onItemClickListener;

    private boolean isViewAllCategories() {
        return viewAllCategories;
    }

    void setViewAllCategories(boolean viewAllCategories) {
        this.viewAllCategories = viewAllCategories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        return new CategoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int position) {
        final Category category;
        if (getItemViewType(position) == TYPE_CATEGORY) {
            // With view-all on and 3 categories, positions 0 to 3 exist; position 2 maps to
            // categories index 1.
            category = categories.get(getCategoryPosition(position));
        } else {
            category = null;
        }
        holder.setCategory(category);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the tap happens, so it reflects later moves,
                    // and it is RecyclerView.NO_POSITION if the row is being removed.
                    onItemClickListener.onItemClicked(holder.getAdapterPosition(), category);
                }
            }
        });
    }

    private int getCategoryPosition(int position) {
        if (isViewAllCategories()) {
            return position - 1;
        } else {
            return position;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives;
        // view-all mode still adds its one row.
        int size = categories != null ? categories.size() : 0;

        return isViewAllCategories() ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the view-all row, and only in view-all mode.
        if (viewAllCategories && position == 0) {
            return TYPE_VIEW_ALL;
        } else {
            return TYPE_CATEGORY;
        }
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, Category category);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextView;
        private final Drawable mChevron;

        CategoryViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView)itemView.findViewById(android.R.id.text1);
            // Loaded once per holder and reused on every bind.
            mChevron = ContextCompat.getDrawable(itemView.getContext(),R.drawable.ic_chevron_right);
        }

        void setCategory(Category category) {
            if (category != null) {
                mTextView.setText(category.getTitle());
            } else {
                mTextView.setText(R.string.view_all);
            }
            // This is the same children check the activity uses to choose between opening another
            // level and opening results, so the chevron marks exactly the rows that open another
            // level.
            if (category != null && category.getChildren() != null && !category.getChildren().isEmpty()) {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mTextView,null,null,mChevron,null);
            } else {
                // Clearing matters because holders are recycled; a row that once showed a chevron
                // would otherwise keep it.
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mTextView,null,null,null,null);
            }
        }
    }
}
