/*
 * Shows one row with an icon, a label, a value and an optional second icon, and attaches a click
 * listener to the whole row. Six setters each mark their own bit, from 0x1 to 0x20, and request a
 * rebind. executeBindings updates only the views whose inputs changed: each group of views is
 * guarded by a mask that joins its input bits with the invalidate-all bit 0x40. The label hides
 * when it is empty and the second icon hides when it is null. Every inflate and bind route reaches
 * the constructor, which maps the five views and schedules the first full bind.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ClickableContextItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final android.widget.TextView valueText;
    // variables
    @Nullable
    private java.lang.Object mClickEvent;
    @Nullable
    private android.graphics.drawable.Drawable mIcon;
    @Nullable
    private Boolean mClickable;
    @Nullable
    private String mValue;
    @Nullable
    private String mLabel;
    @Nullable
    private android.graphics.drawable.Drawable mIcon2;
    /**
     * Mapped from binding-tag index 4 in the constructor, like the four views declared above it.
     */
    @NonNull
    private final android.widget.ImageView icon2Image;

    public ClickableContextItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Binding-tag indexes: 0 is the container, 1 the first icon, 2 the label, 3 the value and
        // 4 the second icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[3];
        this.valueText.setTag(null);
        this.icon2Image = (android.widget.ImageView) bindings[4];
        this.icon2Image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings (0x45, 0x48, 0x50, 0x42, 0x60), so
                // setting it alone rewrites every view.
                mDirtyFlags = 0x40L;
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
        // Six ids are recognised, each routed to its setter; any other id returns false. A value
        // of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (com.solranex.BR.clickable == variableId) {
            setClickable((Boolean) variable);
        }
        else if (com.solranex.BR.value == variableId) {
            setValue((String) variable);
        }
        else if (com.solranex.BR.clickEvent == variableId) {
            // clickEvent is stored as a plain Object. It is cast to OnClickListener only in
            // executeBindings, so a value that is not a listener fails there rather than here.
            setClickEvent((java.lang.Object) variable);
        }
        else if (com.solranex.BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (com.solranex.BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (com.solranex.BR.icon2 == variableId) {
            setIcon2((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs in its own bit, notifies observers of that property and
     * requests a rebind.
     */
    public void setClickable(@Nullable Boolean Clickable) {
        this.mClickable = Clickable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.clickable);
        super.requestRebind();
    }

    @Nullable
    public Boolean getClickable() {
        return mClickable;
    }

    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.value);
        super.requestRebind();
    }

    @Nullable
    public String getValue() {
        return mValue;
    }

    public void setClickEvent(@Nullable java.lang.Object ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.solranex.BR.clickEvent);
        super.requestRebind();
    }

    @Nullable
    public java.lang.Object getClickEvent() {
        return mClickEvent;
    }

    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.solranex.BR.icon);
        super.requestRebind();
    }

    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return mIcon;
    }

    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.solranex.BR.label);
        super.requestRebind();
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public void setIcon2(@Nullable android.graphics.drawable.Drawable Icon2) {
        this.mIcon2 = Icon2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.solranex.BR.icon2);
        super.requestRebind();
    }

    @Nullable
    public android.graphics.drawable.Drawable getIcon2() {
        return mIcon2;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // the bind leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six inputs are read into locals once, after the flags have been taken.
        java.lang.Boolean clickable = mClickable;
        java.lang.String value = mValue;
        java.lang.Object clickEvent = mClickEvent;
        android.graphics.drawable.Drawable icon = mIcon;
        int labelTextVisibleGoneVisibility = 0;
        java.lang.String label = mLabel;
        android.graphics.drawable.Drawable icon2 = mIcon2;
        boolean clickableJavaLangObjectBooleanTrueFalse = false;
        boolean isIcon2Null = false;
        int icon2ImageVisibleGoneVisibility = 0;
        boolean isLabelEmpty = false;

        // 0x45 joins clickable (0x1), clickEvent (0x4) and invalidate-all (0x40). A change to
        // either one rebinds both, because setOnClick takes both. safeUnbox turns a null Boolean
        // into false.
        if ((dirtyFlags & 0x45L) != 0) {
                // read clickable, unboxed (null counts as false)
                clickableJavaLangObjectBooleanTrueFalse = android.databinding.ViewDataBinding.safeUnbox(clickable);
        }
        // 0x50 joins label (0x10) and invalidate-all. Example: an empty label gives isEmpty true
        // and GONE, while a single space is not empty and gives VISIBLE.
        if ((dirtyFlags & 0x50L) != 0) {

                // read TextUtils.isEmpty(label)
                isLabelEmpty = android.text.TextUtils.isEmpty(label);
            // The 0x200/0x400 bits only record the branch taken in the local copy; no later test
            // reads them.
            if((dirtyFlags & 0x50L) != 0) {
                if(isLabelEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE
                labelTextVisibleGoneVisibility = ((isLabelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x60 joins icon2 (0x20) and invalidate-all. isIcon2Null actually holds true when icon2
        // is non-null, and that value picks VISIBLE below.
        if ((dirtyFlags & 0x60L) != 0) {

                // read icon2 != null
                isIcon2Null = (icon2) != (null);
            if((dirtyFlags & 0x60L) != 0) {
                if(isIcon2Null) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read icon2 != null ? View.VISIBLE : View.GONE
                icon2ImageVisibleGoneVisibility = ((isIcon2Null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x45L) != 0) {

                // The listener and the clickable flag are applied to the container together. When
                // clickable is null or false, the row ends up not clickable even if a listener is
                // set.
                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.container, (android.view.View.OnClickListener)(clickEvent), clickableJavaLangObjectBooleanTrueFalse);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Runs only for icon (0x8) or invalidate-all. A null drawable clears the image, and
            // this view's visibility is never changed.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, icon);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // The text is set before the visibility, so a hidden label still holds its
                // current, possibly empty, text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
            this.labelText.setVisibility(labelTextVisibleGoneVisibility);
        }
        // 0x42 joins value (0x2) and invalidate-all. The value view stays visible even when the
        // text is null or empty.
        if ((dirtyFlags & 0x42L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The second icon's drawable and its visibility come from the same null test. Example:
            // a null icon2 clears the image and sets GONE.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon2Image, icon2);
            this.icon2Image.setVisibility(icon2ImageVisibleGoneVisibility);
        }
    }

    @NonNull
    public static ClickableContextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClickableContextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ClickableContextItemBinding>inflate(inflater, R.layout.clickable_context_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ClickableContextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClickableContextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the root tag through bind.
        return bind(inflater.inflate(R.layout.clickable_context_item, null, false), bindingComponent);
    }

    @NonNull
    public static ClickableContextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClickableContextItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag string throws RuntimeException, as does a null
        // tag, so no binding is built for a foreign view.
        if (!"layout/clickable_context_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClickableContextItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: clickable
        0x2L: value
        0x4L: clickEvent
        0x8L: icon
        0x10L: label
        0x20L: icon2
        0x40L: invalidate all
        0x80L / 0x100L: icon2 == null / != null
        0x200L / 0x400L: label not empty / empty
    flag mapping end*/
}
