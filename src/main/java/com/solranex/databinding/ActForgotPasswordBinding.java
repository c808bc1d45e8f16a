/*
 * Connects the forgot password layout to its email field, send button, progress bar and toolbar,
 * with no variables, listeners or includes. The constructor resolves five slots by id, clears the
 * root's lookup tag, records itself on the root and calls invalidateAll. That call only sets a
 * dirty bit so that hasPendingBindings reports true until executeBindings clears it. The static
 * inflate and bind methods build the binding, and bind throws for any view that is not this
 * layout's root.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.solranex.R;

/**
 * Binding for the act_forgot_password layout: no variables, only the views found by id.
 */
public class ActForgotPasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every named view is found by id into slots 1 to 4, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.buttonSend, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    @NonNull
    public final Button buttonSend;
    @NonNull
    public final AutoCompleteTextView email;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;

    /**
     * One bit (0x1) that invalidateAll sets and executeBindings clears; the -1 start value is
     * replaced in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActForgotPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, because nothing here is observable.
        super(bindingComponent, root, 0);
        // Returns a 5-slot array with the root in slot 0 and the id-mapped views after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonSend = (Button) bindings[3];
        this.email = (AutoCompleteTextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is cleared, because it is the only view found by its lookup tag instead of
        // an id.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        // Records this binding on the root view so that the binding can be retrieved from it
        // later.
        setRootTag(root);
        // Leaves one pending pass, which has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit is enough, because no variable or field can make a finer change.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored; any id reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; this only clears the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_forgot_password and returns the binding for its root.
        return (ActForgotPasswordBinding) DataBindingUtil.<ActForgotPasswordBinding>inflate(inflater, R.layout.act_forgot_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.act_forgot_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActForgotPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be "layout/act_forgot_password_0"; a view from any other layout
        // throws.
        if (!"layout/act_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActForgotPasswordBinding(bindingComponent, view);
    }
}
