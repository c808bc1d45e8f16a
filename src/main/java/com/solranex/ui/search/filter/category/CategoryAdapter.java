/*
 * Lists the categories of one level, binding each row to its CategoryValue and giving it two
 * separate tap targets. The select view reports onCategorySelected and the choose view reports
 * onCategoryChoose. Both go to the same listener, which makes every change to the categories and
 * the list.
 */
package com.solranex.ui.search.filter.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.CategoryFilterItemViewBinding;
import com.solranex.model.result.filter.CategoryValue;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private final ArrayList<CategoryValue> mDataSet;
    private final OnCategorySelectionListener mListener;

    public CategoryAdapter(ArrayList<CategoryValue> dataSet,
                           OnCategorySelectionListener listener) {
        this.mDataSet = dataSet;
        this.mListener = listener;
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CategoryFilterItemViewBinding binding = CategoryFilterItemViewBinding.inflate(inflater, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Captured per bind, so each row's listeners report the category currently bound to that
        // row.
        final CategoryValue category = mDataSet.get(position);
        holder.binding.setCategory(category);
        holder.binding.executePendingBindings();
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCategorySelected(category);
            }
        });

        holder.choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCategoryChoose(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mDataSet != null ? mDataSet.size() : 0;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        final CategoryFilterItemViewBinding binding;
        final View select;
        final View choose;

        CategoryViewHolder(CategoryFilterItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both views are looked up once per holder, so the layout must contain views with the
            // ids select and choose.
            this.select = itemView.findViewById(R.id.select);
            this.choose = itemView.findViewById(R.id.choose);
        }
    }
}
