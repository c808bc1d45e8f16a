/*
 * Holds the six views of the category picker layout: the root, the breadcrumb list, the category
 * list and three buttons. There are no variables or observed fields, so setVariable and
 * onFieldChange always return false, and executeBindings only clears the dirty flag. Any contents
 * or click handling come from code that uses the public fields. The static inflate and bind
 * methods build it after checking the root's tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solranex.R;

/**
 * Binds the category picker: breadcrumb strip, one level of categories and the clear, cancel and done buttons. No variables; every view is found by id.
 */
public class FragFilterCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // All five child views are located by id, taking slots 1 to 5, while the root fills slot
        // 0.
        sViewsWithIds.put(R.id.breadcrumbView, 1);
        sViewsWithIds.put(R.id.categoryListView, 2);
        sViewsWithIds.put(R.id.buttonClear, 3);
        sViewsWithIds.put(R.id.buttonCancel, 4);
        sViewsWithIds.put(R.id.buttonDone, 5);
    }

    @NonNull
    public final RecyclerView breadcrumbView;
    @NonNull
    public final Button buttonDone;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonClear;
    @NonNull
    public final RecyclerView categoryListView;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragFilterCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids above. The slot numbers decide which cast each
        // view gets below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.breadcrumbView = (RecyclerView) bindings[1];
        this.buttonDone = (Button) bindings[5];
        this.buttonCancel = (Button) bindings[4];
        this.buttonClear = (Button) bindings[3];
        this.categoryListView = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it keeps hasPendingBindings true until the
                // next executeBindings pass resets it.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views; clearing the flag is what ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragFilterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragFilterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragFilterCategoryBinding>inflate(inflater, R.layout.frag_filter_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragFilterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_filter_category, null, false), bindingComponent);
    }
    @NonNull
    public static FragFilterCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragFilterCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view is not this layout's inflated root, as with a view from another
        // layout or an untagged one.
        if (!"layout/frag_filter_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragFilterCategoryBinding(bindingComponent, view);
    }
}
