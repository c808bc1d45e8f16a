/*
 * Gives typed access to the pager and toolbar of act_picture_view and binds no data. Dirty state
 * is a single flag: invalidateAll sets it, and executeBindings clears it and does nothing else.
 * The static factories either inflate the layout or bind an existing view after checking its
 * layout tag.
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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import com.solranex.R;

/**
 * Binding for the picture viewer screen: the pager of pictures under a toolbar, with no variables
 * or expressions.
 */
public class ActPictureViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final Toolbar toolbar;
    private long mDirtyFlags;

    public ActPictureViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observed objects, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Every bit is set before mapping, so the binding reads as pending until the first pass
        // clears it.
        this.mDirtyFlags = -1;
        // Three slots: the root, then the pager and the toolbar found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout marker from the root after mapping; setRootTag then records this
        // binding on it.
        this.mboundView0.setTag(null);
        this.pager = (ViewPager) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag used, and it means a full rebind.
            this.mDirtyFlags = 1;
        }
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
        // Clearing the flag is the whole pass, since no view here is bound to an expression; this
        // is what makes hasPendingBindings return false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActPictureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPictureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Goes through DataBindingUtil, which attaches the inflated view to root when attachToRoot
        // is true.
        return (ActPictureViewBinding) DataBindingUtil.inflate(inflater, R.layout.act_picture_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPictureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root's layout parameters come from defaults, and then
        // binds the result.
        return bind(inflater.inflate(R.layout.act_picture_view, null, false), component);
    }

    @NonNull
    public static ActPictureViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPictureViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root without the act_picture_view tag, including one with a null tag, throws instead
        // of being bound.
        if ("layout/act_picture_view_0".equals(view.getTag())) {
            return new ActPictureViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
