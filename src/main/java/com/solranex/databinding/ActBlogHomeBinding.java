/*
 * Binds the act_blog_home layout, whose root is a DrawerLayout that hosts one included
 * blog_deal_home layout, exposed as the nested BlogDealHomeBinding. This binding declares no
 * variables of its own. Its only state is a dirty-flag word: bit 0x1 marks a change reported by
 * the child, and 0x2 marks a full refresh. Each pass clears that word and then runs the child's
 * pending bindings. All static inflate and bind methods end in the constructor, which must assign
 * the child field before calling invalidateAll, because refresh, pending checks and lifecycle
 * calls all reach into it.
 */
package com.solranex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ActBlogHomeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two view slots: index 0 is the root DrawerLayout and index 1 receives the included
        // layout, matching the count of 2 given to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"blog_deal_home"},
                new int[]{1}, new int[]{com.solranex.R.layout.blog_deal_home});

        sViewsWithIds = null;
    }

    @Nullable
    public final com.solranex.databinding.BlogDealHomeBinding blogDealHome;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-refresh bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActBlogHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 1 reserves one observed local field, id 0, through which changes in blogDealHome
        // reach onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.blogDealHome = (com.solranex.databinding.BlogDealHomeBinding) bindings[1];
        setContainedBinding(this.blogDealHome);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Once mapBindings has found the root view, its layout tag is no longer needed and is
        // cleared.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades the refresh so the included layout is rebound in the same pass as this one.
        blogDealHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock first; the child is asked only when this binding
            // has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blogDealHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and reported as set, and nothing is stored, since this
        // binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        blogDealHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBlogDealHome((com.solranex.databinding.BlogDealHomeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBlogDealHome(com.solranex.databinding.BlogDealHomeBinding BlogDealHome, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false, so onFieldChange
        // asks for no rebind.
        if (fieldId == 0) {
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
        synchronized (this) {
            // Snapshot and reset under the lock, so a change that arrives while the child executes
            // sets a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(blogDealHome);
    }

    @NonNull
    public static ActBlogHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBlogHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActBlogHomeBinding>inflate(inflater, com.solranex.R.layout.act_blog_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActBlogHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBlogHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attach false yields a detached view, which bind then checks by its
        // root tag.
        return bind(inflater.inflate(com.solranex.R.layout.act_blog_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActBlogHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBlogHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from act_blog_home fails here, and so does a view with a null tag.
        if (!"layout/act_blog_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBlogHomeBinding(bindingComponent, view);
    }
}
