/*
 * Binds three variables, isFirst, isLast and a LocationValue, to a title row made of an image and
 * a text. The image is hidden for the first entry. The text shows the location's label, or the
 * literal "Location" when no location is set. The text is dimmed to 0.3 alpha unless isLast is
 * true. Each setter sets its own dirty bit and requests a rebind; executeBindings takes and clears
 * the bits under the lock and updates only the views whose inputs changed, with bit 0x8 forcing
 * all of them.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solranex.R;
import com.solranex.model.result.filter.LocationValue;

public class FilterLocationTitleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatTextView text;
    @Nullable
    private Boolean mIsFirst;
    @Nullable
    private Boolean mIsLast;
    @Nullable
    private LocationValue mLocation;
    /**
     * Each mask in executeBindings pairs one variable bit with the full-refresh bit 0x8: 0x9 for
     * isFirst, 0xa for isLast and 0xc for location. A full refresh therefore passes all three.
     */
    private long mDirtyFlags = -1L;

    public FilterLocationTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root LinearLayout, 1 the image and 2 the text.
        Object[] bindings = ViewDataBinding.<LinearLayout>mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.text = (AppCompatTextView)bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        // On the first pass all three variables are null: the Booleans unbox to false, so the
        // image is visible, the text reads "Location" and its alpha is 0.3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x8 alone satisfies every mask below.
                mDirtyFlags = 0x8L;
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
        // Dispatches by id to the matching setter and returns false for ids this layout does not
        // declare; a value of the wrong type fails at the cast.
        if (com.solranex.BR.isFirst == variableId) {
            setIsFirst((Boolean) variable);
        }
        else if (com.solranex.BR.isLast == variableId) {
            setIsLast((Boolean) variable);
        }
        else if (com.solranex.BR.location == variableId) {
            setLocation((LocationValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null isFirst is allowed and is treated as false during binding.
     */
    public void setIsFirst(@Nullable Boolean isFirst) {
        this.mIsFirst = isFirst;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.isFirst);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsFirst() {
        return mIsFirst;
    }

    /**
     * A null isLast is treated as false during binding, which dims the text.
     */
    public void setIsLast(@Nullable Boolean isLast) {
        this.mIsLast = isLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.isLast);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsLast() {
        return mIsLast;
    }

    /**
     * A null location makes the text fall back to the literal "Location".
     */
    public void setLocation(@Nullable LocationValue Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copy-and-clear under the lock, so setter calls made during the pass trigger another pass
        // rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFirst = mIsFirst;
        boolean isFirstBoolean = false;
        boolean isFirstMboundView1VISIBLEMboundView1GONE = false;
        int isFirstMboundView1VISIBLEMboundView1GONEViewDataBindingSafeUnboxIsFirstMboundView1GONEViewVISIBLE = 0;
        Boolean isLast = mIsLast;
        java.lang.String locationLabel = null;
        boolean isLastBoolean = false;
        com.solranex.model.result.filter.LocationValue location = mLocation;
        float isLastTextALPHAFLOATTYPEWidjetTEXTALPHA = 0f;
        int locationViewLocationLabelLocationLocationNull = 0;

        // Entered only when isFirst changed or on a full refresh; safeUnbox turns a null Boolean
        // into false.
        if ((dirtyFlags & 0x9L) != 0) {



                // read is_first
                isFirstBoolean = ViewDataBinding.safeUnbox(isFirst);
                // read is_first ? true : false
                isFirstMboundView1VISIBLEMboundView1GONE = isFirstBoolean ? true : false;
        // Records which branch isFirst took: 0x20 for true, 0x10 for false. Example: isFirst true
        // makes the image GONE; false or null leaves it VISIBLE.
        if((dirtyFlags & 0x9L) != 0) {
            if(isFirstMboundView1VISIBLEMboundView1GONE) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

            // read is_first ? View.GONE : View.VISIBLE
            isFirstMboundView1VISIBLEMboundView1GONEViewDataBindingSafeUnboxIsFirstMboundView1GONEViewVISIBLE = isFirstMboundView1VISIBLEMboundView1GONE ? View.GONE : View.VISIBLE;
        }
        // Entered only when isLast changed or on a full refresh. Example: isLast true gives alpha
        // 1, while false or null gives 0.3.
        if ((dirtyFlags & 0xaL) != 0) {



                // read is_last
                isLastBoolean = ViewDataBinding.safeUnbox(isLast);
                // read is_last ? 1f : .3f
                isLastTextALPHAFLOATTYPEWidjetTEXTALPHA = isLastBoolean ? 1f : .3f;
        if((dirtyFlags & 0xaL) != 0) {
            if(isLastBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        }
        // The location's null test is kept as an int (1 for non-null) and then recorded as bit
        // 0x200 or 0x100.
        if ((dirtyFlags & 0xcL) != 0) {

            if (location != null) {
                locationViewLocationLabelLocationLocationNull = 1;
            }
        if((dirtyFlags & 0xcL) != 0) {
            if(locationViewLocationLabelLocationLocationNull != 0) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        }
        // The label is read only under bit 0x200, that is for a non-null location.
        if(((dirtyFlags & 0x200L) != 0)) {
                if(location != null) {
                        // read location.label
                        locationLabel = location.getLabel();
                }
        }
        // The image's visibility is written only when its input changed, so other setters leave it
        // as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setVisibility(isFirstMboundView1VISIBLEMboundView1GONEViewDataBindingSafeUnboxIsFirstMboundView1GONEViewVISIBLE);
        }
        // A set location whose label is null writes a null text, not "Location"; the fallback
        // applies only when the location itself is null.
        if ((dirtyFlags & 0xcL) != 0) {
            // location != null ? location.label : "Location"
            TextViewBindingAdapter.setText(this.text, (locationViewLocationLabelLocationLocationNull != 0) ? (locationLabel) : ("Location"));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // setAlpha is called only when the build SDK level is at least 11; below that the text
            // alpha is left as it was.
            if(getBuildSdkInt() >= 11) {

                this.text.setAlpha(isLastTextALPHAFLOATTYPEWidjetTEXTALPHA);
            }
        }
    }

    @NonNull
    public static FilterLocationTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterLocationTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates filter_location_title into the given parent and returns the binding for its
        // root.
        return DataBindingUtil.<FilterLocationTitleBinding>inflate(inflater, R.layout.filter_location_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FilterLocationTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterLocationTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.filter_location_title, null, false), bindingComponent);
    }
    @NonNull
    public static FilterLocationTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterLocationTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker string, including a null tag, throws a
        // RuntimeException naming the tag found.
        if (!"layout/filter_location_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterLocationTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): is_first
        flag 1 (0x2L): is_last
        flag 2 (0x4L): location
        flag 3 (0x8L): null
        flag 4 (0x10L): is_first is false
        flag 5 (0x20L): is_first is true
        flag 6 (0x40L): is_last is false
        flag 7 (0x80L): is_last is true
        flag 8 (0x100L): location == null
        flag 9 (0x200L): location != null
    flag mapping end*/
}
