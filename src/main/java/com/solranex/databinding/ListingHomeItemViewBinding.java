/*
 * Binds one Listing to a card row with image, title, address, rating and an overflow button.
 * Setters store the value, set a bit in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later snapshots and clears those bits, and pushes values into the views only
 * when the listing bit or the full-invalidate bit is set. Instances come from the static inflate
 * or bind methods, which require the root view to carry this layout's tag. The constructor then
 * maps the six views and schedules the first full bind.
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

public class ListingHomeItemViewBinding extends ViewDataBinding {
    /**
     * Both lookup tables are null, so mapBindings finds views only by their binding tags, with no
     * included layouts or id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView more;
    @NonNull
    public final AppCompatRatingBar rating;
    @NonNull
    public final TextView title;
    /**
     * Starts as -1 (every bit set) so a bind is pending from construction. Bit 1 marks a new
     * listing and bit 4 a full invalidation; executeBindings tests both with the mask 5.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Listing mListing;
    @Nullable
    private Integer mPos;
    @NonNull
    private final CardView mboundView0;

    public ListingHomeItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's six bound views into an array by index, which the casts below rely
        // on; index 0 is the root card.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[5];
        this.address.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (ImageView) bindings[3];
        this.more.setTag(null);
        this.rating = (AppCompatRatingBar) bindings[4];
        this.rating.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        // Ties this binding to the root view. invalidateAll then sets the full-rebind bit so the
        // first executeBindings fills every view even before a listing is set.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: bit 4 alone is enough because executeBindings
            // treats it like a listing change.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable by id: the listing id goes to setListing, id 33 to setPos, and any
        // other id returns false to report it was not consumed. A value of the wrong type fails
        // its cast with ClassCastException.
        if (com.solranex.BR.listing == variableId) {
            setListing((Listing) variable);
        } else if (33 != variableId) {
            return false;
        } else {
            setPos((Integer) variable);
        }
        return true;
    }

    /**
     * Null is allowed. The next bind then blanks both texts, sets the rating to 0 and hides the
     * image.
     */
    public void setListing(@Nullable Listing Listing) {
        this.mListing = Listing;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to snapshot the flags, so a
            // change made during a bind is kept for the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.solranex.BR.listing);
        super.requestRebind();
    }

    @Nullable
    public Listing getListing() {
        return this.mListing;
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mPos, so no view depends on it.
     */
    public void setPos(@Nullable Integer pos) {
        this.mPos = pos;
    }

    @Nullable
    public Integer getPos() {
        return this.mPos;
    }

    @Override
    protected void executeBindings() {
        String listingAddress;
        String listingTitle;
        String listingImageUrl;
        int i = 0;
        long dirtyFlags;
        float f = 0.0f;
        // Copies and clears the flags atomically; setters that run after this point set fresh bits
        // and request another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Listing listing = this.mListing;
        // Values are read only when the listing changed or everything was invalidated; a null
        // listing leaves all four values null.
        if ((dirtyFlags & 5) != 0) {
            Float rating2;
            if (listing != null) {
                rating2 = listing.getRating();
                listingImageUrl = listing.getImageUrl();
                listingAddress = listing.getAddress();
                listingTitle = listing.getTitle();
            } else {
                rating2 = null;
                listingImageUrl = null;
                listingAddress = null;
                listingTitle = null;
            }
            // safeUnbox turns a null rating into 0f, so the bar shows zero instead of throwing on
            // unboxing.
            f = ViewDataBinding.safeUnbox(rating2);
            // isValidUrl is false for a null or malformed string. For example, a listing whose
            // image URL is null makes i become 8 (View.GONE) below.
            boolean validUrl = URLUtil.isValidUrl(listingImageUrl);
            if ((dirtyFlags & 5) != 0) {
                if (validUrl) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Hide the image when the listing has no usable URL
            if (!validUrl) {
                i = 8;
            }
        } else {
            listingImageUrl = null;
            listingAddress = null;
            listingTitle = null;
        }
        // Views are touched only when bit 1 or 4 was set, so a rebind requested for any other
        // reason leaves them as they are.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.address, listingAddress);
            this.image.setVisibility(i);
            Bindings.imageUrl(this.image, listingImageUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
            Bindings.popupMenu(this.more, listing);
            Bindings.ratingVisibility(this.rating, listing);
            RatingBarBindingAdapter.setRating(this.rating, f);
            TextViewBindingAdapter.setText(this.title, listingTitle);
        }
    }

    /**
     * Uses the default binding component and delegates to the overload that inflates through
     * DataBindingUtil, optionally attaching to root.
     */
    @NonNull
    public static ListingHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListingHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListingHomeItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.listing_home_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListingHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListingHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.listing_home_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static ListingHomeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListingHomeItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or an untagged one,
        // raises RuntimeException naming the tag found.
        if ("layout/listing_home_item_view_0".equals(view.getTag())) {
            return new ListingHomeItemViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Always false: the constructor registers zero observable fields, so there is never a field
     * change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
