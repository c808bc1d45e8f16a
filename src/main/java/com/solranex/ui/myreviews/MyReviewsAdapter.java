/*
 * Binds a review list supplied by the caller to rows, and tracks a multi-selection by adapter
 * position. Clicks and long clicks on each row are passed to the registered listener with the
 * current position and review id; the activity uses them to enter selection mode and toggle
 * checks. Every change to the selection or to the selectable flag triggers a full rebind, so each
 * row's activated state follows the selection map.
 */
package com.solranex.ui.myreviews;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.MyreviewItemViewBinding;
import com.solranex.model.Review;

import java.util.ArrayList;
import java.util.List;

public class MyReviewsAdapter extends RecyclerView.Adapter<MyReviewHolder> {

    /**
     * Stays null until setDataSet; getItemCount treats null as empty.
     */
    private ArrayList<Review> dataSet;
    private OnMyReviewClickListener onMyReviewClickListener;
    /**
     * Keyed by adapter position, not review id; an unchecked row may keep a false entry, so counts
     * look at values, not size.
     */
    private final SparseBooleanArray mSelectionPositions = new SparseBooleanArray();
    private boolean mIsSelectable = false;

    public void setOnMyReviewClickListener(OnMyReviewClickListener listener) {
        onMyReviewClickListener = listener;
    }

    public void clearChoices() {
        mSelectionPositions.clear();
        // Leaving selectable mode and clearing checks happen together, so the next long press
        // starts fresh.
        mIsSelectable = false;
        notifyDataSetChanged();
    }

    public int getCheckedItemsCount() {
        int checked = 0;

        // For example, entries {0:true, 2:false, 5:true} give 2.
        for (int i = 0; i < mSelectionPositions.size(); i++) {
            if (mSelectionPositions.valueAt(i)) {
                checked++;
            }
        }

        return checked;
    }

    public void clear() {
        dataSet.clear();
        mSelectionPositions.clear();
        notifyDataSetChanged();
    }

    public SparseBooleanArray getCheckedItemPositions() {
        return mSelectionPositions;
    }

    public Review getItem(int position) {
        return dataSet.get(position);
    }

    public boolean isItemChecked(int position) {
        // Positions with no entry read as false.
        return mSelectionPositions.get(position);
    }

    public void setItemChecked(int position, boolean value) {
        mSelectionPositions.put(position, value);
        notifyDataSetChanged();
    }

    public Long[] getCheckedItemIds() {
        List<Long> checkedIds = new ArrayList<>();

        for (int i = 0; i < mSelectionPositions.size(); i++) {
            if (mSelectionPositions.valueAt(i)) {
                // Positions are turned into review ids at call time, so they must still match the
                // current list.
                checkedIds.add(getId(mSelectionPositions.keyAt(i)));
            }
        }

        // Returns null rather than an empty array when nothing is checked; ids come in ascending
        // position order.
        if (!checkedIds.isEmpty()) {
            Long[] ids = new Long[checkedIds.size()];

            for (int i = 0; i < checkedIds.size(); i++) {
                ids[i] = checkedIds.get(i);
            }

            return ids;
        } else {
            return null;
        }
    }

    public void setSelectable(boolean isSelectable) {
        mIsSelectable = isSelectable;
        notifyDataSetChanged();
    }

    public boolean isSelectable() {
        return mIsSelectable;
    }

    public ArrayList<Review> getDataSet() {
        return dataSet;
    }

    public void setDataSet(ArrayList<Review> dataset) {
        // Does not notify; callers must call notifyDataSetChanged themselves.
        this.dataSet = dataset;
    }

    @Override
    public MyReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        MyreviewItemViewBinding binding = MyreviewItemViewBinding.inflate(layoutInflater, parent, false);
        return new MyReviewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyReviewHolder holder, int position) {
        final Review review = dataSet.get(position);

        holder.binding.setReview(review);
        holder.binding.executePendingBindings();

        holder.binding.clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyReviewClickListener != null) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it reflects later shifts; the review id is the one captured at bind
                    // time.
                    onMyReviewClickListener.onSingleClick(holder.getAdapterPosition(), review.getId());

                }
            }
        });

        holder.binding.clickableView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onMyReviewClickListener != null) {
                    onMyReviewClickListener.onLongClick(holder.getAdapterPosition(), review.getId());
                    // Returning true consumes the long press, so the single-click listener does
                    // not also fire.
                    return true;
                }
                return false;
            }
        });

        // Activated drives the selected look of the row; since every selection change rebinds all
        // rows, this stays in step with the map.
        boolean activated = mSelectionPositions.get(position);
        holder.binding.clickableView.setActivated(activated);
    }

    public long getId(int position) {
        return dataSet.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return (dataSet != null) ? dataSet.size() : 0;
    }

    public interface OnMyReviewClickListener {
        void onSingleClick(int position, long reviewId);
        void onLongClick(int position, long reviewId);
    }
}
