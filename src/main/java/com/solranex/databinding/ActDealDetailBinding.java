/*
 * Binds one Deal object to the deal detail screen's views and to three nested bindings: a listing
 * view, a loading image view and an error view. The constructor maps the inflated view tree into a
 * 30-slot array, keeps typed references to the views, then calls invalidateAll so that a first
 * full pass is scheduled. setDeal, and changes reported by the nested error and loading bindings,
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits, clears them, derives texts and visibilities from the Deal, writes them to the views and
 * then runs the nested bindings. A null Deal still binds and hides most optional parts.
 */
package com.solranex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.R;

public class ActDealDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 4, a FrameLayout, holds the included brand_image_view and error_view, whose
        // bindings land in slots 21 and 22. Slot 5 holds listing_offered_view at slot 20. The 30
        // is the total slot count, and mapBindings is given the same number.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(4, new String[]{"brand_image_view", "error_view"},
                new int[]{21, 22}, new int[]{com.solranex.R.layout.brand_image_view, com.solranex.R.layout.error_view});
        sIncludes.setIncludes(5, new String[]{"listing_offered_view"},
                new int[]{20}, new int[]{com.solranex.R.layout.listing_offered_view});

        // Views found by resource id rather than by tag, each paired with its slot from 23 to 29.
        // These seven fields are the only mapped views that do not get setTag(null) in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.appbarLayout, 23);
        sViewsWithIds.put(com.solranex.R.id.collapsing_toolbar, 24);
        sViewsWithIds.put(com.solranex.R.id.toolbar, 25);
        sViewsWithIds.put(com.solranex.R.id.contentView, 26);
        sViewsWithIds.put(com.solranex.R.id.buttonSendTo, 27);
        sViewsWithIds.put(com.solranex.R.id.loadingRedeem, 28);
        sViewsWithIds.put(com.solranex.R.id.redeemErrorView, 29);
    }

    @NonNull
    public final android.support.design.widget.AppBarLayout appbarLayout;

    @NonNull
    public final android.widget.Button buttonSendTo;

    @NonNull
    public final com.google.android.flexbox.FlexboxLayout categories;

    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final android.widget.LinearLayout content;

    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout contentView;
    @NonNull
    public final android.widget.ImageView dealImage;
    @NonNull
    public final android.widget.TextView description;
    /**
     * Nested binding for the included error layout; onFieldChange receives its change
     * notifications as local field 0.
     */
    @Nullable
    public final com.solranex.databinding.ErrorViewBinding errorView;
    @NonNull
    public final android.widget.FrameLayout footer;
    @NonNull
    public final android.widget.ProgressBar loadingRedeem;
    /**
     * Nested binding for the included brand image layout; onFieldChange receives its changes as
     * local field 1.
     */
    @Nullable
    public final com.solranex.databinding.BrandImageViewBinding loadingView;
    /**
     * Private views that are written only inside executeBindings; each is named by its slot in the
     * bindings array.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Binding of the included listing layout, stored at slot 20 even though its container is the
     * slot-5 LinearLayout; each full pass hands it deal.listing.
     */
    @Nullable
    private final com.solranex.databinding.ListingOfferedViewBinding mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    @NonNull
    public final android.widget.TextView readMore;
    @NonNull
    public final android.widget.TextView redeemErrorView;
    @NonNull
    public final android.support.v7.widget.AppCompatButton redeemLayout;
    @NonNull
    public final android.widget.LinearLayout redeemedLayout;
    /**
     * Deal last passed to setDeal, possibly null; it is read once at the start of each
     * executeBindings pass.
     */
    @Nullable
    private com.solranex.model.module.Deal mDeal;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtRedeemCode;
    /**
     * Pending-change bits: 0x1 means the error view changed, 0x2 the loading view changed, 0x4 the
     * deal was replaced and 0x8 a full invalidation. The field starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x8. Bits from 0x10 upward only ever appear on
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActDealDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 2 is the number of local fields watched for changes, matching ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings walks the root and fills an array indexed by slot, using sIncludes for
        // nested bindings and sViewsWithIds for id-matched views. Every cast below relies on these
        // slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.appbarLayout = (android.support.design.widget.AppBarLayout) bindings[23];
        this.buttonSendTo = (android.widget.Button) bindings[27];
        this.categories = (com.google.android.flexbox.FlexboxLayout) bindings[10];
        // Each tagged view has its tag cleared once it is mapped; views reached through
        // sViewsWithIds keep theirs.
        this.categories.setTag(null);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[24];
        this.content = (android.widget.LinearLayout) bindings[5];
        this.content.setTag(null);
        this.contentView = (android.support.v4.widget.SwipeRefreshLayout) bindings[26];
        this.dealImage = (android.widget.ImageView) bindings[1];
        this.dealImage.setTag(null);
        this.description = (android.widget.TextView) bindings[12];
        this.description.setTag(null);
        this.errorView = (com.solranex.databinding.ErrorViewBinding) bindings[22];
        // Ties the nested binding to this parent. loadingView and mboundView5 are linked the same
        // way below.
        setContainedBinding(this.errorView);
        this.footer = (android.widget.FrameLayout) bindings[16];
        this.footer.setTag(null);
        this.loadingRedeem = (android.widget.ProgressBar) bindings[28];
        this.loadingView = (com.solranex.databinding.BrandImageViewBinding) bindings[21];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.solranex.databinding.ListingOfferedViewBinding) bindings[20];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.readMore = (android.widget.TextView) bindings[13];
        this.readMore.setTag(null);
        this.redeemErrorView = (android.widget.TextView) bindings[29];
        this.redeemLayout = (android.support.v7.widget.AppCompatButton) bindings[17];
        this.redeemLayout.setTag(null);
        this.redeemedLayout = (android.widget.LinearLayout) bindings[18];
        this.redeemedLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[25];
        this.txtRedeemCode = (android.widget.TextView) bindings[19];
        this.txtRedeemCode.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view, the strike-through included, is set on the
        // first executeBindings.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8 alone, which the 0xc test in executeBindings also treats
     * as a deal change. It then invalidates each nested binding before scheduling a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        mboundView5.invalidateAll();
        loadingView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit or any nested binding reports pending
     * bindings. Only the flag check runs under the lock; the nested checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the deal variable id is accepted. Any other id changes nothing and returns false, so
     * the caller can tell it was not handled. A non-Deal value for the deal id throws
     * ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.solranex.BR.deal == variableId) {
            setDeal((com.solranex.model.module.Deal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the Deal, sets bit 0x4, notifies listeners of the deal property and schedules a
     * rebind. The views only change when executeBindings runs, not here. Null is allowed: it later
     * hides the footer, the image area, the conditions and the redeemed layout.
     */
    public void setDeal(@Nullable com.solranex.model.module.Deal Deal) {
        this.mDeal = Deal;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.solranex.BR.deal);
        super.requestRebind();
    }

    @Nullable
    public com.solranex.model.module.Deal getDeal() {
        return this.mDeal;
    }

    /**
     * Passes the same lifecycle owner down to all three nested bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 goes to the error view handler and 1 to the loading view handler; any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorView((com.solranex.databinding.ErrorViewBinding) object, fieldId);
            case 1:
                return onChangeLoadingView((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with fieldId 0 sets bit 0x1 and counts as handled. A pass started by
     * this bit alone sets no 0xc bit, so it skips every view write and only re-runs the nested
     * bindings.
     */
    private boolean onChangeErrorView(com.solranex.databinding.ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeErrorView, for the loading view, using bit 0x2.
     */
    private boolean onChangeLoadingView(com.solranex.databinding.BrandImageViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the shared flags in one locked step means a setDeal arriving
        // mid-pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below stand in for a missing Deal: amount 0, null strings, date and
        // listing, and false conditions.
        com.solranex.model.module.Deal deal = mDeal;
        java.lang.String dealDiscountText = null;
        int dealAmount = 0;
        java.util.Date dealEndDate = null;
        java.lang.String dealTitle = null;
        double dealDealValue = 0;
        java.lang.String dealDescription = null;
        double dealRealValue = 0;
        int dealDiscount = 0;
        com.solranex.model.Redeem dealRedeem = null;
        java.lang.String dealRedeemCode = null;
        java.lang.String dealImageUrl = null;
        java.lang.String dealConditions = null;
        java.lang.String dealLongDescription = null;
        com.solranex.model.module.Listing dealListing = null;
        java.util.ArrayList dealListingCategories = null;
        boolean dealNotNull = false;
        boolean dealImageUrlIsValidUrl = false;
        boolean dealRedeemEnabled = false;
        boolean dealSoldOut = false;
        boolean dealConditionsEmpty = false;
        boolean dealLongDescriptionEmpty = false;
        boolean dealRedeemCodeEmpty = false;
        int footerVisibility = 0;
        int dealImageUrlVisibility = 0;
        int conditionsVisibility = 0;
        int readMoreVisibility = 0;
        int redeemedLayoutVisibility = 0;
        java.lang.String redeemCodeMessage = null;
        android.text.Spanned redeemCodeMessageHtml = null;
        java.lang.String amountText = null;

        // 0xc is true when the deal was replaced (0x4) or everything was invalidated (0x8). Only
        // then are the Deal's values read and the views written.
        if ((dirtyFlags & 0xcL) != 0) {

            if (deal != null) {
                // read deal.endDate
                dealEndDate = deal.getEndDate();
                // read deal.title
                dealTitle = deal.getTitle();
                // read deal.dealValue
                dealDealValue = deal.getDealValue();
                // read deal.realValue
                dealRealValue = deal.getRealValue();
                // read deal.description
                dealDescription = deal.getDescription();
                // read deal.discount
                dealDiscount = deal.getDiscount();
                // read deal.redeem
                dealRedeem = deal.getRedeem();
                // read deal.imageUrl
                dealImageUrl = deal.getImageUrl();
                // read deal.amount
                dealAmount = deal.getAmount();
                // read deal.conditions
                dealConditions = deal.getConditions();
                // read deal.longDescription
                dealLongDescription = deal.getLongDescription();
                // read deal.listing
                dealListing = deal.getListing();
            }

            // The 0x4000/0x8000 bits and the branch bits set below record which way each condition
            // went. They live only in the local copy, and 0x40 is the only one read again.
            dealNotNull = deal != null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (dealNotNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // read Integer.valueOf(deal.discount)
            dealDiscountText = mboundView8.getResources().getString(R.string.discount, java.lang.Integer.valueOf(dealDiscount));
            // read URLUtil.isValidUrl(deal.imageUrl)
            dealImageUrlIsValidUrl = android.webkit.URLUtil.isValidUrl(dealImageUrl);
            // read deal.amount > 0
            dealRedeemEnabled = dealAmount > 0;
            // read deal.amount == 0
            dealSoldOut = dealAmount == 0;
            // read TextUtils.isEmpty(deal.conditions)
            dealConditionsEmpty = android.text.TextUtils.isEmpty(dealConditions);
            // read TextUtils.isEmpty(deal.longDescription)
            dealLongDescriptionEmpty = android.text.TextUtils.isEmpty(dealLongDescription);
            // read (deal != null) ? View.VISIBLE : View.GONE
            footerVisibility = dealNotNull ? android.view.View.VISIBLE : android.view.View.GONE;

            // flag 0x40 marks that the available amount text is needed
            if ((dirtyFlags & 0xcL) != 0) {
                // A Deal whose image URL passes URLUtil.isValidUrl sets 0x800, otherwise 0x400;
                // the same result later shows or hides mboundView2.
                if (dealImageUrlIsValidUrl) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // An amount of exactly 0 marks the deal sold out and sets 0x80. Any other amount,
                // negative included, sets 0x40, which selects the plural count text. Example:
                // amount 3 sets 0x40 and yields the plural text for 3; amount 0 sets 0x80 and
                // yields the sold-out text.
                if (dealSoldOut) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Empty or null conditions set 0x20, otherwise 0x10. The long description check
                // that follows uses the same pattern with 0x200 and 0x100.
                if (dealConditionsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (dealLongDescriptionEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // read deal.redeem.code
            dealRedeemCode = (dealRedeem != null) ? dealRedeem.getCode() : null;
            // read deal.listing.categories
            dealListingCategories = (dealListing != null) ? dealListing.getCategories() : null;
            // read URLUtil.isValidUrl(deal.imageUrl) ? View.VISIBLE : View.GONE
            dealImageUrlVisibility = dealImageUrlIsValidUrl ? android.view.View.VISIBLE : android.view.View.GONE;
            // read TextUtils.isEmpty(deal.conditions) ? View.GONE : View.VISIBLE
            conditionsVisibility = dealConditionsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read TextUtils.isEmpty(deal.longDescription) ? View.GONE : View.VISIBLE
            readMoreVisibility = dealLongDescriptionEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read TextUtils.isEmpty(deal.redeem.code)
            dealRedeemCodeEmpty = android.text.TextUtils.isEmpty(dealRedeemCode);
            // read context.getString(R.string.redeem_code_message, deal.redeem.code)
            redeemCodeMessage = txtRedeemCode.getResources().getString(R.string.redeem_code_message, dealRedeemCode);
            // An empty or null redeem code, including a Deal with no redeem, sets 0x2000,
            // otherwise 0x1000.
            if ((dirtyFlags & 0xcL) != 0) {
                if (dealRedeemCodeEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Example: a redeem whose code is non-empty makes the layout VISIBLE; no redeem or an
            // empty code makes it GONE.
            redeemedLayoutVisibility = (!dealRedeemCodeEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
            // The message is formatted first and then parsed as HTML, so markup in the string
            // resource or inside the code shows as styled text in txtRedeemCode.
            redeemCodeMessageHtml = android.text.Html.fromHtml(redeemCodeMessage);
        }
        // Runs only when the not-sold-out branch set 0x40 in this pass. The amount picks the
        // plural form and is also the format argument.
        if ((dirtyFlags & 0x40L) != 0) {
            // read context.getResources().getQuantityString(R.plurals._x_deals, deal.amount, Integer.valueOf(deal.amount))
            amountText = mboundView9.getResources().getQuantityString(R.plurals._x_deals, dealAmount, java.lang.Integer.valueOf(dealAmount));
        }
        // For a sold-out deal the sold-out string replaces the amount text. When no 0xc bit is
        // set, amountText is null, but no view is written in that case anyway.
        if ((dirtyFlags & 0xcL) != 0) {
            if (dealSoldOut) {
                // read context.getString(R.string.sold_out)
                amountText = mboundView9.getResources().getString(R.string.sold_out);
            }
        } else {
            amountText = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // All of this binding's view writes happen together under the 0xc test, so a pass
            // triggered only by a nested change leaves these views as they were.
            com.solranex.Bindings.categoriesChip(this.categories, dealListingCategories, getColorFromResource(categories, R.color.deal), "deal");
            com.solranex.Bindings.imageUrl(this.dealImage, dealImageUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (android.widget.ProgressBar) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, dealDescription);
            this.footer.setVisibility(footerVisibility);
            com.solranex.Bindings.timeLeft(this.mboundView11, dealEndDate);
            // mboundView14 and mboundView15 share one visibility, so both are hidden when the
            // conditions are empty or null.
            this.mboundView14.setVisibility(conditionsVisibility);
            this.mboundView15.setVisibility(conditionsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, dealConditions);
            this.mboundView2.setVisibility(dealImageUrlVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dealTitle);
            this.mboundView5.setListing(dealListing);
            // mboundView6 shows the real value and mboundView7 the deal value; mboundView6 alone
            // gets the strike-through below.
            com.solranex.Bindings.price(this.mboundView6, dealRealValue);
            com.solranex.Bindings.price(this.mboundView7, dealDealValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dealDiscountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, amountText);
            this.readMore.setVisibility(readMoreVisibility);
            // The redeem button is enabled only for a positive amount, so 0 or a negative amount
            // disables it.
            this.redeemLayout.setEnabled(dealRedeemEnabled);
            this.redeemedLayout.setVisibility(redeemedLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtRedeemCode, redeemCodeMessageHtml);
        }
        // The strike-through is applied only on full invalidation (0x8), never on setDeal alone,
        // because its argument is constant. The constructor's invalidateAll makes sure it runs at
        // least once.
        if ((dirtyFlags & 0x8L) != 0) {
            com.solranex.Bindings.strike(this.mboundView6, true);
        }
        // Nested bindings run after this binding's own writes, so mboundView5 binds the listing it
        // was just given.
        executeBindingsOn(mboundView5);
        executeBindingsOn(loadingView);
        executeBindingsOn(errorView);
    }
    @NonNull
    public static ActDealDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component; DataBindingUtil inflates act_deal_detail
        // and returns this binding for it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDealDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActDealDetailBinding>inflate(inflater, com.solranex.R.layout.act_deal_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActDealDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDealDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the new root through bind, so the layout tag check
        // still applies.
        return bind(inflater.inflate(com.solranex.R.layout.act_deal_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActDealDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDealDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the act_deal_detail layout tag. Any other tag, or a null tag, throws
        // a RuntimeException before a binding is built.
        if (!"layout/act_deal_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDealDetailBinding(bindingComponent, view);
    }
}
