/*
 * Binds the frag_signup layout: a FrameLayout root holding an included brand layout, a progress
 * bar, a scrolling form with name, email and password fields, a disclaimer and a sign-up button.
 * Construction maps ten view slots, wraps the included layout as a child binding and creates one
 * click callback, which the first full binding pass attaches to the button. A click goes through
 * _internalCallbackOnClick to the UserActionListener most recently set through setUserAction or
 * setVariable. Invalidation, pending checks, the lifecycle owner and binding passes are each
 * passed on to the brand layout binding.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.ui.account.signup.SignUpContract;

/**
 * Binds the sign-up form: the button forwards clicks to the SignUpContract action listener, and
 * the form fields are found by id.
 */
public class FragSignupBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2 is the brand layout included in the root; 3 to 9 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 0 names the view that contains the include. The tag-name, slot and layout arrays
        // line up entry by entry.
        sIncludes.setIncludes(0,
                new String[]{"brand_image_view"},
                new int[]{2},
                new int[]{R.layout.brand_image_view});
        // Views that have no binding tag are found by resource id and placed in the slot given
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.loginForm, 4);
        sViewsWithIds.put(R.id.firstName, 5);
        sViewsWithIds.put(R.id.lastName, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.disclaimer, 9);
    }

    @Nullable
    public final BrandImageViewBinding brandLayout;
    @NonNull
    public final TextView disclaimer;
    @NonNull
    public final AutoCompleteTextView email;
    @NonNull
    public final EditText firstName;
    @NonNull
    public final EditText lastName;
    @NonNull
    public final ScrollView loginForm;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final EditText password;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatButton signUpButton;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private SignUpContract.UserActionListener mUserAction;

    /**
     * Bits: 0x1 brandLayout, 0x2 userAction, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragSignupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which onFieldChange treats as the
        // brand layout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.brandLayout = (BrandImageViewBinding) bindings[2];
        // setContainedBinding links the included binding to this one as its parent.
        setContainedBinding(this.brandLayout);
        this.disclaimer = (TextView) bindings[9];
        this.email = (AutoCompleteTextView) bindings[7];
        this.firstName = (EditText) bindings[5];
        this.lastName = (EditText) bindings[6];
        this.loginForm = (ScrollView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password = (EditText) bindings[8];
        this.progressBar = (ProgressBar) bindings[3];
        this.signUpButton = (AppCompatButton) bindings[1];
        // Only the root and the button carry binding tags to clear, because the other views were
        // found by id.
        this.signUpButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any partial bits instead of adding to them, because a full
            // pass covers them.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its views are rebound when
        // executeBindingsOn runs in the next pass.
        brandLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout also counts, so the result is true if either
        // binding has work.
        if (brandLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 42 is the variable id of userAction.
        if (com.solranex.BR.userAction == variableId) {
            // A value that is not a UserActionListener fails this cast with a ClassCastException.
            // A null value is accepted.
            setUserAction((SignUpContract.UserActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The click callback reads the listener when the click happens, so no view needs rebinding.
     */
    public void setUserAction(@Nullable SignUpContract.UserActionListener UserAction) {
        this.mUserAction = UserAction;
        synchronized (this) {
            // executeBindings acts only on bit 0x4. This bit therefore keeps hasPendingBindings
            // true until the next pass clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.userAction);
        super.requestRebind();
    }

    @Nullable
    public SignUpContract.UserActionListener getUserAction() {
        return mUserAction;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings follow one lifecycle.
        this.brandLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the brand layout, and field id 0 stands for any property change. Only
        // that pair sets bit 0x1 and returns true to ask for a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listener is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.signUpButton.setOnClickListener(mCallback1);
        }
        // The included layout's pending bindings run on every pass, whichever bits were set here.
        executeBindingsOn(brandLayout);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no listener, a click does nothing.
        SignUpContract.UserActionListener UserAction = mUserAction;
        if (UserAction != null) {
            UserAction.onSignUpClicked();
        }
    }

    @NonNull
    public static FragSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragSignupBinding) DataBindingUtil.<FragSignupBinding>inflate(inflater, R.layout.frag_signup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passes through the same tag check as
        // bind.
        return bind(inflater.inflate(R.layout.frag_signup, null, false), bindingComponent);
    }

    @NonNull
    public static FragSignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSignupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that was not inflated from frag_signup fails the check and raises a
        // RuntimeException.
        if (!"layout/frag_signup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSignupBinding(bindingComponent, view);
    }
}
