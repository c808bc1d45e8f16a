/*
 * Binds custom_page, which includes brand_image_view as its loading view. The layout also has
 * views found by id: a swipe-refresh content view, a container, an error text, and video and
 * non-video frames. The include is the only observed object, so the dirty flags track include
 * changes (bit 0) plus a full rebind (bit 1). Each pass just clears the flags and runs the
 * include. Invalidation, pending checks and the lifecycle owner all reach the include as well as
 * this binding.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.R;

/**
 * Binds the custom page layout, which includes brand_image_view as its loading view and has no
 * variables of its own.
 */
public class CustomPageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds the included loading view at index 1; slots 2 to 6 are
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The name, slot and layout arrays run in parallel; a second include would need an entry
        // in each array and a larger slot count above.
        sIncludes.setIncludes(0,
            new String[] {"brand_image_view"},
            new int[] {1},
            new int[] {R.layout.brand_image_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nonVideoLayout, 2);
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.errorView, 5);
        sViewsWithIds.put(R.id.videoLayout, 6);
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SwipeRefreshLayout contentView;
    @NonNull
    public final TextView errorView;
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final FrameLayout nonVideoLayout;
    @NonNull
    public final FrameLayout videoLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CustomPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed child, the included loading view.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[4];
        this.contentView = (SwipeRefreshLayout) bindings[3];
        this.errorView = (TextView) bindings[5];
        // The include is held as its own binding, not as a view, so its views are reached through
        // loadingView.
        this.loadingView = (BrandImageViewBinding) bindings[1];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nonVideoLayout = (FrameLayout) bindings[2];
        this.videoLayout = (FrameLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, kept apart from 0x1, which onChangeLoadingView sets.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, since this binding has no expressions of its own and
        // only forwards the pass.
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
        // Even when its own flags are clear, a pending include keeps this binding pending.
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
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the loading view, the single observed object counted in the
        // constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(BrandImageViewBinding LoadingView, int fieldId) {
        // Only fieldId 0, a change of the include as a whole, marks 0x1; other field ids set
        // nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the include runs, so any change during its pass is
            // recorded again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingView);
    }

    @NonNull
    public static CustomPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomPageBinding>inflate(inflater, R.layout.custom_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.custom_page, null, false), bindingComponent);
    }
    @NonNull
    public static CustomPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root that lacks the custom_page tag by throwing.
        if (!"layout/custom_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomPageBinding(bindingComponent, view);
    }
}
