/*
 * Wraps the empty favorites layout, a LinearLayout root holding a button, and binds no data.
 * mapBindings takes the root from its binding tag and finds the button by id through the static
 * map; both views are exposed as public fields for callers. The dirty flag follows the
 * ViewDataBinding contract: invalidateAll sets bit 1, hasPendingBindings reports it, and
 * executeBindings only clears it.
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
 * Binding for the empty favorites placeholder: the root is shown when there is nothing to list,
 * and its button is found by id. No variables.
 */
public class EmptyFavoritesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps R.id.emptyButton to slot 1 so that mapBindings places the button there by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyButton, 1);
    }

    @NonNull
    public final Button emptyButton;
    @NonNull
    public final LinearLayout emptyFavorites;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public EmptyFavoritesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are two slots: 0 is the root LinearLayout and 1 is the button found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.emptyButton = (Button) bindings[1];
        this.emptyFavorites = (LinearLayout) bindings[0];
        // Only the root's marker tag is cleared; the button was found by id, not by a binding tag.
        this.emptyFavorites.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses; any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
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
        // Nothing is stored: the value is dropped and true is returned for every id.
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
    public static EmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EmptyFavoritesBinding) DataBindingUtil.<EmptyFavoritesBinding>inflate(inflater, R.layout.empty_favorites, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.empty_favorites, null, false), bindingComponent);
    }

    @NonNull
    public static EmptyFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyFavoritesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException that quotes it.
        if (!"layout/empty_favorites_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyFavoritesBinding(bindingComponent, view);
    }
}
