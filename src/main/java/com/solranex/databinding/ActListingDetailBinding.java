/*
 * Fills the listing detail screen from one Listing and routes five row clicks to
 * ListingDetailActivity.Handlers. The constructor maps 33 slots, which include four included
 * layouts: the deal and classified lists, and the loading and error views. It creates five click
 * listeners and requests a full rebind. setListing sets the listing bit, and executeBindings then
 * reads the listing's fields into the views, hides optional rows whose data is empty and passes
 * the listing down to the two offered-item includes. Handlers are only read when a click happens.
 * Dirty bits are shared under the object lock, and the includes are invalidated, observed and
 * executed together with this binding.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Badge;
import com.solranex.model.Category;
import com.solranex.model.Geo;
import com.solranex.model.Picture;
import com.solranex.model.module.Listing;
import com.solranex.ui.listing.detail.ListingDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the listing detail screen: gallery header, title, rating, badges, categories, description,
 * contact rows, address card and the offered deals and classifieds. Row clicks go to the Handlers
 * through the generated callbacks below.
 */
public class ActListingDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Include table: which parent slot holds each include, the slot its binding goes to and its
     * layout resource.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 19 (content) holds the offered deals and classifieds; slot 18 holds the loading and
        // error views over the content.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Frame slot 19 is the content column, and the deal and classified includes go to slots 20
        // and 21.
        sIncludes.setIncludes(19,
            new String[] {"deal_offered_view", "classified_offered_view"},
            new int[] {20, 21},
            new int[] {R.layout.deal_offered_view,
                R.layout.classified_offered_view});
        // Frame slot 18 gets the loading view at slot 22 and the error view at slot 23.
        sIncludes.setIncludes(18,
            new String[] {"brand_image_view", "error_view"},
            new int[] {22, 23},
            new int[] {R.layout.brand_image_view,
                R.layout.error_view});
        // Slots 24 to 32 are found by id; they take no part in executeBindings, which only touches
        // views from slots 1 to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 24);
        sViewsWithIds.put(R.id.collapsing_toolbar, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.contentView, 27);
        sViewsWithIds.put(R.id.nestedScrollView, 28);
        sViewsWithIds.put(R.id.webView, 29);
        sViewsWithIds.put(R.id.map_blur, 30);
        sViewsWithIds.put(R.id.buttonEmail, 31);
        sViewsWithIds.put(R.id.videoLayout, 32);
    }
    // views
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.support.v7.widget.CardView addressCard;
    @NonNull
    public final android.support.design.widget.AppBarLayout appbarLayout;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout badges;
    @NonNull
    public final android.widget.ImageView buttonEmail;
    @NonNull
    public final android.widget.LinearLayout buttonSendEmail;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout categories;
    /**
     * Include from slot 21 that is handed the listing on each listing pass, as is dealsOffered
     * from slot 20.
     */
    @Nullable
    public final ClassifiedOfferedViewBinding classifiedsOffered;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout contentView;
    @Nullable
    public final DealOfferedViewBinding dealsOffered;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView directions;
    @Nullable
    public final ErrorViewBinding errorView;
    @NonNull
    public final com.solranex.ui.widget.gallery.GalleryView gallery;
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    public final android.widget.ImageView mapBlur;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    @NonNull
    public final android.widget.LinearLayout moreInformation;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.TextView phone;
    @NonNull
    public final android.widget.LinearLayout phoneRow;
    @NonNull
    public final android.widget.LinearLayout rating;
    @NonNull
    public final android.support.v7.widget.AppCompatRatingBar ratingBar;
    @NonNull
    public final android.widget.TextView readMore;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout videoLayout;
    @NonNull
    public final com.solranex.ui.widget.webView.VideoEnabledWebView webView;
    @NonNull
    public final android.widget.TextView website;
    @NonNull
    public final android.widget.LinearLayout websiteRow;
    // variables
    @Nullable
    private Listing mListing;
    /**
     * Stored only; click handling reads it, and no binding expression uses it.
     */
    @Nullable
    private ListingDetailActivity.Handlers mHandlers;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * Source ids 1 to 5 belong to the rating, read more, phone, website and more information rows.
     */
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback5;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActListingDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four included bindings are watched as local fields 0 to 3.
        super(bindingComponent, root, 4);
        // Fills 33 slots: the tagged views, the four include bindings and the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[16];
        // Clears the lookup tag on each tagged view after its slot is read, which leaves the tag
        // free.
        this.address.setTag(null);
        this.addressCard = (android.support.v7.widget.CardView) bindings[15];
        this.addressCard.setTag(null);
        this.appbarLayout = (android.support.design.widget.AppBarLayout) bindings[24];
        this.badges = (com.google.android.flexbox.FlexboxLayout) bindings[5];
        this.badges.setTag(null);
        this.buttonEmail = (android.widget.ImageView) bindings[31];
        this.buttonSendEmail = (android.widget.LinearLayout) bindings[13];
        this.buttonSendEmail.setTag(null);
        this.categories = (com.google.android.flexbox.FlexboxLayout) bindings[6];
        this.categories.setTag(null);
        this.classifiedsOffered = (ClassifiedOfferedViewBinding) bindings[21];
        // Links the include so that its rebind requests go through this binding and run within its
        // executeBindings.
        setContainedBinding(this.classifiedsOffered);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[25];
        this.content = (android.widget.LinearLayout) bindings[19];
        this.content.setTag(null);
        this.contentView = (android.support.v4.widget.SwipeRefreshLayout) bindings[27];
        this.dealsOffered = (DealOfferedViewBinding) bindings[20];
        setContainedBinding(this.dealsOffered);
        this.description = (android.widget.TextView) bindings[7];
        this.description.setTag(null);
        this.directions = (android.widget.ImageView) bindings[17];
        this.directions.setTag(null);
        this.errorView = (ErrorViewBinding) bindings[23];
        setContainedBinding(this.errorView);
        this.gallery = (com.solranex.ui.widget.gallery.GalleryView) bindings[1];
        this.gallery.setTag(null);
        this.loadingView = (BrandImageViewBinding) bindings[22];
        setContainedBinding(this.loadingView);
        this.mapBlur = (android.widget.ImageView) bindings[30];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.moreInformation = (android.widget.LinearLayout) bindings[14];
        this.moreInformation.setTag(null);
        this.nestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[28];
        this.phone = (android.widget.TextView) bindings[10];
        this.phone.setTag(null);
        this.phoneRow = (android.widget.LinearLayout) bindings[9];
        this.phoneRow.setTag(null);
        this.rating = (android.widget.LinearLayout) bindings[3];
        this.rating.setTag(null);
        this.ratingBar = (android.support.v7.widget.AppCompatRatingBar) bindings[4];
        this.ratingBar.setTag(null);
        this.readMore = (android.widget.TextView) bindings[8];
        this.readMore.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[26];
        this.videoLayout = (android.widget.FrameLayout) bindings[32];
        this.webView = (com.solranex.ui.widget.webView.VideoEnabledWebView) bindings[29];
        this.website = (android.widget.TextView) bindings[12];
        this.website.setTag(null);
        this.websiteRow = (android.widget.LinearLayout) bindings[11];
        this.websiteRow.setTag(null);
        // Records this binding on the root so that it can be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Each listener reports its own source id to _internalCallbackOnClick.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Called last, so the views, includes and listeners all exist before the first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit: every listing expression (mask 0x50) and the
                // callbacks (mask 0x40) run again.
                mDirtyFlags = 0x40L;
        }
        // A full rebind is passed down, because each include keeps its own dirty flags.
        dealsOffered.invalidateAll();
        classifiedsOffered.invalidateAll();
        loadingView.invalidateAll();
        errorView.invalidateAll();
        // Schedules the pass instead of running it inline, so several changes in a row are bound
        // together once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits first; then any include with pending work also makes this binding pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dealsOffered.hasPendingBindings()) {
            return true;
        }
        if (classifiedsOffered.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The listing id casts the value to Listing and the handlers id casts it to the Handlers
        // type. A value of the wrong type throws ClassCastException.
        if (com.solranex.BR.listing == variableId) {
            setListing((Listing) variable);
        }
        else if (com.solranex.BR.handlers == variableId) {
            setHandlers((ListingDetailActivity.Handlers) variable);
        }
        else {
            // Unknown ids change nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListing(@Nullable Listing Listing) {
        // The field is set before the bit, so the pass that sees 0x10 reads the new listing.
        this.mListing = Listing;
        synchronized(this) {
            // Bit 0x10 falls in the 0x50 mask, so the next pass rebuilds every listing-driven
            // view.
            mDirtyFlags |= 0x10L;
        }
        // Tells property observers of this binding that the listing changed.
        notifyPropertyChanged(com.solranex.BR.listing);
        // Schedules the pass that reads the new listing.
        super.requestRebind();
    }
    @Nullable
    public Listing getListing() {
        return mListing;
    }
    /**
     * Only stored: the callbacks read the handlers when a click happens.
     */
    public void setHandlers(@Nullable ListingDetailActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x20 is in neither mask tested by executeBindings, so setting the handlers alone
            // binds nothing.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.solranex.BR.handlers);
        super.requestRebind();
    }
    @Nullable
    public ListingDetailActivity.Handlers getHandlers() {
        return mHandlers;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // All four includes follow the same lifecycle owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        dealsOffered.setLifecycleOwner(lifecycleOwner);
        classifiedsOffered.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 are the four includes; only a whole-object change marks them.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == 0) {
            synchronized(this) {
                    // For example, an errorView change (local field 3) sets 1L << 3 = 0x8. No
                    // include bit is in the listing masks, so only the include passes run.
                    mDirtyFlags |= (1L << localFieldId);
            }
            return true;
        }
        // Any other field id, or a change of a single property, is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared together, so a change during the pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listing is read once, so the whole pass uses one object even if setListing runs at
        // the same time.
        Listing listing = mListing;

        // 0x50: the listing changed or a full rebind. A null listing leaves every value empty, so
        // the optional rows collapse to GONE.
        if ((dirtyFlags & 0x50L) != 0) {
            // These defaults stay when the listing is null, which gives empty text, a rating of 0
            // and hidden optional rows.
            String listingTitle = null;
            Float listingRating = null;
            ArrayList<Picture> listingGallery = null;
            List<Badge> listingBadges = null;
            ArrayList<Category> listingCategories = null;
            String listingDescription = null;
            String listingLongDescription = null;
            String listingPhone = null;
            String listingUrl = null;
            String listingEmail = null;
            boolean listingMoreInformation = false;
            String listingAddress = null;
            Geo listingGeo = null;

            // Each field is read once here, so the visibility tests and the setters below see the
            // same values.
            if (listing != null) {
                // read listing.title
                listingTitle = listing.getTitle();
                // read listing.rating
                listingRating = listing.getRating();
                // read listing.gallery
                listingGallery = listing.getGallery();
                // read listing.badges
                listingBadges = listing.getBadges();
                // read listing.categories
                listingCategories = listing.getCategories();
                // read listing.description
                listingDescription = listing.getDescription();
                // read listing.longDescription
                listingLongDescription = listing.getLongDescription();
                // read listing.phone
                listingPhone = listing.getPhone();
                // read listing.url
                listingUrl = listing.getUrl();
                // read listing.email
                listingEmail = listing.getEmail();
                // read listing.hasMoreInformation() || listing.hasExtraFields()
                listingMoreInformation = listing.hasMoreInformation() || listing.hasExtraFields();
                // read listing.address
                listingAddress = listing.getAddress();
                // read listing.geo
                listingGeo = listing.getGeo();
            }

            // A null or empty list hides the chips; for example, a listing with zero badges sets
            // badges to GONE.
            int badgesVisibility = (listingBadges == null || listingBadges.isEmpty()) ? View.GONE : View.VISIBLE;
            int categoriesVisibility = (listingCategories == null || listingCategories.isEmpty()) ? View.GONE : View.VISIBLE;
            // TextUtils.isEmpty treats null and "" the same, so either one hides the row.
            int descriptionVisibility = TextUtils.isEmpty(listingDescription) ? View.GONE : View.VISIBLE;
            int readMoreVisibility = TextUtils.isEmpty(listingLongDescription) ? View.GONE : View.VISIBLE;
            int phoneVisibility = TextUtils.isEmpty(listingPhone) ? View.GONE : View.VISIBLE;
            int websiteVisibility = TextUtils.isEmpty(listingUrl) ? View.GONE : View.VISIBLE;
            int emailVisibility = TextUtils.isEmpty(listingEmail) ? View.GONE : View.VISIBLE;
            // The listing shows this row when hasMoreInformation or hasExtraFields is true.
            int moreInformationVisibility = listingMoreInformation ? View.VISIBLE : View.GONE;
            // The address card shows when there is an address text or a geo point.
            int addressCardVisibility = (TextUtils.isEmpty(listingAddress) && listingGeo == null) ? View.GONE : View.VISIBLE;

            // Gallery pictures go to Bindings.gallery with the value 0 as its third argument.
            Bindings.gallery(this.gallery, listingGallery, 0);
            TextViewBindingAdapter.setText(this.title, listingTitle);
            // Bindings.ratingVisibility gets the whole listing, which may be null.
            Bindings.ratingVisibility(this.rating, listing);
            // safeUnbox turns a null rating into 0f, so the bar shows empty instead of throwing.
            RatingBarBindingAdapter.setRating(this.ratingBar, safeUnbox(listingRating));
            this.badges.setVisibility(badgesVisibility);
            Bindings.badges(this.badges, listingBadges);
            this.categories.setVisibility(categoriesVisibility);
            // The chip color is resolved from R.color.listing against the chip container's
            // context.
            Bindings.categoriesChip(this.categories, listingCategories, getColorFromResource(this.categories, R.color.listing), "listing");
            this.description.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.description, listingDescription);
            this.readMore.setVisibility(readMoreVisibility);
            this.phoneRow.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(this.phone, listingPhone);
            this.websiteRow.setVisibility(websiteVisibility);
            TextViewBindingAdapter.setText(this.website, listingUrl);
            this.buttonSendEmail.setVisibility(emailVisibility);
            this.moreInformation.setVisibility(moreInformationVisibility);
            this.addressCard.setVisibility(addressCardVisibility);
            // An address card shown only because of a geo point gets null as its address text.
            TextViewBindingAdapter.setText(this.address, listingAddress);
            // Bindings.popupMenu gets the listing to attach to the directions view.
            Bindings.popupMenu(this.directions, listing);
            // The includes get the new listing here, before their own passes run below.
            this.dealsOffered.setListing(listing);
            this.classifiedsOffered.setListing(listing);
        }
        // The callbacks never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rating.setOnClickListener(mCallback1);
            this.readMore.setOnClickListener(mCallback2);
            this.phoneRow.setOnClickListener(mCallback3);
            this.websiteRow.setOnClickListener(mCallback4);
            this.moreInformation.setOnClickListener(mCallback5);
        }
        // The include passes come after setListing above, so their own passes see the listing this
        // pass gave them.
        executeBindingsOn(dealsOffered);
        executeBindingsOn(classifiedsOffered);
        executeBindingsOn(loadingView);
        executeBindingsOn(errorView);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ListingDetailActivity.Handlers handlers = mHandlers;
        // Both values are read once, so the null check and the calls below use the same objects.
        Listing listing = mListing;
        // A click does nothing until both the handlers and the listing are bound.
        if (handlers == null || listing == null) {
            return;
        }
        // Source ids outside 1 to 5 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                handlers.onClickRating(listing);
                break;
            }
            case 2: {
                handlers.onClickReadMore(listing);
                break;
            }
            case 3: {
                // The phone is read from the listing when the click happens, not from the text
                // shown in the row.
                handlers.onClickCall(listing.getPhone());
                break;
            }
            case 4: {
                // The website URL is also read at click time from the current listing.
                handlers.onClickWebsite(listing.getUrl());
                break;
            }
            case 5: {
                handlers.onClickMoreInfo(listing);
                break;
            }
        }
    }

    @NonNull
    public static ActListingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActListingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_listing_detail and builds the binding from its root.
        return DataBindingUtil.<ActListingDetailBinding>inflate(inflater, R.layout.act_listing_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActListingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActListingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind's root tag check.
        return bind(inflater.inflate(R.layout.act_listing_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActListingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActListingDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of act_listing_detail carries "layout/act_listing_detail_0"; any other
        // view throws.
        if (!"layout/act_listing_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActListingDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dealsOffered
        flag 1 (0x2L): classifiedsOffered
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): errorView
        flag 4 (0x10L): listing
        flag 5 (0x20L): handlers
        flag 6 (0x40L): null
    flag mapping end*/
}
