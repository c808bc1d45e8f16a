/*
 * Binds one badge row: an ImageView for the badge icon and a TextView for its name inside a
 * LinearLayout root. The single Badge variable is stored by setBadge, which sets a dirty bit and
 * requests a rebind. executeBindings then reads the icon and name, writes them to the two views
 * and also uses the name as the image's content description.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Badge;

public class BadgeItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private Badge mBadge;
    /**
     * Bit 1 marks a new badge and bit 2 a full invalidation; it is read and written only while
     * synchronized on this.
     */
    private long mDirtyFlags;

    public BadgeItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set; invalidateAll at the end of the constructor replaces them with 2.
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0, the image at 1 and the text at 2, each with its layout tag
        // cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((String)null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((String)null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((String)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough for a full refresh, since executeBindings tests the mask 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the badge id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.solranex.BR.badge == variableId) {
            this.setBadge((Badge) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBadge(@Nullable Badge badge) {
        this.mBadge = badge;
        synchronized (this) {
            // The bit is set after the field is stored, so the next pass reads the new badge.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(com.solranex.BR.badge);
        super.requestRebind();
    }

    @Nullable
    public Badge getBadge() {
        return this.mBadge;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String name;
        String icon;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and zeroed together under the lock, so a setBadge during the pass
            // schedules another one.
            this.mDirtyFlags = 0L;
        }

        Badge badge = this.mBadge;
        // Example: after setBadge alone the flags are 1, and 1 & 3 is non-zero, so both views are
        // rewritten; with flags 0 nothing is touched.
        long dirtyFlagsPlus = dirtyFlags & 3L;
        if (dirtyFlagsPlus != 0L) {
            // A null badge clears the text, the content description and the icon URL.
            if (badge != null) {
                icon = badge.getIcon();
                name = badge.getName();
            } else {
                name = null;
                icon = null;
            }

            // The content description is set only when the build SDK reported by getBuildSdkInt is
            // 4 or higher.
            if (dirtyFlagsPlus != 0L && getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(name);
            }

            Drawable noDrawable = null;
            Bindings.imageUrl(this.mboundView1, icon, noDrawable, noDrawable, (ProgressBar) null);
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }

    }

    @NonNull
    public static BadgeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BadgeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BadgeItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.badge_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BadgeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BadgeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and leaves the root tag check to bind.
        return bind(inflater.inflate(R.layout.badge_item_view, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static BadgeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BadgeItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying the badge_item_view layout tag is bound; anything else throws, with
        // the tag it found in the message.
        if (!"layout/badge_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new BadgeItemViewBinding(bindingComponent, view);
        }
    }

}
