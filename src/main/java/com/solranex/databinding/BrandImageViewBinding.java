/*
 * Holds the single BrandImageView of the brand image layout, which BlogDealHomeBinding includes at
 * its slot 5. There are no variables and no observed fields, so its binding pass only clears the
 * dirty flag. invalidateAll sets that flag, and hasPendingBindings reports true until the pass
 * runs. The static inflate and bind factories build instances after checking the root view's tag.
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

import com.solranex.R;
import com.solranex.ui.widget.BrandImageView;

public class BrandImageViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final BrandImageView loadingView;
    private long mDirtyFlags;

    public BrandImageViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // One slot, because the root view itself is the BrandImageView.
        this.loadingView = (BrandImageView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        // Clears the tag that mapBindings matched on, leaving the view's tag free.
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit this class uses; it is set here and in the constructor's initial
            // value.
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
        // There is nothing to write to the view; this pass only clears the flag so that
        // hasPendingBindings turns false and the parent's check can pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BrandImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrandImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (BrandImageViewBinding) DataBindingUtil.inflate(inflater, R.layout.brand_image_view, root, attachToRoot, component);
    }

    @NonNull
    public static BrandImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrandImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, then goes through bind, so the root-tag check applies.
        return bind(inflater.inflate(R.layout.brand_image_view, null, false), component);
    }

    @NonNull
    public static BrandImageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrandImageViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root without this layout tag, including a null tag, throws a RuntimeException.
        if ("layout/brand_image_view_0".equals(view.getTag())) {
            return new BrandImageViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
