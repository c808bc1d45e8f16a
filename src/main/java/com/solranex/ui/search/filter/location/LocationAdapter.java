/*
 * Lists one level of the location tree, one row per location. Each row binds its location and has
 * a checkbox and a radio button. Both write the new checked state into that location and then
 * report it through onLocationSelected. A chevron asks to descend into that location through
 * onLocationChoose. setDataset keeps the given list itself, so any change to that list is seen on
 * the next refresh.
 */
package com.solranex.ui.search.filter.location;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.solranex.R;
import com.solranex.databinding.FilterLocationItemViewBinding;
import com.solranex.model.result.filter.LocationValue;

import java.util.ArrayList;

/**
 * This class is the adapter used by {@link LocationPickerDialog} in order
 * to handle the list that contains the dataset of locations.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationItemViewHolder> {
    private final OnLocationSelectionListener listener;

    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private ArrayList<LocationValue> dataset;

    LocationAdapter(ArrayList<LocationValue> dataset, OnLocationSelectionListener listener) {
        this.dataset = dataset;
        this.listener = listener;
    }

    public void setDataset(ArrayList<LocationValue> location) {
        dataset = location;
        notifyDataSetChanged();
    }

    LocationValue getItem(int position) {
        return dataset.get(position);
    }

    @Override
    public LocationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new LocationItemViewHolder(FilterLocationItemViewBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(LocationItemViewHolder holder, int position) {
        final LocationValue value = getItem(position);

        // Removing the old listeners first keeps the binding from firing them. Otherwise, setting
        // a recycled row's checked state would change and report the location that row showed
        // before.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.radio.setOnCheckedChangeListener(null);

        holder.binding.setLocation(value);
        // Applies the binding now, so the checked state is set before the new listeners are
        // attached and they fire only on user changes.
        holder.binding.executePendingBindings();

        // Click listeners
        holder.chevron.setOnClickListener(v -> this.listener.onLocationChoose(value));

        // The selected flag is written before the listener is called, so the dialog sees the new
        // state when it prunes other selections.
        holder.checkbox.setOnCheckedChangeListener((v, isChecked) -> {
            value.setSelected(isChecked);
            this.listener.onLocationSelected(value);
        });

        holder.radio.setOnCheckedChangeListener((v, isChecked) -> {
            value.setSelected(isChecked);
            this.listener.onLocationSelected(value);
        });
    }

    @Override
    public int getItemCount() {
        return dataset != null ? dataset.size() : 0;
    }

    final class LocationItemViewHolder extends RecyclerView.ViewHolder {
        final FilterLocationItemViewBinding binding;
        final CheckBox checkbox;
        final RadioButton radio;
        final View chevron;

        LocationItemViewHolder(FilterLocationItemViewBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            this.checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            this.radio = (RadioButton) itemView.findViewById(R.id.radio);
            this.chevron = itemView.findViewById(R.id.chevron);
        }
    }
}
