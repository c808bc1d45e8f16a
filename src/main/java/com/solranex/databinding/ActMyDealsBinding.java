/*
 * Connects the act_my_deals screen's view tree to one binding object. The static tables tell
 * mapBindings where to put each view and included layout. The constructor then takes three nested
 * bindings and five plain views out of the resulting array. A long dirty-flag word gives one bit
 * to each child: 0x1 empty, 0x2 error and 0x4 loading. Bit 0x8 means a full refresh. Refresh,
 * pending checks and lifecycle calls are forwarded to all three children in that same order, and
 * each pass clears the flags and then runs every child's pending bindings.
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
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solranex.R;

/**
 * Binding for the my deals screen: wraps three included sub-layouts (empty, error, brand) plus the
 * toolbar, swipe refresh and recycler view, and has no variables of its own.
 */
public class ActMyDealsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final EmptyMyDealsBinding emptyView;
    @Nullable
    public final ErrorViewBinding errorView;
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Bits 0x1, 0x2 and 0x4 follow the three children and 0x8 is the full refresh; for example, an
     * error change followed by a loading change leaves 0x2 | 0x4 = 0x6.
     */
    private long mDirtyFlags;

    static {
        // Eight view slots in all: indices 0 and 1 are the two tagged containers, 2 to 4 hold the
        // included bindings, and 5 to 7 are found by id.
        sIncludes = new IncludedLayouts(8);
        // The empty, error and loading layouts are included inside the container at index 1, in
        // that order.
        sIncludes.setIncludes(1, new String[]{"empty_my_deals", "error_view", "brand_image_view"}, new int[]{2, 3, 4}, new int[]{R.layout.empty_my_deals, R.layout.error_view, R.layout.brand_image_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public ActMyDealsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves observed local fields 0, 1 and 2, one per included binding, and those ids
        // are what onFieldChange receives.
        super(bindingComponent, root, 3);
        // Set before mapBindings so the binding reads as pending from the start; invalidateAll
        // later replaces it with 8.
        this.mDirtyFlags = -1;
        // The 8 must match the size given to IncludedLayouts, or the indices used below would not
        // line up.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emptyView = (EmptyMyDealsBinding) bindings[2];
        setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding) bindings[3];
        setContainedBinding(this.errorView);
        this.loadingView = (BrandImageViewBinding) bindings[4];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Layout tags on the two containers are cleared once the views have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The three id-mapped views keep their tags untouched; only tagged containers are cleared.
        this.recyclerView = (RecyclerView) bindings[7];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        // Called last because invalidateAll dereferences all three child bindings, which are only
        // ready at this point.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial child bits with the single full-refresh bit 8.
            this.mDirtyFlags = 8;
        }
        // Each child is invalidated too, so one full refresh reaches all three sub-layouts.
        this.emptyView.invalidateAll();
        this.errorView.invalidateAll();
        this.loadingView.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are tested first; the children are asked in order only if
            // these are zero, and the first child with work ends the search.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        if (this.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding, so their observations share one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0, 1 and 2 map to the empty, error and loading bindings; any other id is
     * ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyView((EmptyMyDealsBinding) object, fieldId);
            case 1:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 2:
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyView(EmptyMyDealsBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 for the empty view; like the other two handlers, only field id 0 marks a
                // change and any other id returns false.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 marks an error-view change.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingView(BrandImageViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 marks a loading-view change.
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without checking which bits were set, because every pass below
            // runs all three children anyway.
            this.mDirtyFlags = 0;
        }
        // Children execute in the order empty, error, loading, each running its own pending
        // bindings inside this pass.
        executeBindingsOn(this.emptyView);
        executeBindingsOn(this.errorView);
        executeBindingsOn(this.loadingView);
    }

    @NonNull
    public static ActMyDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMyDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Delegates to DataBindingUtil, which inflates act_my_deals into the given parent when one
        // is passed.
        return (ActMyDealsBinding) DataBindingUtil.inflate(inflater, R.layout.act_my_deals, root, attachToRoot, component);
    }

    @NonNull
    public static ActMyDealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMyDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent, and then goes through the same tag check as any other
        // view.
        return bind(inflater.inflate(R.layout.act_my_deals, null, false), component);
    }

    @NonNull
    public static ActMyDealsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMyDealsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The constructor is reached only when the root tag matches; every other view falls
        // through to the exception.
        if ("layout/act_my_deals_0".equals(view.getTag())) {
            return new ActMyDealsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reports success for any id without storing anything; the binding has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
