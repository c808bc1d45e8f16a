/*
 * Shows a rating filter as a list whose first row is an "any" choice; row n shows mDataSet[n-1].
 * Each tap goes through selectItemPosition, which sets the mAny flag and the selected flags on the
 * RatingValue objects and then rebinds every row. getSelectedItemsParamValue joins the selected
 * ratings' values with hyphens. The constructor uses that same string to decide whether the "any"
 * row starts highlighted.
 */
package com.solranex.ui.search.filter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.RatingAnyItemViewBinding;
import com.solranex.databinding.RatingFilterItemViewBinding;
import com.solranex.model.result.filter.RatingValue;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;

public class RatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ANY = 0;
    private static final int TYPE_RATING = 1;

    private final boolean mMultipleChoice;
    /**
     * True while the "any" row is the active choice; only the first row shows it, and it is not
     * part of the returned value.
     */
    private boolean mAny = true;
    private final ArrayList<RatingValue> mDataSet;

    public RatingAdapter(ArrayList<RatingValue> items, boolean multipleChoice) {
        mDataSet = items;
        mMultipleChoice = multipleChoice;
        // An empty join (nothing selected) or null (no data set) starts with "any" highlighted;
        // any preselected rating turns it off.
        mAny = TextUtils.isEmpty(getSelectedItemsParamValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ANY) {
            return new AnyViewHolder(RatingAnyItemViewBinding.inflate(inflater, parent, false));
        }
        return new RatingViewHolder(RatingFilterItemViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row 0 is always the "any" row, matching getItemViewType, so this cast holds.
        if (position == 0) {
            AnyViewHolder anyHolder = (AnyViewHolder) holder;
            anyHolder.binding.setSelected(mAny);
        } else {
            // Offset by one because row 0 has no RatingValue behind it.
            RatingValue rating = mDataSet.get(position - 1);
            RatingViewHolder ratingHolder = (RatingViewHolder) holder;
            ratingHolder.binding.setRating(rating);
            ratingHolder.binding.executePendingBindings();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; every change calls notifyDataSetChanged,
                // so rows are rebound and the captured value stays current.
                selectItemPosition(position);
            }
        });
    }

    private void selectItemPosition(int position) {
        // Tapping any row but the first clears mAny, even in multiple-choice mode, while tapping
        // the first clears every rating below.
        mAny = position == 0;
        if (mDataSet != null) {
            if (mAny) {
                for (RatingValue rating : mDataSet) {
                    rating.setSelected(false);
                }
            } else if (!mMultipleChoice) {
                // Single choice: tapping position 3 leaves only mDataSet[2] selected and clears
                // all others.
                for (int idx = 0; idx < mDataSet.size(); idx++) {
                    mDataSet.get(idx).setSelected(idx == position - 1);
                }
            } else if (position > 0) {
                // Multiple choice toggles just the tapped rating and leaves the others as they
                // are.
                RatingValue rating = mDataSet.get(position - 1);
                rating.setSelected(!rating.isSelected());
            } else {
                RatingValue rating = mDataSet.get(position);
                rating.setSelected(!rating.isSelected());
            }
        }
        notifyDataSetChanged();
    }

    private Collection<RatingValue> getSelection() {
        if (mDataSet == null) {
            return null;
        }
        // Guava returns a live filtered view rather than a copy, so it always reflects the current
        // selected flags.
        return Collections2.filter(mDataSet, new Predicate<RatingValue>() {
            @Override
            public boolean apply(RatingValue input) {
                return input.isSelected();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one row for "any", so a null or empty data set still shows a single row.
        return (mDataSet != null ? mDataSet.size() : 0) + 1;
    }

    public String getSelectedItemsParamValue() {
        Collection<RatingValue> selection = getSelection();
        if (selection != null) {
            // With ratings of values 4 and 5 selected this yields "4-5"; with none selected it
            // yields an empty string, not null.
            return TextUtils.join("-", Collections2.transform(selection, new Function<RatingValue, String>() {
                        @Override
                        public String apply(RatingValue input) {
                            return input.getValue();
                        }
                    }
            ));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_ANY : TYPE_RATING;
    }

    static class RatingViewHolder extends RecyclerView.ViewHolder {

        final RatingFilterItemViewBinding binding;

        RatingViewHolder(RatingFilterItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The background is wrapped and mutated before tinting, so the tint applies to this
            // holder's copy and not to other users of the same drawable.
            Drawable back = ContextCompat.getDrawable(itemView.getContext(), R.drawable.filter_item_rating);
            int color = ContextCompat.getColor(itemView.getContext(), R.color.filterColorAccent);
            final Drawable wrappedDrawable = DrawableCompat.wrap(back);
            DrawableCompat.setTint(wrappedDrawable.mutate(), color);
            itemView.setBackgroundDrawable(wrappedDrawable);
        }
    }

    static class AnyViewHolder extends RecyclerView.ViewHolder {

        final RatingAnyItemViewBinding binding;

        public AnyViewHolder(RatingAnyItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Gets the same tinted background as the rating rows, built the same way.
            Drawable back = ContextCompat.getDrawable(itemView.getContext(), R.drawable.filter_item_rating);
            int color = ContextCompat.getColor(itemView.getContext(), R.color.filterColorAccent);
            final Drawable wrappedDrawable = DrawableCompat.wrap(back);
            DrawableCompat.setTint(wrappedDrawable.mutate(), color);
            itemView.setBackgroundDrawable(wrappedDrawable);
        }
    }
}
