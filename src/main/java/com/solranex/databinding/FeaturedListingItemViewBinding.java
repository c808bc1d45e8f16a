/*
 * Binds the featured listing card layout to one Listing, showing its image, title and rating and
 * attaching a popup menu. setListing stores the listing, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears both bits under the lock and, if
 * either was set, rereads the listing and updates all four bound views together. The static
 * inflate and bind methods produce or check the layout and run the constructor, which maps the
 * five views and marks them dirty.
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

public class FeaturedListingItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets every bit so the binding begins dirty; the constructor's invalidateAll narrows this
     * to 0x2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Listing mListing;
    private final CardView mboundView0;
    private final ImageView mboundView1;
    @NonNull
    public final ImageView more;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final TextView title;

    public FeaturedListingItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The five views are mapped by layout position: 0 is the card, 1 the image, 2 the title, 3
        // the menu icon and 4 the rating bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.more = (ImageView) bindings[3];
        this.more.setTag(null);
        this.rating = (RatingBar) bindings[4];
        this.rating.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because executeBindings tests only the combined 0x3 mask
                // and rebinds everything when either bit is set.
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
        // Only the listing id is accepted; every other id returns false and leaves the binding
        // unchanged.
        if (com.solranex.BR.listing == variableId) {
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
            // Any listing change, including one to null, marks the whole item for rebinding.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setListing call made during
            // this pass schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listingImageUrl = null;
        java.lang.Float listingRating = null;
        java.lang.String listingTitle = null;
        com.solranex.model.module.Listing listing = mListing;
        // safeUnbox turns a null rating into 0f, so a listing without a rating, or no listing at
        // all, sets the bar to 0 instead of failing on unboxing.
        float listingRatingJavaLangFloatSafeUnbox = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listing, the image URL, rating and title stay null, and the views
                // below are still updated with those nulls.
                if (listing != null) {
                    // read listing.rating
                    listingRating = listing.getRating();
                    // read listing.imageUrl
                    listingImageUrl = listing.getImageUrl();
                    // read listing.title
                    listingTitle = listing.getTitle();
                }


                    // read safeUnbox(listing.rating)
                    listingRatingJavaLangFloatSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(listingRating);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image gets both the placeholder and broken-image drawables; the URL may be null.
            Bindings.imageUrl(this.mboundView1, listingImageUrl, getDrawableFromResource(this.mboundView1, R.drawable.image_holder), getDrawableFromResource(this.mboundView1, R.drawable.image_broken), null);
            Bindings.popupMenu(this.more, listing);
            // ratingVisibility receives the whole listing, possibly null, and runs just before
            // setRating on every pass.
            Bindings.ratingVisibility(this.rating, listing);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.rating, listingRatingJavaLangFloatSafeUnbox);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, listingTitle);
        }
    }
    @NonNull
    public static FeaturedListingItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedListingItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FeaturedListingItemViewBinding)DataBindingUtil.<FeaturedListingItemViewBinding>inflate(inflater, R.layout.featured_listing_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeaturedListingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedListingItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then passed through bind's tag check.
        return bind(inflater.inflate(R.layout.featured_listing_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static FeaturedListingItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedListingItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including one with no
        // tag, raises a RuntimeException that shows the tag found.
        if (!"layout/featured_listing_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedListingItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes reported through this callback never schedule a rebind;
        // only setListing and invalidateAll do.
        return false;
    }
}
