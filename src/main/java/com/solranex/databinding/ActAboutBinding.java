/*
 * Connects the about screen's layout views to an About model and a click-handler object. Each
 * setter stores its variable, sets a bit in a shared dirty mask under a lock and requests a
 * rebind. executeBindings later reads and clears that mask, then pushes texts, a cover image and
 * visibilities into the views. Empty text or address and a missing geo hide their views, and the
 * contact block shows if any of phone, email or website is valid. Five click listeners route
 * through one callback that reads the current handlers and model when a click happens.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.About;
import com.solranex.model.Geo;
import com.solranex.ui.about.AboutActivity;

/**
 * Receives the clicks of every listener it creates, each tagged with a source id from 1 to 5,
 * through _internalCallbackOnClick.
 */
public class ActAboutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views found by id rather than by tag; only
     * imageView2 is registered, at slot 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Read by the click callbacks when a click happens; while it is null, every click is ignored.
     */
    @Nullable
    private AboutActivity.Handlers mHandlers;
    @Nullable
    private About mAbout;
    /**
     * Bit mask of pending work: 0x1 means handlers changed, 0x2 means about changed and 0x4 means
     * a full rebind. It starts with every bit set, and the constructor's invalidateAll narrows it
     * to 0x4. Guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout address;
    @NonNull
    public final CardView addressCard;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageView2;

    /**
     * The number in each mboundView name is its slot in the bindings array. For example,
     * mboundView5 is bindings[5], the row whose click sends about.getPhone().
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView10;

    @NonNull
    private final TextView mboundView11;

    @NonNull
    private final TextView mboundView14;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final View mboundView3;

    @NonNull
    private final LinearLayout mboundView4;

    @NonNull
    private final LinearLayout mboundView5;

    @NonNull
    private final LinearLayout mboundView6;

    @NonNull
    private final LinearLayout mboundView7;

    @NonNull
    private final View mboundView8;

    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Each listener carries the source id passed to it below: mCallback18 is 1 (phone), 19 is 2
     * (email), 20 is 3 (website), 21 is 4 (legal notices) and 22 is 5 (address). The number in a
     * field name is not its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    static {
        sViewsWithIds.put(R.id.imageView2, 15);
    }

    public ActAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 16 views from the tree into slots 0 to 15, found by their layout tags or, for
        // imageView2, by its id through sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.address = (FrameLayout) bindings[12];
        this.address.setTag(null);
        this.addressCard = (CardView) bindings[13];
        this.addressCard.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        // imageView2 is the one mapped view whose tag is left unchanged; no value is ever bound to
        // it.
        this.imageView2 = (ImageView) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 2);
        mCallback21 = new OnClickListener(this, 4);
        mCallback20 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 5);
        mCallback18 = new OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x4, so the first pass sets every view and attaches the click
        // listeners. Until setAbout is called, mAbout is null and every bound section resolves to
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone passes both the 0x6 test for view values
            // and the 0x4 test for listeners in executeBindings. Any bits that were pending are
            // therefore covered.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including a handlers-only change (0x1) that
            // executeBindings consumes without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Becomes false for any id other than handlers or about, and both fields are then left
        // untouched.
        boolean variableSet = true;
        // 17: handlers, 1: about
        if (com.solranex.BR.handlers == variableId) {
            setHandlers((AboutActivity.Handlers) variable);
        } else if (com.solranex.BR.about == variableId) {
            setAbout((About) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandlers(@Nullable AboutActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            // Bit 0x1 is outside the 0x6 and 0x4 tests, so a new handlers object repaints nothing.
            // The callbacks still use it, because they read mHandlers at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.handlers);
        super.requestRebind();
    }

    @Nullable
    public AboutActivity.Handlers getHandlers() {
        return mHandlers;
    }

    public void setAbout(@Nullable About About) {
        this.mAbout = About;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes every text, image and
            // visibility from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.about);
        super.requestRebind();
    }

    @Nullable
    public About getAbout() {
        return mAbout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the local field count, so no observable field is ever
        // tracked and there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A setter that runs during this pass sets
        // its bit for the next pass instead of having it wiped here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final About about = mAbout;
        // Nonzero when about changed or a full rebind is pending; a handlers-only change gives 0
        // here.
        final long dirty1 = dirtyFlags & 0x6L;
        int phoneVisibility;
        String aboutCover;
        String aboutAddress;
        int addressVisibility;
        String aboutText;
        int geoVisibility;
        int textVisibility;
        boolean aboutValidWebSite;
        boolean aboutValidPhone;
        boolean aboutValidEmail;
        int websiteVisibility;
        int emailVisibility;

        if (dirty1 != 0) {
            Geo aboutGeo;
            // With a null model all strings are null, the valid flags are false and geo is null,
            // so text, address, geo, phone, email, website and contact all resolve to GONE below.
            if (about != null) {
                // read about.cover
                aboutCover = about.getCover();
                // read about.address
                aboutAddress = about.getAddress();
                // read about.validWebSite
                aboutValidWebSite = about.isValidWebSite();
                // read about.validPhone
                aboutValidPhone = about.isValidPhone();
                // read about.text
                aboutText = about.getText();
                // read about.validEmail
                aboutValidEmail = about.isValidEmail();
                // read about.geo
                aboutGeo = about.getGeo();
            } else {
                aboutAddress = null;
                aboutText = null;
                aboutGeo = null;
                aboutValidWebSite = false;
                aboutValidPhone = false;
                aboutCover = null;
                aboutValidEmail = false;
            }
            // The bits set from here on record which side of each condition was taken. They exist
            // only in the local copy and vanish when the method returns, because every later test
            // reads just 0x6 or 0x4.
            if (dirty1 != 0) {
                if (aboutValidWebSite) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (aboutValidPhone) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (aboutValidEmail) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // read TextUtils.isEmpty(about.address)
            boolean aboutAddressEmpty = TextUtils.isEmpty(aboutAddress);
            // read about.validWebSite ? View.VISIBLE : View.GONE
            websiteVisibility = (aboutValidWebSite) ? View.VISIBLE : View.GONE;
            // read about.validPhone ? View.VISIBLE : View.GONE
            phoneVisibility = (aboutValidPhone) ? View.VISIBLE : View.GONE;
            // read TextUtils.isEmpty(about.text)
            boolean aboutTextEmpty = TextUtils.isEmpty(aboutText);
            // read about.validEmail ? View.VISIBLE : View.GONE
            emailVisibility = (aboutValidEmail) ? View.VISIBLE : View.GONE;
            // read about.geo == null
            boolean aboutGeoNull = (aboutGeo == null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (aboutAddressEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (aboutTextEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read TextUtils.isEmpty(about.text) ? View.GONE : View.VISIBLE
            textVisibility = (aboutTextEmpty) ? View.GONE : View.VISIBLE;
            // read about.geo == null ? View.GONE : View.VISIBLE
            geoVisibility = (aboutGeoNull) ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(about.address) ? View.GONE : View.VISIBLE
            addressVisibility = (aboutAddressEmpty) ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x6L) != 0) {
                if (aboutGeoNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            // These defaults only satisfy definite assignment: with dirty1 zero, the 0x6 block
            // that would use them is skipped.
            phoneVisibility = 0;
            aboutCover = null;
            aboutAddress = null;
            addressVisibility = 0;
            aboutText = null;
            geoVisibility = 0;
            emailVisibility = 0;
            textVisibility = 0;
            aboutValidWebSite = false;
            aboutValidPhone = false;
            aboutValidEmail = false;
            websiteVisibility = 0;
        }

        // phone or email
        final long dirty2 = dirtyFlags & 0x6L;
        if (dirty2 != 0) {
            // Folds phone into the email flag, so from here on aboutValidEmail means "phone or
            // email". emailVisibility was computed earlier and still reflects the email alone.
            if (aboutValidPhone) {
                aboutValidEmail = true;
            }
            if (dirty2 != 0) {
                if (aboutValidEmail) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            // Never read afterwards, because dirty3 equals dirty2 and is also zero on this path.
            aboutValidEmail = false;
        }

        // phone, email or website
        final long dirty3 = dirtyFlags & 0x6L;
        int contactVisibility;
        if (dirty3 != 0) {
            // Folds phone-or-email into the website flag, so contactVisibility is VISIBLE when at
            // least one contact is valid. Example: valid phone, invalid email and website gives
            // phone VISIBLE, email and website GONE, and contact VISIBLE.
            if (aboutValidEmail) {
                aboutValidWebSite = true;
            }
            if (dirty3 != 0) {
                if (aboutValidWebSite) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            contactVisibility = (aboutValidWebSite) ? View.VISIBLE : View.GONE;
        } else {
            contactVisibility = 0;
        }

        // Runs on any about change or full rebind. address follows geo, while addressCard and
        // mboundView10 follow whether the address string is empty. So an address string with no
        // geo shows the card but hides address.
        if ((dirtyFlags & 0x6L) != 0) {
            this.address.setVisibility(geoVisibility);
            this.addressCard.setVisibility(addressVisibility);
            // Passes the cover URL to the project's image helper, with null for both drawable
            // arguments and the progress bar.
            Bindings.imageUrl(this.image, aboutCover, (Drawable) null, (Drawable) null, (ProgressBar) null);
            this.mboundView10.setVisibility(addressVisibility);
            // The same address string fills two text views, mboundView11 and mboundView14.
            TextViewBindingAdapter.setText(this.mboundView11, aboutAddress);
            TextViewBindingAdapter.setText(this.mboundView14, aboutAddress);
            TextViewBindingAdapter.setText(this.mboundView2, aboutText);
            this.mboundView2.setVisibility(textVisibility);
            this.mboundView3.setVisibility(textVisibility);
            this.mboundView4.setVisibility(contactVisibility);
            this.mboundView5.setVisibility(phoneVisibility);
            this.mboundView6.setVisibility(emailVisibility);
            this.mboundView7.setVisibility(websiteVisibility);
            this.mboundView8.setVisibility(contactVisibility);
        }
        // Listeners are attached only when 0x4 is set, as after invalidateAll. They need no
        // reattaching on later changes, because the callback reads mHandlers and mAbout when a
        // click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView10.setOnClickListener(mCallback22);
            this.mboundView5.setOnClickListener(mCallback18);
            this.mboundView6.setOnClickListener(mCallback19);
            this.mboundView7.setOnClickListener(mCallback20);
            this.mboundView9.setOnClickListener(mCallback21);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor, and callbackArg_0
        // is the clicked view, which is passed on to the handler.
        switch (sourceId) {
            // Phone row (mboundView5) needs both handlers and model; if either is null, the click
            // is dropped.
            case 1: {
                final AboutActivity.Handlers handlers = mHandlers;
                final About about = mAbout;
                if (handlers != null && about != null) {
                    handlers.onClickCall(callbackArg_0, about.getPhone());
                }
                break;
            }
            case 2: {
                final AboutActivity.Handlers handlers = mHandlers;
                final About about = mAbout;
                if (handlers != null && about != null) {
                    handlers.onClickEmail(callbackArg_0, about.getEmail());
                }
                break;
            }
            case 3: {
                final AboutActivity.Handlers handlers = mHandlers;
                final About about = mAbout;
                if (handlers != null && about != null) {
                    handlers.onClickWebsite(callbackArg_0, about.getWebsite());
                }
                break;
            }
            // Legal notices row (mboundView9) needs only the handlers, so it responds even before
            // a model is set.
            case 4: {
                final AboutActivity.Handlers handlers = mHandlers;
                if (handlers != null) {
                    handlers.onClickLegalNotices(callbackArg_0);
                }
                break;
            }
            // Address row (mboundView10) reads geo at click time and forwards only when both geo
            // and handlers are non-null.
            case 5: {
                final AboutActivity.Handlers handlers = mHandlers;
                final About about = mAbout;
                if (about != null) {
                    final Geo aboutGeo = about.getGeo();
                    if (aboutGeo != null && handlers != null) {
                        handlers.onClickAddress(callbackArg_0, aboutGeo);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    // Inflate and Binding Methods
    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_about into root and builds the binding for it; the cast
        // relies on that layout mapping to this class.
        return (ActAboutBinding) DataBindingUtil.inflate(inflater, R.layout.act_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the root tag check
        // applies.
        return bind(inflater.inflate(R.layout.act_about, null, false), bindingComponent);
    }

    @NonNull
    public static ActAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry act_about's layout tag. Any other view, including one with a null
        // tag, makes this throw a RuntimeException that names the tag it found.
        if (!"layout/act_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAboutBinding(bindingComponent, view);
    }

}
