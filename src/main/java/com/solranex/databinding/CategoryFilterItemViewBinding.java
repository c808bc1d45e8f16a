/*
 * Binds one CategoryValue to a filter row. Its label goes into a checked text view, its
 * hasChildren flag shows or hides the choose image, and its selected and parentOfSelected flags
 * set the checked state and pick the checkmark drawable. Changes are tracked in a bit mask:
 * setCategory sets 0x1, invalidateAll sets 0x2, and requestRebind leads the data-binding framework
 * to call executeBindings. executeBindings takes and clears the mask under the lock and writes to
 * the views only when 0x1 or 0x2 is set. Instances come from the static inflate and bind methods,
 * which check the root view's layout tag before the constructor maps the views.
 */
package com.solranex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.model.result.filter.CategoryValue;

public class CategoryFilterItemViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.ImageView choose;
    @NonNull
    public final android.widget.FrameLayout select;
    // variables
    @Nullable
    private CategoryValue mCategory;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatCheckedTextView mboundView1;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x2.
     * hasPendingBindings reports true while any bit remains.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the select frame is located by id, at slot 3. The other three views are the ones
        // the constructor reads by index and whose tags it resets to null.
        sViewsWithIds.put(R.id.select, 3);
    }
    public CategoryFilterItemViewBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 4-slot array holds the root LinearLayout at 0, the checked text view at 1, the
        // choose image at 2 and the select frame at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.choose = (android.widget.ImageView) bindings[2];
        this.choose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatCheckedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.select = (android.widget.FrameLayout) bindings[3];
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a full pass follows even if no category was ever set.
            // Traced with a null category: hasChildren stays null, safeUnbox turns it into false
            // and choose becomes GONE; the label is null, the row is unchecked and the plain
            // ic_category_checkmark is used.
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
        // Only BR.category is accepted; any other id returns false and changes nothing. A
        // non-CategoryValue passed under that id fails the cast.
        if (com.solranex.BR.category == variableId) {
            setCategory((CategoryValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is raised, so the pass that requestRebind schedules
     * reads the new value. Null is allowed and resets the row as in invalidateAll.
     */
    public void setCategory(@Nullable CategoryValue Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.category);
        super.requestRebind();
    }
    @Nullable
    public CategoryValue getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setCategory that arrives during this
        // pass sets a fresh bit for the next pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryValue categoryValue = mCategory;
        int categoryCategoryValue2 = 0;
        boolean categoryIsSelectedBoolean1 = false;
        java.lang.Boolean categoryCategoryValue2Boolean = null;
        java.lang.String categoryCategoryValueLabel1 = null;
        boolean categoryParentOfSelected = false;
        boolean categoryIsSelected = false;
        android.graphics.drawable.Drawable mboundView1CategoryCategoryValuePointerR1Int = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null category every local keeps its default of false or null.
                if (categoryValue != null) {
                    // read category.hasChildren()
                    categoryCategoryValue2Boolean = categoryValue.hasChildren();
                    // read category.isSelected()
                    categoryIsSelected = categoryValue.isSelected();
                    // read category.label
                    categoryCategoryValueLabel1 = categoryValue.getLabel();
                    // read category.parentOfSelected
                    categoryParentOfSelected = categoryValue.isParentOfSelected();
                }


                // read category.hasChildren()
            categoryIsSelectedBoolean1 = android.databinding.ViewDataBinding.safeUnbox(categoryCategoryValue2Boolean);
            // Bits 0x4 to 0x80 only record which branch each flag took. The later check masks with
            // 0x3, so they do not change which views are updated.
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryIsSelectedBoolean1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryParentOfSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read category.hasChildren() ? View.VISIBLE : View.GONE
            categoryCategoryValue2 = ((categoryIsSelectedBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read category.parentOfSelected ? @drawable/ic_category_checkmark_alpha : @drawable/ic_category_checkmark
            int categoryParentOfSelectedMboundView1AndroidDrawableIcCategoryCheckmarkMboundView1AndroidDrawableIcCategoryCheckmarkAlpha = ((categoryParentOfSelected) ? (R.drawable.ic_category_checkmark_alpha) : (R.drawable.ic_category_checkmark));
            // The resource is resolved through the checked text view's context. For example,
            // parentOfSelected true gives ic_category_checkmark_alpha, and false gives
            // ic_category_checkmark.
            mboundView1CategoryCategoryValuePointerR1Int = getDrawableFromResource(mboundView1,categoryParentOfSelectedMboundView1AndroidDrawableIcCategoryCheckmarkMboundView1AndroidDrawableIcCategoryCheckmarkAlpha);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four view writes happen together whenever bit 0x1 or 0x2 was set; there is no
            // per-property update.
            this.choose.setVisibility(categoryCategoryValue2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryCategoryValueLabel1);
            // checked when the category itself or one of its children is selected
            this.mboundView1.setChecked(categoryIsSelected || categoryParentOfSelected);
            this.mboundView1.setCheckMarkDrawable(mboundView1CategoryCategoryValuePointerR1Int);
        }
    }

    public static CategoryFilterItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout under the given parent and find this binding through
     * the root tag.
     */
    public static CategoryFilterItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CategoryFilterItemViewBinding>inflate(inflater, com.solranex.R.layout.category_filter_item_view, root, attachToRoot, bindingComponent);
    }
    public static CategoryFilterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CategoryFilterItemViewBinding inflate(@NonNull LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(com.solranex.R.layout.category_filter_item_view, null, false), bindingComponent);
    }
    public static CategoryFilterItemViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CategoryFilterItemViewBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and gets a
        // RuntimeException naming that tag.
        if (!"layout/category_filter_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryFilterItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
