/*
 * Binds the home screen layout, whose root is a DrawerLayout with the article_home layout included
 * inside it. It declares no variables of its own, so its methods mostly forward invalidation,
 * lifecycle owner and bind passes to the included ArticleHomeBinding, which does the actual view
 * work.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;

public class ActArticleHomeBinding extends ViewDataBinding {
    /**
     * Two slots: slot 0 is the root, which includes article_home into slot 1. No id-only views
     * exist, so sViewsWithIds stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"article_home"},
                new int[] {1}, new int[] {R.layout.article_home});
        sViewsWithIds = null;
    }

    @Nullable
    public final ArticleHomeBinding articleHome;
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x2. Bit 0x1 is set when the
     * included binding reports a change.
     */
    private long mDirtyFlags = -1;

    public ActArticleHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.articleHome = (ArticleHomeBinding) bindings[1];
        // Makes the included binding observed field 0, so its changes arrive through
        // onFieldChange.
        setContainedBinding(this.articleHome);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The included layout is invalidated as well, so a full rebind reaches it.
            mDirtyFlags = 0x2L;
        }
        articleHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending also counts work still waiting in the included layout.
        if (articleHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns true, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        articleHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed object, and it is articleHome.
        switch (localFieldId) {
            case 0 :
                return onChangeArticleHome((ArticleHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticleHome(ArticleHomeBinding ArticleHome, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and reports a change; other ids return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared, but no view here depends on them; each pass only runs the
        // included binding.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(articleHome);
    }
    @NonNull
    public static ActArticleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActArticleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActArticleHomeBinding>inflate(inflater, R.layout.act_article_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActArticleHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActArticleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not applied, and then binds the
        // result.
        return bind(inflater.inflate(R.layout.act_article_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActArticleHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActArticleHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from act_article_home lacks this tag and causes a RuntimeException.
        if (!"layout/act_article_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActArticleHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): articleHome
    flag mapping end*/
}
