/*
 * Shows a list of deals in a RecyclerView, with one data-bound featured-deal row per deal, and
 * passes row taps to an optional listener. Callers fill the list with addAll and empty it with
 * clear, and each of these redraws every row.
 */
package com.solranex.ui.deal.mainHome;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FeaturedDealItemViewBinding;
import com.solranex.model.module.Deal;

import java.util.ArrayList;
import java.util.Collection;

public class DealAdapter extends RecyclerView.Adapter<DealViewHolder> {


    /**
     * The adapter owns this list. addAll appends rather than replaces, so a reload needs clear
     * first or the same deals appear twice.
     */
    private final ArrayList<Deal> data = new ArrayList<>();
    private OnDealClickListener onDealClickListener;

    @Override
    public DealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        FeaturedDealItemViewBinding itemBinding = FeaturedDealItemViewBinding.inflate(layoutInflater, parent, false);
        return new DealViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(DealViewHolder holder, final int position) {
        final Deal deal = data.get(position);
        holder.binding.setDeal(deal);
        // Applies the binding now instead of on the next frame, so a recycled row never briefly
        // shows the previous deal.
        holder.binding.executePendingBindings();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still gets
                // clicks. With no listener set, the tap is ignored.
                if (onDealClickListener != null) {
                    onDealClickListener.onDealClicked(deal, v);
                }

            }
        });
    }

    public void setOnDealClickListener(OnDealClickListener onDealClickListener) {
        this.onDealClickListener = onDealClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(Collection<Deal> deals) {
        data.addAll(deals);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public interface OnDealClickListener {
        void onDealClicked(Deal deal, View view);
    }

}
