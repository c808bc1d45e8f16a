/*
 * Binds the act_send_email layout to a SendEmail object with two-way text binding on four fields:
 * name, email, subject and text. Setting the object marks bit 0x1, and invalidateAll marks the
 * full-rebind bit 0x2. executeBindings then copies the four getter values into the edit fields
 * and, on a full rebind only, installs text watchers whose inverse listeners write user edits back
 * through the matching setters. The object is not observed, so changes made to it directly show up
 * only after setSendEmail or invalidateAll.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

/**
 * Registers no click callbacks; the cancel and submit buttons are exposed only as fields.
 */
public class ActSendEmailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions get slots 5–8 of the bindings array, after the root
        // and the four edit fields at 0–4.
        sViewsWithIds.put(R.id.scrim, 5);
        sViewsWithIds.put(R.id.sendEmail_form, 6);
        sViewsWithIds.put(R.id.buttonCancel, 7);
        sViewsWithIds.put(R.id.buttonSubmit, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView buttonCancel;
    @NonNull
    public final android.widget.TextView buttonSubmit;
    @NonNull
    public final android.widget.EditText email;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.EditText name;
    @NonNull
    public final android.widget.FrameLayout scrim;
    @NonNull
    public final android.support.v7.widget.CardView sendEmailForm;
    @NonNull
    public final android.widget.EditText subject;
    @NonNull
    public final android.widget.EditText text;
    // variables
    @Nullable
    private com.solranex.model.SendEmail mSendEmail;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener emailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sendEmail.email
            java.lang.String emailGetTextString = TextViewBindingAdapter.getTextString(email);
            // sendEmail
            com.solranex.model.SendEmail sendEmail = mSendEmail;
            // sendEmail != null
            boolean sendEmailJavaLangObjectNull = false;

            // Runs on each user edit of the email field; the text is dropped when no SendEmail is
            // set.
            sendEmailJavaLangObjectNull = (sendEmail) != (null);
            if (sendEmailJavaLangObjectNull) {
                sendEmail.setEmail(((java.lang.String) emailGetTextString));
            }
        }
    };
    /**
     * Write-back for the name field through setName; nothing triggers a rebind from here because
     * SendEmail is not observed.
     */
    private android.databinding.InverseBindingListener nameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sendEmail.name
            java.lang.String nameGetTextString = TextViewBindingAdapter.getTextString(name);
            // sendEmail
            com.solranex.model.SendEmail sendEmail = mSendEmail;
            // sendEmail != null
            boolean sendEmailJavaLangObjectNull = false;

            sendEmailJavaLangObjectNull = (sendEmail) != (null);
            if (sendEmailJavaLangObjectNull) {
                sendEmail.setName(((java.lang.String) nameGetTextString));
            }
        }
    };
    /**
     * Write-back for the subject field through setSubject.
     */
    private android.databinding.InverseBindingListener subjectandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sendEmail.subject
            java.lang.String subjectGetTextString = TextViewBindingAdapter.getTextString(subject);
            // sendEmail
            com.solranex.model.SendEmail sendEmail = mSendEmail;
            // sendEmail != null
            boolean sendEmailJavaLangObjectNull = false;

            sendEmailJavaLangObjectNull = (sendEmail) != (null);
            if (sendEmailJavaLangObjectNull) {
                sendEmail.setSubject(((java.lang.String) subjectGetTextString));
            }
        }
    };
    /**
     * Write-back for the body field through setText.
     */
    private android.databinding.InverseBindingListener textandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sendEmail.text
            java.lang.String textGetTextString = TextViewBindingAdapter.getTextString(text);
            // sendEmail
            com.solranex.model.SendEmail sendEmail = mSendEmail;
            // sendEmail != null
            boolean sendEmailJavaLangObjectNull = false;

            sendEmailJavaLangObjectNull = (sendEmail) != (null);
            if (sendEmailJavaLangObjectNull) {
                sendEmail.setText(((java.lang.String) textGetTextString));
            }
        }
    };

    public ActSendEmailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots, because SendEmail is held as a plain variable; this is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Slots 0–4 hold the root FrameLayout and the four tagged edit fields (name 1, email 2,
        // subject 3, text 4), and slots 5–8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buttonCancel = (android.widget.TextView) bindings[7];
        this.buttonSubmit = (android.widget.TextView) bindings[8];
        this.email = (android.widget.EditText) bindings[2];
        this.email.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.EditText) bindings[1];
        this.name.setTag(null);
        this.scrim = (android.widget.FrameLayout) bindings[5];
        this.sendEmailForm = (android.support.v7.widget.CardView) bindings[6];
        this.subject = (android.widget.EditText) bindings[3];
        this.subject.setTag(null);
        this.text = (android.widget.EditText) bindings[4];
        this.text.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds the text and
        // installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and both masks in executeBindings (0x3 and 0x2)
                // include it.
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
        // Only the sendEmail id is accepted; any other id returns false.
        if (com.solranex.BR.sendEmail == variableId) {
            setSendEmail((com.solranex.model.SendEmail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSendEmail(@Nullable com.solranex.model.SendEmail SendEmail) {
        this.mSendEmail = SendEmail;
        synchronized(this) {
            // Bit 0x1 makes executeBindings re-read the four getters but leaves the existing text
            // watchers in place, since they look up mSendEmail each time they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.sendEmail);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.model.SendEmail getSendEmail() {
        return mSendEmail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no slot can report a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so a setter call
            // during the update schedules another pass.
            mDirtyFlags = 0;
        }
        com.solranex.model.SendEmail sendEmail = mSendEmail;

        java.lang.String sendEmailEmail = null;
        java.lang.String sendEmailName = null;
        java.lang.String sendEmailText = null;
        java.lang.String sendEmailSubject = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null SendEmail the four locals stay null and every field is set to null
                // text.
                if (sendEmail != null) {
                    // read sendEmail.email
                    sendEmailEmail = sendEmail.getEmail();
                    // read sendEmail.name
                    sendEmailName = sendEmail.getName();
                    // read sendEmail.text
                    sendEmailText = sendEmail.getText();
                    // read sendEmail.subject
                    sendEmailSubject = sendEmail.getSubject();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.email, sendEmailEmail);
            TextViewBindingAdapter.setText(this.name, sendEmailName);
            TextViewBindingAdapter.setText(this.subject, sendEmailSubject);
            TextViewBindingAdapter.setText(this.text, sendEmailText);
        }
        // Watchers are installed only on a full rebind; they carry just the inverse listeners, so
        // each keystroke is written to the model without any other callback.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.name, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subject, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, subjectandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.text, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActSendEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSendEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil for the act_send_email layout.
        return (ActSendEmailBinding) DataBindingUtil.inflate(inflater, R.layout.act_send_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSendEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the root directly, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.act_send_email, null, false), bindingComponent);
    }
    @NonNull
    public static ActSendEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSendEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged as act_send_email with a RuntimeException.
        if (!"layout/act_send_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSendEmailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
