/*
 * Binds the act_search layout to a SearchActivity.ModelView and a SearchActivity.Handlers object.
 * Setting either variable, or a change in the model's observable keyword or where fields, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then reads those bits and pushes the
 * keyword and location text into the two edit fields. It also shows either the clear or the voice
 * icon, depending on whether the keyword is empty, and wires text, editor-action and click
 * listeners to the handlers. Text the user types flows back through two inverse listeners into
 * model.keyword and model.where, and instances come from the static inflate and bind methods,
 * which check the root view's tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.ui.search.SearchActivity;

/**
 * Implements the click-callback listener interface so that the two OnClickListener objects built
 * in the constructor route back into _internalCallbackOnClick with their source ids.
 */
public class ActSearchBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression get fixed slots 5–8 of the bindings array, after the
        // tagged views at slots 0–4, so mapBindings can fill all nine entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.panel_search, 5);
        sViewsWithIds.put(android.R.id.home, 6);
        sViewsWithIds.put(R.id.icons, 7);
        sViewsWithIds.put(R.id.suggestions, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView clear;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout content;
    @NonNull
    public final android.widget.ImageView home;
    @NonNull
    public final android.widget.FrameLayout icons;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText keywordView;
    @NonNull
    public final android.widget.EditText locationView;
    @NonNull
    public final android.support.v7.widget.CardView panelSearch;
    @NonNull
    public final android.widget.ListView suggestions;
    @NonNull
    public final android.widget.ImageView voice;
    // variables
    @Nullable
    private com.solranex.ui.search.SearchActivity.Handlers mHandlers;
    @Nullable
    private com.solranex.ui.search.SearchActivity.ModelView mModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    /**
     * Cached adapter that forwards keyword text changes to handlers.onKeywordChanged; it is
     * created the first time executeBindings needs it, then reused with its target replaced
     * whenever the handlers change.
     */
    private OnTextChangedImpl1 mHandlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Cached adapter for location text changes, built and reused the same way and forwarding to
     * handlers.onLocationChanged.
     */
    private OnTextChangedImpl mHandlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Runs when the user edits keywordView: it reads the current text and stores it into
     * model.keyword, and does nothing if the model or its keyword field is null. The set notifies
     * the registered observer, which marks bit 0x2 dirty and schedules a rebind of the keyword
     * views.
     */
    private android.databinding.InverseBindingListener keywordViewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.keyword.get()
            java.lang.String keywordViewGetTextString = TextViewBindingAdapter.getTextString(keywordView);
            // model
            com.solranex.ui.search.SearchActivity.ModelView model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.keyword
            ObservableField<java.lang.String> modelKeyword = null;
            // model.keyword != null
            boolean modelKeywordJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelKeyword = model.keyword;
                modelKeywordJavaLangObjectNull = (modelKeyword) != (null);
                if (modelKeywordJavaLangObjectNull) {
                    modelKeyword.set(((java.lang.String) keywordViewGetTextString));
                }
            }
        }
    };
    /**
     * Same write-back for locationView into model.where; the resulting notification marks bit 0x1.
     */
    private android.databinding.InverseBindingListener locationViewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.where.get()
            java.lang.String locationViewGetTextString = TextViewBindingAdapter.getTextString(locationView);
            // model
            com.solranex.ui.search.SearchActivity.ModelView model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.where
            ObservableField<java.lang.String> modelWhere = null;
            // model.where != null
            boolean modelWhereJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelWhere = model.where;
                modelWhereJavaLangObjectNull = (modelWhere) != (null);
                if (modelWhereJavaLangObjectNull) {
                    modelWhere.set(((java.lang.String) locationViewGetTextString));
                }
            }
        }
    };

    public ActSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed-field slots, 0 for model.where and 1 for model.keyword,
        // matching the ids passed to updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 2);
        // Fills a nine-element array: slots 0–4 hold the views located by their layout tags (root,
        // keyword field, clear icon, voice icon, location field), and slots 5–8 hold those listed
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clear = (android.widget.ImageView) bindings[2];
        // Views located by tag have their tag cleared once found; views reached by id (home,
        // icons, panelSearch, suggestions) keep theirs.
        this.clear.setTag(null);
        this.content = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.content.setTag(null);
        this.home = (android.widget.ImageView) bindings[6];
        this.icons = (android.widget.FrameLayout) bindings[7];
        this.keywordView = (android.support.v7.widget.AppCompatEditText) bindings[1];
        this.keywordView.setTag(null);
        this.locationView = (android.widget.EditText) bindings[4];
        this.locationView.setTag(null);
        this.panelSearch = (android.support.v7.widget.CardView) bindings[5];
        this.suggestions = (android.widget.ListView) bindings[8];
        this.voice = (android.widget.ImageView) bindings[3];
        this.voice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer has set every dirty bit and replaces them with 0x20, so
        // the first executeBindings does a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit: every mask tested in executeBindings (0x27, 0x25,
                // 0x26, 0x28 and 0x20 itself) includes it, so every view and listener is
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it came from a setter, a field change or invalidateAll, counts
            // as pending until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than model or handlers and leaves state
        // untouched.
        if (com.solranex.BR.model == variableId) {
            setModel((com.solranex.ui.search.SearchActivity.ModelView) variable);
        }
        else if (com.solranex.BR.handlers == variableId) {
            setHandlers((com.solranex.ui.search.SearchActivity.Handlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.solranex.ui.search.SearchActivity.ModelView Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read both model.where and model.keyword (masks 0x25
            // and 0x26) and move its observer registrations to the new model's fields; it does not
            // touch the handler listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.solranex.BR.model);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.ui.search.SearchActivity.ModelView getModel() {
        return mModel;
    }
    public void setHandlers(@Nullable com.solranex.ui.search.SearchActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x8 affects only the 0x28 branch: the listeners are rebuilt from the new
            // handlers, and a null handlers object clears them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.solranex.BR.handlers);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.ui.search.SearchActivity.Handlers getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for model.where and 1 for
        // model.keyword; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelWhere((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelWhere(android.databinding.ObservableField<java.lang.String> ModelWhere, int fieldId) {
        // Only a whole-value change (fieldId 0, which ObservableField.set reports) marks the
        // location text dirty; returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelKeyword(android.databinding.ObservableField<java.lang.String> ModelKeyword, int fieldId) {
        // Same rule for model.keyword, setting bit 0x2 so the text, clear icon and voice icon are
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so changes arriving
            // while the views are updated set fresh bits and trigger another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.ui.search.SearchActivity.ModelView model = mModel;
        com.solranex.ui.search.SearchActivity.Handlers handlers = mHandlers;

        java.lang.String modelWhere = null;
        int androidxDatabindingViewGoneAndroidTextEmpty1 = 0;
        OnTextChangedImpl1 handlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnTextChangedImpl handlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        TextView.OnEditorActionListener handlersOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListener = null;
        ObservableField<java.lang.String> modelWhere1 = null;
        int androidxDatabindingViewGoneAndroidTextEmptyInt0 = 0;
        java.lang.String modelKeyword = null;
        ObservableField<java.lang.String> modelKeyword1 = null;
        boolean androidTextEmpty = false;

        // 0x27 covers anything that touches the model: where (0x1), keyword (0x2), the model
        // itself (0x4) or a full rebind (0x20).
        if ((dirtyFlags & 0x27L) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    // read model.where
                    modelWhere1 = model.where;
                }
                // Called even when modelWhere1 is null so that a previous model's field is
                // unregistered; after this, set calls on the new field reach onFieldChange with
                // slot 0.
                updateRegistration(0, modelWhere1);
                if (modelWhere1 != null) {
                    // read model.where.get()
                    modelWhere = modelWhere1.get();
                }
            }
            // Example: typing into the keyword field sets only bit 0x2, so this branch runs while
            // the 0x25 branch above is skipped and the location text is left alone.
            if ((dirtyFlags & 0x26L) != 0) {
                if (model != null) {
                    // read model.keyword
                    modelKeyword1 = model.keyword;
                }
                updateRegistration(1, modelKeyword1);
                if (modelKeyword1 != null) {
                    // read model.keyword.get()
                    modelKeyword = modelKeyword1.get();
                }

                // read TextUtils.isEmpty(model.keyword.get())
                androidTextEmpty = TextUtils.isEmpty(modelKeyword);
                if(androidTextEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }

                // clear button hidden while the keyword is empty
                androidxDatabindingViewGoneAndroidTextEmpty1 = ((androidTextEmpty) ? (View.GONE) : (View.VISIBLE));
                // voice button shown only while the keyword is empty
                androidxDatabindingViewGoneAndroidTextEmptyInt0 = ((androidTextEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs on a handlers change (0x8) or a full rebind; with null handlers all three listener
        // locals stay null, and the block at the end of this method then removes the listeners
        // from both fields.
        if ((dirtyFlags & 0x28L) != 0 && handlers != null) {
                // read handlers::onLocationChanged
                handlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mHandlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mHandlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : (mHandlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged)).setValue(handlers));

                // read handlers.onEditorActionListener
                handlersOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListener = handlers.onEditorActionListener;

                // read handlers::onKeywordChanged
                handlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mHandlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mHandlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : (mHandlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged)).setValue(handlers));
        }

        // The click listeners and the hint are set only on a full rebind, since they depend on no
        // variable; the click callbacks read mHandlers at click time instead.
        if ((dirtyFlags & 0x20L) != 0) {
            this.clear.setOnClickListener(mCallback15);
            // The hint is the search_hint string formatted with the app_name string as its
            // argument.
            this.keywordView.setHint(this.keywordView.getResources().getString(R.string.search_hint, this.keywordView.getResources().getString(R.string.app_name)));
            this.voice.setOnClickListener(mCallback16);
        }
        // The keyword text and both icon visibilities come from the same model.keyword value read
        // above; with no model the text is set to null, which counts as empty, so the clear icon
        // is hidden and the voice icon shown.
        if ((dirtyFlags & 0x26L) != 0) {
            this.clear.setVisibility(androidxDatabindingViewGoneAndroidTextEmpty1);
            TextViewBindingAdapter.setText(this.keywordView, modelKeyword);
            this.voice.setVisibility(androidxDatabindingViewGoneAndroidTextEmptyInt0);
        }
        // With no model or no where field, the location text is set to null.
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.locationView, modelWhere);
        }
        // Both edit fields share one editor-action listener. Each text watcher carries the
        // handler's on-text-changed adapter plus the inverse listener, so user edits both reach
        // the handlers and are written back into the model.
        if ((dirtyFlags & 0x28L) != 0) {
            this.keywordView.setOnEditorActionListener(handlersOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListener);
            TextViewBindingAdapter.setTextWatcher(this.keywordView, (TextViewBindingAdapter.BeforeTextChanged)null, handlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, keywordViewandroidTextAttrChanged);
            this.locationView.setOnEditorActionListener(handlersOnEditorActionListenerAndroidWidgetTextViewOnEditorActionListener);
            TextViewBindingAdapter.setTextWatcher(this.locationView, (TextViewBindingAdapter.BeforeTextChanged)null, handlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, locationViewandroidTextAttrChanged);
        }
    }
    // callback impls
    public static class OnTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.solranex.ui.search.SearchActivity.Handlers value;
        /**
         * Points the adapter at the given handlers and returns itself, or returns null when
         * handlers is null so that no on-text-changed callback is installed.
         */
        public OnTextChangedImpl1 setValue(com.solranex.ui.search.SearchActivity.Handlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards keyword edits with the text and its start, before and count arguments
         * unchanged.
         */
        @Override
        public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
            value.onKeywordChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    /**
     * Location counterpart of OnTextChangedImpl1, forwarding to handlers.onLocationChanged.
     */
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.solranex.ui.search.SearchActivity.Handlers value;
        public OnTextChangedImpl setValue(com.solranex.ui.search.SearchActivity.Handlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
            value.onLocationChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    /**
     * Reads mHandlers at click time, so a click before any handlers are set, or after they are
     * cleared, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the clear icon.
            case 1: {
                // handlers
                com.solranex.ui.search.SearchActivity.Handlers handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // Method Invocation handlers.onClickClearKeyword()
                    handlers.onClickClearKeyword();
                }
                break;
            }
            // Source 2 is the voice icon.
            case 2: {
                // handlers
                com.solranex.ui.search.SearchActivity.Handlers handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // Method Invocation handlers.onClickVoiceSearch()
                    handlers.onClickVoiceSearch();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates act_search and returns this binding type
        // for it.
        return (ActSearchBinding) DataBindingUtil.inflate(inflater, R.layout.act_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the root directly, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.act_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the act_search layout tag; any other view, or one with no tag,
        // raises a RuntimeException instead of being bound.
        if (!"layout/act_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSearchBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
