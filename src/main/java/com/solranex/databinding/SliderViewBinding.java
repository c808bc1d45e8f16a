/*
 * Wraps an inflated slider_view layout so callers reach its pager and dots row through fields
 * instead of view lookups. Every static inflate and bind path ends in bind(View, component) or
 * DataBindingUtil, which accept only a root carrying this layout's tag. The constructor then maps
 * views by id into fields and marks one rebind as pending. With no expressions in the layout, a
 * rebind only clears the dirty flag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.solranex.R;

/**
 * Binding for the slider layout: the pager and the row of page dots, with no variables or
 * expressions.
 */
public class SliderViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slot indexes in the array that mapBindings returns: the pager lands at 1 and
        // the dots row at 2, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.viewPagerCountDots, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final InfiniteViewPager pager;
    @NonNull
    public final LinearLayout viewPagerCountDots;
    /**
     * Bit field of pending changes, read and written under this object's lock; here only 1
     * (everything invalid) and 0 (up to date) are used.
     */
    private long mDirtyFlags;

    public SliderViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty while the views are mapped; invalidateAll below replaces it
        // with 1.
        this.mDirtyFlags = -1;
        // Three slots: the root, then the pager and the dots row found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag string from the root once it has matched, before setRootTag ties
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.pager = (InfiniteViewPager) bindings[1];
        this.viewPagerCountDots = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // executeBindings later brings the flags back to 0; until then hasPendingBindings answers
        // true.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SliderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SliderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (SliderViewBinding) DataBindingUtil.inflate(inflater, R.layout.slider_view, root, attachToRoot, component);
    }

    @NonNull
    public static SliderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SliderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent gives the root no layout params from a parent, and the result still passes
        // through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.slider_view, null, false), component);
    }

    @NonNull
    public static SliderViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SliderViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any other tag, null included, means the view is not this layout's root; the exception
        // names the tag found.
        if ("layout/slider_view_0".equals(view.getTag())) {
            return new SliderViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
