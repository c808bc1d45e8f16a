/*
 * Maps the act_category view tree into typed fields and forwards each binding step to the two
 * included bindings, error_view and empty_view. It has no binding expressions of its own. Its
 * dirty flags only record that something happened: bit 1 for an emptyView change, bit 2 for
 * errorView and bit 4 for a full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on both children, errorView first. The bind methods check the root tag
 * before constructing.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
 * Binds the category browser layout, which includes error_view and empty_view in its content
 * frame and has no variables of its own.
 */
public class ActCategoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the content frame, holds error_view at index 2 and empty_view at index 3, in
        // layout order; slots 4 to 6 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"error_view", "empty_view"},
            new int[] {2, 3},
            new int[] {R.layout.error_view,
                R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
    }
    // views
    @Nullable
    public final EmptyViewBinding emptyView;
    @Nullable
    public final ErrorViewBinding errorView;
    /**
     * A plain View found by id, not an include, so it has no binding of its own and nothing here
     * binds to it.
     */
    @NonNull
    public final View loadingView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public ActCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed children, the included error and empty views.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyView = (EmptyViewBinding) bindings[3];
        setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding) bindings[2];
        setContainedBinding(this.errorView);
        this.loadingView = (View) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is only needed for mapping, so it is cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // Must come last, since invalidateAll calls into errorView and emptyView, which have to be
        // assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them. The children are
                // invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked only when this binding has no bits of its own, and the first
        // child that has pending work ends the check.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as handled, though there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the registration order: 0 is emptyView, 1 errorView.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyViewBinding EmptyView, int fieldId) {
        // Only field id 0 marks the bit. Other property changes return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // errorView gets bit 2, apart from emptyView's bit 1. executeBindings never
                    // tests either bit.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are dropped unread because no expression depends on them. Clearing them is
            // what lets hasPendingBindings fall back to the children.
            mDirtyFlags = 0;
        }
        // Runs on every pass, so each child can run its own pending work.
        executeBindingsOn(errorView);
        executeBindingsOn(emptyView);
    }

    @NonNull
    public static ActCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for act_category, and the generic call types the
        // result as this class.
        return DataBindingUtil.<ActCategoryBinding>inflate(inflater, R.layout.act_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_category, null, false), bindingComponent);
    }
    @NonNull
    public static ActCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any view is mapped.
        if (!"layout/act_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCategoryBinding(bindingComponent, view);
    }
}
