/*
 * Keeps one featured-deal card in step with a Deal model through the data binding library. setDeal
 * and setVariable store the model and set bit 0x1, invalidateAll sets 0x2, and each schedules
 * executeBindings. That pass clears the flags under a lock and reads the deal and its nested
 * listing. It writes name, owner, both prices, end date, image and popup menu into the card. Two
 * views found by resource id, price and pipe, are held in fields but never receive data.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Deal;

public class FeaturedDealItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.pipe, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView dealValue;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.ImageView more;
    @NonNull
    public final android.widget.TextView owner;
    @NonNull
    public final android.widget.TextView pipe;
    @NonNull
    public final android.widget.LinearLayout price;
    @NonNull
    public final android.widget.TextView realValue;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private Deal mDeal;
    /**
     * All bits set until the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeaturedDealItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 7 come from binding tags, and 8 and 9 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.dealValue = (android.widget.TextView) bindings[6];
        this.dealValue.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.more = (android.widget.ImageView) bindings[3];
        this.more.setTag(null);
        this.owner = (android.widget.TextView) bindings[4];
        this.owner.setTag(null);
        // No tag is cleared for pipe and price because they were located by id, not by a binding
        // tag.
        this.pipe = (android.widget.TextView) bindings[9];
        this.price = (android.widget.LinearLayout) bindings[8];
        this.realValue = (android.widget.TextView) bindings[5];
        this.realValue.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces a pending 0x1 with 0x2; either bit triggers the full rebind.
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
        // Any id but deal returns false; a non-Deal value makes the cast throw ClassCastException.
        if (com.solranex.BR.deal == variableId) {
            setDeal((Deal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeal(@Nullable Deal Deal) {
        // A null deal is accepted; the next pass then shows 0.0 prices and no texts.
        this.mDeal = Deal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told now, but the views change only in the scheduled executeBindings.
        notifyPropertyChanged(com.solranex.BR.deal);
        super.requestRebind();
    }
    @Nullable
    public Deal getDeal() {
        return mDeal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so edits inside a Deal or its Listing do not show until setDeal or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps a concurrent setDeal from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The primitive defaults matter: with a null deal both values stay 0.0 and are still
        // formatted by Bindings.price.
        double dealDealValue = 0.0;
        java.lang.String dealListingTitle = null;
        com.solranex.model.module.Deal deal = mDeal;
        java.lang.String dealImageUrl = null;
        double dealRealValue = 0.0;
        java.util.Date dealEndDate = null;
        boolean dealImageUrlValidUrlJavaLangStringBoolean = false;
        java.lang.String dealName = null;
        com.solranex.model.module.Listing dealListing = null;
        int dealImageUrlValidUrlJavaLangStringmboundView1AndroidViewVISIBLEmboundView1AndroidViewGONE = 0;

        // Neither setDeal's 0x1 nor invalidateAll's 0x2 set means no view is updated.
        if ((dirtyFlags & 0x3L) != 0) {



                if (deal != null) {
                    // read deal.endDate
                    dealEndDate = deal.getEndDate();
                    // read deal.dealValue
                    dealDealValue = deal.getDealValue();
                    // read deal.realValue
                    dealRealValue = deal.getRealValue();
                    // read deal.imageUrl
                    dealImageUrl = deal.getImageUrl();
                    // read deal.name
                    dealName = deal.getName();
                    // read deal.listing
                    dealListing = deal.getListing();
                }
            // read URLUtil.isValidUrl(dealImageUrl)
            dealImageUrlValidUrlJavaLangStringBoolean = android.webkit.URLUtil.isValidUrl(dealImageUrl);
        if((dirtyFlags & 0x3L) != 0) {
            if(dealImageUrlValidUrlJavaLangStringBoolean) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // A missing deal or a deal without a listing both leave the owner text null.
        if (dealListing != null) {
            // read deal.listing.title
            dealListingTitle = dealListing.getTitle();
        }


                // read URLUtil.isValidUrl(dealImageUrl) ? View.VISIBLE : View.GONE
                dealImageUrlValidUrlJavaLangStringmboundView1AndroidViewVISIBLEmboundView1AndroidViewGONE = dealImageUrlValidUrlJavaLangStringBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Deal value and real value go through the same price helper, one into dealValue and
            // one into realValue.
            Bindings.price(this.dealValue, dealDealValue);
            this.mboundView1.setVisibility(dealImageUrlValidUrlJavaLangStringmboundView1AndroidViewVISIBLEmboundView1AndroidViewGONE);
            // Runs even when the image was just set to GONE because URLUtil.isValidUrl rejected
            // the URL, for instance a null or empty one.
            Bindings.imageUrl(this.mboundView1, dealImageUrl, getDrawableFromResource(this.mboundView1, R.drawable.image_holder), getDrawableFromResource(this.mboundView1, R.drawable.image_broken), (android.widget.ProgressBar) null);
            // The end date, possibly null, is passed to the app's Bindings.validThru helper for
            // the slot-7 text.
            Bindings.validThru(this.mboundView7, dealEndDate);
            // The menu helper receives the whole deal, which may be null.
            Bindings.popupMenu(this.more,  deal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.owner, dealListingTitle);
            Bindings.price(this.realValue, dealRealValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dealName);
        }
    }
    @NonNull
    public static FeaturedDealItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedDealItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FeaturedDealItemViewBinding>inflate(inflater, R.layout.featured_deal_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeaturedDealItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedDealItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root's layout params are ignored; bind then checks the tag.
        return bind(inflater.inflate(R.layout.featured_deal_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static FeaturedDealItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedDealItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's literal passes; any other or null tag throws
        // RuntimeException.
        if (!"layout/featured_deal_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedDealItemViewBinding(bindingComponent, view);
    }
}
