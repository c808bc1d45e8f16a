/*
 * Binds the classified home screen, which has no variables of its own. It wraps three included
 * layouts, the empty and error views in one frame and the loading view in another, plus a
 * swipe-refresh container and a recycler view found by id. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all three included bindings, so acting on
 * the screen reaches the children too. onFieldChange maps local ids 0, 1 and 2 to errorView,
 * emptyView and loadingView, setting bits 0x1, 0x2 and 0x4; invalidateAll uses 0x8.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ClassifiedHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @Nullable
    public final EmptyModulesBinding emptyView;
    @Nullable
    public final ErrorViewBinding errorView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    private long mDirtyFlags = -1;
    static {
        // The eight slots are: the root at 0, the two frames at 1 and 2, the included bindings at
        // 3 to 5, and the id-located views at 6 and 7. Frame 2 gets empty_modules at slot 3 and
        // error_view at slot 4; frame 1 gets brand_image_view at slot 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"empty_modules", "error_view"},
            new int[] {3, 4},
            new int[] {com.solranex.R.layout.empty_modules,
                com.solranex.R.layout.error_view});
        sIncludes.setIncludes(1, 
            new String[] {"brand_image_view"},
            new int[] {5},
            new int[] {com.solranex.R.layout.brand_image_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    public ClassifiedHomeBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of local observed fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emptyView = (EmptyModulesBinding) bindings[3];
        // Ties each included binding to this one, so its rebind requests are handled through the
        // parent.
        setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding) bindings[4];
        setContainedBinding(this.errorView);
        this.loadingView = (BrandImageViewBinding) bindings[5];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // These two views are located by id, so their tags are left as they are, and no expression
        // writes to them.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to 0x8, then invalidates each child, so both this binding and
                // the children report pending work until the next executeBindings.
                mDirtyFlags = 0x8L;
        }
        emptyView.invalidateAll();
        errorView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this mask clear, a pending child makes the screen report true. The checks run
        // in the order empty, error, loading and stop at the first hit.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives each included layout the same lifecycle owner as the screen.
        emptyView.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((EmptyModulesBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(ErrorViewBinding errorView, int fieldId) {
        // Only fieldId 0 dirties the parent. For example, an errorView change with fieldId 0 sets
        // 0x1 and returns true, while any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyModulesBinding emptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(BrandImageViewBinding loadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock. The children's pending bindings then run
        // in the order empty, error, loading.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }

    public static ClassifiedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ClassifiedHomeBinding>inflate(inflater, com.solranex.R.layout.classified_home, root, attachToRoot, bindingComponent);
    }
    public static ClassifiedHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedHomeBinding inflate(@NonNull LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds through the tag check below.
        return bind(inflater.inflate(com.solranex.R.layout.classified_home, null, false), bindingComponent);
    }
    public static ClassifiedHomeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifiedHomeBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from any layout other than classified_home fails this check with a
        // RuntimeException naming the tag it found.
        if (!"layout/classified_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifiedHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): null
    flag mapping end*/
}
