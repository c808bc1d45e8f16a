/*
 * Binds a Classified model onto the act_classified_detail layout. The constructor maps the
 * inflated view tree into typed fields. Each rebind turns the model's fields into texts and
 * visibility values for the detail screen's cards, contact row, map frame, attachment and video
 * views. setClassified stores the model, marks it dirty and asks for a rebind; executeBindings
 * later takes and clears the dirty bits under the object's lock, derives every value from one
 * reading of the model, writes them to the views and then runs the two included bindings. The
 * included listing and loading bindings are invalidated, checked for pending work and given the
 * lifecycle owner together with this one, and the static inflate and bind methods are the ways to
 * obtain an instance.
 */
package com.solranex.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Category;
import com.solranex.model.Geo;
import com.solranex.model.Picture;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Listing;
import com.solranex.util.VideoUtil;

import java.util.ArrayList;

/**
 * Holds one final field per mapped view, two included child bindings, the classified model and the
 * handlers reference, plus two dirty-bit words that are only read or written inside
 * synchronized(this).
 */
public class ActClassifiedDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Built once in the static block and shared by every instance; mapBindings uses it to place
     * the included layouts' bindings into the binding array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression, so the constructor can still expose
     * them as fields; they receive array slots 33 to 44.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 45 to match the slot count passed to mapBindings. Slots 0 to 30 hold bound views
        // of the layout, 31 and 32 the included bindings, and 33 to 44 the id-only views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(45);
        // The listing_offered_view include sits inside the view in slot 6 (classifiedContent), and
        // its binding goes into slot 31, which the constructor casts to ListingOfferedViewBinding.
        sIncludes.setIncludes(6, 
            new String[] {"listing_offered_view"},
            new int[] {31},
            new int[] {com.solranex.R.layout.listing_offered_view});
        // The brand_image_view include sits inside slot 5 (content) and becomes slot 32, exposed
        // as loadingView.
        sIncludes.setIncludes(5, 
            new String[] {"brand_image_view"},
            new int[] {32},
            new int[] {com.solranex.R.layout.brand_image_view});
        // Id-only views are found by their resource id instead of a binding tag, so the
        // constructor assigns them without clearing a tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.appBarLayout, 33);
        sViewsWithIds.put(com.solranex.R.id.toolbar, 34);
        sViewsWithIds.put(com.solranex.R.id.contentView, 35);
        sViewsWithIds.put(com.solranex.R.id.imageView2, 36);
        sViewsWithIds.put(com.solranex.R.id.buttonEmail, 37);
        sViewsWithIds.put(com.solranex.R.id.buttonDirections, 38);
        sViewsWithIds.put(com.solranex.R.id.icon, 39);
        sViewsWithIds.put(com.solranex.R.id.downloadLabel, 40);
        sViewsWithIds.put(com.solranex.R.id.downloadProgress, 41);
        sViewsWithIds.put(com.solranex.R.id.map_blur, 42);
        sViewsWithIds.put(com.solranex.R.id.errorView, 43);
        sViewsWithIds.put(com.solranex.R.id.videoLayout, 44);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView addressCard;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.RelativeLayout attachmentLayout;
    @NonNull
    public final android.widget.ImageView buttonDirections;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView buttonEmail;
    @NonNull
    public final android.widget.LinearLayout buttonSendEmail;
    @NonNull
    public final android.widget.LinearLayout classifiedContent;
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout contentView;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.TextView downloadLabel;
    @NonNull
    public final android.widget.ProgressBar downloadProgress;
    @NonNull
    public final android.widget.TextView errorView;
    @NonNull
    public final android.support.v7.widget.RecyclerView gallery;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageView2;
    /**
     * Child binding of the brand_image_view include. Changes on it arrive as local field 0 in
     * onFieldChange, and it is invalidated, checked for pending work and executed together with
     * this binding.
     */
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    public final android.widget.ImageView mapBlur;
    /**
     * Its bottom padding follows the summary-card decision made in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Holds the category chips and is hidden when the category list is null or empty.
     */
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Contact button row, hidden only when phone, e-mail and URL are all empty.
     */
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    /**
     * Divider that is shown only when both an address and a phone number are present.
     */
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.view.View mboundView25;
    /**
     * Map frame, hidden only when there are neither usable coordinates nor an address.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Shares priceVisibility with mboundView4, so both price views appear or disappear together.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Child binding of the listing_offered_view include; each model-driven pass gives it the
     * classified's listing.
     */
    @Nullable
    private final ListingOfferedViewBinding mboundView6;
    /**
     * Summary card, shown when either the summary or the description has text.
     */
    @NonNull
    private final android.support.v7.widget.CardView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtfax;
    @NonNull
    public final android.widget.FrameLayout videoLayout;
    @NonNull
    public final com.solranex.ui.widget.webView.VideoEnabledWebView webView;
    // variables
    @Nullable
    private com.solranex.model.module.Classified mClassified;
    /**
     * Only stored. Setting it marks no dirty bit and requests no rebind, and executeBindings does
     * not read it.
     */
    @Nullable
    private com.solranex.ui.classified.detail.ClassifiedDetailActivity.Handlers mHandlers;

    /**
     * Wires the fields from an already inflated root. Callers normally get here through bind,
     * which first checks the root's layout tag.
     */
    public ActClassifiedDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local observable slot; onFieldChange treats local field 0 as the
        // loadingView include.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree and fills the 45 slots, using the include table for slots 31
        // and 32 and the id table for slots 33 to 44.
        final Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
        this.addressCard = (android.support.v7.widget.CardView) bindings[28];
        // Bound views carry layout tags that mapBindings uses to find them. Once a view is mapped
        // its tag is cleared, and the same is done for every other bound view below.
        this.addressCard.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[33];
        this.attachmentLayout = (android.widget.RelativeLayout) bindings[26];
        this.attachmentLayout.setTag(null);
        this.buttonDirections = (android.widget.ImageView) bindings[38];
        this.buttonEmail = (android.support.v7.widget.AppCompatImageView) bindings[37];
        this.buttonSendEmail = (android.widget.LinearLayout) bindings[16];
        this.buttonSendEmail.setTag(null);
        this.classifiedContent = (android.widget.LinearLayout) bindings[6];
        this.classifiedContent.setTag(null);
        this.content = (android.widget.FrameLayout) bindings[5];
        this.content.setTag(null);
        this.contentView = (android.support.v4.widget.SwipeRefreshLayout) bindings[35];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.downloadLabel = (android.widget.TextView) bindings[40];
        this.downloadProgress = (android.widget.ProgressBar) bindings[41];
        this.errorView = (android.widget.TextView) bindings[43];
        this.gallery = (android.support.v7.widget.RecyclerView) bindings[11];
        this.gallery.setTag(null);
        this.icon = (android.widget.ImageView) bindings[39];
        this.imageView2 = (android.support.v7.widget.AppCompatImageView) bindings[36];
        this.loadingView = (BrandImageViewBinding) bindings[32];
        // Registers the include as a child so that it takes part in this binding's rebind cycle.
        setContainedBinding(this.loadingView);
        this.mapBlur = (android.widget.ImageView) bindings[42];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.flexbox.FlexboxLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.google.android.flexbox.FlexboxLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.FrameLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ListingOfferedViewBinding) bindings[31];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (android.support.v7.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[34];
        this.txtfax = (android.widget.TextView) bindings[21];
        this.txtfax.setTag(null);
        this.videoLayout = (android.widget.FrameLayout) bindings[44];
        this.webView = (com.solranex.ui.widget.webView.VideoEnabledWebView) bindings[12];
        this.webView.setTag(null);
        // Stores this binding on the root view so that a later lookup from the root can return it.
        setRootTag(root);
        // Schedules a first full pass, so the views get values even before setClassified is
        // called. With no classified every text is null and most visibilities resolve to GONE.
        invalidateAll();
    }

    /**
     * Bit 0x8 means full invalidation. executeBindings tests the mask 0xa, so this bit reruns
     * every model-driven binding just as a new classified (bit 0x2) does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
                mDirtyFlags_1 = 0x0L;
        }
        // The includes are invalidated too, so they also rebind completely on the same pass.
        mboundView6.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either dirty word is non-zero or either include has pending
     * bindings. The lock covers only the read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generated variable id to its setter and returns false for any id this layout does
     * not declare. A value of the wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: classified, 17: handlers
        if (com.solranex.BR.classified == variableId) {
            setClassified((com.solranex.model.module.Classified) variable);
        }
        else if (com.solranex.BR.handlers == variableId) {
            setHandlers((com.solranex.ui.classified.detail.ClassifiedDetailActivity.Handlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the model as changed, and that bit is what makes executeBindings recompute
     * from mClassified. Null is accepted; the next pass then binds null texts and hides most
     * sections.
     */
    public void setClassified(@Nullable com.solranex.model.module.Classified Classified) {
        this.mClassified = Classified;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners registered on this binding that the classified property changed.
        notifyPropertyChanged(com.solranex.BR.classified);
        // requestRebind schedules an executeBindings pass instead of running it at once, so
        // several setter calls in a row are applied together.
        super.requestRebind();
    }
    @Nullable
    public com.solranex.model.module.Classified getClassified() {
        return mClassified;
    }

    /**
     * Keeps the reference for getHandlers only; no view is updated as a result of this call.
     */
    public void setHandlers(@Nullable com.solranex.ui.classified.detail.ClassifiedDetailActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
    }
    @Nullable
    public com.solranex.ui.classified.detail.ClassifiedDetailActivity.Handlers getHandlers() {
        return mHandlers;
    }

    /**
     * Passes the owner on to both includes so they follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Called when an observed local field reports a change. Only local field 0, the loadingView
     * include, is handled; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id for all properties, sets bit 0x1. That bit lies outside the 0xa mask,
     * so it leaves this binding's own views untouched and the pass just runs the includes.
     */
    private boolean onChangeLoadingView(BrandImageViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read the fields of one classified, derive booleans and visibilities,
     * then write them to the views only when bit 0x2 or 0x8 is set. dirtyFlags also serves as
     * scratch space: each decision ORs in one of a pair of bits recording the branch taken, and
     * several later steps test those bits instead of the condition itself.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Both words are taken and cleared under the lock, so a setter that runs during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local, so every value derived below comes from the same model object.
        Classified classified = mClassified;
        // stays true while the classified has no usable coordinates
        boolean noCoordinates = true;
        ArrayList<Picture> galleryValue = null;
        ArrayList<Category> categoriesValue = null;
        String videoDescription = null;
        String attachmentFile = null;
        String videoSnippet = null;
        String summary = null;
        Double price = null;
        Listing listing = null;
        String titleValue = null;
        String fax = null;
        String contactName = null;
        String attachmentCaption = null;
        Geo geo = null;
        String address = null;
        boolean descriptionEmpty = false;
        boolean phoneEmpty = false;
        boolean addressEmpty = false;
        boolean captionEmpty = false;
        boolean emailEmpty = false;
        boolean urlEmpty = false;
        boolean categoriesNull = false;
        boolean galleryNotNull = false;
        boolean geoNull = false;
        boolean hasSummary = false;
        boolean hasAddress = false;
        // The int results start at 0, which equals View.VISIBLE, and are only assigned inside the
        // dirty branch, where the view writes also happen.
        int attachmentLayoutVisibility = 0;
        int buttonSendEmailVisibility = 0;
        int videoDescriptionVisibility = 0;
        int videoSnippetVisibility = 0;
        int summaryVisibility = 0;
        int descriptionVisibility = 0;
        int attachmentDividerVisibility = 0;
        int faxVisibility = 0;
        int contactNameVisibility = 0;
        int urlVisibility = 0;
        int phoneVisibility = 0;
        int addressVisibility = 0;
        int priceVisibility = 0;
        // The mask 0xa combines bit 0x2 (new classified) and bit 0x8 (full invalidation).
        if ((dirtyFlags & 0xaL) != 0) {
            String description = null;
            String phone = null;
            String email = null;
            String url = null;

                // With a null classified every field stays null, so every emptiness or null check
                // below reports missing.
                if (classified != null) {
                    price = classified.getPrice();
                    categoriesValue = classified.getCategories();
                    attachmentFile = classified.getAttachmentFile();
                    url = classified.getUrl();
                    summary = classified.getSummary();
                    contactName = classified.getContactName();
                    address = classified.getAddress();
                    phone = classified.getPhone();
                    videoDescription = classified.getVideoDescription();
                    listing = classified.getListing();
                    titleValue = classified.getTitle();
                    description = classified.getDescription();
                    attachmentCaption = classified.getAttachmentCaption();
                    fax = classified.getFax();
                    galleryValue = classified.getGallery();
                    videoSnippet = classified.getVideoSnippet();
                    email = classified.getEmail();
                    geo = classified.getGeo();
                }

                // TextUtils.isEmpty treats null and "" alike, so a missing field and a blank field
                // hide the same views.
                boolean priceNotNull = price != null;
                categoriesNull = categoriesValue == null;
                boolean attachmentFileNull = attachmentFile == null;
                boolean validAttachmentUrl = URLUtil.isValidUrl(attachmentFile);
                urlEmpty = TextUtils.isEmpty(url);
                boolean summaryEmpty = TextUtils.isEmpty(summary);
                boolean contactNameEmpty = TextUtils.isEmpty(contactName);
                addressEmpty = TextUtils.isEmpty(address);
                phoneEmpty = TextUtils.isEmpty(phone);
                boolean videoDescriptionEmpty = TextUtils.isEmpty(videoDescription);
                descriptionEmpty = TextUtils.isEmpty(description);
                captionEmpty = TextUtils.isEmpty(attachmentCaption);
                boolean faxEmpty = TextUtils.isEmpty(fax);
                galleryNotNull = galleryValue != null;
                boolean videoSnippetEmpty = TextUtils.isEmpty(videoSnippet);
                emailEmpty = TextUtils.isEmpty(email);
                geoNull = geo == null;
            // Repeats the outer mask test, which still holds because bits are only ever ORed into
            // dirtyFlags. The pair of bits records which branch priceNotNull took.
            if((dirtyFlags & 0xaL) != 0) {
                if(priceNotNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(categoriesNull) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(attachmentFileNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(validAttachmentUrl) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(urlEmpty) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(summaryEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(addressEmpty) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(phoneEmpty) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(videoDescriptionEmpty) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(descriptionEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(captionEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(faxEmpty) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(galleryNotNull) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(videoSnippetEmpty) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(emailEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(geoNull) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }

                // Any non-null price counts. For example, a price of 0.0 is not null, so both
                // price views are shown.
                priceVisibility = priceNotNull ? View.VISIBLE : View.GONE;
                // Divider and layout use different tests: the divider needs only a non-null file,
                // while the layout needs URLUtil.isValidUrl to accept it. A non-null string that
                // is not a URL therefore shows the divider and hides the layout.
                attachmentDividerVisibility = attachmentFileNull ? View.GONE : View.VISIBLE;
                attachmentLayoutVisibility = validAttachmentUrl ? View.VISIBLE : View.GONE;
                urlVisibility = urlEmpty ? View.GONE : View.VISIBLE;
                summaryVisibility = summaryEmpty ? View.GONE : View.VISIBLE;
                // hasSummary and hasAddress are kept as booleans because later decisions outside
                // this block depend on them.
                hasSummary = !summaryEmpty;
                contactNameVisibility = contactNameEmpty ? View.GONE : View.VISIBLE;
                addressVisibility = addressEmpty ? View.GONE : View.VISIBLE;
                hasAddress = !addressEmpty;
                phoneVisibility = phoneEmpty ? View.GONE : View.VISIBLE;
                videoDescriptionVisibility = videoDescriptionEmpty ? View.GONE : View.VISIBLE;
                descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
                faxVisibility = faxEmpty ? View.GONE : View.VISIBLE;
                videoSnippetVisibility = videoSnippetEmpty ? View.GONE : View.VISIBLE;
                buttonSendEmailVisibility = emailEmpty ? View.GONE : View.VISIBLE;
            // The bit for no summary (0x1000000000000) later gates the description check for the
            // summary card.
            if((dirtyFlags & 0xaL) != 0) {
                if(hasSummary) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            // Bit 0x2000 (address present) later gates the address divider.
            if((dirtyFlags & 0xaL) != 0) {
                if(hasAddress) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // true when neither a phone number nor an e-mail address is present
        boolean noPhoneAndEmail = false;
        if ((dirtyFlags & 0xaL) != 0) {
            if (captionEmpty) {
                // A blank caption falls back to the download_additional_information string, so the
                // attachment row has caption text in every model-driven pass.
                attachmentCaption = attachmentLayout.getResources().getString(R.string.download_additional_information);
            }
            noPhoneAndEmail = phoneEmpty && emailEmpty;
            if((dirtyFlags & 0xaL) != 0) {
                // This result is combined with urlEmpty further down to decide whether the whole
                // contact row is hidden.
                if(noPhoneAndEmail) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }
        }
        else {
            // Outside a model-driven pass the caption is not needed, because the view writes below
            // are skipped as well.
            attachmentCaption = null;
        }
        boolean latZero = false;
        // Bit 0x100000000000 was set only when geo is non-null, so the latitude is read only in
        // that case; geo is fetched again from the classified here.
        if ((dirtyFlags & 0x100000000000L) != 0) {

                if (classified != null) {
                    geo = classified.getGeo();
                }

                // A latitude of exactly 0.0 counts as missing. For example, lat 0.0 takes the zero
                // branch (bit 0x80000000), while lat 0.0001 takes the non-zero branch.
                latZero = (geo != null ? geo.getLat() : 0.0) == 0.0;
            if((dirtyFlags & 0x100000000000L) != 0) {
                if(latZero) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // Bit 0x8000000000 means the gallery is non-null, and a null list is forced to false again
        // below. So both null and an empty list hide the gallery, and only a list with at least
        // one picture shows it.
        boolean hasPictures = (dirtyFlags & 0x8000000000L) != 0 && (galleryValue != null ? !galleryValue.isEmpty() : true);
        // First case for the summary card: no summary but a non-empty description. The case with a
        // summary is forced to true below. For example, summary "" and description "Text" shows
        // the card, while both empty hides it.
        boolean showSummaryCard = (dirtyFlags & 0x1000000000000L) != 0 && !descriptionEmpty;
        boolean categoriesEmpty = false;
        // Only a non-null list is asked isEmpty; a null list is treated as empty further down,
        // which hides the chips.
        if ((dirtyFlags & 0x40000000000L) != 0 && categoriesValue != null) {
            categoriesEmpty = categoriesValue.isEmpty();
        }
        // divider between address and phone rows
        boolean showAddressDivider = (dirtyFlags & 0x2000L) != 0 && !phoneEmpty;
        float summaryCardPadding = 0;
        int categoriesVisibility = 0;
        int galleryVisibility = 0;
        int addressDividerVisibility = 0;
        int summaryCardVisibility = 0;
        // Sets the final value of each short-circuit result for the cases where its gating bit was
        // not set, then records each outcome as a branch bit.
        if ((dirtyFlags & 0xaL) != 0) {
            if (!hasAddress) {
                showAddressDivider = false;
            }
            if (!galleryNotNull) {
                hasPictures = false;
            }
            if (categoriesNull) {
                categoriesEmpty = true;
            }
            if (hasSummary) {
                showSummaryCard = true;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(showAddressDivider) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(hasPictures) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(categoriesEmpty) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(showSummaryCard) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                }
            }

                addressDividerVisibility = showAddressDivider ? View.VISIBLE : View.GONE;
                galleryVisibility = hasPictures ? View.VISIBLE : View.GONE;
                categoriesVisibility = categoriesEmpty ? View.GONE : View.VISIBLE;
                summaryCardVisibility = showSummaryCard ? View.VISIBLE : View.GONE;
                Resources mboundView1Resources = mboundView1.getResources();
                // Bottom padding of mboundView1 is classifiedCollapsePadding when the summary card
                // is shown and classifiedCollapseNoPadding otherwise, read from resources on each
                // pass.
                summaryCardPadding = mboundView1Resources.getDimension(showSummaryCard ? R.dimen.classifiedCollapsePadding : R.dimen.classifiedCollapseNoPadding);
        }
        // Longitude is tested only when bit 0x80000000 recorded a zero latitude, so lngZero can be
        // true only when both coordinates are 0.0.
        boolean lngZero = (dirtyFlags & 0x80000000L) != 0 && (geo != null ? geo.getLng() : 0.0) == 0.0;
        int contactButtonsVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // no phone, no e-mail and no website
            boolean noContactInfo = noPhoneAndEmail && urlEmpty;
            if((dirtyFlags & 0xaL) != 0) {
                if(noContactInfo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The contact row stays visible if any one of phone, e-mail or URL exists. For
            // example, a URL alone keeps the row visible while the e-mail button is hidden.
            contactButtonsVisibility = noContactInfo ? View.GONE : View.VISIBLE;
        }
        // lngZero survives only when geo is non-null and the latitude was zero; every other path
        // resets it to false.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            if (!latZero) {
                lngZero = false;
            }
        }
        else {
            lngZero = false;
        }
        int mapBlurVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // With a geo object, coordinates count as missing only when both are 0.0, while a null
            // geo keeps the initial true. For example, lat 0.0 and lng 12.5 gives false, so the
            // map blur view stays visible.
            if (!geoNull) {
                noCoordinates = lngZero;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(noCoordinates) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000000000000L;
                }
            }
            mapBlurVisibility = noCoordinates ? View.GONE : View.VISIBLE;
        }
        else {
            // The value is not read after this point, because the view writes are skipped when the
            // mask is clear.
            noCoordinates = false;
        }
        int mapFrameVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // the map frame is hidden only when there are neither coordinates nor an address
            boolean hideMapFrame = noCoordinates && addressEmpty;
            if((dirtyFlags & 0xaL) != 0) {
                if(hideMapFrame) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // For example, a null geo with the address "Main St" keeps the frame visible with the
            // address text, while the blur view is hidden.
            mapFrameVisibility = hideMapFrame ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // All view writes are grouped here and run only on model-driven or fully invalidated
            // passes; a pass caused only by bit 0x1 skips them.
            this.addressCard.setVisibility(addressVisibility);
            this.attachmentLayout.setVisibility(attachmentLayoutVisibility);
            // Hands the file string, the caption chosen above and the download label and progress
            // views to Bindings.attachmentFile, whether or not the layout is visible.
            Bindings.attachmentFile(this.attachmentLayout, attachmentFile, this.downloadLabel, this.downloadProgress, attachmentCaption);
            this.buttonSendEmail.setVisibility(buttonSendEmailVisibility);
            this.gallery.setVisibility(galleryVisibility);
            // The gallery list and the classified colour, resolved through getColorFromResource,
            // are passed to Bindings.gallery on every model-driven pass, even when the list is
            // null.
            Bindings.gallery(this.gallery, galleryValue, getColorFromResource(this.gallery, R.color.classified));
            ViewBindingAdapter.setPaddingBottom(this.mboundView1, summaryCardPadding);
            this.mboundView10.setVisibility(categoriesVisibility);
            // The category list, possibly null, goes to Bindings.categoriesChip together with the
            // classified colour and a null string argument.
            Bindings.categoriesChip(this.mboundView10, categoriesValue, getColorFromResource(this.mboundView10, R.color.classified), (String) null);
            TextViewBindingAdapter.setText(this.mboundView13, videoDescription);
            this.mboundView13.setVisibility(videoDescriptionVisibility);
            this.mboundView14.setVisibility(contactButtonsVisibility);
            this.mboundView15.setVisibility(phoneVisibility);
            this.mboundView17.setVisibility(urlVisibility);
            this.mboundView18.setVisibility(contactNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView19, contactName);
            this.mboundView20.setVisibility(faxVisibility);
            this.mboundView22.setVisibility(addressDividerVisibility);
            this.mboundView23.setVisibility(addressVisibility);
            // The same address text is written both to the address card row and, below, to
            // mboundView29 inside the map frame.
            TextViewBindingAdapter.setText(this.mboundView24, address);
            this.mboundView25.setVisibility(attachmentDividerVisibility);
            this.mboundView27.setVisibility(mapFrameVisibility);
            TextViewBindingAdapter.setText(this.mboundView29, address);
            this.mboundView3.setVisibility(priceVisibility);
            this.mboundView30.setVisibility(mapBlurVisibility);
            this.mboundView4.setVisibility(priceVisibility);
            Bindings.price(this.mboundView4, price);
            // Hands the listing to the included binding, which is executed at the end of this same
            // pass.
            this.mboundView6.setListing(listing);
            this.mboundView7.setVisibility(summaryCardVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, summary);
            this.mboundView8.setVisibility(summaryVisibility);
            this.mboundView9.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.title, titleValue);
            TextViewBindingAdapter.setText(this.txtfax, fax);
            this.webView.setVisibility(videoSnippetVisibility);
            // The web view is set up with the snippet even when it is empty; in that case its
            // visibility was already set to GONE.
            VideoUtil.setupWebView(this.webView, videoSnippet, 0.0f);
        }
        // Both includes are executed after this binding's own views on every pass, whether or not
        // a bit in 0xa was set.
        executeBindingsOn(mboundView6);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    private  long mDirtyFlags_1 = -1L;

    /**
     * Uses the default binding component; the four-argument overload below is the one that does
     * the inflating.
     */
    @NonNull
    public static ActClassifiedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActClassifiedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_classified_detail under the given root and returns the
        // binding for it.
        return DataBindingUtil.<ActClassifiedDetailBinding>inflate(inflater, R.layout.act_classified_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActClassifiedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActClassifiedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no attaching, then goes through bind, which checks
        // the layout tag.
        return bind(inflater.inflate(R.layout.act_classified_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActClassifiedDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActClassifiedDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/act_classified_detail_0 is accepted. Any other tag, including
        // null, throws a RuntimeException that names the tag found.
        if (!"layout/act_classified_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActClassifiedDetailBinding(bindingComponent, view);
    }
}
