/*
 * Connects the favorites screen layout to its view fields and keeps three included layouts (empty,
 * error and loading) in step with it. The constructor resolves every view and include into a slot
 * array, links each include to this binding and requests a full rebind. Dirty bits are shared
 * under the object lock. invalidateAll, onFieldChange and the lifecycle setter fan out to the
 * includes, and executeBindings clears the bits and runs each include's pending work. The static
 * inflate and bind methods are the entry points, and bind rejects any view that is not this
 * layout's root.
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
 * Binding for the act_favorite layout: the refreshable grid plus the empty, error and loading
 * layouts included in frame 1. No variables.
 */
public class ActFavoriteBinding extends ViewDataBinding {

    /**
     * Include table: for the frame in slot 1 it lists the layout names, the slots their bindings
     * go to and their layout resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot that mapBindings fills for views that are only looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 are the layouts included in frame 1, in their XML order; 5 to 7 are found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"empty_favorites", "error_view", "brand_image_view"}, new int[]{2, 3, 4}, new int[]{R.layout.empty_favorites, R.layout.error_view, R.layout.brand_image_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.contentView, 6);
        sViewsWithIds.put(R.id.favoritesRecyclerView, 7);
    }

    @NonNull
    public final SwipeRefreshLayout contentView;
    /**
     * Binding of the empty_favorites include, taken from slot 2; the other two includes come from
     * slots 3 and 4.
     */
    @Nullable
    public final EmptyFavoritesBinding emptyViewLayout;
    @Nullable
    public final ErrorViewBinding errorView;
    @NonNull
    public final RecyclerView favoritesRecyclerView;
    @Nullable
    public final BrandImageViewBinding loadingView;
    /**
     * Root CoordinatorLayout from slot 0; it is private because the layout gives it no id.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Bits 0 to 2 mark a changed include and 0x8 marks a full rebind; the constructor's
     * invalidateAll replaces this -1 start value.
     */
    private long mDirtyFlags = -1L;

    public ActFavoriteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves three observed local fields, which are the ids 0 to 2 that onFieldChange
        // accepts.
        super(bindingComponent, root, 3);
        // Walks the inflated tree once and returns an 8-slot array holding the tagged views, the
        // id-mapped views and the include bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentView = (SwipeRefreshLayout) bindings[6];
        this.emptyViewLayout = (EmptyFavoritesBinding) bindings[2];
        // Links the include to this binding so that its rebind requests go through this one, which
        // then runs it from executeBindings.
        setContainedBinding(this.emptyViewLayout);
        this.errorView = (ErrorViewBinding) bindings[3];
        setContainedBinding(this.errorView);
        this.favoritesRecyclerView = (RecyclerView) bindings[7];
        this.loadingView = (BrandImageViewBinding) bindings[4];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, which leaves the tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        // Stores this binding on the root view so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty so that the first scheduled pass sets up the includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits above the three include-change bits and marks a full rebind.
            mDirtyFlags = 0x8L;
        }
        // A full rebind also has to reach the includes, because their own flags are separate from
        // this binding's bits.
        emptyViewLayout.invalidateAll();
        errorView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The bits are read under the same lock that writers take, so a bit set on another thread
        // is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, because executeBindings runs the
        // includes too.
        if (emptyViewLayout.hasPendingBindings()) {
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
        // There are no variables, so nothing is stored and every id reports true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so any lifecycle-aware data they hold follows this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        emptyViewLayout.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change of the whole include, marks its bit dirty.
        if (fieldId != 0) {
            return false;
        }
        // Sets the bit for the changed include, so localFieldId 2 gives 1L << 2 = 0x4; other ids
        // return false.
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
            // The bits are cleared before the includes run, so a change made during the pass sets
            // them again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of each include in the same pass as this binding.
        executeBindingsOn(emptyViewLayout);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }

    @NonNull
    public static ActFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent and builds this binding
        // from the root it gets back.
        return (ActFavoriteBinding) DataBindingUtil.<ActFavoriteBinding>inflate(inflater, R.layout.act_favorite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from a parent are not applied, and then goes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.act_favorite, null, false), bindingComponent);
    }

    @NonNull
    public static ActFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFavoriteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/act_favorite_0". Any other view,
        // including the root of a different layout, throws here.
        if (!"layout/act_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFavoriteBinding(bindingComponent, view);
    }
}
