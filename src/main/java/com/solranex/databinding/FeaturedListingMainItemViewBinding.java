/*
 * Binds the main featured listing card to one Listing, showing its image, title and rating, and
 * hides the whole card when there is no listing. setListing stores the value, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears both bits
 * under the lock and, if either was set, rereads the listing and updates the card's visibility and
 * all its child views in one step. Unlike the other item bindings, the root card is public as
 * listingView, and the image is given no placeholder drawable.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Listing;

public class FeaturedListingMainItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets every bit so the binding starts dirty until the constructor's invalidateAll replaces
     * it with 0x2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Listing mListing;
    @NonNull
    public final CardView listingView;
    private final ImageView mboundView1;
    private final AppCompatRatingBar mboundView4;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView title;

    public FeaturedListingMainItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five views are mapped by layout position: 0 is the root card, 1 the image, 2 the title,
        // 3 the menu icon and 4 the AppCompat rating bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.listingView = (CardView) bindings[0];
        this.listingView.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (AppCompatRatingBar) bindings[4];
        this.mboundView4.setTag(null);
        this.more = (ImageView) bindings[3];
        this.more.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests only the 0x3 mask, so bit 0x2 alone triggers a full
                // rebind.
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
        // Any id other than listing returns false and changes nothing.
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
            // Setting null is a real change here: it leads to the whole card being hidden on the
            // next pass.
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
            // The flags are copied and cleared inside the lock, so a setListing made during
            // binding causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listingImageUrl = null;
        java.lang.Float listingRating = null;
        int listingViewViewVisibility = 0;
        java.lang.String listingTitle = null;
        com.solranex.model.module.Listing listing = mListing;
        float listingRatingJavaLangFloat = 0f;
        // This stays false when the listing is null, and that value decides the card's visibility
        // below.
        boolean listingNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listing, the URL, rating and title stay null, and the rating unboxes
                // to 0f instead of throwing.
                if (listing != null) {
                    // read listing.rating
                    listingRating = listing.getRating();
                    // read listing.imageUrl
                    listingImageUrl = listing.getImageUrl();
                    // read listing.title
                    listingTitle = listing.getTitle();
                }


                    // read safeUnbox(listing.rating)
                    listingRatingJavaLangFloat = android.databinding.ViewDataBinding.safeUnbox(listingRating);
                // read listing != null
                listingNotNull = (listing) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(listingNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read listing != null ? View.VISIBLE : View.GONE
                    listingViewViewVisibility = ((listingNotNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root card is GONE for a null listing and VISIBLE otherwise; for example, calling
            // setListing(null) collapses the whole item, while its children are still bound with
            // nulls.
            this.listingView.setVisibility(listingViewViewVisibility);
            // The placeholder argument is null, so only the broken-image drawable is supplied,
            // alongside a URL that may be null.
            Bindings.imageUrl(this.mboundView1, listingImageUrl, null, getDrawableFromResource(this.mboundView1, R.drawable.image_broken), null);
            // ratingVisibility receives the listing itself and is called before the bar's value is
            // set on each pass.
            Bindings.ratingVisibility(this.mboundView4, listing);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView4, listingRatingJavaLangFloat);
            Bindings.popupMenu(this.more, listing);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, listingTitle);
        }
    }
    @NonNull
    public static FeaturedListingMainItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedListingMainItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FeaturedListingMainItemViewBinding)DataBindingUtil.<FeaturedListingMainItemViewBinding>inflate(inflater, R.layout.featured_listing_main_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeaturedListingMainItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedListingMainItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.featured_listing_main_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static FeaturedListingMainItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedListingMainItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag it
        // found.
        if (!"layout/featured_listing_main_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedListingMainItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returning false means only setListing and invalidateAll ever mark this binding
        // dirty.
        return false;
    }
}
