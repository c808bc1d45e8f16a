/*
 * Puts an ExtraField's label and value into two text views inside one row. Each setter stores the
 * new field, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, then pushes text only when a bit in mask 3 is set. The
 * static inflate and bind methods build the views from R.layout.extra_field_item_view and check
 * the root tag before wrapping them.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.model.ExtraField;

/**
 * Binds one ExtraField of a listing to a label and a value line.
 */
public class ExtraFieldItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private ExtraField mExtraField;
    /**
     * Starts at -1 so that every bit is set and hasPendingBindings is true from creation; the
     * constructor's invalidateAll then narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ExtraFieldItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Gathers the root and both text views into three slots found by their binding tags; no
        // view is looked up by id, because sViewsWithIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 1 extraField changed, 2 full rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.solranex.BR.extraField == variableId) {
            setExtraField((ExtraField) variable);
        } else {
            // Any id other than extraField returns false, telling the caller this layout has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setExtraField(@Nullable ExtraField extraField) {
        this.mExtraField = extraField;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.solranex.BR.extraField);
        super.requestRebind();
    }

    @Nullable
    public ExtraField getExtraField() {
        return mExtraField;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call declares zero observed fields, so there are no
        // field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter called while the views
            // are being updated sets fresh bits and triggers another pass, rather than being lost.
            mDirtyFlags = 0L;
        }
        ExtraField extraField = mExtraField;
        String label = null;
        String value = null;
        if ((dirtyFlags & 3L) != 0L) {
            // A null field leaves label and value null, so both text views are cleared rather than
            // keeping stale text.
            if (extraField != null) {
                label = extraField.getLabel();
                value = extraField.getValue();
            }
            TextViewBindingAdapter.setText(this.mboundView1, label);
            TextViewBindingAdapter.setText(this.mboundView2, value);
        }
    }

    @NonNull
    public static ExtraFieldItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraFieldItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExtraFieldItemViewBinding>inflate(inflater, R.layout.extra_field_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExtraFieldItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraFieldItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is still checked.
        return bind(inflater.inflate(R.layout.extra_field_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static ExtraFieldItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraFieldItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails the tag check and raises a RuntimeException,
        // instead of producing a binding with wrong casts.
        if (!"layout/extra_field_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraFieldItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): extraField
        flag 1 (0x2L): null
    flag mapping end*/
}
