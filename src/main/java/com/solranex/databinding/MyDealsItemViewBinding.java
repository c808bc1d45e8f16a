/*
 * Binds one MyDeal and a MyDealsContract.UserActionListener to a card showing the deal image,
 * name, end date and a formatted code, plus an overlay view shown for unavailable deals. setMydeal
 * marks bit 1, setUserActionListener bit 2 and invalidateAll bit 4 of mDirtyFlags, each under the
 * instance lock. executeBindings snapshots and clears the flags, refreshes content when bit 1 or 4
 * is set, and attaches the two click listeners only on bit 4. Clicks on the card or the code
 * arrive in _internalCallbackOnClick with source ids 1 and 2. These cases read the current deal
 * and listener at click time and act only for available deals.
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
import android.text.Html;
import android.text.Spanned;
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
import com.solranex.model.MyDeal;
import com.solranex.model.module.Deal;
import com.solranex.ui.mydeals.MyDealsContract;

import java.util.Date;

public class MyDealsItemViewBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView code;
    @NonNull
    public final ImageView image;
    /**
     * Card click handler, created with source id 1, so its clicks reach case 1 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback42;
    /**
     * Code text click handler, created with source id 2, so its clicks reach case 2.
     */
    @Nullable
    private final View.OnClickListener mCallback43;
    /**
     * Starts as -1 so a bind is pending from construction. Bit 1 means deal changed, bit 2
     * listener changed, bit 4 full invalidation.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private MyDeal mMydeal;
    @Nullable
    private MyDealsContract.UserActionListener mUserActionListener;
    @NonNull
    private final View mboundView5;
    @NonNull
    public final CardView myDealsCardView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView validThru;

    public MyDealsItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps six views by index, which the casts rely on: 0 is the card, 1 the image, 2 the
        // title, 3 the end date, 4 the code and 5 the overlay.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.code = (TextView) bindings[4];
        this.code.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.myDealsCardView = (CardView) bindings[0];
        this.myDealsCardView.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.validThru = (TextView) bindings[3];
        this.validThru.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so the first bind, which sees bit 4, can
        // attach them.
        this.mCallback43 = new OnClickListener(this, 2);
        this.mCallback42 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that attaches the click listeners, and it also passes mask 5,
            // so it triggers a full content refresh.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The mydeal id goes to setMydeal, id 43 to setUserActionListener, and other ids return
        // false. A value of the wrong type fails its cast.
        if (com.solranex.BR.mydeal == variableId) {
            setMydeal((MyDeal) variable);
        } else if (43 != variableId) {
            return false;
        } else {
            setUserActionListener((MyDealsContract.UserActionListener) variable);
        }
        return true;
    }

    public void setMydeal(@Nullable MyDeal Mydeal) {
        this.mMydeal = Mydeal;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.solranex.BR.mydeal);
        super.requestRebind();
    }

    @Nullable
    public MyDeal getMydeal() {
        return this.mMydeal;
    }

    /**
     * Bit 2 is in neither mask that executeBindings tests, so this rebind updates no views. The
     * listener still takes effect, because the click handlers read mUserActionListener when a
     * click happens.
     */
    public void setUserActionListener(@Nullable MyDealsContract.UserActionListener userActionListener) {
        this.mUserActionListener = userActionListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.solranex.BR.userActionListener);
        super.requestRebind();
    }

    @Nullable
    public MyDealsContract.UserActionListener getUserActionListener() {
        return this.mUserActionListener;
    }

    @Override
    protected void executeBindings() {
        String myDealCode;
        int overlayVisibility;
        Deal deal;
        String dealName;
        int imageVisibility;
        long dirtyFlags;
        Spanned spanned;
        String dealImageUrl;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyDeal myDeal = this.mMydeal;
        boolean available = false;
        Date date = null;
        // Content is recomputed only for a new deal or a full invalidation. A null MyDeal leaves
        // available false, so the overlay shows and clicks do nothing.
        if ((5 & dirtyFlags) != 0) {
            if (myDeal != null) {
                available = myDeal.isAvailable();
                deal = myDeal.getDeal();
                myDealCode = myDeal.getCode();
            } else {
                deal = null;
                myDealCode = null;
            }
            if ((dirtyFlags & 5) != 0) {
                if (available) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // The overlay view is shown only for deals that are no longer available
            if (available) {
                overlayVisibility = 8;
            } else {
                overlayVisibility = 0;
            }
            // The code is inserted into the code_message string resource and the result is parsed
            // as HTML, so the resource's markup styles it; this runs even when the code is null.
            spanned = Html.fromHtml(this.code.getResources().getString(R.string.code_message, myDealCode));
            // A null Deal leaves the name, image URL and end date null, so Bindings.validThru then
            // receives a null date.
            if (deal != null) {
                dealName = deal.getName();
                Date endDate = deal.getEndDate();
                dealImageUrl = deal.getImageUrl();
                date = endDate;
            } else {
                dealName = null;
                dealImageUrl = null;
            }
            boolean validUrl = URLUtil.isValidUrl(dealImageUrl);
            if ((dirtyFlags & 5) != 0) {
                if (validUrl) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // For example, a deal with a null image URL fails isValidUrl and gets visibility 8
            // (View.GONE).
            if (validUrl) {
                imageVisibility = 0;
            } else {
                imageVisibility = 8;
            }
        } else {
            dealImageUrl = null;
            dealName = null;
            overlayVisibility = 0;
            imageVisibility = 0;
            spanned = null;
        }
        // The texts, image, overlay and date are written together under the same mask that gated
        // the reads above.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.code, spanned);
            this.image.setVisibility(imageVisibility);
            Bindings.imageUrl(this.image, dealImageUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
            this.mboundView5.setVisibility(overlayVisibility);
            TextViewBindingAdapter.setText(this.title, dealName);
            Bindings.validThru(this.validThru, date);
        }
        // Listeners are set only on a full invalidation, which the constructor triggers. A later
        // setMydeal does not reattach them, and it need not, because the handlers read the fields
        // at click time.
        if ((dirtyFlags & 4) != 0) {
            this.code.setOnClickListener(this.mCallback43);
            this.myDealsCardView.setOnClickListener(this.mCallback42);
        }
    }

    /**
     * Dispatches on the source id given to each OnClickListener. Both cases read the fields at
     * click time, so the latest deal and listener apply even before a rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                MyDeal myDeal = this.mMydeal;
                MyDealsContract.UserActionListener userActionListener = this.mUserActionListener;
                // A click on an unavailable deal, whose overlay is showing, or a click with no
                // listener set, is ignored.
                if (myDeal != null && myDeal.isAvailable() && userActionListener != null) {
                    userActionListener.onMyDealClicked(myDeal, view);
                }
                return;
            }
            case 2: {
                MyDeal myDeal = this.mMydeal;
                MyDealsContract.UserActionListener userActionListener = this.mUserActionListener;
                if (myDeal != null && myDeal.isAvailable() && userActionListener != null) {
                    // Passes the plain code string from the model, not the HTML-formatted text
                    // shown in the view.
                    userActionListener.onClipBoardCopyClicked(myDeal.getCode());
                }
                return;
            }
            // Any other source id is ignored.
            default:
                return;
        }
    }

    @NonNull
    public static MyDealsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDealsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, attaching to root only when
        // attachToRoot is true.
        return (MyDealsItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.my_deals_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyDealsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDealsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.my_deals_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static MyDealsItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDealsItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException names the tag found.
        if ("layout/my_deals_item_view_0".equals(view.getTag())) {
            return new MyDealsItemViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Always false because the constructor registers zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
