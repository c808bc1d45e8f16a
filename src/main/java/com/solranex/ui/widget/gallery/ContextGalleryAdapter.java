/*
 * Binds a list of pictures into a RecyclerView through data binding. Each row's binding gets its
 * picture and the shared background drawable, and a tap on a row reports that row's position to
 * the listener. The adapter holds the list it was given, not a copy.
 */
package com.solranex.ui.widget.gallery;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.ContextGalleryItemViewBinding;
import com.solranex.model.Picture;

import java.util.ArrayList;

public class ContextGalleryAdapter extends RecyclerView.Adapter<ContextGalleryAdapter.PictureViewHolder> {

    /**
     * Callback for taps; it receives the adapter position the tapped row was bound with.
     */
    public interface OnGalleryItemClickListener {
        void onGalleryItemClicked(int position);
    }

    private final Drawable background;
    private final ArrayList<Picture> pictures;
    private final OnGalleryItemClickListener listener;

    public ContextGalleryAdapter(ArrayList<Picture> pictures,
                                 Drawable background,
                                 OnGalleryItemClickListener listener) {
        this.pictures = pictures;
        this.background = background;
        this.listener = listener;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(final ViewGroup parent,
                                                final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ContextGalleryItemViewBinding viewBinding =
                ContextGalleryItemViewBinding.inflate(inflater, parent, false);
        return new PictureViewHolder(viewBinding);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is never asked for a row of it.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public void onBindViewHolder(final PictureViewHolder holder,
                                 final int position) {
        final Picture picture = pictures.get(position);

        holder.binding.setPicture(picture);
        holder.binding.setBackground(background);
        // The listener is replaced on every bind, because recycled rows carry the click handler
        // from their earlier position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound, not one looked up at
                // click time.
                listener.onGalleryItemClicked(position);
            }
        });
        // Applies the bindings at once, so a recycled row shows its new picture in this frame
        // instead of after the next binding pass.
        holder.binding.executePendingBindings();
    }

    /**
     * Keeps the generated binding with the row, so onBindViewHolder sets variables without looking
     * views up.
     */
    static class PictureViewHolder extends RecyclerView.ViewHolder {
        final ContextGalleryItemViewBinding binding;

        public PictureViewHolder(final ContextGalleryItemViewBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            binding = itemViewBinding;
        }
    }
}
