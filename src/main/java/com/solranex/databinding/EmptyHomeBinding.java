/*
 * Wraps the empty home layout, whose root is a single TextView exposed as emptyHome, and binds no
 * data. The constructor takes that view from mapBindings, clears its marker tag, tags the root
 * with this binding and marks one full rebind. executeBindings only resets the flag, so
 * hasPendingBindings turns false after the first pass.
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
import android.widget.TextView;

import com.solranex.R;

/**
 * Binding for the empty home layout: a single TextView root with no variables or expressions.
 */
public class EmptyHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView emptyHome;
    private long mDirtyFlags;

    public EmptyHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit; invalidateAll at the end of the constructor narrows it to 1.
        this.mDirtyFlags = -1;
        // Slot 0 is both the root and the emptyHome view.
        this.emptyHome = (TextView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.emptyHome.setTag(null);
        // setRootTag runs after the marker tag is cleared, so the root ends up tagged with this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag; it stays set until executeBindings zeroes it.
            this.mDirtyFlags = 1;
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
        // No fields are observed, so nothing except invalidateAll marks this binding dirty.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables: every id is reported as set and the value is ignored.
        return true;
    }

    protected void executeBindings() {
        // Only the flag is reset; the TextView is never changed here.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EmptyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (EmptyHomeBinding) DataBindingUtil.inflate(inflater, R.layout.empty_home, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attach; bind then checks the tag of the inflated root.
        return bind(inflater.inflate(R.layout.empty_home, null, false), component);
    }

    @NonNull
    public static EmptyHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any other tag, null included, throws a RuntimeException that quotes it.
        if ("layout/empty_home_0".equals(view.getTag())) {
            return new EmptyHomeBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
