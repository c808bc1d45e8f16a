/*
 * Binds one Deal to a card: the root CardView, an ImageView loaded from the deal's image URL, a
 * title TextView and a price TextView. setDeal stores the deal, sets dirty bit 1 and asks for a
 * rebind, and invalidateAll sets bit 2. executeBindings takes a snapshot of the bits under the
 * object lock, clears them, and pushes all three values to the views when either bit is set. The
 * deal is read once per pass, so a later edit to the same Deal object appears only after another
 * setDeal or invalidateAll.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Deal;

/**
 * Binding for one deal card on the deal home grid: image, title and deal value taken from a Deal.
 */
public class DealHomeItemViewBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings fills all four slots from
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private Deal mDeal;
    /**
     * Bit 1 means the deal changed and bit 2 means rebind everything; zero means the views already
     * match the current state.
     */
    private long mDirtyFlags;

    public DealHomeItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // -1 sets every bit; invalidateAll at the end of the constructor narrows it to 2, which
        // still forces the first full bind.
        this.mDirtyFlags = -1;
        // Slot 0 is the root CardView and slots 1 to 3 are the image, title and price views,
        // matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        // Each captured view's marker tag is cleared; setRootTag then tags the root so the binding
        // can be found from that view.
        this.imageView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind flag; bit 1 is set by setDeal. Either one makes the mask 3
            // match.
            this.mDirtyFlags = 2;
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.deal is refused with false; a value that is not a Deal throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // Variable id 12 is the deal.
        if (com.solranex.BR.deal == variableId) {
            setDeal((Deal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Deal is read directly, so changes inside the object show only after setDeal is called again.
     */
    public void setDeal(@Nullable Deal deal) {
        this.mDeal = deal;
        synchronized (this) {
            // OR keeps a pending full rebind in place: after the constructor the flags are 2,
            // setDeal makes them 3, and one pass handles both.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.solranex.BR.deal);
        super.requestRebind();
    }

    @Nullable
    public Deal getDeal() {
        return this.mDeal;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing inside one lock means a setDeal that runs after this point keeps
            // its bit set for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Deal deal = this.mDeal;
        String imageUrl = null;
        String title = null;
        Double dealValue = null;
        // Example: a later setDeal alone leaves flags at 1, and 1 & 3 = 1, so the card refreshes;
        // with flags at 0 nothing runs. A null deal leaves all three values null, and those nulls
        // are still passed to the views below.
        if ((dirtyFlags & 3) != 0) {
            if (deal != null) {
                imageUrl = deal.getImageUrl();
                title = deal.getTitle();
                dealValue = deal.getDealValue();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            Drawable drawable = null;
            // The same null fills both Drawable arguments and no ProgressBar is given, so only the
            // URL changes from deal to deal.
            Bindings.imageUrl(this.imageView, imageUrl, drawable, drawable, (ProgressBar) null);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            Bindings.price(this.mboundView3, dealValue);
        }
    }

    @NonNull
    public static DealHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default one; the overloads that take
        // a parent go through DataBindingUtil.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (DealHomeItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.deal_home_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static DealHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attach, then relies on bind to check the root's layout
        // tag.
        return bind(inflater.inflate(R.layout.deal_home_item_view, null, false), component);
    }

    @NonNull
    public static DealHomeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealHomeItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view with any other tag, a null tag included, gets a RuntimeException that quotes the
        // tag instead of a binding.
        if ("layout/deal_home_item_view_0".equals(view.getTag())) {
            return new DealHomeItemViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
