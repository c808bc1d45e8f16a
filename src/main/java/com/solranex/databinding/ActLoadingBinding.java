/*
 * Ties the loading screen layout to a presenter and keeps its included error panel in step with
 * it. The constructor maps the inflated view tree once into the logo field and the nested error
 * binding, then marks everything dirty. setPresenter stores the listener and sets a dirty bit.
 * executeBindings later takes the bit mask under the instance lock and hands the presenter to the
 * nested binding before running that binding's own pending work. Invalidation, pending checks and
 * the lifecycle owner are also passed down to the nested binding.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solranex.R;
import com.solranex.ui.loading.LoadingContract;
import com.solranex.ui.widget.BrandImageView;

/**
 * Binds the loading screen: the pulsing logo, found by id, and the included error panel, which
 * gets the presenter for its "try again" button.
 */
public class ActLoadingBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root, the included error panel at 1 and the logo at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"error_loading"},
            new int[] {1},
            new int[] {R.layout.error_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingView, 2);
    }
    /**
     * Bit mask of pending work, read and cleared under the instance lock; -1 marks every bit dirty
     * until the constructor's invalidateAll replaces it with the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    public final ErrorLoadingBinding errorView;
    @NonNull
    public final BrandImageView loadingView;
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private LoadingContract.UserActionListener mPresenter;

    public ActLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed child: the included error panel, local field id 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the root once and returns an array indexed by the slots declared in
        // the static block, so index 1 is the nested error binding, 2 the logo and 0 the root
        // frame.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.errorView = (ErrorLoadingBinding) bindings[1];
        // Marks the error panel as owned by this binding, so its pending work is run from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.errorView);
        this.loadingView = (BrandImageView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root frame's binding tag is cleared once it is mapped; setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 alone covers every expression here, since
                // executeBindings tests 0x6, and the nested panel is invalidated separately on the
                // next line.
                mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested panel is checked after the lock is released, so a pending panel counts even
        // when this binding's own mask is zero.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter variable is known; any other id leaves state untouched and returns
        // false.
        if (com.solranex.BR.presenter == variableId) {
            setPresenter((LoadingContract.UserActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable LoadingContract.UserActionListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR rather than assign keeps other pending bits such as a full rebind; 0x2 is the
            // presenter bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public LoadingContract.UserActionListener getPresenter() {
        return mPresenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down ties the nested panel's lifecycle-aware bindings to the same
        // owner.
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((ErrorLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(ErrorLoadingBinding ErrorView, int fieldId) {
        // Field id 0 is the whole-binding change id; other ids are ignored and return false.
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
        synchronized(this) {
            // Copying and zeroing under one lock means a setter that runs during binding marks
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingContract.UserActionListener presenter = mPresenter;

        // 0x6 is the presenter bit 0x2 or the full-rebind bit 0x4; for example, after setPresenter
        // the mask is 0x2 and 0x2 & 0x6 is nonzero, while a panel-only change of 0x1 gives 0 and
        // skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            // The error panel's retry button calls the same presenter.
            this.errorView.setPresenter(presenter);
        }
        // Runs the panel's pending bindings whether or not anything here was dirty, so a 0x1
        // change is still carried out.
        executeBindingsOn(errorView);
    }
    @NonNull
    public static ActLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the four-argument form lets the caller supply
        // another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActLoadingBinding>inflate(inflater, R.layout.act_loading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag is checked before
        // construction.
        return bind(inflater.inflate(R.layout.act_loading, null, false), bindingComponent);
    }
    @NonNull
    public static ActLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other view, including one with no tag, fails the equality check and is rejected
        // before a binding is built.
        if (!"layout/act_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActLoadingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
