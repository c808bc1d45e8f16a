/*
 * Binds one breadcrumb entry: a leading image that is hidden for the first crumb, and a text label
 * that is dimmed unless it is the last crumb. Three setters store isFirst, isLast and label; each
 * sets its own bit in mDirtyFlags and requests a rebind. invalidateAll sets a separate bit that
 * forces every view to update. executeBindings then touches only the views whose inputs are dirty.
 * Static inflate and bind factories build instances after checking the root view's tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solranex.R;

public class BreadcrumbItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @Nullable
    private Boolean mIsFirst;
    @Nullable
    private Boolean mIsLast;
    @Nullable
    private String mLabel;
    /**
     * Bits are 1 isFirst, 2 isLast, 4 label and 8 full invalidation; masks 9, 10 and 12 in
     * executeBindings each pair one input with bit 8.
     */
    private long mDirtyFlags;

    public BreadcrumbItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots found through binding tags: the root, the image and the text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.text = (AppCompatTextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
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
        // Unknown ids return false; a value of the wrong type fails its cast with a
        // ClassCastException.
        if (com.solranex.BR.isFirst == variableId) {
            setIsFirst((Boolean) variable);
        } else if (com.solranex.BR.isLast == variableId) {
            setIsLast((Boolean) variable);
        } else if (com.solranex.BR.label == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any value is stored and marks bit 1, null included; null is read as false at bind time.
     */
    public void setIsFirst(@Nullable Boolean isFirst) {
        this.mIsFirst = isFirst;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.solranex.BR.isFirst);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsFirst() {
        return this.mIsFirst;
    }

    /**
     * Marks bit 2; a null here is read as false, which dims the text.
     */
    public void setIsLast(@Nullable Boolean isLast) {
        this.mIsLast = isLast;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.solranex.BR.isLast);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsLast() {
        return this.mIsLast;
    }

    /**
     * Marks bit 4; a null or empty label falls back to the default text at bind time.
     */
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(com.solranex.BR.label);
        super.requestRebind();
    }

    @Nullable
    public String getLabel() {
        return this.mLabel;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setter running afterwards
            // leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean isFirstValue = this.mIsFirst;
        float textAALPHAFull = 0.0f;
        String textText = null;
        Boolean isLastValue = this.mIsLast;
        int mboundView1Visibility = 0;
        if ((dirtyFlags & 9) != 0) {
            // safeUnbox turns null into false, so a null isFirst still shows the image; true gives
            // 8 (View.GONE) and false gives 0 (View.VISIBLE).
            boolean isFirst = ViewDataBinding.safeUnbox(isFirstValue);
            if ((dirtyFlags & 9) != 0) {
                if (isFirst) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            mboundView1Visibility = isFirst ? 8 : 0;
        }
        if ((dirtyFlags & 10) != 0) {
            // Null also reads as false here, so an unset isLast gives 0.3 opacity; only true gives
            // full opacity 1.0.
            boolean isLast = ViewDataBinding.safeUnbox(isLastValue);
            if ((dirtyFlags & 10) != 0) {
                if (isLast) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (isLast) {
                textAALPHAFull = 1.0f;
            } else {
                textAALPHAFull = 0.3f;
            }
        }
        String label2 = this.mLabel;
        if ((dirtyFlags & 12) != 0) {
            // TextUtils.isEmpty is true for both null and a zero-length string; for example, a
            // label of "" shows Categories, while a label of Shoes shows Shoes.
            boolean TEXTLabelIsNullOrEmpty = TextUtils.isEmpty(label2);
            if ((dirtyFlags & 12) != 0) {
                if (TEXTLabelIsNullOrEmpty) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (TEXTLabelIsNullOrEmpty) {
                textText = "Categories";
            } else {
                textText = label2;
            }
        }
        // Each view is written only when its own mask matched; for example, after setLabel alone
        // dirtyFlags is 4, so only the text changes and the image visibility and alpha keep their
        // earlier values.
        if ((dirtyFlags & 9) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.text, textText);
        }
        // View.setAlpha needs API 11, so on an older build SDK the dimming step is skipped.
        if ((dirtyFlags & 10) != 0 && getBuildSdkInt() >= 11) {
            this.text.setAlpha(textAALPHAFull);
        }
    }

    @NonNull
    public static BreadcrumbItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BreadcrumbItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (BreadcrumbItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.breadcrumb_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static BreadcrumbItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BreadcrumbItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and routes the view through bind, so the root-tag check applies.
        return bind(inflater.inflate(R.layout.breadcrumb_item_view, null, false), component);
    }

    @NonNull
    public static BreadcrumbItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BreadcrumbItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any other root tag, null included, throws a RuntimeException instead of building a
        // binding.
        if ("layout/breadcrumb_item_view_0".equals(view.getTag())) {
            return new BreadcrumbItemViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
