/*
 * Binds an optional Listing to a row showing title, rating, address and image, and hides the whole
 * row when no listing is set. setListing stores the value, marks bit 1 of mDirtyFlags under the
 * instance lock and requests a rebind; invalidateAll marks bit 2. executeBindings snapshots and
 * clears the flags and updates views only when either bit is set. The static inflate and bind
 * methods build an instance only on a root tagged with this layout. The constructor maps five
 * views by index and schedules the first full bind.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Listing;

public class ListingOfferedViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as -1 so a bind is pending. The mask 3 in executeBindings covers bit 1 (listing
     * changed) and bit 2 (full invalidation).
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Listing mListing;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatRatingBar mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;

    public ListingOfferedViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five views come back by index, with 0 as the root layout; the fields are private, so the
        // views are driven only through setListing and the bind pass.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatRatingBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the row gets defaults even if setListing is never called;
        // with no listing, that pass hides the row.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with bit 2, which executeBindings treats the same as a
            // listing change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 27 is accepted, and it is forwarded to setListing; every other id returns false.
        // A value that is not a Listing fails the cast.
        if (27 != variableId) {
            return false;
        }
        setListing((Listing) variable);
        return true;
    }

    public void setListing(@Nullable Listing Listing) {
        // Null is allowed and makes the next bind set the root to visibility 8 (View.GONE).
        this.mListing = Listing;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.solranex.BR.listing);
        super.requestRebind();
    }

    @Nullable
    public Listing getListing() {
        return this.mListing;
    }

    @Override
    protected void executeBindings() {
        String listingAddress;
        String listingTitle;
        String listingImageUrl;
        int imageVisibility;
        int rootVisibility;
        long dirtyFlags;
        float f;
        // Flags are read and cleared atomically, so a setListing that races with this pass is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Listing listing = this.mListing;
        boolean hasListing = false;
        // When neither bit is set, the else branch fills in defaults (visible, rating 0). The view
        // block below is skipped anyway, because it uses the same mask.
        if ((dirtyFlags & 3) != 0) {
            Float rating;
            if (listing != null) {
                rating = listing.getRating();
                listingImageUrl = listing.getImageUrl();
                listingAddress = listing.getAddress();
                listingTitle = listing.getTitle();
            } else {
                rating = null;
                listingImageUrl = null;
                listingAddress = null;
                listingTitle = null;
            }
            if (listing != null) {
                hasListing = true;
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasListing) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // A null rating unboxes to 0f instead of throwing.
            f = ViewDataBinding.safeUnbox(rating);
            boolean validUrl = URLUtil.isValidUrl(listingImageUrl);
            // The whole row is hidden when there is no listing
            if (hasListing) {
                rootVisibility = 0;
            } else {
                rootVisibility = 8;
            }
            if ((3 & dirtyFlags) != 0) {
                if (validUrl) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // For example, a listing with a null or malformed image URL keeps the row visible but
            // hides only the image, since isValidUrl returns false for that URL.
            if (validUrl) {
                imageVisibility = 0;
            } else {
                imageVisibility = 8;
            }
        } else {
            listingTitle = null;
            listingImageUrl = null;
            listingAddress = null;
            f = 0.0f;
            imageVisibility = 0;
            rootVisibility = 0;
        }
        // All views are updated together under mask 3. A null listing is still passed to
        // Bindings.offeredListing, Bindings.ratingVisibility and Bindings.imageUrl.
        if ((3 & dirtyFlags) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
            Bindings.offeredListing(this.mboundView0, listing);
            TextViewBindingAdapter.setText(this.mboundView1, listingTitle);
            RatingBarBindingAdapter.setRating(this.mboundView2, f);
            Bindings.ratingVisibility(this.mboundView2, listing);
            TextViewBindingAdapter.setText(this.mboundView3, listingAddress);
            this.mboundView4.setVisibility(imageVisibility);
            Bindings.imageUrl(this.mboundView4, listingImageUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
        }
    }

    @NonNull
    public static ListingOfferedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListingOfferedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, attaching to root only when
        // attachToRoot is true.
        return (ListingOfferedViewBinding) DataBindingUtil.inflate(inflater, R.layout.listing_offered_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListingOfferedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListingOfferedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.listing_offered_view, null, false), bindingComponent);
    }

    @NonNull
    public static ListingOfferedViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListingOfferedViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root that lacks this layout's tag, throwing RuntimeException with the tag it
        // found.
        if ("layout/listing_offered_view_0".equals(view.getTag())) {
            return new ListingOfferedViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Always false because the constructor registers zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
