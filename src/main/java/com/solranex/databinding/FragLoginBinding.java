/*
 * Binds the login layout's views to a LoginContract model and a user-action listener. Text flows
 * both ways: executeBindings writes model.email and model.password into the email and password
 * fields, and the two InverseBindingListener fields copy typed text back into those
 * ObservableFields. The four click callbacks carry ids 1 to 4, which _internalCallbackOnClick
 * routes to the listener's forgot-password, login, Google and Facebook methods. Shared state is
 * mDirtyFlags: setters and field-change hooks OR bits into it under the object's lock, and
 * executeBindings takes and clears it to decide which views to touch. The included brand layout is
 * invalidated, checked and executed along with this binding.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.ui.account.login.LoginContract;

public class FragLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots make up the bindings array. Slot 0, the root, includes brand_image_view, whose
        // binding lands at bindings[7].
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"brand_image_view"},
                new int[]{7},
                new int[]{R.layout.brand_image_view});
        // Views that have ids but no binding expression get fixed slots 8 and 9, so the
        // constructor can pick them out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_form, 8);
        sViewsWithIds.put(R.id.email_login_form, 9);
    }

    @Nullable
    private LoginContract.ModelView mModel;
    @Nullable
    private LoginContract.UserActionListener mUserAction;
    @Nullable
    public final BrandImageViewBinding brandLayout;
    @NonNull
    public final TextView buttonForgotPassword;
    @NonNull
    public final AutoCompleteTextView email;
    @NonNull
    public final LinearLayout emailLoginForm;
    @NonNull
    public final AppCompatButton emailSignInButton;
    @NonNull
    public final AppCompatTextView facebookSignInButton;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @NonNull
    public final AppCompatTextView googleSignInButton;
    @NonNull
    public final ScrollView loginForm;
    @NonNull
    public final EditText password;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Reads the email field's current text and stores it in model.email. If model or model.email
     * is null, the text is dropped. Setting the field reaches onChangeModelEmail through
     * registration slot 2, which sets bit 0x4, so the next pass writes the same text back into the
     * view.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email.get()
            String modelEmailGet = null;
            // model.email
            ObservableField<String> modelEmail = null;
            // model
            LoginContract.ModelView model = mModel;
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;
            // email.getText()
            String emailGetText = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            emailGetText = TextViewBindingAdapter.getTextString(email);

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelEmail = model.email;

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {

                    modelEmailGet = emailGetText;

                    modelEmail.set(modelEmailGet);
                }
            }
        }
    };
    /**
     * Mirrors the email listener for the password field, model.password, registration slot 0 and
     * dirty bit 0x1.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.get()
            String modelPasswordGet = null;
            // model.password
            ObservableField<String> modelPassword = null;
            // model
            LoginContract.ModelView model = mModel;
            // model.password != null
            boolean modelPasswordJavaLangObjectNullJavaLangObjectNull = false;
            // password.getText()
            String passwordGetText = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // 1. read value
            passwordGetText = TextViewBindingAdapter.getTextString(password);

            // 2. set value
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                // model.password
                modelPassword = model.password;
                // model.password != null
                modelPasswordJavaLangObjectNullJavaLangObjectNull = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNullJavaLangObjectNull) {

                    modelPasswordGet = passwordGetText;

                    modelPassword.set(modelPasswordGet);
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed slots, and it matches localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Views are picked out of this array by index. The casts below depend on each index
        // matching the layout's tags, for example 1 for email and 2 for password.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.brandLayout = (BrandImageViewBinding) bindings[7];
        // Marks the brand binding as contained in this one, so it is bound as part of this
        // binding's passes.
        setContainedBinding(this.brandLayout);
        this.buttonForgotPassword = (TextView) bindings[3];
        // Clears the tag that was used while mapping views, leaving the view tag free.
        this.buttonForgotPassword.setTag(null);
        this.email = (AutoCompleteTextView) bindings[1];
        this.email.setTag(null);
        this.emailLoginForm = (LinearLayout) bindings[9];
        this.emailSignInButton = (AppCompatButton) bindings[4];
        this.emailSignInButton.setTag(null);
        this.facebookSignInButton = (AppCompatTextView) bindings[6];
        this.facebookSignInButton.setTag(null);
        this.googleSignInButton = (AppCompatTextView) bindings[5];
        this.googleSignInButton.setTag(null);
        this.loginForm = (ScrollView) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password = (EditText) bindings[2];
        this.password.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Runs last because it touches brandLayout and schedules the first pass, and both need
        // every field assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x20 gates the one-time listener and drawable setup,
            // and it also falls inside the masks 0x35, 0x31 and 0x34, so the first pass sets every
            // view.
            mDirtyFlags = 0x20L;
        }
        brandLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any own bit is set, or if the brand binding has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than userAction and model, so a caller can tell that the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (com.solranex.BR.userAction == variableId) {
            setUserAction((LoginContract.UserActionListener) variable);
        } else if (com.solranex.BR.model == variableId) {
            setModel((LoginContract.ModelView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 falls in none of the masks that executeBindings tests, so no view changes. Click
     * callbacks read mUserAction at click time instead.
     */
    public void setUserAction(@Nullable LoginContract.UserActionListener UserAction) {
        this.mUserAction = UserAction;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.solranex.BR.userAction);
        super.requestRebind();
    }

    @Nullable
    public LoginContract.UserActionListener getUserAction() {
        return mUserAction;
    }

    /**
     * Bit 0x10 lies in both 0x31 and 0x34, so a new model rereads email and password and moves
     * both observer registrations to its fields.
     */
    public void setModel(@Nullable LoginContract.ModelView Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.solranex.BR.model);
        super.requestRebind();
    }

    @Nullable
    public LoginContract.ModelView getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding uses the same lifecycle.
        this.brandLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is model.password, 2 is model.email, and 1
        // is the brand binding. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelPassword((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeBrandLayout((BrandImageViewBinding) object, fieldId);
            case 2:
                return onChangeModelEmail((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the password dirty. Any other property id returns false, and no rebind
     * follows.
     */
    private boolean onChangeModelPassword(ObservableField<String> ModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBrandLayout(BrandImageViewBinding BrandLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelEmail(ObservableField<String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears under the lock, so changes that arrive during the pass set fresh bits
        // and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.email.get()
        java.lang.String modelEmailGet = null;
        // model.password.get()
        java.lang.String modelPasswordGet = null;
        com.solranex.ui.account.login.LoginContract.UserActionListener UserAction = mUserAction;
        ObservableField<java.lang.String> modelPassword = null;
        com.solranex.ui.account.login.LoginContract.ModelView Model = mModel;
        java.lang.String modelPasswordGetJavaLangObjectNull = null;
        java.lang.String modelEmailGetJavaLangObjectNull = null;
        ObservableField<java.lang.String> modelEmail = null;

        // 0x35 means password, email, model or full invalidation. Changes to brandLayout (0x2) or
        // userAction (0x8) alone skip the model reads.
        if ((dirtyFlags & 0x35L) != 0) {
            // 0x31 means password, model or invalidation. Typing in the password field sets only
            // 0x1, so only this block runs and the email field is not rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (Model != null) {
                        // read model.password
                        modelPassword = Model.password;
                    }
                    // Moves slot 0's observer to the current model.password, or drops it when that
                    // is null, so a replaced model's old field no longer marks this binding dirty.
                    updateRegistration(0, modelPassword);


                    if (modelPassword != null) {
                        // read model.password.get()
                        modelPasswordGetJavaLangObjectNull = modelPassword.get();
                    }

                    // Stays null when model or model.password is null, and that null is written to
                    // the field below.
                    modelPasswordGet = modelPasswordGetJavaLangObjectNull;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (Model != null) {
                        // read model.email
                        modelEmail = Model.email;
                    }
                    // Same swap as slot 0, applied to slot 2 and model.email.
                    updateRegistration(2, modelEmail);


                    if (modelEmail != null) {
                        // read model.email.get()
                        modelEmailGetJavaLangObjectNull = modelEmail.get();
                    }

                    modelEmailGet = modelEmailGetJavaLangObjectNull;
            }
        }
        // Runs only on invalidation. It attaches click listeners, text watchers that feed the
        // inverse listeners, and start drawables, none of which depend on a variable.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonForgotPassword.setOnClickListener(mCallback11);
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.emailSignInButton.setOnClickListener(mCallback12);
            this.facebookSignInButton.setOnClickListener(mCallback14);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.facebookSignInButton, getDrawableFromResource(facebookSignInButton, R.drawable.com_facebook_button_icon));
            this.googleSignInButton.setOnClickListener(mCallback13);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.googleSignInButton, getDrawableFromResource(googleSignInButton, R.drawable.ic_gplus));
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.email, modelEmailGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.password, modelPasswordGet);
        }
        // Runs on every pass, whatever the flags, so the included layout stays current.
        executeBindingsOn(brandLayout);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies mUserAction into a local once, so a setUserAction(null) between the
        // check and the call cannot cause a NullPointerException. With no listener set, the click
        // is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.solranex.ui.account.login.LoginContract.UserActionListener UserAction = mUserAction;
                if (UserAction != null) {
                    UserAction.onForgotPasswdButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.solranex.ui.account.login.LoginContract.UserActionListener UserAction = mUserAction;
                if (UserAction != null) {
                    UserAction.onLoginButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.solranex.ui.account.login.LoginContract.UserActionListener UserAction = mUserAction;
                if (UserAction != null) {
                    UserAction.onGoogleButtonClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.solranex.ui.account.login.LoginContract.UserActionListener UserAction = mUserAction;
                if (UserAction != null) {
                    UserAction.onFacebookButtonClicked();
                }
                break;
            }
            // Ignores ids outside 1 to 4.
            default:
                break;
        }
    }

    @NonNull
    public static FragLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate frag_login and build the binding, optionally attaching it
        // to root.
        return (FragLoginBinding) DataBindingUtil.<FragLoginBinding>inflate(inflater, com.solranex.R.layout.frag_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check below.
        return bind(inflater.inflate(com.solranex.R.layout.frag_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the frag_login root carries this tag. A view from any other layout throws before
        // any view is cast.
        if (!"layout/frag_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.password
        flag 1 (0x2L): brandLayout
        flag 2 (0x4L): model.email
        flag 3 (0x8L): userAction
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
