/*
 * Binds one boolean to a FrameLayout tile whose only TextView is VISIBLE when the flag is true and
 * GONE when it is false. setHasMoreCategories stores the flag, sets dirty bit 1 and requests a
 * rebind, and invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock
 * and applies the visibility when either bit is set. The field starts false, so the first pass
 * hides the label until the flag is set to true.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solranex.R;

/**
 * Binding for the full-width tile after the deal categories; its label shows only when there are
 * more categories to browse.
 */
public class DealMoreCategoriesViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * This is a plain field, not an observable one, so changes reach the view only through the
     * setter.
     */
    private boolean mHasMoreCategories;
    private long mDirtyFlags;

    public DealMoreCategoriesViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until invalidateAll, called last, sets the narrower value 2.
        this.mDirtyFlags = -1;
        // There are two slots: 0 is the root FrameLayout and 1 is the label TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind flag; bit 1 is set by setHasMoreCategories. Either one
            // makes the mask 3 match.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Other ids return false. The value is cast to Boolean and unboxed, so a null value throws
     * NullPointerException and a non-Boolean throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 18 is hasMoreCategories.
        if (com.solranex.BR.hasMoreCategories == variableId) {
            setHasMoreCategories((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHasMoreCategories(boolean hasMoreCategories) {
        this.mHasMoreCategories = hasMoreCategories;
        synchronized (this) {
            // OR instead of assignment keeps a pending full rebind: flags of 2 become 3.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.solranex.BR.hasMoreCategories);
        super.requestRebind();
    }

    public boolean getHasMoreCategories() {
        return this.mHasMoreCategories;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a setter running after this point keeps
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean hasMoreCategories = this.mHasMoreCategories;
        int labelVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            // Example: true gives VISIBLE, and false gives GONE, which frees the label's space
            // instead of leaving a gap as INVISIBLE would.
            labelVisibility = hasMoreCategories ? View.VISIBLE : View.GONE;
        }
        // The default 0 equals View.VISIBLE, but it is applied only under the same mask test that
        // assigns it, so it never reaches the view unset.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setVisibility(labelVisibility);
        }
    }

    @NonNull
    public static DealMoreCategoriesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealMoreCategoriesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (DealMoreCategoriesViewBinding) DataBindingUtil.inflate(inflater, R.layout.deal_more_categories_view, root, attachToRoot, component);
    }

    @NonNull
    public static DealMoreCategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealMoreCategoriesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.deal_more_categories_view, null, false), component);
    }

    @NonNull
    public static DealMoreCategoriesViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealMoreCategoriesViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any other tag, null included, raises a RuntimeException that quotes the tag.
        if ("layout/deal_more_categories_view_0".equals(view.getTag())) {
            return new DealMoreCategoriesViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
