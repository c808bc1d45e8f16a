/*
 * Binds a Listing and a checked flag onto a card with a title, a star rating, a type label, an
 * image and a view shown only when checked. The bits are ordered differently from the classified
 * and event bindings: 0x1 is the listing, 0x2 is checked and 0x4 is a full refresh. The masks
 * therefore swap, with listing views running on 0x5 and the checked view on 0x6. Setters set their
 * bit and request a rebind, and executeBindings takes and clears the bits and touches only the
 * affected views. The factories validate the root layout tag before constructing.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Listing;

public class FavoriteListingItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView cardview;
    /**
     * Field name kept as spelled; it holds the type label at tag index 3.
     */
    @NonNull
    public final AppCompatTextView favoritType;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private Boolean mChecked;
    @Nullable
    private Listing mListing;
    /**
     * Guarded by synchronized(this). The constructor's invalidateAll call replaces the -1 start
     * value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FavoriteListingItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tag positions: 0 card, 1 title, 2 rating bar, 3 type label, 4 image, 5 the view that
        // follows checked.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardview = (CardView) bindings[0];
        this.cardview.setTag(null);
        this.favoritType = (AppCompatTextView) bindings[3];
        this.favoritType.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Ensures the first pass binds every view, with null values until the setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes each mask in executeBindings, so assigning it alone forces a full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.solranex.BR.listing == variableId) {
            setListing((Listing) variable);
        } else if (com.solranex.BR.checked == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x1, which here means the listing, so the title, rating and image are rebound on the
     * next pass.
     */
    public void setListing(@Nullable Listing Listing) {
        this.mListing = Listing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.listing);
        super.requestRebind();
    }

    @Nullable
    public Listing getListing() {
        return mListing;
    }

    /**
     * Sets 0x2, which here means checked. Example: setChecked(true) makes the view at index 5
     * VISIBLE on the next pass, while 0x2 & 0x5 being 0 leaves the listing views alone.
     */
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.checked);
        super.requestRebind();
    }

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter running during this pass leaves its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        Listing Listing = mListing;
        Boolean Checked = mChecked;
        Float ListingRatingWrapper = null;
        float ListingRating = 0.0F;
        String ListingImageUrl = null;
        String ListingTitle = null;

        boolean listingImageUrlValid = false;
        int listingImageVisibility = 0;
        // Runs on a listing change or a full refresh (0x1 or 0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            ListingRatingWrapper = (Listing != null) ? Listing.getRating() : null;
            ListingImageUrl = (Listing != null) ? Listing.getImageUrl() : null;
            ListingTitle = (Listing != null) ? Listing.getTitle() : null;

            // safeUnbox turns a null rating, from a null listing or a listing without one, into
            // 0.0f, so the bar shows zero stars instead of throwing.
            ListingRating = ViewDataBinding.safeUnbox(ListingRatingWrapper);

            // A null or empty URL gives false, so the image is GONE whenever there is no usable
            // URL.
            listingImageUrlValid = URLUtil.isValidUrl(ListingImageUrl);
            if ((dirtyFlags & 0x5L) != 0) {
                if (listingImageUrlValid) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            listingImageVisibility = listingImageUrlValid ? View.VISIBLE : View.GONE;
        }

        boolean baseCheckedGet = false;
        if ((dirtyFlags & 0x6L) != 0) {

            // A null checked counts as false.
            baseCheckedGet = Checked != null ? Checked : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (baseCheckedGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full refresh rebinds the type label, since its string and color are fixed
            // resources.
            Bindings.favoriteType(this.favoritType, this.favoritType.getResources().getString(R.string.listing), getColorFromResource(this.favoritType, R.color.listing));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is set first, then the load. With an invalid URL the view is GONE but
            // still receives the URL and placeholder drawables.
            this.mboundView4.setVisibility(listingImageVisibility);
            Bindings.imageUrl(this.mboundView4, ListingImageUrl, getDrawableFromResource(this.mboundView4, R.drawable.image_holder), getDrawableFromResource(this.mboundView4, R.drawable.image_broken), (ProgressBar) null);
            // Takes the unboxed float, so a missing rating is shown as 0.
            RatingBarBindingAdapter.setRating(this.ratingBar, ListingRating);
            TextViewBindingAdapter.setText(this.title, ListingTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on bit 0x2 or 0x4: VISIBLE only for checked true.
            this.mboundView5.setVisibility(baseCheckedGet ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static FavoriteListingItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteListingItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FavoriteListingItemViewBinding) DataBindingUtil.<FavoriteListingItemViewBinding>inflate(inflater, R.layout.favorite_listing_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FavoriteListingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteListingItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.favorite_listing_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static FavoriteListingItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteListingItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag string throws RuntimeException before any binding is
        // built.
        if (!"layout/favorite_listing_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteListingItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
