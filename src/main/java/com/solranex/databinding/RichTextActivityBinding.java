/*
 * Binds rich_text_activity, a LinearLayout root holding a toolbar, a web view and a loading view,
 * of which only the web view receives data. Calling setHtml or setVariable stores the string,
 * marks it dirty and schedules a pass. Each pass then hands the current html to
 * VideoUtil.setupWebView, together with a margin read from resources. The toolbar and the loading
 * view are exposed for the host to use directly, and no binding pass touches them.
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
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.solranex.R;
import com.solranex.util.VideoUtil;

/**
 * Binds rich_text_activity: the html variable goes to the web view through the textHtml/margin
 * adapter, with the margin taken from @dimen/htmlMargin.
 */
public class RichTextActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the tagged web view; toolbar and loading view are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
    }
    // views
    @NonNull
    public final View loadingView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    // variables
    @Nullable
    private String mHtml;
    private long mDirtyFlags = -1L;

    public RichTextActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingView = (View) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the tagged views, the root and the web view, have their tags cleared. The views
        // found by id are left alone.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.webView = (WebView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit; 0x1 marks html.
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

    /**
     * 19 is the BR id for html. Any other id is refused and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.solranex.BR.html == variableId) {
            // A value that is not a String fails this cast with a ClassCastException. A null value
            // is stored and bound as null.
            setHtml((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHtml(@Nullable String Html) {
        this.mHtml = Html;
        synchronized(this) {
            // A later invalidateAll replaces this with 0x2, which still triggers the web view
            // setup through the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.html);
        super.requestRebind();
    }
    @Nullable
    public String getHtml() {
        return mHtml;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so every change is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String html = mHtml;

        // Either bit triggers the call. For example, flags of 0x1 after setHtml and 0x2 after
        // invalidateAll both pass the mask, so the web view is set up again on each pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // getDimension returns the margin in pixels scaled for the display, and it is read
            // again on every pass instead of being cached.
            VideoUtil.setupWebView(this.webView, html, this.webView.getResources().getDimension(R.dimen.htmlMargin));
        }
    }

    @NonNull
    public static RichTextActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RichTextActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RichTextActivityBinding>inflate(inflater, R.layout.rich_text_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RichTextActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RichTextActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the result is not attached. It then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.rich_text_activity, null, false), bindingComponent);
    }
    @NonNull
    public static RichTextActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RichTextActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that was not inflated from rich_text_activity fails the check and raises a
        // RuntimeException.
        if (!"layout/rich_text_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RichTextActivityBinding(bindingComponent, view);
    }
}
