/*
 * Binds one listing result card: it holds the card's views, keeps a Listing and the user's
 * Location as variables, and writes the listing's title, address, phone, rating, image and
 * distance into them. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the mask, re-reads only what the set bits require and
 * updates the matching views. Bit 0x1 is the listing, 0x2 the location and 0x4 a full refresh,
 * which the constructor sets through invalidateAll. The static inflate and bind methods create an
 * instance for the result_listing_item_view layout.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.model.module.Listing;

public class ResultListingItemViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView distance;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    private final CardView cardView;

    @NonNull
    private final ImageView listingImage;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView title;
    @Nullable
    private Listing mListing;
    @Nullable
    private Location mUserLocation;
    /**
     * Read and written only under the instance lock; the -1 start value is replaced by 0x4 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ResultListingItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots are filled from binding tags: 0 is the root card, then title, rating bar,
        // distance, phone text, menu icon, address and image; the casts depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[6];
        this.address.setTag(null);
        this.distance = (TextView) bindings[3];
        this.distance.setTag(null);
        this.imageView3 = (ImageView) bindings[5];
        this.imageView3.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.listingImage = (ImageView) bindings[7];
        this.listingImage.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.textView10 = (TextView) bindings[4];
        this.textView10.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind sees a complete set of views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; 0x4 matches both the 0x5 and the 0x7 masks, so a full
                // refresh rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the full refresh from construction, means
            // executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without touching either variable; a known id given a value of
        // the wrong type fails in the cast.
        boolean variableSet = true;
        if (com.solranex.BR.listing == variableId) {
            setListing((Listing) variable);
        }
        else if (com.solranex.BR.userLocation == variableId) {
            setUserLocation((Location) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListing(@Nullable Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            // Bit 0x1 matches the 0x5 and 0x7 masks, so a new listing refreshes every view on the
            // card.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.listing);
        super.requestRebind();
    }
    @Nullable
    public Listing getListing() {
        return mListing;
    }

    public void setUserLocation(@Nullable Location userLocation) {
        this.mUserLocation = userLocation;
        synchronized(this) {
            // Bit 0x2 matches only 0x7, so a location change re-reads the geo point and rebinds
            // distance, while the text, rating and image keep their values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.userLocation);
        super.requestRebind();
    }
    @Nullable
    public Location getUserLocation() {
        return mUserLocation;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so a setter running during the view writes
        // sets bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults carry a missing listing through to the views as null text, rating 0 and
        // coordinates 0,0.
        java.lang.Float listingRating = null;
        java.lang.String listingImageUrl = null;
        com.solranex.model.Geo geo = null;
        java.lang.String listingPhone = null;
        java.lang.String listingAddress = null;
        java.lang.String listingTitle = null;
        android.location.Location userLocation = mUserLocation;
        double geoLat = 0;
        boolean imageUrlIsValidListingImageUrl = false;
        com.solranex.model.module.Listing listing = mListing;
        int listingImageVisibility = 0;
        float listingRatingFloatValue = 0f;
        double geoLng = 0;

        if ((dirtyFlags & 0x7L) != 0) {




                    // The geo point is read for any dirty bit because distance depends on both
                    // variables; a null listing or geo leaves 0,0.
                    if (listing != null) {
                        // read listing.geo
                        geo = listing.getGeo();
                    }


                    if (geo != null) {
                        // read listing.geo.lat
                        geoLat = geo.getLat();
                        // read listing.geo.lng
                        geoLng = geo.getLng();
                    }

                // Title, address, phone, rating and image URL feed only the 0x5 views, so a
                // location-only change skips reading them.
                if ((dirtyFlags & 0x5L) != 0) {
                if (listing != null) {
                    // read listing.rating
                    listingRating = listing.getRating();
                    // read listing.imageUrl
                    listingImageUrl = listing.getImageUrl();
                    // read listing.phone
                    listingPhone = listing.getPhone();
                    // read listing.address
                    listingAddress = listing.getAddress();
                    // read listing.title
                    listingTitle = listing.getTitle();
                }


                // read safeUnbox(listing.rating)
                listingRatingFloatValue = ViewDataBinding.safeUnbox(listingRating);
                // read URLUtil.isValidUrl(listing.imageUrl)
                imageUrlIsValidListingImageUrl = android.webkit.URLUtil.isValidUrl(listingImageUrl);
            if((dirtyFlags & 0x5L) != 0) {
                // A null listing or an invalid URL leaves isValidUrl false, and the visibility
                // below becomes View.GONE, removing the image's space.
                if(imageUrlIsValidListingImageUrl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read URLUtil.isValidUrl(listing.imageUrl) ? View.VISIBLE : View.GONE
                listingImageVisibility = ((imageUrlIsValidListingImageUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.address, listingAddress);
            com.solranex.Bindings.popupMenu(this.imageView3, listing);
            this.listingImage.setVisibility(listingImageVisibility);
            // Two drawables from the resources are passed, image_holder and image_broken, with no
            // progress bar.
            com.solranex.Bindings.imageUrl(this.listingImage, listingImageUrl, getDrawableFromResource(listingImage, R.drawable.image_holder), getDrawableFromResource(listingImage, R.drawable.image_broken), (android.widget.ProgressBar) null);
            // The visibility rule gets the whole listing and is applied before the rating value is
            // set.
            com.solranex.Bindings.ratingVisibility(this.ratingBar, listing);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, listingRatingFloatValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, listingPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, listingTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any change, so it always uses the latest location together with the
            // listing's coordinates.
            com.solranex.Bindings.distance(this.distance, userLocation, geoLat, geoLng);
        }
    }

    @NonNull
    public static ResultListingItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form has DataBindingUtil create this class
        // from the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResultListingItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ResultListingItemViewBinding)DataBindingUtil.<ResultListingItemViewBinding>inflate(inflater, R.layout.result_listing_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ResultListingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResultListingItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the root; bind then checks the tag.
        return bind(inflater.inflate(R.layout.result_listing_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static ResultListingItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResultListingItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws and
        // reports the tag that was found.
        if (!"layout/result_listing_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultListingItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to super there is nothing observed, so this always reports no
        // change.
        return false;
    }
}
