/*
 * Connects the no_connection_activity layout to an InternetErrorActivity.Handlers object, so that
 * the retry and settings buttons call that object's onClickRetry and onClickSettings. The
 * constructor maps the inflated views into fields and marks the binding fully dirty. setHandlers
 * stores a handler and sets a dirty bit. executeBindings later reads and clears the bits, then
 * installs one click listener per button. Every static inflate and bind path ends in the
 * constructor, after bind has checked the root view's tag. The mDirtyFlags field is state shared
 * between setters and executeBindings, and each access to it is guarded by synchronizing on the
 * binding.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.InternetErrorActivity;
import com.solranex.R;

public class NoConnectionActivityBinding extends ViewDataBinding {
    /**
     * The layout includes no sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have no binding expression, keyed by id and paired with their slot in the
     * bindings array; title is found this way and placed in slot 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton buttonRetry;
    @NonNull
    public final android.support.v7.widget.AppCompatButton buttonSetting;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView title;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private InternetErrorActivity.Handlers mHandlers;
    // listeners
    private OnClickListenerImpl mHandlersOnClickRetryAndroidViewViewOnClickListener;
    /**
     * Each listener object is created once and then reused; each rebind only swaps the handler it
     * forwards to.
     */
    private OnClickListenerImpl1 mHandlersOnClickSettingsAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Expects the root of this layout; the bind methods check its tag before calling this
     * constructor.
     */
    public NoConnectionActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a four-slot array: slots 0 to 2 (root, settings button, retry button) come from
        // binding tags, and slot 3 comes from the id lookup in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonRetry = (android.support.v7.widget.AppCompatButton) bindings[2];
        // The tag only served as a marker for mapBindings, so clearing it frees the view's tag for
        // other uses.
        this.buttonRetry.setTag(null);
        this.buttonSetting = (android.support.v7.widget.AppCompatButton) bindings[1];
        this.buttonSetting.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // title was found by its id rather than by a tag, so it has no tag to clear.
        this.title = (android.support.v7.widget.AppCompatTextView) bindings[3];
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings sets the button listeners
        // even if setHandlers is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything; it replaces any pending bits and falls inside the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as a pending rebind, including the initial -1 and 0x2 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.handlers is accepted; for any other id nothing changes and false is returned,
        // and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (com.solranex.BR.handlers == variableId) {
            setHandlers((InternetErrorActivity.Handlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null handler is allowed. The views change only when executeBindings runs after the rebind
     * request.
     */
    public void setHandlers(@Nullable InternetErrorActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // The OR keeps a pending 0x2 full invalidation when one is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.handlers);
        super.requestRebind();
    }
    @Nullable
    public InternetErrorActivity.Handlers getHandlers() {
        return mHandlers;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InternetErrorActivity.Handlers handlers = mHandlers;
        OnClickListenerImpl handlersOnClickRetryAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickSettingsAndroidViewViewOnClickListener = null;

        // 0x3 covers the handler bit 0x1 and the invalidate-all bit 0x2; right after construction
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so the listeners are built.
        if ((dirtyFlags & 0x3L) != 0) {

                // If handlers is null, both listener locals stay null and the buttons get no click
                // listener.
                if (handlers != null) {
                    // read handlers::onClickRetry, reusing the cached listener
                    handlersOnClickRetryAndroidViewViewOnClickListener = (((mHandlersOnClickRetryAndroidViewViewOnClickListener == null) ? (mHandlersOnClickRetryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickRetryAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickSettings, reusing the cached listener
                    handlersOnClickSettingsAndroidViewViewOnClickListener = (((mHandlersOnClickSettingsAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickSettingsAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null here removes any listener set by an earlier pass.
            this.buttonRetry.setOnClickListener(handlersOnClickRetryAndroidViewViewOnClickListener);
            this.buttonSetting.setOnClickListener(handlersOnClickSettingsAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Forwards clicks on the retry button to onClickRetry of the handler set most recently.
         */
        private InternetErrorActivity.Handlers value;

        /**
         * Returns this only when value is non-null, so executeBindings never installs a listener
         * that would call through a null handler.
         */
        public OnClickListenerImpl setValue(InternetErrorActivity.Handlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickRetry(view); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards to onClickSettings for the settings button.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private InternetErrorActivity.Handlers value;

        public OnClickListenerImpl1 setValue(InternetErrorActivity.Handlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickSettings(view); 
        }
    }
    /**
     * Uses the default binding component; root and attachToRoot have the same meaning as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static NoConnectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoConnectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NoConnectionActivityBinding>inflate(inflater, R.layout.no_connection_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NoConnectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoConnectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching it, then binds the new root, which
        // carries the layout tag.
        return bind(inflater.inflate(R.layout.no_connection_activity, null, false), bindingComponent);
    }

    @NonNull
    public static NoConnectionActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoConnectionActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag, so a view from any other layout fails
        // here with a RuntimeException.
        if (!"layout/no_connection_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoConnectionActivityBinding(bindingComponent, view);
    }

}
