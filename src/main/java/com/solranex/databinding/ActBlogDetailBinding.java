/*
 * Maps the inflated act_blog_detail view tree into typed fields, then pushes a Blog's image URL
 * and title into the header image and title text. setBlog stores the blog and sets dirty bit 2.
 * executeBindings later takes and clears the flags under the lock, and reruns the image and text
 * adapters only when bit 2 or the full-rebind bit 4 is set. The included loading binding is
 * invalidated, queried and executed along with this one, so its pending work counts as this
 * binding's. The bind methods check the root tag before constructing.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Blog;

/**
 * Binding for the blog post screen: header image and title taken from a Blog, plus the app bar,
 * content, web view, loading and error views the activity drives itself.
 */
public class ActBlogDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view that has an id but no binding tag its slot in the bindings array, so that
     * mapBindings can place it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final SwipeRefreshLayout contentView;
    @NonNull
    public final TextView errorView;
    /**
     * Binding of the included brand_image_view, taken from slot 4 and registered as a child
     * binding in the constructor.
     */
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Read only in executeBindings and may be null, in which case the image URL and title passed
     * on are null too.
     */
    @Nullable
    private Blog mBlog;
    /**
     * Bit mask of pending work: 1 means the loading binding changed, 2 means the blog was set and
     * 4 means a full rebind.
     */
    private long mDirtyFlags;

    static {
        // Eleven view slots: 0 to 3 are tagged, 4 holds the included loading binding, and 5 to 10
        // are found by id.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[]{"brand_image_view"}, new int[]{4}, new int[]{R.layout.brand_image_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.contentView, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.webView, 9);
        sViewsWithIds.put(R.id.errorView, 10);
    }

    public ActBlogDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single local observable field: the included loading binding.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll below narrows the mask to 4, so hasPendingBindings
        // is true from the start either way.
        this.mDirtyFlags = -1;
        // Fills an 11-slot array: tagged views land at their tag index, views with ids at the
        // index from sViewsWithIds, and slot 4 gets the binding of the included layout.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[5];
        this.content = (LinearLayout) bindings[8];
        this.contentView = (SwipeRefreshLayout) bindings[7];
        this.errorView = (TextView) bindings[10];
        this.loadingView = (BrandImageViewBinding) bindings[4];
        setContainedBinding(this.loadingView);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The binding tags are only needed to locate the views, so they are cleared once the views
        // are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.webView = (WebView) bindings[9];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Must come last, because invalidateAll reaches into loadingView, which is only assigned
        // above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind flag; bit 1 marks the loading binding and bit 2 is set by
            // setBlog.
            this.mDirtyFlags = 4;
        }
        // The child gets its own full rebind, because its flags are kept apart from this
        // binding's.
        this.loadingView.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any own bit counts, including bit 1, which no expression in this layout reads.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id but the blog, so a caller can tell that the variable does not
     * belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the blog.
        if (com.solranex.BR.blog == variableId) {
            // A value of another type fails this cast with a ClassCastException, while null passes
            // and is stored.
            setBlog((Blog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Blog is read directly, so changes inside the object show only after setBlog is called again.
     */
    public void setBlog(@Nullable Blog blog) {
        this.mBlog = blog;
        synchronized (this) {
            // Bit 2 is one of the two bits that executeBindings tests with mask 6.
            this.mDirtyFlags |= 2;
        }
        // Tells the listeners of this binding that the blog property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(com.solranex.BR.blog);
        super.requestRebind();
    }

    @Nullable
    public Blog getBlog() {
        return this.mBlog;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included binding follows the same lifecycle as this one.
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included loading binding. Any other id is unhandled and returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingView(BrandImageViewBinding LoadingView, int fieldId) {
        // Only field id 0 marks bit 1. Bit 1 is not in mask 6, so it causes no header rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a setBlog that lands after
            // this point sets a fresh bit and gets its own pass.
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so both getters below use the same object even if setBlog runs
        // in the meantime.
        Blog blog = this.mBlog;
        String imageUrl = null;
        String title = null;
        // Mask 6 covers bit 2 (setBlog) and bit 4 (full rebind). For example, after invalidateAll
        // the flags are 4 and 4 & 6 = 4, so the header is bound. After only a loading-view change
        // the flags are 1 and 1 & 6 = 0, so the header is skipped.
        if ((dirtyFlags & 6) != 0) {
            // A null blog leaves both values null, and they are still passed to the adapters
            // below.
            if (blog != null) {
                imageUrl = blog.getImageUrl();
                title = blog.getTitle();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            Drawable drawable = null;
            // Both drawable arguments are null and no progress bar is given. What imageUrl does
            // with them is decided inside Bindings.
            Bindings.imageUrl(this.mboundView1, imageUrl, drawable, drawable, (ProgressBar) null);
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        // Called on every pass whatever the flags are, so that the child can run its own pending
        // work.
        executeBindingsOn(this.loadingView);
    }

    @NonNull
    public static ActBlogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBlogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil builds the binding registered for this layout, and the cast assumes that
        // it is this class.
        return (ActBlogDetailBinding) DataBindingUtil.inflate(inflater, R.layout.act_blog_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBlogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent, then handed to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.act_blog_detail, null, false), component);
    }

    @NonNull
    public static ActBlogDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBlogDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only the _0 form of the root tag is accepted. Any other tag, or a null tag, throws.
        if ("layout/act_blog_detail_0".equals(view.getTag())) {
            return new ActBlogDetailBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
