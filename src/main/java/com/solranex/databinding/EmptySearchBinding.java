/*
 * Wraps the empty search placeholder, whose root is a single TextView. The inflate methods create
 * the view, and bind checks its layout tag and constructs the binding. No variables exist, so the
 * dirty flag only marks a pending binding pass, and executeBindings clears it without touching the
 * view.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

/**
 * Binds the empty search placeholder: a single TextView root shown when a search has no results. No variables.
 */
public class EmptySearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * This view is also the root, at slot 0.
     */
    @NonNull
    public final TextView emptySearch;
    /**
     * Starts all ones so the binding reads as pending until invalidateAll sets the single bit and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public EmptySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.emptySearch = (TextView) bindings[0];
        // Removes the layout tag from the root, so this view cannot pass bind's tag check a second
        // time.
        this.emptySearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as not accepted, so a caller setting any variable gets false;
        // nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there is nothing to write to the TextView.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the default or given component through DataBindingUtil, which inflates the layout
        // with the optional parent.
        return DataBindingUtil.<EmptySearchBinding>inflate(inflater, R.layout.empty_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root receives no layout params from one.
        return bind(inflater.inflate(R.layout.empty_search, null, false), bindingComponent);
    }
    @NonNull
    public static EmptySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is only present on a root freshly inflated from empty_search; anything else
        // throws.
        if (!"layout/empty_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptySearchBinding(bindingComponent, view);
    }
}
