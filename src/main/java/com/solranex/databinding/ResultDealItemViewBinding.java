/*
 * Binds one deal result card: it holds the card's views, keeps a Deal and the user's Location as
 * variables, and writes their values into those views. Each setter stores its variable, sets a bit
 * in a dirty mask and requests a rebind. executeBindings later takes and clears the mask and
 * updates only the views that depend on the bits it found. Bit 0x1 is the deal, 0x2 the location
 * and 0x4 a full refresh, which the constructor sets through invalidateAll so the first pass
 * writes every view. The static inflate and bind methods create an instance for the
 * result_deal_item_view layout.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Deal;

public class ResultDealItemViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the prices container is found by its view id, and it lands in slot 8 of the array
        // mapBindings returns; the other slots are filled from the views' binding tags.
        sViewsWithIds.put(R.id.prices, 8);
    }

    @NonNull
    public final ImageView imageView6;

    @NonNull
    private final CardView cardView;

    @NonNull
    private final TextView realPriceView;

    @NonNull
    private final TextView dealPriceView;

    @NonNull
    private final ImageView dealImage;

    @NonNull
    public final LinearLayout prices;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView title;
    @Nullable
    private Deal mDeal;
    @Nullable
    private Location mUserLocation;
    /**
     * Read and written only under the instance lock; the -1 start value is replaced by 0x4 as soon
     * as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ResultDealItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root card, 1 to 7 are the tagged views and 8 is prices, and each
        // cast below relies on that order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageView6 = (ImageView) bindings[1];
        // Each tagged view's tag is cleared once it has been read; prices was found by id and its
        // tag is left alone.
        this.imageView6.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.realPriceView = (TextView) bindings[3];
        this.realPriceView.setTag(null);
        this.dealPriceView = (TextView) bindings[4];
        this.dealPriceView.setTag(null);
        this.dealImage = (ImageView) bindings[7];
        this.dealImage.setTag(null);
        this.prices = (LinearLayout) bindings[8];
        this.textView8 = (TextView) bindings[5];
        this.textView8.setTag(null);
        this.textView9 = (TextView) bindings[6];
        this.textView9.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind runs only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a full refresh replaces any pending bits; 0x4
                // matches both the 0x5 and the 0x7 masks, so every block in executeBindings runs.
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
        // Returns false for an id this layout does not declare; a value of the wrong type for a
        // known id fails in the cast.
        boolean variableSet = true;
        if (com.solranex.BR.deal == variableId) {
            setDeal((Deal) variable);
        }
        else if (com.solranex.BR.userLocation == variableId) {
            setUserLocation((Location) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeal(@Nullable Deal Deal) {
        this.mDeal = Deal;
        synchronized(this) {
            // On the next pass, bit 0x1 triggers the deal views (mask 0x5) and the distance line
            // (mask 0x7), but not the strike style, which waits for 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.deal);
        super.requestRebind();
    }
    @Nullable
    public Deal getDeal() {
        return mDeal;
    }

    public void setUserLocation(@Nullable Location userLocation) {
        this.mUserLocation = userLocation;
        synchronized(this) {
            // Bit 0x2 alone matches only the 0x7 mask, so a location update after the first bind
            // re-reads the geo point and rebinds the distance text while title, prices and image
            // stay as they are.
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
        // The mask is copied and cleared under the lock, so a setter called while views are being
        // written sets fresh bits for another pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults mean a missing deal, listing or geo still reaches the views, as null
        // text, zero prices and coordinates 0,0.
        double dealValue = 0;
        double realValue = 0;
        java.lang.String imageUrl = null;
        com.solranex.model.module.Deal deal = mDeal;
        android.location.Location userLocation = mUserLocation;
        boolean imageUrlIsValidDealImageUr = false;
        int dealImageVisibility = 0;
        com.solranex.model.Geo geo = null;
        java.lang.String listingTitle = null;
        com.solranex.model.module.Listing listing = null;
        java.lang.String dealName = null;
        double geoLat = 0;
        double geoLng = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {

                // A null deal leaves imageUrl null, which URLUtil treats as an invalid URL, so the
                // image gets View.GONE and gives up its space in the card.
                if (deal != null) {
                    // read deal.dealValue
                    dealValue = deal.getDealValue();
                    // read deal.realValue
                    realValue = deal.getRealValue();
                    // read deal.imageUrl
                    imageUrl = deal.getImageUrl();
                    // read deal.name
                    dealName = deal.getName();
                }


                // read URLUtil.isValidUrl(deal.imageUrl)
                imageUrlIsValidDealImageUr = android.webkit.URLUtil.isValidUrl(imageUrl);
            if((dirtyFlags & 0x5L) != 0) {
                if(imageUrlIsValidDealImageUr) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read URLUtil.isValidUrl(deal.imageUrl) ? View.VISIBLE : View.GONE
                dealImageVisibility = ((imageUrlIsValidDealImageUr) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                // Listing, geo and coordinates are read for any dirty bit, because the distance
                // line depends on both the deal and the user location.
                if (deal != null) {
                    // read deal.listing
                    listing = deal.getListing();
                }


                if (listing != null) {
                    // read deal.listing.geo
                    geo = listing.getGeo();
                }


                if (geo != null) {
                    // read deal.listing.geo.lat
                    geoLat = geo.getLat();
                    // read deal.listing.geo.lng
                    geoLng = geo.getLng();
                }
            if((dirtyFlags & 0x5L) != 0) {


                    // The title is read only on a deal change or a full refresh, since it feeds
                    // only textView9 inside the 0x5 block.
                    if (listing != null) {
                        // read deal.listing.title
                        listingTitle = listing.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Every deal-driven view receives the locals read above, so with no deal they get
            // null, zero or the hidden image.
            Bindings.popupMenu(this.imageView6, deal);
            Bindings.price(this.realPriceView, realValue);
            Bindings.price(this.dealPriceView, dealValue);
            this.dealImage.setVisibility(dealImageVisibility);
            // Two drawables from the resources are passed, image_holder and image_broken, together
            // with no progress bar.
            com.solranex.Bindings.imageUrl(this.dealImage, imageUrl, getDrawableFromResource(dealImage, R.drawable.image_holder), getDrawableFromResource(dealImage, R.drawable.image_broken), (android.widget.ProgressBar) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, listingTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dealName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only at construction or after invalidateAll, because its argument is the
            // constant true and depends on neither variable.
            com.solranex.Bindings.strike(this.realPriceView, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any change; when the deal, listing or geo is missing, the coordinates passed
            // are 0,0.
            Bindings.distance(this.textView8, userLocation, geoLat, geoLng);
        }
    }

    @NonNull
    public static ResultDealItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form has DataBindingUtil create this class
        // from the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResultDealItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ResultDealItemViewBinding)DataBindingUtil.<ResultDealItemViewBinding>inflate(inflater, R.layout.result_deal_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ResultDealItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResultDealItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root itself; bind then
        // checks the root's tag.
        return bind(inflater.inflate(R.layout.result_deal_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static ResultDealItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResultDealItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, null included, throws and
        // reports the tag that was found.
        if (!"layout/result_deal_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultDealItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to super, so there are no observed fields and this
        // always reports that nothing changed.
        return false;
    }
}
