/*
 * Fills one category card: the Category's image URL goes to the image view and its title to the
 * text view. setCategory, reached directly or through setVariable, stores the category, sets bit 1
 * and schedules a rebind; invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock. If either bit is set, it reads both values and updates both views together. With
 * no category, both views receive null.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Category;

/**
 * Binding for one category tile on the deal home grid: image and title taken from a Category.
 */
public class DealCategoryHomeItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private Category mCategory;
    private long mDirtyFlags;

    public DealCategoryHomeItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Every bit is set before mapping, so the binding is pending until the first pass.
        this.mDirtyFlags = -1;
        // There are three slots, for the card root, the image and the title; each is found by its
        // binding tag, since this layout lists no ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // Each mapped view drops its marker tag; setRootTag below then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind flag; bit 1 is set by setCategory. Either one makes the
            // mask 3 match.
            this.mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Variable id 7 is the category.
        if (com.solranex.BR.category == variableId) {
            setCategory((Category) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(@Nullable Category category) {
        this.mCategory = category;
        synchronized (this) {
            // Bit 1 marks a new category; setting the same object again still marks it and
            // rebinds.
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of the binding itself; the views update later, in executeBindings.
        notifyPropertyChanged(com.solranex.BR.category);
        super.requestRebind();
    }

    @Nullable
    public Category getCategory() {
        return this.mCategory;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together, so a setCategory that races with this pass
            // leaves bit 1 set for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Category category = this.mCategory;
        String imageUrl = null;
        String title = null;
        // Mask 3 covers bit 1 (setCategory) and bit 2 (full rebind). After setCategory alone, 1&3
        // = 1; after invalidateAll, 2&3 = 2; both cases run this branch.
        if ((dirtyFlags & 3) != 0) {
            // A null category leaves imageUrl and title null, and those nulls are still pushed to
            // the views below.
            if (category != null) {
                imageUrl = category.getImageUrl();
                title = category.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            Drawable drawable = null;
            // The same null is passed as both the placeholder and the error drawable, and no
            // progress bar is given.
            Bindings.imageUrl(this.mboundView1, imageUrl, drawable, drawable, (ProgressBar) null);
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }

    @NonNull
    public static DealCategoryHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealCategoryHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (DealCategoryHomeItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.deal_category_home_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static DealCategoryHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealCategoryHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.deal_category_home_item_view, null, false), component);
    }

    @NonNull
    public static DealCategoryHomeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealCategoryHomeItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds only a root tagged for deal_category_home_item_view; anything else throws.
        if ("layout/deal_category_home_item_view_0".equals(view.getTag())) {
            return new DealCategoryHomeItemViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
