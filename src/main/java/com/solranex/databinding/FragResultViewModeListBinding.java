/*
 * Holds view references for a result list layout: a SwipeRefreshLayout root, a RecyclerView, and
 * three included layouts for the loading, empty and error states. It declares no variables.
 * setVariable stores nothing, and executeBindings only clears its flags and runs the included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner forward to all three included
 * bindings, so they follow this binding's passes.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solranex.R;

public class FragResultViewModeListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots make up the bindings array. The three includes hang off slot 1, the
        // RelativeLayout, at slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"brand_image_view", "empty_search", "error_view"},
                new int[]{2, 3, 4},
                new int[]{R.layout.brand_image_view, R.layout.empty_search, R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no expression, so it only gets a fixed slot, 5.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    @Nullable
    public final EmptySearchBinding emptyView;
    @Nullable
    public final ErrorViewBinding errorView;
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragResultViewModeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 observed slots match localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyView = (EmptySearchBinding) bindings[3];
        setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding) bindings[4];
        setContainedBinding(this.errorView);
        this.loadingView = (BrandImageViewBinding) bindings[2];
        setContainedBinding(this.loadingView);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        // Slot 0 is the layout root.
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Runs last because it calls invalidateAll on the three included bindings, which must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-invalidation flag. executeBindings clears it but tests no bit.
            mDirtyFlags = 0x8L;
        }
        loadingView.invalidateAll();
        emptyView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with pending work counts as pending here.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id and ignores the value, so callers see success even though nothing
     * is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing to do
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the error view, 1 the empty view and 2 the loading view. Each sets its own
        // bit, 0x1, 0x2 or 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 1:
                return onChangeEmptyView((EmptySearchBinding) object, fieldId);
            case 2:
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the view dirty. Other ids return false.
     */
    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(EmptySearchBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingView(BrandImageViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared, but no bit selects work. Every pass executes all three
        // included bindings.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingView);
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
    }
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static FragResultViewModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragResultViewModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the list layout, optionally attaching it to root.
        return DataBindingUtil.<FragResultViewModeListBinding>inflate(inflater, R.layout.frag_result_view_mode_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragResultViewModeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragResultViewModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.frag_result_view_mode_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragResultViewModeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragResultViewModeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not the list layout's root tag throws before any cast is made.
        if (!"layout/frag_result_view_mode_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragResultViewModeListBinding(bindingComponent, view);
    }
}
