/*
 * Binds a Listing to a LinearLayout that holds a RecyclerView of the listing's deals. setListing
 * stores the listing, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings reads the deal list once per pass, hands it to Bindings.offeredDeals for the
 * RecyclerView, and sets the container GONE when the list is null or empty and VISIBLE otherwise.
 * The dirty-flag field is declared at the end of the class, but like any field initializer it is
 * assigned right after super() returns, before the rest of the constructor runs.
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

/**
 * Shows a listing's deals in a RecyclerView and hides the whole container when there are none.
 */
public class DealOfferedViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    public final android.support.v7.widget.RecyclerView dealRecyclerView;
    // variables
    @Nullable
    private com.solranex.model.module.Listing mListing;

    public DealOfferedViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are two slots: 0 is the root container and 1 is the RecyclerView, taken here in
        // reverse order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.dealRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        // Marker tags are cleared once the views are captured; setRootTag then tags the root with
        // this binding.
        this.dealRecyclerView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.listing is accepted; any other id returns false, and a value that is not a
        // Listing throws ClassCastException at the cast.
        if (com.solranex.BR.listing == variableId) {
            setListing((com.solranex.model.module.Listing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListing(@Nullable com.solranex.model.module.Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            // OR keeps a pending full rebind: flags of 2 from the constructor plus this bit give
            // 3, which one pass handles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.listing);
        super.requestRebind();
    }

    @Nullable
    public com.solranex.model.module.Listing getListing() {
        return mListing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setListing after this point
            // leaves bit 1 set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.model.module.Listing listing = mListing;
        java.util.List<com.solranex.model.module.Deal> listingDeals = null;
        int containerVisibility = 0;

        // Either dirty bit runs the whole block; with flags at 0 neither the list nor the
        // visibility is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null listing leaves listingDeals null, which counts the same as an empty list
                // below.
                if (listing != null) {
                    // read listing.deals
                    listingDeals = listing.getDeals();
                }
                // read (listing.deals == null || listing.deals.empty) ? View.GONE : View.VISIBLE
                containerVisibility = ((listingDeals == null || listingDeals.isEmpty()) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // Examples: a null listing or zero deals give GONE, and one or more deals give
                // VISIBLE. The list goes to offeredDeals even when it is null, so the RecyclerView
                // is updated in every case, not only when shown.
                com.solranex.Bindings.offeredDeals(this.dealRecyclerView, listingDeals);
            this.container.setVisibility(containerVisibility);
        }
    }

    @NonNull
    public static DealOfferedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealOfferedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DealOfferedViewBinding>inflate(inflater, R.layout.deal_offered_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DealOfferedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealOfferedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.deal_offered_view, null, false), bindingComponent);
    }

    @NonNull
    public static DealOfferedViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealOfferedViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException that quotes it, and no binding
        // is created.
        if (!"layout/deal_offered_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealOfferedViewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: listing
        0x2L: invalidate all
    flag mapping end*/
}
