/*
 * Binds a single Listing to a card view whose one data-driven step hands the listing to
 * Bindings.ratingVisibility for the rating bar. setListing stores the value, sets bit 0x1 and
 * requests a rebind. A later executeBindings takes the flags and runs the adapter when the listing
 * bit or the full-refresh bit 0x2 is set. The base class tracks no local fields and onFieldChange
 * always returns false, so only setListing or invalidateAll causes a new pass.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Listing;

public class ListingFeaturedMainViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and title take slots 2 and 3. The rating bar's slot 1 has no entry here, so
        // mapBindings reaches it through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    /**
     * Starts at -1 so every bit is set until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private Listing mListing;

    public ListingFeaturedMainViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[2];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rating = (RatingBar) bindings[1];
        // The rating bar's tag is cleared because the view was found by that tag and not by an id.
        this.rating.setTag(null);
        this.title = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2, and the next pass still runs the rating
                // adapter because its mask 0x3 covers this bit.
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

    /**
     * Accepts only BR.listing and casts the value to Listing, so a value of another type throws
     * ClassCastException. Any other id returns false and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.solranex.BR.listing == variableId) {
            setListing((Listing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first and then sets bit 0x1 under the lock, notifies BR.listing observers
     * and requests a rebind. A null is stored as given and passed on to the adapter in the next
     * pass.
     */
    public void setListing(@Nullable Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.listing);
        super.requestRebind();
    }
    @Nullable
    public Listing getListing() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mListing once after the flags are cleared, so the pass works on one value even if
        // setListing runs concurrently, and that call sets the bit again for a later pass.
        Listing listing = mListing;
        // For example, after setListing alone the flags are 0x1, and 0x1 & 0x3 = 1, so the adapter
        // runs. With the flags at 0, nothing is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            Bindings.ratingVisibility(this.rating, listing);
        }
    }
    @NonNull
    public static ListingFeaturedMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListingFeaturedMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListingFeaturedMainViewBinding>inflate(inflater, R.layout.listing_featured_main_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListingFeaturedMainViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListingFeaturedMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.listing_featured_main_view, null, false), bindingComponent);
    }
    @NonNull
    public static ListingFeaturedMainViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListingFeaturedMainViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root marker tag, and reports the tag it
        // found.
        if (!"layout/listing_featured_main_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListingFeaturedMainViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listing
        flag 1 (0x2L): null
    flag mapping end*/
}
