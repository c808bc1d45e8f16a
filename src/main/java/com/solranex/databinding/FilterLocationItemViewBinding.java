/*
 * Binds one LocationValue to a row holding a checkbox, a radio button and a chevron image. A
 * location without children shows the checkbox; one with children shows the radio button and
 * chevron instead. Callers get an instance from inflate or bind, then pass a location to
 * setLocation or setVariable. The setter sets a dirty bit and asks for a rebind, and
 * executeBindings later takes and clears the bits and pushes label, checked state and visibility
 * into the views. mDirtyFlags is the state shared by the setter and the bind pass, and both read
 * and write it only while holding the lock on this.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.solranex.R;
import com.solranex.model.result.filter.LocationValue;

public class FilterLocationItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView chevron;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton radio;
    @Nullable
    private LocationValue mLocation;
    /**
     * Bit 0x1 marks a new location and 0x2 a full refresh; the higher bits are only ever set on
     * executeBindings' local copy. The -1 start value is replaced by 0x2 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FilterLocationItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a four-slot array by binding index: 0 the root LinearLayout, 1 the radio, 2 the
        // checkbox and 3 the chevron. With sIncludes and sViewsWithIds null, no included layouts
        // or id-only views are looked up.
        Object[] bindings = ViewDataBinding.<LinearLayout>mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox)bindings[2];
        // The lookup tag each view carried is cleared once the view is held in a field.
        this.checkbox.setTag(null);
        this.chevron = (ImageView)bindings[3];
        this.chevron.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.radio = (RadioButton)bindings[1];
        this.radio.setTag(null);
        setRootTag(root);
        // Forces a first pass even if setLocation is never called; with a null location the label
        // is null, nothing is checked, the checkbox is visible and the radio and chevron are gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x2 alone already passes every 0x3 mask
                // below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings zeroes the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows this layout has no such variable; a
        // value that is not a LocationValue fails at the cast.
        if (com.solranex.BR.location == variableId) {
            setLocation((LocationValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Views are not touched here; requestRebind schedules executeBindings, so several changes
     * before that pass are applied together.
     */
    public void setLocation(@Nullable LocationValue Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.location);
        super.requestRebind();
    }
    @Nullable
    public LocationValue getLocation() {
        return mLocation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setter call during the pass sets fresh bits and gets
        // its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean locationSelected = false;
        int viewCheckboxVISIBLEViewCHECKVISIBILITYGONE = 0;
        String locationLabel = null;
        boolean locationIsParentOfSelected = false;
        boolean locationHaschildren = false;
        int viewChevronGONEViewCheckVISIBLE = 0;
        LocationValue location = mLocation;

        if ((dirtyFlags & 0x3L) != 0) {



        // A null location leaves every read at its default of false or null.
        if (location != null) {
            // read location.selected
            locationSelected = location.isSelected();
            // read location.hasChildren
            locationHaschildren = location.hasChildren();
            // read location.label
            locationLabel = location.getLabel();
        }
        // Bit 0x4 (selected is false) is what later allows the parentOfSelected read.
        if((dirtyFlags & 0x3L) != 0) {
            if(locationSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(locationHaschildren) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }

                // read !location.hasChildren ? VISIBLE : GONE
                viewCheckboxVISIBLEViewCHECKVISIBILITYGONE = !locationHaschildren ? View.VISIBLE : View.GONE;
                // read !location.hasChildren ? GONE : VISIBLE
                viewChevronGONEViewCheckVISIBLE = !locationHaschildren ? View.GONE : View.VISIBLE;

        }
        // parentOfSelected is read only when selected is false, because the radio's checked value
        // uses it only then.
        if(((dirtyFlags & 0x4L) != 0)) {
                if(location != null) {
                        // read location.parentOfSelected
                        locationIsParentOfSelected = location.isParentOfSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checkbox shows only for a leaf; chevron and radio share the opposite value.
            // Example: hasChildren true gives checkbox GONE and radio and chevron VISIBLE.
            this.checkbox.setVisibility(viewCheckboxVISIBLEViewCHECKVISIBILITYGONE);
            this.chevron.setVisibility(viewChevronGONEViewCheckVISIBLE);
            this.radio.setVisibility(viewChevronGONEViewCheckVISIBLE);
            CompoundButtonBindingAdapter.setChecked(this.checkbox, locationSelected);
            TextViewBindingAdapter.setText(this.checkbox, locationLabel);
            // Amounts to selected OR parentOfSelected. Example: selected false with
            // parentOfSelected true leaves the radio checked, marking the branch that holds a
            // selection.
            CompoundButtonBindingAdapter.setChecked(this.radio, ((locationSelected) ? (locationSelected) : (locationIsParentOfSelected)));
            TextViewBindingAdapter.setText(this.radio, locationLabel);
        }
    }

    @NonNull
    public static FilterLocationItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterLocationItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates filter_location_item_view into the given parent and returns the binding
        // attached to its root.
        return DataBindingUtil.<FilterLocationItemViewBinding>inflate(inflater, R.layout.filter_location_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FilterLocationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterLocationItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.filter_location_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static FilterLocationItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterLocationItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; any other tag,
        // including null, throws a RuntimeException naming the tag found.
        if (!"layout/filter_location_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterLocationItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): null
        flag 2 (0x4L): location.selected is false
        flag 3 (0x8L): location.selected is true
        flag 4 (0x10L), flag 6 (0x40L): location.hasChildren is false
        flag 5 (0x20L), flag 7 (0x80L): location.hasChildren is true
    flag mapping end*/
}
