/*
 * Binds a review card: a title, a rating bar, the reviewer's name, a relative date and the review
 * text, all read from one Review variable. setReview or setVariable stores the review, marks it
 * dirty and schedules a pass. executeBindings then reads every field again and pushes the values
 * to the five views. All six views carry binding tags, so no lookup by id is needed, and no
 * observable fields are watched.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Review;
import com.solranex.model.Reviewer;

import java.util.Date;

/**
 * Binds one review of an item: title, rating, reviewer name, relative date and text.
 */
public class ReviewItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final TextView reviewDate;
    @NonNull
    public final TextView reviewText;
    @NonNull
    public final TextView reviewTitle;
    @NonNull
    public final TextView reviewerName;
    // variables
    @Nullable
    private Review mReview;
    /**
     * Bits 0x1 review, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ReviewItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are six slots: the CardView root in 0, then title, rating bar, name, date and text
        // in 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewTitle = (TextView) bindings[1];
        this.reviewTitle.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.reviewerName = (TextView) bindings[3];
        this.reviewerName.setTag(null);
        this.reviewDate = (TextView) bindings[4];
        this.reviewDate.setTag(null);
        this.reviewText = (TextView) bindings[5];
        this.reviewText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 sends the next pass through the 0x3 mask even when no review has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the variable id of review.
        if (com.solranex.BR.review == variableId) {
            // A value that is not a Review fails this cast with a ClassCastException. A null value
            // is accepted and clears the card.
            setReview((Review) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReview(@Nullable Review Review) {
        this.mReview = Review;
        synchronized (this) {
            // Bit 0x1 alone is enough, because the pass rebinds all five views whenever either bit
            // is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.review);
        super.requestRebind();
    }

    @Nullable
    public Review getReview() {
        return mReview;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Review review = mReview;
        String title = null;
        // These are the values bound when review is null: null strings, a null date and a rating
        // of 0.
        float rating = 0f;
        String name = null;
        Date added = null;
        String text = null;

        // A null review clears the texts and the rating.
        if ((dirtyFlags & 0x3L) != 0) {
            if (review != null) {
                title = review.getTitle();
                rating = review.getRating();
                Reviewer reviewer = review.getReviewer();
                // A review without a reviewer shows no name but still fills the other views.
                name = reviewer != null ? reviewer.getName() : null;
                added = review.getAdded();
                text = review.getText();
            }
            TextViewBindingAdapter.setText(this.reviewTitle, title);
            // For example, flags of 0x1 after setReview(null) pass the mask, so the bar is reset
            // to 0 rather than keeping the previous rating.
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            TextViewBindingAdapter.setText(this.reviewerName, name);
            // The date goes to the app's relativeTimeSpan adapter, which receives null when the
            // review or its date is missing.
            Bindings.relativeTimeSpan(this.reviewDate, added);
            TextViewBindingAdapter.setText(this.reviewText, text);
        }
    }

    @NonNull
    public static ReviewItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReviewItemViewBinding) DataBindingUtil.<ReviewItemViewBinding>inflate(inflater, R.layout.review_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the card is not attached. It must still pass
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.review_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static ReviewItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from review_item_view carry this tag. Any other view raises a
        // RuntimeException.
        if (!"layout/review_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were reserved (super received 0), so no field change is handled.
        return false;
    }
}
