/*
 * Wraps the empty my-deals layout, a LinearLayout root with one button, and binds no data. The
 * button comes from the static id map into slot 1, the root comes from its binding tag into slot
 * 0, and both are public fields. The lone dirty bit is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, which changes no view.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.solranex.R;

/**
 * Binding for the empty my-deals layout: a LinearLayout root and its button, with no variables or expressions.
 */
public class EmptyMyDealsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is filled by the view with id R.id.emptyButton, not by a binding tag.
        sViewsWithIds.put(R.id.emptyButton, 1);
    }
    @NonNull
    public final Button emptyButton;
    @NonNull
    public final LinearLayout emptyMyDeals;
    private long mDirtyFlags;

    public EmptyMyDealsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 keeps every bit set until invalidateAll, at the end of the constructor, sets 1.
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.emptyButton = (Button) bindings[1];
        // Slot 0 is both the root and the emptyMyDeals view.
        this.emptyMyDeals = (LinearLayout) bindings[0];
        // Only the root's marker tag is cleared, since the button was located by id.
        this.emptyMyDeals.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag used; hasPendingBindings stays true until executeBindings zeroes
            // it.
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
        // With no observed fields, this never asks for a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; true comes back for any id and any value.
        return true;
    }

    protected void executeBindings() {
        // The only work is resetting the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EmptyMyDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyMyDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (EmptyMyDealsBinding) DataBindingUtil.inflate(inflater, R.layout.empty_my_deals, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyMyDealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyMyDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent and not attached, then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.empty_my_deals, null, false), component);
    }

    @NonNull
    public static EmptyMyDealsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyMyDealsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any other tag, or no tag, throws a RuntimeException that quotes the tag.
        if ("layout/empty_my_deals_0".equals(view.getTag())) {
            return new EmptyMyDealsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
