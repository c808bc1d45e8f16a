/*
 * Wraps the blog deal home layout: it looks up the root RelativeLayout, an inner FrameLayout, the
 * toolbar, the swipe-refresh container and the RecyclerView, and three included sub-layouts (brand
 * image, error view, empty modules), each held as its own binding. The class binds no variables of
 * its own, so its job is keeping the included bindings in step with it. Invalidation,
 * pending-binding checks, the lifecycle owner and binding execution are each passed on to the
 * three children. A change reported by any child sets a bit in mDirtyFlags, so the next
 * executeBindings pass re-runs the children's bindings. Instances come from the static inflate and
 * bind factories, which check the root view's tag.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solranex.R;

public class BlogDealHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BrandImageViewBinding brandLayout;
    @Nullable
    public final EmptyModulesBinding emptyViewLayout;
    @Nullable
    public final ErrorViewBinding errorViewLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Nullable
    public final View toolbar;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Bits 1, 2 and 4 mark a change reported by the error, brand and empty-modules bindings
     * respectively, and bit 8 marks a full invalidation; all reads and writes happen under this
     * object's lock.
     */
    private long mDirtyFlags;

    static {
        // Slot plan for mapBindings: the FrameLayout in slot 1 includes the error view and
        // empty-modules layouts at slots 3 and 4, and the root in slot 0 includes the brand image
        // layout at slot 5.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"error_view", "empty_modules"}, new int[]{3, 4}, new int[]{R.layout.error_view, R.layout.empty_modules});
        sIncludes.setIncludes(0, new String[]{"brand_image_view"}, new int[]{5}, new int[]{R.layout.brand_image_view});
        // Views with an id but no binding tag get fixed slots: toolbar 2, swipeRefresh 6,
        // recyclerView 7, so together with the includes and the two tagged views all eight slots
        // are filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public BlogDealHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Returns one view or binding per slot; every cast below depends on the slot numbering set
        // up in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.brandLayout = (BrandImageViewBinding) bindings[5];
        // Registering each child as contained routes the child's rebind requests through this
        // binding.
        setContainedBinding(this.brandLayout);
        this.emptyViewLayout = (EmptyModulesBinding) bindings[4];
        setContainedBinding(this.emptyViewLayout);
        this.errorViewLayout = (ErrorViewBinding) bindings[3];
        setContainedBinding(this.errorViewLayout);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings matched on, leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[6];
        this.toolbar = (View) bindings[2];
        setRootTag(root);
        // Marks everything dirty so the first pass binds all three children.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending child-change bits collapse into the single
            // full-invalidation bit 8.
            this.mDirtyFlags = 8;
        }
        // The children are invalidated too, because only their passes put anything on screen.
        this.errorViewLayout.invalidateAll();
        this.emptyViewLayout.invalidateAll();
        this.brandLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in the order error, empty modules, brand, and stops at the first one
        // with pending work.
        if (this.errorViewLayout.hasPendingBindings()) {
            return true;
        }
        if (this.emptyViewLayout.hasPendingBindings()) {
            return true;
        }
        if (this.brandLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so all of them observe the same lifecycle as this
        // binding.
        this.errorViewLayout.setLifecycleOwner(lifecycleOwner);
        this.emptyViewLayout.setLifecycleOwner(lifecycleOwner);
        this.brandLayout.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the constructor's order of observation: 0 error view, 1 brand image, 2
        // empty modules; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeErrorViewLayout((ErrorViewBinding) object, fieldId);
            case 1:
                return onChangeBrandLayout((BrandImageViewBinding) object, fieldId);
            case 2:
                return onChangeEmptyViewLayout((EmptyModulesBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeErrorViewLayout(ErrorViewBinding ErrorViewBinding, int fieldId) {
        // Only field id 0 counts as a change; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBrandLayout(BrandImageViewBinding BrandImageViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyViewLayout(EmptyModulesBinding EmptyModulesBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit before running the children; no bit picks which child runs, so a
            // change in one child still drives all three calls.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.errorViewLayout);
        executeBindingsOn(this.emptyViewLayout);
        executeBindingsOn(this.brandLayout);
    }

    @NonNull
    public static BlogDealHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlogDealHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (BlogDealHomeBinding) DataBindingUtil.inflate(inflater, R.layout.blog_deal_home, root, attachToRoot, component);
    }

    @NonNull
    public static BlogDealHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlogDealHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and passes the view to bind, so the root-tag check below applies
        // here too.
        return bind(inflater.inflate(R.layout.blog_deal_home, null, false), component);
    }

    @NonNull
    public static BlogDealHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlogDealHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this exact layout tag; any other tag, null included, throws a
        // RuntimeException instead of building a binding over the wrong layout.
        if ("layout/blog_deal_home_0".equals(view.getTag())) {
            return new BlogDealHomeBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
