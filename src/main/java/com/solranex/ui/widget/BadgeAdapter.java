/*
 * Adapts a list of Badge models to RecyclerView rows by inflating one data-binding layout per row
 * and giving each holder the badge at its position.
 */
package com.solranex.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solranex.databinding.BadgeItemViewBinding;
import com.solranex.model.Badge;

import java.util.List;

public class BadgeAdapter extends RecyclerView.Adapter<BadgeViewHolder> {

    /**
     * Kept as the reference the caller passed, and may be null, in which case the adapter shows no
     * items.
     */
    private final List<Badge> badges;

    public BadgeAdapter(List<Badge> badges) {
        this.badges = badges;
    }

    @Override
    public BadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BadgeItemViewBinding binding = BadgeItemViewBinding.inflate(inflater, parent, false);
        return new BadgeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BadgeViewHolder holder, int position) {
        holder.binding.setBadge(badges.get(position));
        // Applies the binding immediately during bind, so a recycled row never shows its previous
        // badge for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return badges != null ? badges.size() : 0;
    }
}
