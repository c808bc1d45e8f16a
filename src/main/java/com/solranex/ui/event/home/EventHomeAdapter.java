/*
 * Feeds the event list: one card per Event, plus one extra loading row at the end while the
 * loading flag is set. addAll appends and clear empties the backing list; both refresh the whole
 * list. getItemCount and getItemViewType both read the loading flag, so the last position becomes
 * the loading row whenever it is on. Cards are filled through data binding with a shared date
 * formatter, and each card's image height is set from the column width given to the constructor.
 */
package com.solranex.ui.event.home;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.databinding.EventHomeItemViewBinding;
import com.solranex.model.module.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class EventHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_LOADING is used only for the final row, and only while loading is true.
     */
    public static final int TYPE_LOADING = 0;

    public static final int TYPE_EVENT = 1;

    /**
     * Holds events only; the loading row is not in this list, so getEventCount can be one less
     * than getItemCount.
     */
    private final ArrayList<Event> data = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    /**
     * One formatter is shared by all rows: abbreviated month, two-digit day and four-digit year,
     * in the device's default locale.
     */
    private final SimpleDateFormat mFormatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

    private boolean loading;

    /**
     * Column width in pixels; each card holder uses it to set its image height.
     */
    private final int colWidth;

    public EventHomeAdapter(int colWidth) {
        this.colWidth = colWidth;
    }

    public void addAll(Collection<Event> collection) {
        data.addAll(collection);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // default comes before TYPE_EVENT, so any unknown type also gets an event card.
        switch (viewType) {
            default:
            case TYPE_EVENT:
                EventHomeItemViewBinding binding = EventHomeItemViewBinding.inflate(inflater, parent, false);
                return new EventHomeViewHolder(binding, colWidth);
            case TYPE_LOADING:
                View view = inflater.inflate(R.layout.loading_view, parent, false);
                return new LoadingViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int type = getItemViewType(position);
        // Loading rows have nothing to bind.
        if (type == TYPE_EVENT) {
            final Event event = data.get(position);
            EventHomeViewHolder eventHolder = (EventHomeViewHolder) holder;
            eventHolder.binding.setEvent(event);
            eventHolder.binding.setFormatter(mFormatter);
            eventHolder.binding.executePendingBindings();
            eventHolder.itemView.setOnClickListener(new View.OnClickListener() {
                // The listener and the position are both read at click time, so a later
                // setOnItemClickListener call takes effect and the position reflects any shifts
                // since binding.
                @Override public void onClick(View view) {
                    if (getOnItemClickListener() != null)
                        getOnItemClickListener().onItemClicked(holder.getAdapterPosition(), event, view);
                }
            });
        }
    }

    public int getEventCount() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        // With 10 events and loading on, this returns 11, and index 10 is the loading row.
        int count = data.size();
        if (isLoading()) {
            count++;
        }

        return count;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The row count changes by one, so the whole list is refreshed.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the loading row. With 10 events and loading on, position
        // 10 (10+1 == 11) is TYPE_LOADING and positions 0 to 9 are events.
        boolean isLastPosition = (position + 1) == getItemCount();
        if (isLastPosition && isLoading()) return TYPE_LOADING;
        else return TYPE_EVENT;
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, Event item, View view);
    }

    /**
     * Icons are tinted and the image height is set once per holder, not on every bind. The height
     * is ceil(colWidth*9/16), a 16:9 box; for example, 320px gives 180px.
     */
    static class EventHomeViewHolder extends RecyclerView.ViewHolder {
        final EventHomeItemViewBinding binding;

        public EventHomeViewHolder(EventHomeItemViewBinding binding, int colWidth) {
            super(binding.getRoot());
            this.binding = binding;
            setTintedDrawable(binding.date, R.drawable.ic_event);
            setTintedDrawable(binding.time, R.drawable.ic_access_time_black_16dp);
            setTintedDrawable(binding.locationName, R.drawable.ic_marker);
            ViewGroup.LayoutParams params = binding.imageView.getLayoutParams();
            params.height = (int) Math.ceil(colWidth * 9f / 16f);
            binding.imageView.setLayoutParams(params);
        }

        private void setTintedDrawable(TextView textView, @DrawableRes int drawable) {
            int color = ContextCompat.getColor(itemView.getContext(), R.color.event);
            Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(itemView.getContext(), drawable));
            // mutate gives this icon its own state, so the tint does not spread to other users of
            // the same drawable. The icon goes in the start (relative) position of the text.
            DrawableCompat.setTint(icon.mutate(), color);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, icon, null, null, null);
        }
    }

    /**
     * Shows the loading_view layout and binds nothing.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
