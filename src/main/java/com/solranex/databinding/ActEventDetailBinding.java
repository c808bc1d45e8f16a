/*
 * Binds the event detail screen's views to an Event model and a Handlers object, turning each
 * event field into text and show/hide states. Setters store a variable, raise a bit in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits and refreshes only
 * the view groups whose masks they hit, with bit 0x8 covering work needed on the first pass. The
 * description, phone and URL rows get listeners that wrap the current Handlers, while the address
 * row uses one callback that routes back through _internalCallbackOnClick. An included loading
 * layout has its own binding, which is invalidated, rebound and given the lifecycle owner
 * alongside this one.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Category;
import com.solranex.model.Geo;
import com.solranex.model.Picture;
import com.solranex.model.module.Event;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.util.VideoUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the callback Listener interface so that mCallback7 can forward clicks to
 * _internalCallbackOnClick together with its source id.
 */
public class ActEventDetailBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include: the child at binding index 3 holds the loading layout, whose root
     * goes in slot 33 of the 41-slot bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bound expression to fixed slots 34 to 40 so the constructor can
     * fetch them, for example toolbar in slot 35.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(3, 
            new String[] {"brand_image_view"},
            new int[] {33},
            new int[] {com.solranex.R.layout.brand_image_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.appbar, 34);
        sViewsWithIds.put(com.solranex.R.id.toolbar, 35);
        sViewsWithIds.put(com.solranex.R.id.contentView, 36);
        sViewsWithIds.put(com.solranex.R.id.content, 37);
        sViewsWithIds.put(com.solranex.R.id.divider, 38);
        sViewsWithIds.put(com.solranex.R.id.map_blur, 39);
        sViewsWithIds.put(com.solranex.R.id.errorView, 40);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout address;
    @NonNull
    public final android.support.v7.widget.CardView addressCard;
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.LinearLayout buttonSendEmail;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout contentView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView endDate;
    @NonNull
    public final android.widget.TextView endTime;
    @NonNull
    public final android.widget.TextView errorView;
    @NonNull
    public final android.widget.RelativeLayout header;
    /**
     * Taken from slot 33 and registered as a contained binding, so invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    public final com.solranex.databinding.BrandImageViewBinding loadingView;
    @NonNull
    public final android.widget.ImageView mapBlur;
    /**
     * Root coordinator layout at slot 0; each private mboundViewN field is named by its slot
     * number N.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.ImageView mboundView31;
    @NonNull
    public final android.widget.TextView recurring;
    @NonNull
    public final android.widget.TextView startEventDay;
    @NonNull
    public final android.widget.TextView startEventMonth;
    @NonNull
    public final android.widget.TextView startTime;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.ImageView timeDivider;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtphone;
    @NonNull
    public final com.solranex.ui.widget.webView.VideoEnabledWebView webView;
    // variables
    @Nullable
    private com.solranex.ui.event.EventDetailActivity.Handlers mHandlers;
    /**
     * Read once per pass by executeBindings and again at click time by _internalCallbackOnClick,
     * so an address click acts on whatever event is set at that moment.
     */
    @Nullable
    private com.solranex.model.module.Event mEvent;
    // listeners
    private OnClickListenerImpl mHandlersOnClickDescriptionAndroidViewViewOnClickListener;
    /**
     * Created lazily in executeBindings and kept for the life of the binding; only the Handlers it
     * points at changes between passes.
     */
    private OnClickListenerImpl1 mHandlersOnClickPhoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnClickUrlAndroidViewViewOnClickListener;
    /**
     * Address-row listener created once in the constructor with source id 1; it is attached only
     * when flag 0x8 is set, which invalidateAll raises.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 1 as the count of observed local fields, which is the loading binding, handled by
     * onFieldChange as local field 0.
     */
    public ActEventDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and fills a 41-slot array by binding index, using the
        // numbers in sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.address = (android.widget.FrameLayout) bindings[28];
        // Each bound view has its tag cleared after lookup; views found only by id, such as
        // appbar, are left untouched.
        this.address.setTag(null);
        this.addressCard = (android.support.v7.widget.CardView) bindings[29];
        this.addressCard.setTag(null);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[34];
        this.buttonSendEmail = (android.widget.LinearLayout) bindings[23];
        this.buttonSendEmail.setTag(null);
        this.content = (android.widget.LinearLayout) bindings[37];
        this.contentView = (android.support.v4.widget.SwipeRefreshLayout) bindings[36];
        this.divider = (android.view.View) bindings[38];
        this.endDate = (android.widget.TextView) bindings[9];
        this.endDate.setTag(null);
        this.endTime = (android.widget.TextView) bindings[13];
        this.endTime.setTag(null);
        this.errorView = (android.widget.TextView) bindings[40];
        this.header = (android.widget.RelativeLayout) bindings[4];
        this.header.setTag(null);
        this.loadingView = (com.solranex.databinding.BrandImageViewBinding) bindings[33];
        // Registers the included binding so its pending state and lifecycle are tied to this one.
        setContainedBinding(this.loadingView);
        this.mapBlur = (android.widget.ImageView) bindings[39];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (com.google.android.flexbox.FlexboxLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.support.v7.widget.RecyclerView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.recurring = (android.widget.TextView) bindings[8];
        this.recurring.setTag(null);
        this.startEventDay = (android.widget.TextView) bindings[5];
        this.startEventDay.setTag(null);
        this.startEventMonth = (android.widget.TextView) bindings[6];
        this.startEventMonth.setTag(null);
        this.startTime = (android.widget.TextView) bindings[11];
        this.startTime.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[7];
        this.textView2.setTag(null);
        this.timeDivider = (android.widget.ImageView) bindings[12];
        this.timeDivider.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[35];
        this.txtphone = (android.widget.TextView) bindings[20];
        this.txtphone.setTag(null);
        this.webView = (com.solranex.ui.widget.webView.VideoEnabledWebView) bindings[32];
        this.webView.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts a full pass so the first executeBindings fills every view and attaches
        // mCallback7.
        invalidateAll();
    }

    /**
     * Sets only 0x8, which is enough because every mask tested in executeBindings (0xa, 0xc, 0x8)
     * contains it; it then invalidates the loading binding as well before scheduling a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the loading binding still has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than handlers or event, so a caller can tell the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: handlers, 13: event
        if (com.solranex.BR.handlers == variableId) {
            setHandlers((com.solranex.ui.event.EventDetailActivity.Handlers) variable);
        }
        else if (com.solranex.BR.event == variableId) {
            setEvent((com.solranex.model.module.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 0x2. executeBindings then rebuilds the three listener wrappers or, when Handlers
     * is null, clears the listeners from the description, phone and URL rows.
     */
    public void setHandlers(@Nullable com.solranex.ui.event.EventDetailActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.handlers);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.ui.event.EventDetailActivity.Handlers getHandlers() {
        return mHandlers;
    }
    /**
     * Marks flag 0x4, which triggers the whole view refresh under mask 0xc; passing null hides the
     * header and the rows that depend on event values.
     */
    public void setEvent(@Nullable com.solranex.model.module.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.solranex.BR.event);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.model.module.Event getEvent() {
        return mEvent;
    }

    /**
     * Passes the owner on so the included loading layout follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the loading binding; any other id is ignored and reported as no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and reports a change. No mask tested in executeBindings contains
     * 0x1, and the loading layout is refreshed by the unconditional executeBindingsOn call at the
     * end of each pass.
     */
    private boolean onChangeLoadingView(com.solranex.databinding.BrandImageViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both variables to locals so every step of this pass uses the same pair, even if a
        // setter runs meanwhile.
        EventDetailActivity.Handlers handlers = mHandlers;
        Event event = mEvent;
        OnClickListenerImpl handlersOnClickDescription = null;
        OnClickListenerImpl1 handlersOnClickPhone = null;
        OnClickListenerImpl2 handlersOnClickUrl = null;

        // Mask 0xa means handlers (0x2) or the initial pass (0x8). With handlers null, the three
        // listener locals stay null and are then cleared from their rows below.
        if ((dirtyFlags & 0xaL) != 0 && handlers != null) {
            // listener wrappers are created once and reused
            if (mHandlersOnClickDescriptionAndroidViewViewOnClickListener == null) {
                mHandlersOnClickDescriptionAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the wrapper itself for a non-null Handlers, so the same object is
            // reattached with only its target swapped.
            handlersOnClickDescription = mHandlersOnClickDescriptionAndroidViewViewOnClickListener.setValue(handlers);
            if (mHandlersOnClickPhoneAndroidViewViewOnClickListener == null) {
                mHandlersOnClickPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            handlersOnClickPhone = mHandlersOnClickPhoneAndroidViewViewOnClickListener.setValue(handlers);
            if (mHandlersOnClickUrlAndroidViewViewOnClickListener == null) {
                mHandlersOnClickUrlAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            handlersOnClickUrl = mHandlersOnClickUrlAndroidViewViewOnClickListener.setValue(handlers);
        }

        // Mask 0xc means event (0x4) or the initial pass (0x8); every text and visibility driven
        // by the event is refreshed together here.
        if ((dirtyFlags & 0xcL) != 0) {
            String contactName = null;
            Date startDate = null;
            ArrayList<Category> categories = null;
            String description = null;
            Date eventEndTime = null;
            String email = null;
            Date eventEndDate = null;
            String summary = null;
            String recurrent = null;
            Date eventStartTime = null;
            Geo geo = null;
            String title = null;
            String phone = null;
            String locationName = null;
            String url = null;
            String eventAddress = null;
            ArrayList<Picture> gallery = null;
            String videoSnippet = null;

            // With a null event every value below stays null, so each TextUtils.isEmpty test is
            // true and the matching view is hidden.
            if (event != null) {
                contactName = event.getContactName();
                startDate = event.getStartDate();
                categories = event.getCategories();
                description = event.getDescription();
                eventEndTime = event.getEndTime();
                email = event.getEmail();
                eventEndDate = event.getEndDate();
                summary = event.getSummary();
                recurrent = event.getRecurrent();
                eventStartTime = event.getStartTime();
                geo = event.getGeo();
                title = event.getTitle();
                phone = event.getPhone();
                locationName = event.getLocationName();
                url = event.getUrl();
                eventAddress = event.getAddress();
                gallery = event.getGallery();
                videoSnippet = event.getVideoSnippet();
            }

            boolean contactNameEmpty = TextUtils.isEmpty(contactName);
            // The month, day and year texts come from three format resources, each given the same
            // start date as its argument.
            String monthText = startEventMonth.getResources().getString(R.string.only_month, startDate);
            String dayText = startEventDay.getResources().getString(R.string.only_day, startDate);
            String yearText = textView2.getResources().getString(R.string.only_year, startDate);
            boolean descriptionEmpty = TextUtils.isEmpty(description);
            boolean emailEmpty = TextUtils.isEmpty(email);
            boolean summaryEmpty = TextUtils.isEmpty(summary);
            boolean recurrentEmpty = TextUtils.isEmpty(recurrent);
            boolean phoneEmpty = TextUtils.isEmpty(phone);
            boolean urlEmpty = TextUtils.isEmpty(url);
            boolean addressEmpty = TextUtils.isEmpty(eventAddress);
            boolean videoEmpty = TextUtils.isEmpty(videoSnippet);

            // Example: any non-null event shows the header, even if every other field is empty.
            int headerVisibility = event != null ? View.VISIBLE : View.GONE;
            int locationNameVisibility = TextUtils.isEmpty(locationName) ? View.GONE : View.VISIBLE;
            int descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
            // This value is shared by the end time text and the time divider, so the divider
            // appears only when an end time exists.
            int endTimeVisibility = eventEndTime == null ? View.GONE : View.VISIBLE;
            int emailVisibility = emailEmpty ? View.GONE : View.VISIBLE;
            int endDateVisibility = eventEndDate == null ? View.GONE : View.VISIBLE;
            int summaryVisibility = summaryEmpty ? View.GONE : View.VISIBLE;
            int recurringVisibility = recurrentEmpty ? View.GONE : View.VISIBLE;
            int phoneVisibility = phoneEmpty ? View.GONE : View.VISIBLE;
            int urlVisibility = urlEmpty ? View.GONE : View.VISIBLE;
            // The address text drives both the address card and the address row mboundView25.
            int addressCardVisibility = addressEmpty ? View.GONE : View.VISIBLE;
            int videoVisibility = videoEmpty ? View.GONE : View.VISIBLE;

            // A null list and an empty list both hide the gallery.
            boolean galleryEmpty = gallery == null || gallery.isEmpty();
            int galleryVisibility = galleryEmpty ? View.GONE : View.VISIBLE;

            // Stays an empty string when there is no end date; the end date view is hidden in that
            // case anyway.
            String untilDate = "";
            if (eventEndDate != null) {
                untilDate = this.endDate.getResources().getString(R.string.until_date, eventEndDate);
            }

            // without a contact name the phone label is shown instead
            if (contactNameEmpty) {
                // Example: a contactName of "" becomes the phone label, so the phone row has a
                // heading whenever it is shown.
                contactName = mboundView19.getResources().getString(R.string.phone);
            }

            // the time row is hidden only when neither start nor end time is known
            int timeVisibility = (eventStartTime == null && eventEndTime == null) ? View.GONE : View.VISIBLE;

            // the location has no usable coordinates when there is no geo or both lat and lng are zero
            boolean geoMissing = true;
            // Example: lat 0 and lng 0 count as missing, while lat 0 and lng 12.5 do not, because
            // both must be zero.
            if (geo != null) {
                Geo eventGeo = event.getGeo();
                geoMissing = (eventGeo != null ? eventGeo.getLat() : 0d) == 0d
                        && (eventGeo != null ? eventGeo.getLng() : 0d) == 0d;
            }

            boolean categoriesEmpty = categories == null || categories.isEmpty();
            int categoriesVisibility = categoriesEmpty ? View.GONE : View.VISIBLE;

            // Missing coordinates hide both map images, mboundView27 and mboundView31.
            int mapVisibility = geoMissing ? View.GONE : View.VISIBLE;
            // Example: an address string with no coordinates keeps the address frame visible but
            // hides the map images; the frame is hidden only when there are neither coordinates
            // nor an address.
            int addressVisibility = (geoMissing && addressEmpty) ? View.GONE : View.VISIBLE;

            this.address.setVisibility(addressVisibility);
            this.addressCard.setVisibility(addressCardVisibility);
            this.buttonSendEmail.setVisibility(emailVisibility);
            this.endDate.setVisibility(endDateVisibility);
            TextViewBindingAdapter.setText(this.endDate, untilDate);
            this.endTime.setVisibility(endTimeVisibility);
            Bindings.shortTime(this.endTime, eventEndTime);
            this.header.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, title);
            this.mboundView10.setVisibility(timeVisibility);
            this.mboundView14.setVisibility(categoriesVisibility);
            // Chips are tinted with the event colour resource, and the final argument is passed as
            // null.
            Bindings.categoriesChip(this.mboundView14, categories, getColorFromResource(this.mboundView14, R.color.event), (String) null);
            this.mboundView15.setVisibility(summaryVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, summary);
            this.mboundView16.setVisibility(descriptionVisibility);
            this.mboundView17.setVisibility(galleryVisibility);
            // The adapter receives the list even when it is null or empty; the visibility above
            // has already hidden the view in that case.
            Bindings.gallery(this.mboundView17, gallery, 0);
            this.mboundView18.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(this.mboundView19, contactName);
            TextViewBindingAdapter.setText(this.mboundView2, locationName);
            // This row's visibility is keyed to the location name, which is also its text.
            this.mboundView2.setVisibility(locationNameVisibility);
            this.mboundView21.setVisibility(urlVisibility);
            TextViewBindingAdapter.setText(this.mboundView22, url);
            TextViewBindingAdapter.setText(this.mboundView24, email);
            this.mboundView25.setVisibility(addressCardVisibility);
            // The same address string is written to both mboundView26 and mboundView30.
            TextViewBindingAdapter.setText(this.mboundView26, eventAddress);
            this.mboundView27.setVisibility(mapVisibility);
            TextViewBindingAdapter.setText(this.mboundView30, eventAddress);
            this.mboundView31.setVisibility(mapVisibility);
            TextViewBindingAdapter.setText(this.recurring, recurrent);
            this.recurring.setVisibility(recurringVisibility);
            TextViewBindingAdapter.setText(this.startEventDay, dayText);
            TextViewBindingAdapter.setText(this.startEventMonth, monthText);
            Bindings.shortTime(this.startTime, eventStartTime);
            TextViewBindingAdapter.setText(this.textView2, yearText);
            this.timeDivider.setVisibility(endTimeVisibility);
            TextViewBindingAdapter.setText(this.txtphone, phone);
            this.webView.setVisibility(videoVisibility);
            // The video web view is set up with the snippet even when the snippet is empty and the
            // view is hidden.
            VideoUtil.setupWebView(this.webView, videoSnippet, 0f);
        }
        // Runs after the event block so the row listeners are updated even when only handlers
        // changed; null values detach the previous listeners.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView16.setOnClickListener(handlersOnClickDescription);
            this.mboundView18.setOnClickListener(handlersOnClickPhone);
            this.mboundView21.setOnClickListener(handlersOnClickUrl);
        }
        // Only the initial pass attaches mCallback7, because the callback itself reads the current
        // event and handlers when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView25.setOnClickListener(mCallback7);
        }
        // Rebinds the included loading layout at the end of every pass, whatever flags were set.
        executeBindingsOn(loadingView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.solranex.ui.event.EventDetailActivity.Handlers eventHandlers = mHandlers;
        // Example: an event whose geo has lat 0 and lng 0 ignores the click, matching the hidden
        // map images, while lat 48.1 and lng 0 pass the test and call onClickAddress if handlers
        // are set.
        com.solranex.model.module.Event event = mEvent;
        boolean eventNull = false;
        boolean eventEventHandlersNullEvent = false;
        com.solranex.model.Geo eventGeo = null;

        eventNull = (event) == (null);
        eventEventHandlersNullEvent = !eventNull;
        // the address is clickable only when the event has non-zero coordinates
        if (eventEventHandlersNullEvent) {
            eventGeo = event.getGeo();
            if ((eventGeo != null) && (((eventGeo.getLat()) != (0d)) || ((eventGeo.getLng()) != (0d)))) {
                if ((eventHandlers) != (null)) {
                    eventHandlers.onClickAddress(callbackArg_0);
                }
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick relies on value being set. setValue ensures this by returning null rather than
         * itself for a null target, so no listener is attached then.
         */
        private com.solranex.ui.event.EventDetailActivity.Handlers value;
        /**
         * Returning null for a null target lets the caller attach nothing instead of a wrapper
         * with no target.
         */
        public OnClickListenerImpl setValue(com.solranex.ui.event.EventDetailActivity.Handlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDescription(arg0); 
        }
    }
    /**
     * Same pattern as the description wrapper, forwarding clicks to onClickPhone.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.solranex.ui.event.EventDetailActivity.Handlers value;
        public OnClickListenerImpl1 setValue(com.solranex.ui.event.EventDetailActivity.Handlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPhone(arg0); 
        }
    }
    /**
     * Same pattern as the description wrapper, forwarding clicks to onClickUrl.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.solranex.ui.event.EventDetailActivity.Handlers value;
        public OnClickListenerImpl2 setValue(com.solranex.ui.event.EventDetailActivity.Handlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickUrl(arg0); 
        }
    }
    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    @NonNull
    public static ActEventDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which attaches the layout to root when attachToParent is
     * true and creates the binding for it.
     */
    @NonNull
    public static ActEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActEventDetailBinding>inflate(inflater, com.solranex.R.layout.act_event_detail, root, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActEventDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind, which checks the root tag.
     */
    @NonNull
    public static ActEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.solranex.R.layout.act_event_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActEventDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, quoting the actual tag, when the view's tag is not this layout's
     * tag, so a binding is never built over a different layout.
     */
    @NonNull
    public static ActEventDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_event_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActEventDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): handlers
        flag 2 (0x4L): event
        flag 3 (0x8L): null
    flag mapping end*/
}
