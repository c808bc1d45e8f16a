/*
 * Feeds a horizontal list of Event rows, binding each event together with the user's last known
 * location, which may be null until one is set. Callers replace the content with clear then
 * addAll. A new location rebinds every row, and taps go to an optional listener with the event and
 * row view.
 */
package com.solranex.ui.home;

import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FeaturedEventItemViewBinding;
import com.solranex.model.module.Event;

import java.util.ArrayList;
import java.util.Collection;

class EventAdapter extends RecyclerView.Adapter<EventViewHolder> {
    /**
     * The backing list. addAll appends copies of the references, so clear must come first to
     * replace the content.
     */
    final ArrayList<Event> data = new ArrayList<>();

    private OnItemClickListener onItemClickListener;
    /**
     * Null until setUserLocation is called; every row binding receives this same value.
     */
    private Location userLocation;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself.
        return new EventViewHolder(FeaturedEventItemViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        final Event event = data.get(position);

        holder.binding.setEvent(event);
        // Passed on every bind, so recycled rows always show the current location, including null.
        holder.binding.setUserLocation(userLocation);
        holder.binding.executePendingBindings();

        // Re-set on each bind so the listener captures this position's event, not a stale one from
        // a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(event, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    void setUserLocation(Location location) {
        userLocation = location;
        // All rows rebind so the rows already on screen pick up the new location.
        notifyDataSetChanged();
    }

    void addAll(Collection<Event> data) {
        this.data.addAll(data);
        // Appends without clearing; calling addAll twice shows the events twice.
        notifyDataSetChanged();
    }

    void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClicked(Event event, View view);
    }
}
