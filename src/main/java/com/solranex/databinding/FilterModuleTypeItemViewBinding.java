/*
 * Binds one FilterItem to a row holding an icon and a label, and fades the whole row to 0.3 alpha
 * when the item is not checked. setItem stores the item, marks a dirty bit and requests a rebind.
 * executeBindings then reads the item's label, checked state and icon resource id, and pushes them
 * to the root, the image and the text.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solranex.R;
import com.solranex.ui.search.filter.FilterItem;

public class FilterModuleTypeItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @Nullable
    private FilterItem mItem;
    /**
     * Bit 0x1 marks a new item and 0x2 a full refresh; the constructor's invalidateAll replaces
     * the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FilterModuleTypeItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root LinearLayout, whose alpha is bound, 1 the icon and 2 the label.
        Object[] bindings = ViewDataBinding.<LinearLayout>mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView)bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x2 alone satisfies the 0x3 masks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false; a value that is not a FilterItem fails at the
        // cast.
        if (com.solranex.BR.item == variableId) {
            setItem((FilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The row is not updated here; requestRebind defers the work to executeBindings.
     */
    public void setItem(@Nullable FilterItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.item);
        super.requestRebind();
    }
    @Nullable
    public FilterItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps setter calls made during the pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemCheckTransparencyFloatTypeItemFullTransparency = 0f;
        int itemIcon = 0;
        boolean itemCheck = false;
        Drawable mboundView1AndroidDrawableItemIcon = null;
        java.lang.String itemLabel = null;
        FilterItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


        // Reads label, checked state and icon id together; with a null item they stay null, false
        // and 0.
        if(item != null) {
                // read item.label
                itemLabel = item.getLabel();
                // read item.check
                itemCheck = item.isChecked();
                // read item.icon
                itemIcon = item.getIcon();
        }
        // Records the checked branch as 0x8 for true or 0x4 for false. Example: a checked item
        // gives alpha 1, an unchecked one 0.3. The icon id is then resolved to a Drawable through
        // the root view's context resources.
        if((dirtyFlags & 0x3L) != 0) {
            if(itemCheck) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // read item.check ? 1f : .3f
                itemCheckTransparencyFloatTypeItemFullTransparency = itemCheck ? 1f : .3f;
                // read the drawable of item.icon
                mboundView1AndroidDrawableItemIcon = getRoot().getContext().getResources().getDrawable(itemIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setAlpha on the root is called only when the build SDK level is at least 11, so on
            // older builds an unchecked row is not dimmed.
            if(getBuildSdkInt() >= 11) {

                this.mboundView0.setAlpha(itemCheckTransparencyFloatTypeItemFullTransparency);
            }
            // Icon and label are written on every pass that passes the mask, even if only the
            // checked state changed.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidDrawableItemIcon);
            TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
        }
    }

    @NonNull
    public static FilterModuleTypeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterModuleTypeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates filter_module_type_item_view into the given parent and returns the binding for
        // its root.
        return DataBindingUtil.<FilterModuleTypeItemViewBinding>inflate(inflater, R.layout.filter_module_type_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FilterModuleTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterModuleTypeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.filter_module_type_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static FilterModuleTypeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterModuleTypeItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker string, null included, throws a
        // RuntimeException naming the tag found.
        if (!"layout/filter_module_type_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterModuleTypeItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.check is false
        flag 3 (0x8L): item.check is true
    flag mapping end*/
}
