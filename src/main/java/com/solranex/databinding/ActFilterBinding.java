/*
 * Connects the filter panel layout to its view fields and sends five clicks to a
 * FilterActivity.Handlers object that the caller supplies. The constructor resolves the views into
 * a 15-slot array and creates one click listener per source id. invalidateAll then flags a full
 * rebind, and the first executeBindings pass attaches the listeners. Setting handlers only stores
 * them and sets a bit, because _internalCallbackOnClick reads mHandlers when each click happens
 * and chooses the handler method from the listener's source id. The dirty bits are guarded by the
 * object lock.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.solranex.R;
import com.solranex.ui.search.filter.FilterActivity;

/**
 * Binds the filter panel: clear, cancel and apply buttons and the location and category rows call
 * the FilterActivity handlers; the lists, chip groups and date group are found by id.
 */
public class ActFilterBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 14 are filled by id; slots 0 to 5 hold the root and the five clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortRecyclerView, 6);
        sViewsWithIds.put(R.id.moduleFilter, 7);
        sViewsWithIds.put(R.id.modulesRecyclerView, 8);
        sViewsWithIds.put(R.id.filterRating, 9);
        sViewsWithIds.put(R.id.ratingRecyclerView, 10);
        sViewsWithIds.put(R.id.locationsView, 11);
        sViewsWithIds.put(R.id.categoriesView, 12);
        sViewsWithIds.put(R.id.dateFilter, 13);
        sViewsWithIds.put(R.id.datesView, 14);
    }

    /**
     * Clear control from slot 1, which uses click source id 1.
     */
    @NonNull
    public final TextView buttonClear;
    @NonNull
    public final FlexboxLayout categoriesView;
    @NonNull
    public final LinearLayout categoryFilter;
    @NonNull
    public final LinearLayout dateFilter;
    @NonNull
    public final RadioGroup datesView;
    @NonNull
    public final LinearLayout filterRating;
    @NonNull
    public final LinearLayout locationFilter;
    @NonNull
    public final FlexboxLayout locationsView;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Button from slot 4 whose clicks use source id 4 and call dismiss; mboundView5 uses id 5 and
     * calls applyFilter.
     */
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final Button mboundView5;
    @NonNull
    public final LinearLayout moduleFilter;
    @NonNull
    public final RecyclerView modulesRecyclerView;
    @NonNull
    public final RecyclerView ratingRecyclerView;
    @NonNull
    public final RecyclerView sortRecyclerView;
    /**
     * Read on each click, never during binding, so it may stay null until the caller sets it.
     */
    @Nullable
    private FilterActivity.Handlers mHandlers;
    /**
     * One listener per clickable view; these are built once in the constructor and never replaced.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Bit 0x1 marks that handlers were set and 0x2 a full rebind, as the mapping at the end of the
     * class lists.
     */
    private long mDirtyFlags = -1L;

    public ActFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, since nothing in this layout is observable.
        super(bindingComponent, root, 0);
        // Fills 15 slots from the tagged views and the ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.buttonClear = (TextView) bindings[1];
        // Clears the lookup tag so that the view's tag is free once the slot has been read.
        this.buttonClear.setTag(null);
        this.categoriesView = (FlexboxLayout) bindings[12];
        this.categoryFilter = (LinearLayout) bindings[3];
        this.categoryFilter.setTag(null);
        this.dateFilter = (LinearLayout) bindings[13];
        this.datesView = (RadioGroup) bindings[14];
        this.filterRating = (LinearLayout) bindings[9];
        this.locationFilter = (LinearLayout) bindings[2];
        this.locationFilter.setTag(null);
        this.locationsView = (FlexboxLayout) bindings[11];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.moduleFilter = (LinearLayout) bindings[7];
        this.modulesRecyclerView = (RecyclerView) bindings[8];
        this.ratingRecyclerView = (RecyclerView) bindings[10];
        this.sortRecyclerView = (RecyclerView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each listener carries its source id back to _internalCallbackOnClick, which maps id 2 to
        // the location picker.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Comes after the listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set here; it is the bit that executeBindings checks.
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
        // Only the handlers id is accepted; for it the value is cast to FilterActivity.Handlers,
        // so another type throws ClassCastException.
        if (com.solranex.BR.handlers == variableId) {
            setHandlers((FilterActivity.Handlers) variable);
        }
        else {
            // An unknown id leaves the binding unchanged and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Handlers are read when a click arrives, so the listeners set on the first pass keep working
     * after a new value.
     */
    public void setHandlers(@Nullable FilterActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Sets bit 0x1, which no branch in executeBindings tests, so the pass this triggers
            // attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that the handlers changed.
        notifyPropertyChanged(com.solranex.BR.handlers);
        super.requestRebind();
    }
    @Nullable
    public FilterActivity.Handlers getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock, so a change during the pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. For example, a setHandlers call alone
        // gives dirtyFlags 0x1, which fails this test.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonClear.setOnClickListener(mCallback1);
            this.locationFilter.setOnClickListener(mCallback2);
            this.categoryFilter.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }

    /**
     * Source ids: 1 clear, 2 location row, 3 category row, 4 cancel, 5 apply. A click before
     * handlers are set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reading the field once means the null check and the call below use the same object, even
        // if setHandlers runs at the same time.
        FilterActivity.Handlers handlers = mHandlers;
        if (handlers == null) {
            return;
        }
        // A source id outside 1 to 5 falls through every case and does nothing.
        switch(sourceId) {
            case 1: {
                handlers.onClickClearFilters(callbackArg_0);
                break;
            }
            case 2: {
                handlers.showLocationPickerDialog(callbackArg_0);
                break;
            }
            case 3: {
                handlers.showCategoryPickerDialog(callbackArg_0);
                break;
            }
            case 4: {
                handlers.dismiss(callbackArg_0);
                break;
            }
            case 5: {
                handlers.applyFilter(callbackArg_0);
                break;
            }
        }
    }

    @NonNull
    public static ActFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate act_filter and build the binding from its root.
        return DataBindingUtil.<ActFilterBinding>inflate(inflater, R.layout.act_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.act_filter, null, false), bindingComponent);
    }
    @NonNull
    public static ActFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of act_filter carries "layout/act_filter_0"; any other view throws.
        if (!"layout/act_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFilterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
