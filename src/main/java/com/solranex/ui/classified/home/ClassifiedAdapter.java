/*
 * A RecyclerView adapter that shows Classified items in the featured classified item layout
 * through data binding. It reports a tap on a row to an optional listener, together with the
 * tapped view. Items are appended with addAll or removed with clear, and each of these triggers a
 * full rebind.
 */
package com.solranex.ui.classified.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FeaturedClassifiedItemViewBinding;
import com.solranex.model.module.Classified;

import java.util.ArrayList;
import java.util.Collection;

public class ClassifiedAdapter extends RecyclerView.Adapter<ClassifiedViewHolder> {

    final ArrayList<Classified> data = new ArrayList<>();

    private OnClassifiedClickListener onClassifiedClickListener;

    public void setOnClassifiedClickListener(OnClassifiedClickListener onClassifiedClickListener) {
        this.onClassifiedClickListener = onClassifiedClickListener;
    }

    @Override
    public ClassifiedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FeaturedClassifiedItemViewBinding binding = FeaturedClassifiedItemViewBinding.inflate(inflater, parent, false);
        return new ClassifiedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ClassifiedViewHolder holder, int position) {
        final Classified classified = data.get(position);
        holder.binding.setClassified(classified);
        // Binds now instead of on the next frame, so a recycled row does not briefly show the
        // previous classified.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the row is tapped, so it may be set or replaced
                // after the row was bound.
                if (onClassifiedClickListener != null) {
                    onClassifiedClickListener.onClassifiedClicked(classified, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(Collection<Classified> classifieds) {
        data.addAll(classifieds);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public interface OnClassifiedClickListener {

        void onClassifiedClicked(Classified classified, View imageView);

    }
}
