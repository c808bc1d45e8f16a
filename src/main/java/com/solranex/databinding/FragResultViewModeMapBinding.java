/*
 * Holds the map view-mode layout: the list, the progress bar, the message panel and a clickable
 * text whose clicks go to the Handlers' onClickEmptyDialogDismiss. One callback object is created
 * in the constructor and attached only on a full-rebind pass. At click time it calls back into
 * _internalCallbackOnClick, which reads whatever handlers are current. So setHandlers only stores
 * the object and sets bit 0x1, which executeBindings does not test.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.ui.search.result.ViewModeMapFragment;

/**
 * Binds the map view mode: the card list over the map, the loading indicator and the message
 * panel, whose button calls the fragment's onClickEmptyDialogDismiss.
 */
public class FragResultViewModeMapBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.messageView, 4);
        // Four views are found by id; the root at 0 and the clickable text at 1 carry binding tags
        // instead.
        sViewsWithIds.put(R.id.message, 5);
    }

    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView message;
    @NonNull
    public final LinearLayout messageView;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private ViewModeMapFragment.Handlers mHandlers;
    /**
     * Created once in the constructor with source id 1 and this binding as its listener; it looks
     * up the handlers only when clicked.
     */
    @Nullable
    private final View.OnClickListener mCallback31;
    private long mDirtyFlags = -1L;

    public FragResultViewModeMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.loadingView = (ProgressBar) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Binding tags are cleared on the two tagged views only.
        this.mboundView1.setTag(null);
        this.message = (TextView) bindings[5];
        this.messageView = (LinearLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings checks, so only a full rebind touches
                // the view.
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
        if (com.solranex.BR.handlers == variableId) {
            // Only the handlers id is accepted; other ids return false.
            setHandlers((ViewModeMapFragment.Handlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable ViewModeMapFragment.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Sets bit 0x1 and requests a pass, though no view depends on it, because the callback
            // reads mHandlers at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.handlers);
        super.requestRebind();
    }
    @Nullable
    public ViewModeMapFragment.Handlers getHandlers() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The same callback object is attached each time. It never needs replacing because it
            // refers to this binding, not to a handlers value.
            this.mboundView1.setOnClickListener(mCallback31);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked, since this binding creates only the one callback, id 1. The
        // field is copied to a local once, and with null handlers the click does nothing.
        ViewModeMapFragment.Handlers handlers = mHandlers;
        if (handlers != null) {
            handlers.onClickEmptyDialogDismiss();
        }
    }

    @NonNull
    public static FragResultViewModeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragResultViewModeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragResultViewModeMapBinding>inflate(inflater, R.layout.frag_result_view_mode_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragResultViewModeMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragResultViewModeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_result_view_mode_map, null, false), bindingComponent);
    }
    @NonNull
    public static FragResultViewModeMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragResultViewModeMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws on a view not inflated from this layout, before any slot casts run.
        if (!"layout/frag_result_view_mode_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragResultViewModeMapBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
