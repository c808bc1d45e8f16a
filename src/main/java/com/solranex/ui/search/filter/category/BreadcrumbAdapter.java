/*
 * Holds the trail of categories the user has drilled into and shows it as a row of breadcrumbs
 * after a root crumb that has no category. set is called with the category just opened: it appends
 * it, cuts the trail back to it, or clears the trail for null. A tap on any crumb hands that
 * crumb's category, or null for the root, to the listener, whose onCategoryChoose in turn calls
 * set again.
 */
package com.solranex.ui.search.filter.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.BreadcrumbItemViewBinding;
import com.solranex.model.result.filter.CategoryValue;

import java.util.ArrayList;

public class BreadcrumbAdapter extends RecyclerView.Adapter<BreadcrumbAdapter.BreadcrumbViewHolder> {


    private final OnCategorySelectionListener listener;
    private final ArrayList<CategoryValue> mDataSet = new ArrayList<>();

    BreadcrumbAdapter(OnCategorySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public BreadcrumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BreadcrumbViewHolder(BreadcrumbItemViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(BreadcrumbViewHolder holder, int position) {
        CategoryValue value = null;
        // Position 0 is the root crumb: it gets a null label and reports null when tapped.
        if (position > 0) {
            value = mDataSet.get(position - 1);
        }
        Boolean isFirst = position == 0;
        // getItemCount includes the root, so with two categories in the trail only position 2 is
        // last.
        Boolean isLast = position + 1 == getItemCount();
        holder.binding.setLabel(value != null ? value.getLabel() : null);
        holder.binding.setIsFirst(isFirst);
        holder.binding.setIsLast(isLast);
        final CategoryValue category = value;
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryChoose(category);
            }
        });
    }

    public void set(CategoryValue categoryValue) {
        if (categoryValue == null) {
            mDataSet.clear();
        } else if (mDataSet.contains(categoryValue)) {
            // Choosing a crumb already in the trail keeps it and drops what follows, e.g. [A, B,
            // C] with B becomes [A, B].
            removeSince(categoryValue);
        } else {
            mDataSet.add(categoryValue);
        }
        notifyDataSetChanged();
    }

    // Drops every breadcrumb that comes after the given one.
    private void removeSince(CategoryValue categoryValue) {
        ArrayList<CategoryValue> itemsToRemove = new ArrayList<>();
        boolean found = false;
        for (CategoryValue value : mDataSet) {
            if (found) {
                itemsToRemove.add(value);
            } else if (categoryValue.equals(value)) {
                found = true;
            }
        }
        // Removal happens after the loop, because removing from the list while iterating over it
        // would throw.
        mDataSet.removeAll(itemsToRemove);
    }


    @Override
    public int getItemCount() {
        return mDataSet.size() + 1;
    }

    final class BreadcrumbViewHolder extends RecyclerView.ViewHolder {

        final BreadcrumbItemViewBinding binding;
        final View text;

        BreadcrumbViewHolder(BreadcrumbItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            text = itemView.findViewById(R.id.text);
        }
    }
}
