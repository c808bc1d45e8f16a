/*
 * Shows a nullable Boolean selection state in the rating_any_item_view layout. When it is true,
 * the root CheckableLinearLayout is checked and the text turns white; otherwise the layout is
 * unchecked and the text uses filterTextColorDark. setSelected stores the value and sets a dirty
 * bit. executeBindings copies and clears the bits, works out the color and applies both view
 * updates. The static inflate and bind methods check the root view's tag before building the
 * binding.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class RatingAnyItemViewBinding extends ViewDataBinding {
    /**
     * The layout includes no sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both views carry binding tags, so no view has to be found by its id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.solranex.ui.widget.CheckableLinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    // variables
    @Nullable
    private Boolean mSelected;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Expects the root of rating_any_item_view; the bind methods check its tag first.
     */
    public RatingAnyItemViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root CheckableLinearLayout and 1 is the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.solranex.ui.widget.CheckableLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Without this full invalidation the views would keep their layout defaults until
        // setSelected was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty and falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.selected is accepted; for any other id nothing changes and false is returned.
        if (com.solranex.BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed and is displayed the same way as false.
     */
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // The OR keeps a pending 0x2 full invalidation when one is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.selected);
        super.requestRebind();
    }
    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    /**
     * No observable fields are registered, so a field change never causes a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setSelected call during this pass
        // sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        boolean selectedViewTarget1ViewTarget21 = false;
        int mboundView110167702ViewTarget1ViewTarget2Value1ViewTarget1ViewTarget2Value2 = 0;

        // safeUnbox turns a null selected into false, so null gives the unchecked state with the
        // dark text color.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(selected)
                selectedViewTarget1ViewTarget21 = ViewDataBinding.safeUnbox(selected);
            // Records which branch was taken, 0x8 for true and 0x4 for false, in the local copy of
            // the flags only; mDirtyFlags keeps its cleared value.
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedViewTarget1ViewTarget21) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read selected ? @android:color/white : @color/filterTextColorDark
                mboundView110167702ViewTarget1ViewTarget2Value1ViewTarget1ViewTarget2Value2 = ((selectedViewTarget1ViewTarget21) ? (getColorFromResource(mboundView1, android.R.color.white)) : (getColorFromResource(mboundView1, R.color.filterTextColorDark)));
        }
        // Updates both views together; for example, selected = TRUE gives setChecked(true) and
        // white text, and FALSE or null gives unchecked and filterTextColorDark.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setChecked(selectedViewTarget1ViewTarget21);
            this.mboundView1.setTextColor(mboundView110167702ViewTarget1ViewTarget2Value1ViewTarget1ViewTarget2Value2);
        }
    }
    /**
     * Uses the default binding component; root and attachToRoot have the same meaning as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static RatingAnyItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingAnyItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RatingAnyItemViewBinding>inflate(inflater, R.layout.rating_any_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RatingAnyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingAnyItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching it, then checks and binds the new root.
        return bind(inflater.inflate(R.layout.rating_any_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static RatingAnyItemViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingAnyItemViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that lacks this layout's root tag is rejected with a RuntimeException.
        if (!"layout/rating_any_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RatingAnyItemViewBinding(bindingComponent, view);
    }

}
