/*
 * Holds the featured-listings layout: an included main-card binding, the "more" text and the list,
 * and passes its one variable, a Listing, down to the included card. setListing sets dirty bit
 * 0x2, a change reported by the included binding sets 0x1, and invalidateAll sets 0x4.
 * executeBindings pushes the listing into the card when 0x2 or 0x4 is set and then always runs the
 * card's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also
 * reach into the included binding, so parent and child stay in step.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.model.module.Listing;

/**
 * Binds the featured listings section: the included main card gets the listing variable, the
 * "more" link and the row of the other listings are found by id.
 */
public class FragListingsFeaturedBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root, the included main card at 1, then "more" and the list by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // mapBindings places a binding object for the included layout in slot 1, which the
        // constructor casts to FeaturedListingMainItemViewBinding rather than to a view.
        sIncludes.setIncludes(0, 
            new String[] {"featured_listing_main_item_view"},
            new int[] {1},
            new int[] {R.layout.featured_listing_main_item_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    public final FeaturedListingMainItemViewBinding mainListing;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView more;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    private Listing mListing;

    public FragListingsFeaturedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed child: the included main card, local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mainListing = (FeaturedListingMainItemViewBinding) bindings[1];
        setContainedBinding(this.mainListing);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (TextView) bindings[2];
        // The "more" text and the list were found by id, not by binding tag, so unlike the root
        // their tags are left as they are.
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind all and replaces the initial -1; the included card is
                // invalidated too, since its own flags are kept separately from these.
                mDirtyFlags = 0x4L;
        }
        mainListing.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts as pending here, because this binding's executeBindings
        // is what runs it.
        if (mainListing.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.solranex.BR.listing == variableId) {
            // Only the listing id is accepted; other ids return false.
            setListing((Listing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListing(@Nullable Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            // OR keeps any pending full-rebind or card bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.listing);
        super.requestRebind();
    }
    @Nullable
    public Listing getListing() {
        return mListing;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included card observes with the same owner as this binding.
        mainListing.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainListing((FeaturedListingMainItemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainListing(FeaturedListingMainItemViewBinding MainListing, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports the change as handled; other ids from the card
        // return false. executeBindings never tests 0x1, and it runs the card's bindings on every
        // pass regardless.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Listing listing = mListing;

        // Mask 0x6 means the listing changed or a full rebind, so a card-only change (0x1) skips
        // setListing. Example: after setListing(x) on cleared flags, the value is 0x2, 0x2 & 0x6
        // is non-zero, and the card gets x.
        if ((dirtyFlags & 0x6L) != 0) {
            // The main card takes the same listing; a null listing hides it.
            this.mainListing.setListing(listing);
        }
        // This runs after setListing so the card applies the new listing in this same pass.
        executeBindingsOn(mainListing);
    }
    @NonNull
    public static FragListingsFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragListingsFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragListingsFeaturedBinding>inflate(inflater, R.layout.frag_listings_featured, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragListingsFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragListingsFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_listings_featured, null, false), bindingComponent);
    }
    @NonNull
    public static FragListingsFeaturedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragListingsFeaturedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/frag_listings_featured_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragListingsFeaturedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mainListing
        flag 1 (0x2L): listing
        flag 2 (0x4L): null
    flag mapping end*/
}
