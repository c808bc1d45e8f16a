/*
 * Shows a list of FilterItem rows through data binding and keeps their checked flags in step with
 * taps, in multiple-choice or single-choice mode. Taps change the FilterItem objects themselves,
 * so the caller's list holds the selection. getSelectedItemsParamValue reads that selection back
 * as one comma-joined string.
 */
package com.solranex.ui.search.filter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FilterModuleTypeItemViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.ItemViewHolder> {


    /**
     * Fixed at construction: true lets each row toggle on its own, false makes a tap check only
     * the tapped row.
     */
    private final boolean mMultipleChoice;
    private final List<FilterItem> items;

    public FilterItemAdapter(List<FilterItem> items, boolean mutlipleChoice) {

        this.items = items;
        this.mMultipleChoice = mutlipleChoice;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FilterModuleTypeItemViewBinding binding = FilterModuleTypeItemViewBinding.inflate(inflater, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final FilterItem item = items.get(position);
        holder.binding.setItem(item);
        // Applies the new item at once, not on the next frame, so a recycled row does not briefly
        // show the previous item's state.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMultipleChoice) {
                    item.setChecked(!item.isChecked());
                    notifyDataSetChanged();
                } else {
                    // In single-choice mode a tap on the checked row does nothing, so tapping can
                    // move the choice but never clear it.
                    if (!item.isChecked()) {
                        setSelected(item);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public String getSelectedItemsParamValue() {
        if (items == null) {
            return null;
        }
        Collection<String> selectedValues = new ArrayList<>();
        for (FilterItem item : items) {
            if (item.isChecked()) {
                selectedValues.add(item.getValue());
            }
        }
        // No checked item gives null rather than an empty string; checked values x and y give
        // "x,y".
        if (selectedValues.isEmpty()) {
            return null;
        }
        return TextUtils.join(",", selectedValues);
    }

    private void setSelected(FilterItem selected) {
        for (FilterItem item : items) {
            // Goes by FilterItem.equals: items equal to the tapped one become checked, all others
            // unchecked, then every row rebinds.
            item.setChecked(selected.equals(item));
        }
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final FilterModuleTypeItemViewBinding binding;

        public ItemViewHolder(FilterModuleTypeItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
