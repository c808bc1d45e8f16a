/*
 * Holds the views of the inflated featured-deals layout and routes clicks on the "more" text to a
 * Handlers object. setHandlers stores the object, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, when
 * either is set, attaches or removes the click listener. One OnClickListenerImpl is reused and
 * repointed at the current handlers on each such pass.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.ui.home.DealsFeaturedFragment;

/**
 * Binding for the featured deals section: a heading with a "more" link routed to DealsFeaturedFragment.Handlers, and the horizontal list.
 */
public class FragDealsFeaturedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is located by resource id; the root and the "more" text carry binding
        // tags, so mapBindings fills slots 0 and 1 without an entry here.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView more;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    private DealsFeaturedFragment.Handlers mHandlers;
    // listeners
    private OnClickListenerImpl mHandlersOnMoreClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragDealsFeaturedBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, the "more" link at 1, the list at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (TextView) bindings[1];
        // Once mapBindings has used the binding tags to place the views, the tags are cleared; the
        // list had none, so it is left alone.
        this.more.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all. Assigning rather than OR-ing replaces the initial -1,
                // which kept hasPendingBindings true from field creation until now.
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
        // Only the handlers id is accepted; any other id returns false, and a value of the wrong
        // type throws at the cast.
        if (com.solranex.BR.handlers == variableId) {
            setHandlers((DealsFeaturedFragment.Handlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable DealsFeaturedFragment.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // OR keeps a pending full-rebind bit; the view itself only changes later, in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.handlers);
        super.requestRebind();
    }
    @Nullable
    public DealsFeaturedFragment.Handlers getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setHandlers arriving during
            // this pass sets a new bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealsFeaturedFragment.Handlers handlers = mHandlers;
        OnClickListenerImpl handlersOnMoreClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits, so a new handlers value and a full rebind take the same path.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null handlers the local stays null and setOnClickListener below clears the
                // listener; otherwise the single cached impl is created on first use and
                // repointed.
                if (handlers != null) {
                    // read handlers::onMoreClick
                    handlersOnMoreClickAndroidViewViewOnClickListener = (((mHandlersOnMoreClickAndroidViewViewOnClickListener == null) ? (mHandlersOnMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnMoreClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.more.setOnClickListener(handlersOnMoreClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private DealsFeaturedFragment.Handlers value;

        public OnClickListenerImpl setValue(DealsFeaturedFragment.Handlers value) {
            this.value = value;
            // Null for a null value lets executeBindings hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onMoreClick(view); 
        }
    }
    @NonNull
    public static FragDealsFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragDealsFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragDealsFeaturedBinding>inflate(inflater, R.layout.frag_deals_featured, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragDealsFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragDealsFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.frag_deals_featured, null, false), bindingComponent);
    }

    @NonNull
    public static FragDealsFeaturedBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragDealsFeaturedBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag throws here, before the constructor casts its
        // children.
        if (!"layout/frag_deals_featured_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDealsFeaturedBinding(bindingComponent, view);
    }

}
