/*
 * Wraps the inflated act_myreviews view tree so a screen can reach its toolbar, swipe-refresh
 * container, recycler view and three included child bindings as typed fields. The constructor maps
 * each tagged or id-bearing view into an eight-slot array, registers each include as a contained
 * binding and marks everything dirty. Dirty state lives in one long: bits 0 to 2 record changes of
 * the three includes, and bit 3 records a full rebind. executeBindings clears the flags and then
 * runs each include's pending pass. bind checks the root's layout tag before constructing.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solranex.R;

/**
 * Binding for the act_myreviews layout: the refreshable review list plus the empty, error and loading
 * layouts included in frame 1. No variables.
 */
public class ActMyreviewsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 are the layouts included in frame 1, in their XML order; 5 to 7 are found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1 is the frame that holds the includes. The three arrays run in parallel, so the
        // nth name, slot index and layout id belong together, and adding an include means
        // extending all three arrays and the slot count.
        sIncludes.setIncludes(1, new String[]{"empty_my_reviews", "error_view", "brand_image_view"}, new int[]{2, 3, 4}, new int[]{R.layout.empty_my_reviews, R.layout.error_view, R.layout.brand_image_view});
        // The id slots 5 to 7 follow the include slots, so no two views share an index in the
        // eight-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.contentView, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    @NonNull
    public final SwipeRefreshLayout contentView;
    @Nullable
    public final EmptyMyReviewsBinding emptyView;
    @Nullable
    public final ErrorViewBinding errorView;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActMyreviewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of locally observed objects, matching the localFieldId cases 0 to 2
        // in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the root once and fills the array by the slot numbers set up in the static block;
        // slot 0 is the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentView = (SwipeRefreshLayout) bindings[6];
        this.emptyView = (EmptyMyReviewsBinding) bindings[2];
        // Links the child binding to this one as its container.
        setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding) bindings[3];
        setContainedBinding(this.errorView);
        this.recyclerView = (RecyclerView) bindings[7];
        this.loadingView = (BrandImageViewBinding) bindings[4];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Drops the layout marker tag from the root once it is mapped; setRootTag below then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        // Marks a full rebind so the first pass runs even though nothing has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits above the three include-change bits and marks a full rebind.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, because executeBindings only forwards to them and
        // relies on their own dirty state.
        emptyView.invalidateAll();
        errorView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first and then each include in turn; any pending child makes
            // the whole screen pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so each include observes with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change of the whole include, marks its bit dirty.
        if (fieldId != 0) {
            return false;
        }
        // localFieldId 0, 1 and 2 map to bits 0x1, 0x2 and 0x4; for example, id 2 sets 1<<2 = 4.
        // Any other id falls through and returns false.
        switch (localFieldId) {
            case 0:
            case 1:
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 1L << localFieldId;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the children run, so a change that
            // arrives during the pass sets its bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // No view of this layout carries an expression, so the pass only runs the three includes,
        // in XML order.
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }

    @NonNull
    public static ActMyreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMyreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActMyreviewsBinding) DataBindingUtil.<ActMyreviewsBinding>inflate(inflater, R.layout.act_myreviews, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActMyreviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMyreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_myreviews, null, false), bindingComponent);
    }

    @NonNull
    public static ActMyreviewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMyreviewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the act_myreviews layout tag is accepted; any other view, including
        // an untagged one, throws.
        if (!"layout/act_myreviews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMyreviewsBinding(bindingComponent, view);
    }
}
