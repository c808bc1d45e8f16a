/*
 * Shows a RatingValue in the rating_filter_item_view layout. Its label goes into a TextView, and
 * its isSelected flag drives four outputs: whether the checkbox is checked, whether the container
 * is checked, the text color (white or filterTextColorDark) and the checkbox alpha (0.6 or 1).
 * setRating stores the value and sets a dirty bit. executeBindings copies and clears the bits,
 * derives all the outputs from the label and the flag, and applies them in one pass. The static
 * inflate and bind methods check the root view's tag before building the binding.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.model.result.filter.RatingValue;

public class RatingFilterItemViewBinding extends ViewDataBinding {
    /**
     * The layout includes no sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view carries a binding tag, so no view has to be found by its id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.AppCompatCheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final com.solranex.ui.widget.CheckableLinearLayout ratingContainer;
    // variables
    @Nullable
    private RatingValue mRating;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Expects the root of rating_filter_item_view; the bind methods check its tag first.
     */
    public RatingFilterItemViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the container at the root, 1 the checkbox, 2 the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.support.v7.widget.AppCompatCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ratingContainer = (com.solranex.ui.widget.CheckableLinearLayout) bindings[0];
        this.ratingContainer.setTag(null);
        setRootTag(root);
        // The full invalidation makes the first pass show the unselected look even before
        // setRating is called.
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
        // Only BR.rating is accepted; for any other id nothing changes and false is returned.
        if (com.solranex.BR.rating == variableId) {
            setRating((RatingValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Reads the label and selection state only when executeBindings runs, not at this call.
     */
    public void setRating(@Nullable RatingValue Rating) {
        this.mRating = Rating;
        synchronized(this) {
            // The OR keeps a pending 0x2 full invalidation when one is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.rating);
        super.requestRebind();
    }
    @Nullable
    public RatingValue getRating() {
        return mRating;
    }

    /**
     * Always returns false, so toggling a RatingValue's selection in place does not restyle the
     * row; setRating has to be called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setRating call during this pass
        // sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.model.result.filter.RatingValue rating = mRating;
        java.lang.String ratingLabel = null;
        float ratingSelectedAlpha = 0.0f;
        boolean ratingSelected = false;
        int ratingSelectedTextColor = 0;

        // 0x3 covers the rating bit 0x1 and the invalidate-all bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null rating leaves the label null and selected false, which gives the
                // unselected style with an empty label.
                if (rating != null) {
                    // read rating.getLabel()
                    ratingLabel = rating.getLabel();
                    // read rating.isSelected()
                    ratingSelected = rating.isSelected();
                }
            // Records the branch taken in the local copy of the flags only, 0x8 and 0x20 when
            // selected and 0x4 and 0x10 otherwise; mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(ratingSelected) {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

                // read rating.selected ? 0.6f : 1f
                ratingSelectedAlpha = ((ratingSelected) ? (0.6f) : (1.0f));
                // read rating.selected ? @android:color/white : @color/filterTextColorDark
                ratingSelectedTextColor = ((ratingSelected) ? (getColorFromResource(mboundView2, android.R.color.white)) : (getColorFromResource(mboundView2, R.color.filterTextColorDark)));
        }
        // All outputs change together; for example, a selected rating checks the checkbox and the
        // container, makes the label white and sets the checkbox alpha to 0.6.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, ratingSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ratingLabel);
            this.mboundView2.setTextColor(ratingSelectedTextColor);
            this.ratingContainer.setChecked(ratingSelected);
            // View.setAlpha exists from API 11, so below that level the checkbox stays fully
            // opaque in both states.
            if(getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(ratingSelectedAlpha);
            }
        }
    }
    /**
     * Uses the default binding component; root and attachToRoot have the same meaning as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static RatingFilterItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingFilterItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RatingFilterItemViewBinding>inflate(inflater, R.layout.rating_filter_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RatingFilterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingFilterItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching it, then checks and binds the new root.
        return bind(inflater.inflate(R.layout.rating_filter_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static RatingFilterItemViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingFilterItemViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that lacks this layout's root tag is rejected with a RuntimeException rather than
        // bound.
        if (!"layout/rating_filter_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RatingFilterItemViewBinding(bindingComponent, view);
    }

}
