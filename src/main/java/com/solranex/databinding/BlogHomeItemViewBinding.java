/*
 * Binds one blog entry to a card: an image, a title and a relative publish time, with a clock icon
 * before the date. setBlog stores the Blog, sets bit 1 in mDirtyFlags and requests a rebind.
 * executeBindings later reads the stored Blog, works out the values and writes them to the views.
 * invalidateAll sets bit 2, which reapplies everything, including the icon, which depends on no
 * variable. No observable fields are watched, so changes made inside a Blog object appear only
 * after setBlog or invalidateAll.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Blog;

import java.util.Date;

public class BlogHomeItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final AppCompatTextView publishDate;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private Blog mBlog;
    /**
     * Bit 1 means the blog changed; bit 2 means a full invalidation.
     */
    private long mDirtyFlags;

    public BlogHomeItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots, all found through binding tags, because there are no includes and no id-only
        // views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.publishDate = (AppCompatTextView) bindings[3];
        this.publishDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the blog id and returns false for any other; a value of another type fails
        // the cast with a ClassCastException.
        if (com.solranex.BR.blog == variableId) {
            setBlog((Blog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBlog(@Nullable Blog blog) {
        this.mBlog = blog;
        synchronized (this) {
            // The bit is set under the lock so it cannot interleave with executeBindings taking
            // and clearing its snapshot.
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners watching this binding as an Observable that the blog property
        // changed.
        notifyPropertyChanged(com.solranex.BR.blog);
        super.requestRebind();
    }

    @Nullable
    public Blog getBlog() {
        return this.mBlog;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step; a setter called after this sets fresh
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Blog blog = this.mBlog;
        String imageUrl = null;
        String title = null;
        Date date = null;
        int mboundView1VISIBLEGONE = 0;
        // Mask 3 matches either a blog change or a full invalidation; a null blog leaves the url,
        // title and date all null.
        if ((dirtyFlags & 3) != 0) {
            if (blog != null) {
                imageUrl = blog.getImageUrl();
                title = blog.getTitle();
                date = blog.getPublishDate();
            }
            // Controls the image's visibility: a null or empty url gives false, so the ImageView
            // gets 8 (View.GONE); a well-formed http or https url gives true, and it stays at 0
            // (View.VISIBLE).
            boolean imageUrlValid = URLUtil.isValidUrl(imageUrl);
            if ((dirtyFlags & 3) != 0) {
                if (imageUrlValid) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (!imageUrlValid) {
                mboundView1VISIBLEGONE = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setVisibility(mboundView1VISIBLEGONE);
            Drawable drawable = null;
            // The image loader receives the url even when it is invalid, with null placeholder and
            // error drawables and no progress bar.
            Bindings.imageUrl(this.mboundView1, imageUrl, drawable, drawable, (ProgressBar) null);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            // A null date is passed through unchanged to the shared relative-time formatter.
            Bindings.relativeDateTimeSpan(this.publishDate, date);
        }
        // The icon is fixed, so it is set only on a full invalidation (bit 2), not on every blog
        // change.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.publishDate, getDrawableFromResource(this.publishDate, R.drawable.ic_access_time_black_16dp));
        }
    }

    @NonNull
    public static BlogHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlogHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (BlogHomeItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.blog_home_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static BlogHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlogHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.blog_home_item_view, null, false), component);
    }

    @NonNull
    public static BlogHomeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlogHomeItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any other root tag, null included, throws a RuntimeException instead of building a
        // binding.
        if ("layout/blog_home_item_view_0".equals(view.getTag())) {
            return new BlogHomeItemViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
