/*
 * Binds a Listing and a Handlers object to the act_listing_more_info layout, turning listing
 * fields into text and into visibility for the rows, dividers and cards that show them.
 * setListing, setHandlers or setVariable by BR id stores a value, sets its dirty bit and requests
 * a rebind. executeBindings then copies the listing's fields once and pushes them to the views,
 * while the two listener objects are attached only on a full invalidation. Clicks and long clicks
 * come back through the two _internalCallback methods, which read the current listing and handlers
 * when the event fires rather than when views were bound. mDirtyFlags carries pending work from
 * the setters to executeBindings under the binding's lock.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.model.module.Listing;
import com.solranex.ui.listing.detail.ListingMoreInformation;

/**
 * Implementing both listener interfaces lets the two callback objects built in the constructor
 * route view events back into this binding, each tagged with a numeric source id.
 */
public class ActListingMoreInfoBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Seven views with no binding expression are found by resource id and placed in slots 16 to
    // 22, after slots 0 to 15, which hold the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 16);
    sViewsWithIds.put(R.id.phone_label, 17);
    sViewsWithIds.put(R.id.url, 18);
    sViewsWithIds.put(R.id.features, 19);
    sViewsWithIds.put(R.id.file, 20);
    sViewsWithIds.put(R.id.progressBar, 21);
    sViewsWithIds.put(R.id.additional_information, 22);
  }
  // views
  @NonNull
  public final RecyclerView additionalInformation;
  @NonNull
  public final RelativeLayout downloadLayout;
  @NonNull
  public final TextView fax;
  @NonNull
  public final TextView features;
  @NonNull
  public final TextView file;
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  private final CardView mboundView1;
  @NonNull
  private final View mboundView10;
  @NonNull
  private final RelativeLayout mboundView11;
  @NonNull
  private final TextView mboundView12;
  @NonNull
  private final View mboundView13;
  @NonNull
  private final CardView mboundView15;
  @NonNull
  private final RelativeLayout mboundView2;
  @NonNull
  private final View mboundView4;
  @NonNull
  private final RelativeLayout mboundView5;
  @NonNull
  private final View mboundView7;
  @NonNull
  private final RelativeLayout mboundView8;
  @NonNull
  private final TextView mboundView9;
  @NonNull
  public final TextView phone;
  @NonNull
  public final TextView phoneLabel;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView url;
  // variables
  @Nullable
  private ListingMoreInformation.Handlers mHandlers;
  /**
   * Read both when views are bound and again when a click fires, so a new listing changes what the
   * callbacks pass on even before the next rebind runs.
   */
  @Nullable
  private Listing mListing;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  /**
   * Attached to the phone row (mboundView2) with source id 1. Its boolean result decides whether
   * the long press is consumed.
   */
  @Nullable
  private final android.view.View.OnLongClickListener mCallback8;

  public ActListingMoreInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Zero observed fields: the listing is not watched for its own property changes, so only
    // setListing or setVariable trigger a rebind, and onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    // 23 slots cover tagged views 0 to 15 plus the id-mapped views 16 to 22, which is why the
    // casts below reach index 22.
    final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
    this.additionalInformation = (RecyclerView) bindings[22];
    this.downloadLayout = (RelativeLayout) bindings[14];
    // Tagged views have their tag cleared once captured. The id-mapped views such as features,
    // file and progressBar are not touched.
    this.downloadLayout.setTag(null);
    this.fax = (TextView) bindings[6];
    this.fax.setTag(null);
    this.features = (TextView) bindings[19];
    this.file = (TextView) bindings[20];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CardView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (View) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (RelativeLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (View) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView15 = (CardView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (View) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (RelativeLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (View) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (RelativeLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.phone = (TextView) bindings[3];
    this.phone.setTag(null);
    this.phoneLabel = (TextView) bindings[17];
    this.progressBar = (ProgressBar) bindings[21];
    this.scrollView = (NestedScrollView) bindings[16];
    this.url = (TextView) bindings[18];
    setRootTag(root);
    // listeners
    mCallback9 = new OnClickListener(this, 2);
    mCallback8 = new OnLongClickListener(this, 1);
    // Must run after both callbacks exist, because the 0x4 bit it sets is what makes
    // executeBindings attach them to their rows.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. With bit 0x1 it forms the 0x5 mask that recomputes every
        // listing view, and on its own it also triggers listener attachment.
        mDirtyFlags = 0x4L;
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
      // Any other id leaves both fields untouched and returns false, so the caller learns this
      // layout has no such variable.
      if (com.solranex.BR.listing == variableId) {
          setListing((Listing) variable);
      }
      else if (com.solranex.BR.handlers == variableId) {
          setHandlers((ListingMoreInformation.Handlers) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setListing(@Nullable Listing Listing) {
    this.mListing = Listing;
    // Bit 0x1 alone makes the next pass reread every listing field, because all listing-driven
    // views sit behind the same 0x5 mask.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.solranex.BR.listing);
    super.requestRebind();
  }
  @Nullable
  public Listing getListing() {
    return mListing;
  }
  public void setHandlers(@Nullable ListingMoreInformation.Handlers Handlers) {
    this.mHandlers = Handlers;
    // No view update tests bit 0x2 on its own. New handlers take effect when a callback next reads
    // mHandlers.
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.solranex.BR.handlers);
    super.requestRebind();
  }
  @Nullable
  public ListingMoreInformation.Handlers getHandlers() {
    return mHandlers;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        mDirtyFlags = 0;
    }
    java.lang.String listingFax = null;
    java.lang.String listingAttachmentCaption = null;
    boolean listingHasExtraFields = false;
    int listingHasExtraFieldsVISIBLEGONE = 0;
    boolean listingFaxEmptyTrue = false;
    java.lang.String listingFeatures = null;
    java.lang.String listingHoursWork = null;
    boolean listingHasMoreInformation = false;
    int listingHasMoreInformationVISIBLEGONE = 0;
    boolean listingFeaturesEmptyTrue = false;
    boolean listingHoursWorkEmptyTrue = false;
    int listingFeaturesEmptyTrueVISIBLEGONE = 0;
    java.lang.String listingAttachmentFile = null;
    int listingHoursWorkEmptyTrueVISIBLEGONE = 0;
    java.lang.String listingPhone = null;
    boolean android_webkit_URLUtilIsValidUrlListingAttach = false;
    java.lang.String downloadLayoutAndroidStringDownloadAdditionalInformation = null;
    boolean listingAttachmentCaptionEmptyTrue = false;
    int listingFaxEmptyTrueVISIBLEGONE = 0;
    int android_webkit_URLUtilIsValidUrlListingAttach1 = 0;
    boolean listingPhoneEmptyTrue = false;
    int listingPhoneEmptyTrueVISIBLEGONE = 0;

    // Local copies keep the whole pass on one listing and one handlers object, even if a setter
    // replaces the fields part-way through.
    com.solranex.model.module.Listing listing = mListing;
    com.solranex.ui.listing.detail.ListingMoreInformation.Handlers handlers = mHandlers;

    // Entered for a new listing (0x1) or a full refresh (0x4). A change to handlers alone skips
    // every read and view update below.
    if ((dirtyFlags & 0x5L) != 0) {



                // With a null listing every string stays null and both booleans stay false. Every
                // view whose visibility is set below then ends up GONE, and the download label
                // falls back to the string resource.
                if (listing != null) {
                    // read listing.fax
                    listingFax = listing.getFax();
                    // read listing.attachmentCaption
                    listingAttachmentCaption = listing.getAttachmentCaption();
                    // read listing.hasExtraFields()
                    listingHasExtraFields = listing.hasExtraFields();
                    // read listing.features
                    listingFeatures = listing.getFeatures();
                    // read listing.hoursWork
                    listingHoursWork = listing.getHoursWork();
                    // read listing.hasMoreInformation()
                    listingHasMoreInformation = listing.hasMoreInformation();
                    // read listing.attachmentFile
                    listingAttachmentFile = listing.getAttachmentFile();
                    // read listing.phone
                    listingPhone = listing.getPhone();
                }
            // These bits only record in the local copy which branch each test took, following the
            // flag mapping further down. mDirtyFlags itself is left alone.
            if((dirtyFlags & 0x5L) != 0) {
                if(listingHasExtraFields) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(listingHasMoreInformation) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read TextUtils.isEmpty(listing.fax)
                listingFaxEmptyTrue = android.text.TextUtils.isEmpty(listingFax);
                // read TextUtils.isEmpty(listing.attachmentCaption)
                listingAttachmentCaptionEmptyTrue = android.text.TextUtils.isEmpty(listingAttachmentCaption);
                // read listing.hasExtraFields() ? View.VISIBLE : View.GONE
                listingHasExtraFieldsVISIBLEGONE = ((listingHasExtraFields) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(listing.features)
                listingFeaturesEmptyTrue = android.text.TextUtils.isEmpty(listingFeatures);
                // read TextUtils.isEmpty(listing.hoursWork)
                listingHoursWorkEmptyTrue = android.text.TextUtils.isEmpty(listingHoursWork);
                // read listing.hasMoreInformation() ? View.VISIBLE : View.GONE
                listingHasMoreInformationVISIBLEGONE = ((listingHasMoreInformation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read URLUtil.isValidUrl(listing.attachmentFile)
                android_webkit_URLUtilIsValidUrlListingAttach = android.webkit.URLUtil.isValidUrl(listingAttachmentFile);
                // read TextUtils.isEmpty(listing.phone)
                listingPhoneEmptyTrue = android.text.TextUtils.isEmpty(listingPhone);
                if((dirtyFlags & 0x5L) != 0) {
                    if(listingFaxEmptyTrue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(listingAttachmentCaptionEmptyTrue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(listingFeaturesEmptyTrue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(listingHoursWorkEmptyTrue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // A null or empty attachmentFile is not a valid URL, so the download layout
                // becomes GONE even when a caption is present.
                if((dirtyFlags & 0x5L) != 0) {
                    if(android_webkit_URLUtilIsValidUrlListingAttach) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(listingPhoneEmptyTrue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read TextUtils.isEmpty(listing.fax) ? View.GONE : View.VISIBLE
                listingFaxEmptyTrueVISIBLEGONE = ((listingFaxEmptyTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(listing.features) ? View.GONE : View.VISIBLE
                listingFeaturesEmptyTrueVISIBLEGONE = ((listingFeaturesEmptyTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(listing.hoursWork) ? View.GONE : View.VISIBLE
                listingHoursWorkEmptyTrueVISIBLEGONE = ((listingHoursWorkEmptyTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(listing.phone) ? View.GONE : View.VISIBLE
                listingPhoneEmptyTrueVISIBLEGONE = ((listingPhoneEmptyTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read URLUtil.isValidUrl(listing.attachmentFile) ? View.VISIBLE : View.GONE
                android_webkit_URLUtilIsValidUrlListingAttach1 = ((android_webkit_URLUtilIsValidUrlListingAttach) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Example: a blank caption with a valid attachment URL labels the download layout
                // with the download_additional_information string, while a caption such as
                // "Brochure" is used as given.
                if(listingAttachmentCaptionEmptyTrue) {
                    // read @string/download_additional_information
                    downloadLayoutAndroidStringDownloadAdditionalInformation = downloadLayout.getResources().getString(R.string.download_additional_information);
                }
                else {
                    downloadLayoutAndroidStringDownloadAdditionalInformation = listingAttachmentCaption;
                }
        }
    // Uses the same mask as the reads above, so views are touched only in a pass that recomputed
    // their values.
    if ((dirtyFlags & 0x5L) != 0) {

        // Visible only when attachmentFile passed URLUtil.isValidUrl; otherwise the whole download
        // row is removed from layout.
        this.downloadLayout.setVisibility(android_webkit_URLUtilIsValidUrlListingAttach1);
        // Receives the download layout, the URL, the file text view, the progress bar and the
        // label chosen above. It is called in every listing pass, even when the URL was invalid
        // and the layout is GONE.
        com.solranex.Bindings.attachmentFile(this.downloadLayout, listingAttachmentFile, this.file, this.progressBar, downloadLayoutAndroidStringDownloadAdditionalInformation);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.fax, listingFax);
        // The first card follows hasMoreInformation as a whole, regardless of the row visibilities
        // set inside it.
        this.mboundView1.setVisibility(listingHasMoreInformationVISIBLEGONE);
        // Rows come in pairs that share one rule: 8 with 10 for hours, 11 with 13 for features, 2
        // with 4 for phone and 5 with 7 for fax. For example, a phone of "" hides both mboundView2
        // and mboundView4.
        this.mboundView10.setVisibility(listingHoursWorkEmptyTrueVISIBLEGONE);
        this.mboundView11.setVisibility(listingFeaturesEmptyTrueVISIBLEGONE);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, listingFeatures);
        this.mboundView13.setVisibility(listingFeaturesEmptyTrueVISIBLEGONE);
        this.mboundView15.setVisibility(listingHasExtraFieldsVISIBLEGONE);
        this.mboundView2.setVisibility(listingPhoneEmptyTrueVISIBLEGONE);
        this.mboundView4.setVisibility(listingPhoneEmptyTrueVISIBLEGONE);
        this.mboundView5.setVisibility(listingFaxEmptyTrueVISIBLEGONE);
        this.mboundView7.setVisibility(listingFaxEmptyTrueVISIBLEGONE);
        this.mboundView8.setVisibility(listingHoursWorkEmptyTrueVISIBLEGONE);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, listingHoursWork);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, listingPhone);
    }
    // Listeners are attached only on a full refresh. Because the callbacks read mListing and
    // mHandlers themselves, changing either value never requires re-attaching them.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView2.setOnLongClickListener(mCallback8);
        this.mboundView5.setOnClickListener(mCallback9);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

    // localize variables for thread safety
    // listing.fax
    java.lang.String listingFax = null;
    // listing
    com.solranex.model.module.Listing listing = mListing;
    // listing != null
    boolean listingJavaLangObjectNull = false;
    // handlers
    com.solranex.ui.listing.detail.ListingMoreInformation.Handlers handlers = mHandlers;
    // handlers != null
    boolean handlersJavaLangObjectNull = false;



    // sourceId is not consulted, since this is the only click callback the binding creates.
    listingJavaLangObjectNull = (listing) != (null);
    handlersJavaLangObjectNull = (handlers) != (null);
    // If either handlers or listing is null, the click does nothing.
    if (handlersJavaLangObjectNull) {




        if (listingJavaLangObjectNull) {


            // read listing.fax
            listingFax = listing.getFax();


            // The fax is read at click time and passed to onLongClickToClipBoard. Its result is
            // dropped because a click listener returns nothing.
            handlers.onLongClickToClipBoard(callbackArg_0, listingFax);
        }
    }
  }
  public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {

    // localize variables for thread safety
    // handlers != null
    boolean handlersJavaLangObjectNull = false;
    // handlers
    com.solranex.ui.listing.detail.ListingMoreInformation.Handlers handlers = mHandlers;
    // listing != null
    boolean listingJavaLangObjectNull = false;
    // listing
    com.solranex.model.module.Listing listing = mListing;
    // listing.phone
    java.lang.String listingPhone = null;


    // sourceId is ignored here too, as the phone row's long click is the only long-click source.
    handlersJavaLangObjectNull = (handlers) != (null);
    listingJavaLangObjectNull = (listing) != (null);
    if (handlersJavaLangObjectNull) {




        if (listingJavaLangObjectNull) {


            // read listing.phone
            listingPhone = listing.getPhone();


            // read handlers.onLongClickToClipBoard(callbackArg_0, listing.phone)
            return handlers.onLongClickToClipBoard(callbackArg_0, listingPhone);
        }
    }
    // Returning false when handlers or listing is missing leaves the long press unconsumed, so the
    // platform treats it as not handled.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): listing
    flag 1 (0x2L): handlers
    flag 2 (0x4L): null
    flag 3 (0x8L): listing.hasExtraFields() is false
    flag 4 (0x10L): listing.hasExtraFields() is true
    flag 5 (0x20L): listing.phone is not empty
    flag 6 (0x40L): listing.phone is empty
    flag 7 (0x80L): listing.fax is not empty
    flag 8 (0x100L): listing.fax is empty
    flag 9 (0x200L): listing.attachmentFile is not a valid URL
    flag 10 (0x400L): listing.attachmentFile is a valid URL
    flag 11 (0x800L): listing.attachmentCaption is not empty
    flag 12 (0x1000L): listing.attachmentCaption is empty
    flag 13 (0x2000L): listing.hasMoreInformation() is false
    flag 14 (0x4000L): listing.hasMoreInformation() is true
    flag 15 (0x8000L): listing.hoursWork is not empty
    flag 16 (0x10000L): listing.hoursWork is empty
    flag 17 (0x20000L): listing.features is not empty
    flag 18 (0x40000L): listing.features is empty
  flag mapping end*/
  @NonNull
  public static ActListingMoreInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActListingMoreInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
    return (ActListingMoreInfoBinding)DataBindingUtil.<ActListingMoreInfoBinding>inflate(inflater, R.layout.act_listing_more_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActListingMoreInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActListingMoreInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then passes through bind, so the root's tag is
    // verified the same way as a caller-supplied view.
    return bind(inflater.inflate(R.layout.act_listing_more_info, null, false), bindingComponent);
  }
  @NonNull
  
  public static ActListingMoreInfoBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActListingMoreInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
    // Rejects any view not tagged as this layout's root, including an untagged one, with a
    // RuntimeException that reports the tag found.
    if (!"layout/act_listing_more_info_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActListingMoreInfoBinding(bindingComponent, view);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields there is no local field id to dispatch on, so every change report
    // is ignored.
    return false;
  }
      }
