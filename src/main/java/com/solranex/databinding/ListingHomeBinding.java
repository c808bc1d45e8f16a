/*
 * Binds the listing home screen's view hierarchy into typed fields and keeps three included
 * sub-layouts in step with it: an empty-modules state, an error view and a brand image loading
 * view. The constructor has mapBindings fill an 11-slot array from the indices in sIncludes and
 * sViewsWithIds, assigns each slot to its field and calls invalidateAll so the first pass is
 * scheduled. mDirtyFlags keeps one bit per child plus a full-refresh bit, and invalidateAll, the
 * onChange handlers and executeBindings change it under the object's lock. There are no variables
 * to bind, so each pass only runs the children's pending work.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solranex.R;
import com.solranex.ui.widget.slider.SliderImage;

public class ListingHomeBinding extends ViewDataBinding  {

    /**
     * Slot 2 hosts empty_modules and error_view at indices 3 and 4, and slot 1 hosts
     * brand_image_view at index 5. The order of the two setIncludes calls does not change which
     * slot gets which layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 11 must equal the array size passed to mapBindings and exceed the highest index
        // used, 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"empty_modules", "error_view"},
            new int[] {3, 4},
            new int[] {R.layout.empty_modules,
                R.layout.error_view});
        sIncludes.setIncludes(1, 
            new String[] {"brand_image_view"},
            new int[] {5},
            new int[] {R.layout.brand_image_view});
        // Fixes slots 6 to 10 for the id-bearing views, including the RecyclerView at 10, and the
        // constructor reads them by these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.slider_image, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.swipeRefresh, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    public final EmptyModulesBinding emptyView;
    @Nullable
    public final ErrorViewBinding errorView;
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SliderImage sliderImage;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;

    public ListingHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches the local field ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[6];
        this.emptyView = (EmptyModulesBinding) bindings[3];
        // Registers the child as contained by this binding, and the error and loading children are
        // registered the same way.
        setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding) bindings[4];
        setContainedBinding(this.errorView);
        this.loadingView = (BrandImageViewBinding) bindings[5];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, and the RelativeLayout in
        // slot 1 and the FrameLayout in slot 2 get the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[10];
        this.sliderImage = (SliderImage) bindings[7];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[9];
        this.toolbar = (Toolbar) bindings[8];
        // Stores this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8, asks each child for a full rebind and then requests a rebind
     * of this binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        emptyView.invalidateAll();
        errorView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding still has flags set or any child has pending bindings. The
     * children are checked after the lock is released, in the order empty, error, loading.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on local field id: 0 goes to the error child, 1 to the empty child and 2 to the
     * loading child. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 counts, and it sets bit 0x2. The error and loading handlers follow the same
     * rule with bits 0x1 and 0x4.
     */
    private boolean onChangeEmptyView(EmptyModulesBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(BrandImageViewBinding LoadingView, int fieldId) {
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
        // Swaps the flags out and resets them to 0 in one locked step, so bits set during the pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes each child's pending bindings now, in the order empty, error, loading.
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }
    @NonNull
    public static ListingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListingHomeBinding>inflate(inflater, R.layout.listing_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then calls bind, so the root tag check still runs.
     */
    @NonNull
    public static ListingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.listing_home, null, false), bindingComponent);
    }
    @NonNull
    public static ListingHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListingHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException carrying the found tag when the view was not inflated as this
        // layout's root.
        if (!"layout/listing_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListingHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): null
    flag mapping end*/
}
