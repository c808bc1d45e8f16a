/*
 * Connects the article_home layout to fields: a root RelativeLayout, three included layouts
 * (brand_image_view, empty_modules, error_view), a SwipeRefreshLayout and a RecyclerView. The
 * static block tells mapBindings which of the six binding slots hold includes and which hold views
 * found by id, and the constructor reads those slots into fields. The binding stores no variables
 * of its own. Its dirty flags only record that an included binding changed or that everything was
 * invalidated, and every pass of executeBindings runs the three included bindings. Invalidation,
 * pending-binding checks and the lifecycle owner are each passed on to all three included
 * bindings.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solranex.R;

public class ArticleHomeBinding extends ViewDataBinding {
    /**
     * Describes the six binding slots; the static block fills it so that slot 0, the root, holds
     * the includes placed in slots 1 to 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Maps the ids of contentView and recyclerView to slots 4 and 5; it is filled once in the
     * static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BrandImageViewBinding loadingView;
    @Nullable
    public final EmptyModulesBinding emptyViewLayout;
    @Nullable
    public final ErrorViewBinding errorViewLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout contentView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Bits 1, 2 and 4 mark a change in the error, empty and loading bindings respectively, and bit
     * 8 marks a full invalidation; it is read and written only while synchronized on this.
     */
    private long mDirtyFlags;

    public ArticleHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of local field ids, 0 to 2, that onFieldChange handles; all flag
        // bits start set until invalidateAll below replaces them with 8.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Six slots in the order the static block sets: 0 the root, 1 to 3 the included bindings,
        // 4 and 5 the views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentView = (SwipeRefreshLayout) bindings[4];
        this.emptyViewLayout = (EmptyModulesBinding) bindings[2];
        this.setContainedBinding(this.emptyViewLayout);
        this.errorViewLayout = (ErrorViewBinding) bindings[3];
        this.setContainedBinding(this.errorViewLayout);
        this.loadingView = (BrandImageViewBinding) bindings[1];
        this.setContainedBinding(this.loadingView);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // bind has already checked the root's layout tag, so the tag is cleared before setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag((String) null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set here; the includes are invalidated directly below because
            // executeBindings does nothing but run them.
            this.mDirtyFlags = 8L;
        }

        this.loadingView.invalidateAll();
        this.emptyViewLayout.invalidateAll();
        this.errorViewLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked under the lock and the included bindings afterwards,
            // outside it; any one of them with work pending makes the answer true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.loadingView.hasPendingBindings()) {
            return true;
        } else if (this.emptyViewLayout.hasPendingBindings()) {
            return true;
        } else {
            return this.errorViewLayout.hasPendingBindings();
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
        this.emptyViewLayout.setLifecycleOwner(lifecycleOwner);
        this.errorViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the error binding, 1 the empty binding and 2 the loading binding, matching
     * bits 1, 2 and 4 set below; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeErrorViewLayout((ErrorViewBinding) object, fieldId);
            case 1:
                return this.onChangeEmptyViewLayout((EmptyModulesBinding) object, fieldId);
            case 2:
                return this.onChangeLoadingView((BrandImageViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeErrorViewLayout(ErrorViewBinding errorViewLayout, int fieldId) {
        // fieldId 0 stands for a change to the whole object; any other field id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeEmptyViewLayout(EmptyModulesBinding emptyViewLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLoadingView(BrandImageViewBinding loadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed in one locked step, so a change that arrives during this
            // pass sets bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Every pass runs all three included bindings, whatever bits were set.
        this.executeBindingsOn(this.loadingView);
        this.executeBindingsOn(this.emptyViewLayout);
        this.executeBindingsOn(this.errorViewLayout);
    }

    @NonNull
    public static ArticleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArticleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for the inflated root.
        return (ArticleHomeBinding) DataBindingUtil.inflate(inflater, R.layout.article_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArticleHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArticleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root's tag
        // is checked.
        return bind(inflater.inflate(R.layout.article_home, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ArticleHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArticleHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root carries this layout tag; a view from any other layout, or with no tag,
        // throws a RuntimeException naming the tag it found.
        if (!"layout/article_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ArticleHomeBinding(bindingComponent, view);
        }
    }

    static {
        // Slot 0 holds the three includes, listed by layout name, target slot and layout resource
        // in matching order.
        sIncludes.setIncludes(0, new String[]{"brand_image_view", "empty_modules", "error_view"}, new int[]{1, 2, 3}, new int[]{R.layout.brand_image_view, R.layout.empty_modules, R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
}
