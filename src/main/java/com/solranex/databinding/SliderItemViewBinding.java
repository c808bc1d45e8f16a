/*
 * Binds one slider page, whose layout has a FrameLayout root with an ImageView and a TextView, to
 * a SliderItem held in mItem. setItem stores the item, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll instead sets bit 0x2 for a full refresh. On each pass, executeBindings reads
 * mItem's image URL and title whenever either bit is set. It passes the URL to Bindings.imageUrl
 * and the title to the TextView. No observable fields are watched, so a change inside an item is
 * shown only after setItem or invalidateAll is called again.
 */
package com.solranex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.model.SliderItem;

/**
 * Binds one slider page: the image from the image URL and the title text.
 */
public class SliderItemViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.ImageView image;
    // variables
    @Nullable
    private SliderItem mItem;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts fully dirty, so the first check reports pending work before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public SliderItemViewBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the FrameLayout root, 1 the ImageView and 2 the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        // Layout tags are cleared on all three views after mapping.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-refresh bit 0x2 makes the next pass rebind from mItem even if no item was
            // ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so this binding's own flags are the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the item variable id; other ids return false and change nothing.
        if (com.solranex.BR.item == variableId) {
            setItem((SliderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SliderItem Item) {
        // A null item binds a null URL and a null title on the next pass.
        this.mItem = Item;
        // The item is assigned before the bit is set, so the pass that sees bit 0x1 reads the new
        // value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that item changed, and then schedules the rebind that applies
        // it to the views.
        notifyPropertyChanged(com.solranex.BR.item);
        super.requestRebind();
    }
    @Nullable
    public SliderItem getItem() {
        // Returns whatever setItem last stored, or null if it was never called.
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setItem during the pass sets the bit again
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        // These stay null unless an item is present, and those nulls are what the views receive.
        java.lang.String itemImageUrl = null;
        com.solranex.model.SliderItem itemItem = null;
        java.lang.String itemTitle = null;

        // Mask 0x3 covers both bits: after setItem the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // item is read; after invalidateAll they are 0x2 and the item is read too.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item
                itemItem = mItem;


                // A null item skips both getters, so no getter is called on null.
                if (itemItem != null) {
                    // read item.imageUrl
                    itemImageUrl = itemItem.getImageUrl();
                    // read item.title
                    itemTitle = itemItem.getTitle();
                }
        }
        // Same mask as the read above, so the views are written exactly when the values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Placeholder, error drawable and progress bar are all passed as null; only the URL
            // comes from the item.
            com.solranex.Bindings.imageUrl(this.image, itemImageUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (android.widget.ProgressBar) null);
            // The title goes to the TextView at slot 2, which has no field of its own and is
            // reached through mboundView2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
    }

    public static SliderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SliderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SliderItemViewBinding>inflate(inflater, com.solranex.R.layout.slider_item_view, root, attachToRoot, bindingComponent);
    }
    public static SliderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SliderItemViewBinding inflate(@NonNull LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates slider_item_view with no parent, and then runs the root-tag check in bind.
        return bind(inflater.inflate(com.solranex.R.layout.slider_item_view, null, false), bindingComponent);
    }
    public static SliderItemViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only views inflated from the slider_item_view layout pass the tag check.
     */
    public static SliderItemViewBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/slider_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SliderItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
