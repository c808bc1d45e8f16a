/*
 * Shows the path of locations the user has drilled into as a horizontal breadcrumb. Position 0 is
 * always a leading item bound to a null location, and each later position shows the dataset entry
 * one index lower. A tap on any item reports that item's location, or null for the leading one,
 * through onLocationChoose. set() either appends a deeper location or cuts the path back to one
 * already in it.
 */
package com.solranex.ui.search.filter.location;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.FilterLocationTitleBinding;
import com.solranex.model.result.filter.LocationValue;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the adapter used by {@link LocationPickerDialog} in order
 * to handle locations breadcrumb.
 */
public class BreadcrumbAdapter extends RecyclerView.Adapter<BreadcrumbAdapter.BreadcrumbViewHolder> {
    /**
     * Ordered from the outermost location to the innermost. The leading item has no entry here.
     */
    private final ArrayList<LocationValue> dataset = new ArrayList<>();

    private final OnLocationSelectionListener listener;

    BreadcrumbAdapter(OnLocationSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public BreadcrumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new BreadcrumbViewHolder(FilterLocationTitleBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(BreadcrumbViewHolder holder, int position) {
        // Shifts by one to skip the leading item: position 2 reads dataset index 1, and position 0
        // binds null.
        final LocationValue value = position > 0 ? dataset.get(position - 1) : null;
        final Boolean isFirst = position == 0;
        // With an empty dataset the count is 1, so position 0 is both first and last.
        final Boolean isLast = (position + 1) == getItemCount();

        holder.binding.setLocation(value);
        holder.binding.setIsFirst(isFirst);
        holder.binding.setIsLast(isLast);
        // A null value here asks the listener to go back to the top level.
        holder.text.setOnClickListener(v -> this.listener.onLocationChoose(value));
    }

    public void removeAllLocations() {
        dataset.clear();
        notifyDataSetChanged();
    }

    public void set(LocationValue location) {
        // A location already on the path means the user tapped back to it, so the path is cut back
        // to it rather than extended. Membership uses equals.
        if (dataset.contains(location)) {
            removeSince(location);
        } else {
            dataset.add(location);
        }

        notifyDataSetChanged();
    }

    /**
     * Removes every entry after the first one equal to location and keeps that one. For example
     * [A, B, C] with B gives [A, B]. If no entry matches, nothing is removed.
     */
    private void removeSince(LocationValue location) {
        List<LocationValue> remove = new ArrayList<>();
        boolean start = false;

        for (LocationValue locationValue : dataset) {
            if (start) {
                remove.add(locationValue);
            } else {
                if (location.equals(locationValue))
                    start = true;
            }
        }

        dataset.removeAll(remove);
    }

    @Override
    public int getItemCount() {
        // Adds one for the leading item, so this is never below 1.
        return dataset.size() + 1;
    }

    final class BreadcrumbViewHolder extends RecyclerView.ViewHolder {
        final FilterLocationTitleBinding binding;
        final View text;

        BreadcrumbViewHolder(FilterLocationTitleBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            this.text = itemView.findViewById(R.id.text);
        }
    }
}
