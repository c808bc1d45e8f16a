/*
 * Binds the review list screen: a coordinator root holds two frame containers, a swipe-refresh
 * list and a floating button. One frame hosts the empty-state and error layouts and the other
 * hosts a loading image layout. The constructor maps the inflated tree into a nine-slot array,
 * registers the three included layouts as contained bindings, then marks everything dirty. Dirty
 * bits 0x1, 0x2 and 0x4 record changes reported by the error, empty and loading includes, and 0x8
 * marks a full refresh. executeBindings binds no values of its own and only forwards execution to
 * the three includes.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solranex.R;

public class ActReviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0–2 hold the root and the two frames, 3–5 hold the included bindings, and
        // 6–8 hold the views that have ids only.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The empty and error layouts are included inside the view at slot 2 and land in binding
        // slots 3 and 4; the loading image layout goes inside slot 1 at slot 5.
        sIncludes.setIncludes(2, new String[]{"empty_reviews", "error_view"}, new int[]{3, 4}, new int[]{R.layout.empty_reviews, R.layout.error_view});
        sIncludes.setIncludes(1, new String[]{"brand_image_view"}, new int[]{5}, new int[]{R.layout.brand_image_view});
        // Views that carry an id but no expression get fixed slots, so the constructor can pick
        // them out of the mapped array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.fab, 8);
    }

    @Nullable
    public final EmptyReviewsBinding emptyView;

    @NonNull
    public final FloatingActionButton fab;

    @Nullable
    public final ErrorViewBinding errorView;

    @Nullable
    public final BrandImageViewBinding loadingView;

    @NonNull
    private final CoordinatorLayout mboundView0;

    @NonNull
    private final FrameLayout mboundView1;

    @NonNull
    private final FrameLayout mboundView2;

    private long mDirtyFlags = -1L;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public ActReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of observed local fields, matching localFieldId cases 0–2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, ActReviewBinding.sIncludes, ActReviewBinding.sViewsWithIds);
        this.emptyView = (EmptyReviewsBinding) bindings[3];
        // Registers the include as a child of this binding, before the next include is read from
        // its slot.
        this.setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding) bindings[4];
        this.setContainedBinding(this.errorView);
        this.fab = (FloatingActionButton) bindings[8];
        this.loadingView = (BrandImageViewBinding) bindings[5];
        this.setContainedBinding(this.loadingView);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[6];
        // Stores this binding on the root view, so it can later be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier change bits are replaced by the
            // full-refresh bit.
            this.mDirtyFlags = 0x8L;
        }
        // Each include is invalidated as well, so hasPendingBindings stays true until every
        // include has rebound.
        this.emptyView.invalidateAll();
        this.errorView.invalidateAll();
        this.loadingView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock, then each include; the first pending one
            // returns true.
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

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to every include, so they observe on the same lifecycle as the
        // parent.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the error view, 1 the empty view and 2 the loading view; any other id
        // returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return this.onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 1 :
                return this.onChangeEmptyView((EmptyReviewsBinding) object, fieldId);
            case 2 :
                return this.onChangeLoadingView((BrandImageViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBinding errorView, int fieldId) {
        // Only fieldId 0 sets the dirty bit and returns true; any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(EmptyReviewsBinding emptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingView(BrandImageViewBinding loadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a change arriving during execution
        // sets bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in turn: empty, error, then loading.
        ViewDataBinding.executeBindingsOn(this.emptyView);
        ViewDataBinding.executeBindingsOn(this.errorView);
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }

    @NonNull
    public static ActReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActReviewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActReviewBinding) DataBindingUtil.inflate(inflater, R.layout.act_review, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return ActReviewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check applies.
        return ActReviewBinding.bind(inflater.inflate(R.layout.act_review, null, false), bindingComponent);
    }

    @NonNull
    public static ActReviewBinding bind(@NonNull View view) {
        return ActReviewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of the act_review layout carries this tag; any other view throws before a
        // binding is built.
        if (!"layout/act_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActReviewBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variable id.
        return true;
    }
}
