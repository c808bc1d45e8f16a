/*
 * Binds the home screen's view hierarchy into typed fields and keeps three included sub-layouts in
 * step with it: an empty state, an error view and a brand image loading view. The constructor lets
 * mapBindings fill an 11-slot array, using the slot indices in sIncludes and sViewsWithIds, then
 * casts each slot to its field and calls invalidateAll to schedule a first pass. mDirtyFlags keeps
 * one bit per child plus a full-refresh bit. invalidateAll, the onChange handlers and
 * executeBindings read and write it under the object's lock. No variables are declared, so a
 * binding pass only forwards execution to the three children.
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
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solranex.R;
import com.solranex.ui.widget.slider.SliderImage;

public class HomeBinding extends ViewDataBinding  {

    /**
     * Maps each container slot to its includes: tag names, binding-array indices and layout
     * resources. Slot 1 holds brand_image_view at index 5, and slot 2 holds empty_home and
     * error_view at indices 3 and 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 11 must match the array size given to mapBindings and cover the highest index used,
        // 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"brand_image_view"},
            new int[] {5},
            new int[] {R.layout.brand_image_view});
        sIncludes.setIncludes(2, 
            new String[] {"empty_home", "error_view"},
            new int[] {3, 4},
            new int[] {R.layout.empty_home,
                R.layout.error_view});
        // Gives each id-bearing view a fixed slot from 6 to 10, and the constructor reads the
        // views back by these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.sliderImage, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.swipeRefresh, 9);
        sViewsWithIds.put(R.id.content, 10);
    }
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final NestedScrollView content;
    @Nullable
    public final EmptyHomeBinding emptyView;
    @Nullable
    public final ErrorViewBinding errorView;
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    public final SliderImage sliderImage;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of local field ids the base class tracks, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[6];
        this.content = (NestedScrollView) bindings[10];
        this.emptyView = (EmptyHomeBinding) bindings[3];
        // Registers the child as contained by this binding, and does the same for the error and
        // loading children below.
        setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding) bindings[4];
        setContainedBinding(this.errorView);
        this.loadingView = (BrandImageViewBinding) bindings[5];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this container, leaving the view's
        // tag free, and does the same for slots 1 and 2.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.sliderImage = (SliderImage) bindings[7];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[9];
        this.toolbar = (Toolbar) bindings[8];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass, because without it the included layouts would not bind until a
        // change arrived.
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-refresh bit 0x8 rather than ORing it in, marks each child
     * for a full rebind as well and then requests a rebind.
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
     * Reports pending work if this binding's own flags are nonzero or if any child reports pending
     * bindings. The children are checked outside the lock, in the order empty, error, loading.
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
     * Routes a change notice by local field id: 0 goes to the error view, 1 to the empty view and
     * 2 to the loading view, and any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((EmptyHomeBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and counts as a change. Any other id from the error child
     * returns false.
     */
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
     * Same rule as the error handler, setting bit 0x2 for the empty child.
     */
    private boolean onChangeEmptyView(EmptyHomeBinding EmptyView, int fieldId) {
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
        // Takes and clears the flags in one locked step, so a change that arrives during the pass
        // sets fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's own pending work inside this pass, in the order empty, error, loading.
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeBinding>inflate(inflater, R.layout.home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the root tag check below still
     * applies.
     */
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home, null, false), bindingComponent);
    }
    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, such as a view inflated
        // from another layout, and puts the tag it found in the exception message.
        if (!"layout/home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): null
    flag mapping end*/
}
