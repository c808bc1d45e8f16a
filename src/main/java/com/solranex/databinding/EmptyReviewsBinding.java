/*
 * Wraps the empty reviews placeholder, a layout whose only mapped view is its LinearLayout root.
 * The inflate methods create the view and bind checks its layout tag before construction. With no
 * variables or expressions, the dirty flag only tracks whether the single, no-op binding pass has
 * run since construction or invalidateAll.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solranex.R;

/**
 * Binding for the empty reviews placeholder: a single root shown when an item has no reviews. No
 * variables.
 */
public class EmptyReviewsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id, so mapBindings fills only slot 0, the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout emptyReviews;

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first pass, even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public EmptyReviewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 1 matches the single slot; the root is the emptyReviews view itself.
        this.emptyReviews = (LinearLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        // Clearing the root's layout tag means a second bind on this same view fails the tag
        // check.
        this.emptyReviews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit used; executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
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
        // Every id is reported as accepted though nothing is stored, since the layout has no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; this only clears the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EmptyReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EmptyReviewsBinding) DataBindingUtil.<EmptyReviewsBinding>inflate(inflater, R.layout.empty_reviews, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EmptyReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.empty_reviews, null, false), bindingComponent);
    }

    @NonNull
    public static EmptyReviewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyReviewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or a root already bound once, has a different or null tag
        // and throws with that tag in the message.
        if (!"layout/empty_reviews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyReviewsBinding(bindingComponent, view);
    }
}
