/*
 * Wires the loading error panel's try-again button to a presenter. setPresenter stores a
 * LoadingContract.UserActionListener and requests a rebind. executeBindings attaches the single
 * click listener during a full rebind, and each click reads whichever presenter is stored at that
 * moment, calling onTryAgainClicked when it is non-null. Two dirty bits are used: 0x1 marks a
 * presenter change and 0x2 a full rebind.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solranex.R;
import com.solranex.ui.loading.LoadingContract;

/**
 * Binds the loading error panel: the "try again" button calls the presenter's onTryAgainClicked.
 */
public class ErrorLoadingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button tryAgain;
    // variables
    @Nullable
    private LoadingContract.UserActionListener mPresenter;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ErrorLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root panel at 0 and the button at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.tryAgain = (Button) bindings[1];
        this.tryAgain.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener exists by the time the first pass attaches
        // it.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x2, the only bit executeBindings acts on.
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
        // Only the presenter id is recognized; any other id returns false and changes nothing.
        if (com.solranex.BR.presenter == variableId) {
            // A value that is not a LoadingContract.UserActionListener makes this cast throw
            // ClassCastException; null passes through.
            setPresenter((LoadingContract.UserActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, which executeBindings ignores because the already attached callback reads
     * mPresenter on each click; a null presenter makes clicks do nothing.
     */
    public void setPresenter(@Nullable LoadingContract.UserActionListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks for BR.presenter are notified before the rebind is scheduled.
        notifyPropertyChanged(com.solranex.BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public LoadingContract.UserActionListener getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter racing the pass sets a fresh bit
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback reads the presenter when clicked, so it is attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after invalidateAll the flags are 0x2, so 0x2 & 0x2 is non-zero and the
            // listener is set; after setPresenter alone they are 0x1, and 0x1 & 0x2 is 0, so
            // nothing is reattached.
            this.tryAgain.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        LoadingContract.UserActionListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // sourceId is not checked, since only one callback, id 1, is ever created.
        presenterJavaLangObjectNull = (presenter) != (null);
        // A click before any presenter is set, or after it is set to null, is ignored.
        if (presenterJavaLangObjectNull) {
            presenter.onTryAgainClicked();
        }
    }
    @NonNull
    public static ErrorLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErrorLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the optional parent and the given or default
        // component.
        return DataBindingUtil.<ErrorLoadingBinding>inflate(inflater, R.layout.error_loading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ErrorLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErrorLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.error_loading, null, false), bindingComponent);
    }
    @NonNull
    public static ErrorLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErrorLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from error_loading carries this tag; any other view throws.
        if (!"layout/error_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorLoadingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
