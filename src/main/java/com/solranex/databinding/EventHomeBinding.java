/*
 * Binds the event landing screen, whose only dynamic parts are three included child bindings:
 * empty modules, error view and brand image loading view. All three live inside the FrameLayout at
 * slot 1. The constructor maps 11 slots and registers each include as a contained binding, and the
 * class forwards invalidateAll, hasPendingBindings, setLifecycleOwner and execution to all three
 * in the same order. onFieldChange sets bits 0 to 2 when a child reports a change, and bit 3 marks
 * a full rebind. The toolbar, filter chooser, filter list, refresh layout, recycler and scrim are
 * only exposed as fields for other code to drive.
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
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.solranex.R;

/**
 * Binds the event landing layout: the event list with its filter chooser and options panel, and
 * the empty, error and loading views laid over it.
 */
public class EventHomeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds empty_modules, error_view and brand_image_view at indexes 2 to 4, in that
        // order; 5 to 10 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[] {"empty_modules", "error_view", "brand_image_view"},
            new int[] {2, 3, 4},
            new int[] {R.layout.empty_modules,
                R.layout.error_view,
                R.layout.brand_image_view});
        // Ids place six views at slots 5 to 10; none gets an expression, so they are only exposed
        // as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.filterChooser, 6);
        sViewsWithIds.put(R.id.swipeRefresh, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.scrim, 9);
        sViewsWithIds.put(R.id.filterOptions, 10);
    }
    /**
     * All bits start set, so the binding counts as pending until invalidateAll narrows the flags
     * to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    public final EmptyModulesBinding emptyView;
    @Nullable
    public final ErrorViewBinding errorView;
    @NonNull
    public final CheckedTextView filterChooser;
    @NonNull
    public final ListView filterOptions;
    @Nullable
    public final BrandImageViewBinding loadingView;
    /**
     * The CoordinatorLayout root at slot 0, kept only so its layout tag can be cleared.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * The FrameLayout at slot 1 that hosts the three includes named in sIncludes.
     */
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View scrim;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;

    public EventHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local fields, one per include, matching the ids 0 to 2 that onFieldChange accepts.
        super(bindingComponent, root, 3);
        // 11 slots: 0 the root, 1 the include host, 2 to 4 the includes, and 5 to 10 the views
        // found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.emptyView = (EmptyModulesBinding) bindings[2];
        // Each include is registered as contained right after it is read, so its rebind requests
        // go through this parent.
        setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding) bindings[3];
        setContainedBinding(this.errorView);
        this.filterChooser = (CheckedTextView) bindings[6];
        this.filterOptions = (ListView) bindings[10];
        this.loadingView = (BrandImageViewBinding) bindings[4];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.scrim = (View) bindings[9];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone marks the full rebind; each child is then invalidated as well, so
                // the next pass rebinds them too.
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
        // Checked after this binding's own flags, in the same order as executeBindings runs the
        // children.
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
        // No variables are declared.
        boolean variableSet = true;
        // Every id reports as set, though nothing is stored.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include is given the same owner as this binding.
        emptyView.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the three includes; only the whole-child change (field id 0) is tracked.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == 0) {
            synchronized(this) {
                    // Example: a change reported by errorView arrives as localFieldId 1 and sets 1
                    // << 1 = 0x2; returning true has the base class schedule a rebind.
                    mDirtyFlags |= (1L << localFieldId);
            }
            return true;
        }
        // Other field ids, and local ids outside 0 to 2, are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copied flags are not consulted afterwards; every pass executes all three
            // includes whatever bits were set.
            mDirtyFlags = 0;
        }
        // No expressions are bound here; only the includes are executed.
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }
    @NonNull
    public static EventHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the optional parent and the given or default
        // component.
        return DataBindingUtil.<EventHomeBinding>inflate(inflater, R.layout.event_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EventHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.event_home, null, false), bindingComponent);
    }
    @NonNull
    public static EventHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a fresh root inflated from event_home carries this tag; any other view throws.
        if (!"layout/event_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): errorView
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): null
    flag mapping end*/
}
