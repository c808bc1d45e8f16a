/*
 * Backs a RecyclerView of featured listings. Each row inflates a data-binding item, binds one
 * Listing and forwards row clicks, with the listing and the clicked view, to the listener given at
 * construction. Content changes only through clear and addAll, and each of them triggers a full
 * refresh.
 */
package com.solranex.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FeaturedListingItemViewBinding;
import com.solranex.model.module.Listing;

import java.util.ArrayList;
import java.util.Collection;

class ListingAdapter extends RecyclerView.Adapter<ListingViewHolder> {

    private final ArrayList<Listing> data = new ArrayList<>();
    private final OnFeaturedListingClickListener listener;


    ListingAdapter(OnFeaturedListingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FeaturedListingItemViewBinding binding = FeaturedListingItemViewBinding.inflate(inflater, parent, false);
        return new ListingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ListingViewHolder holder, int position) {
        final Listing listing = data.get(position);

        holder.binding.setListing(listing);
        // Applies the binding now, so a recycled row does not show the previous listing for a
        // frame.
        holder.binding.executePendingBindings();

        // The listener is set again on each bind, so a recycled row reports the listing it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFeaturedListingClicked(listing, v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    void addAll(Collection<Listing> results) {
        data.addAll(results);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
