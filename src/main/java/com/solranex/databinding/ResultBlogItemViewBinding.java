/*
 * Binds one Blog to a card layout with a title, a publish date, a summary and an image. The
 * binding is created through inflate or bind. setBlog stores the blog, sets a dirty bit and
 * requests a rebind. executeBindings then copies the blog's values into the views, handing the
 * date to Bindings.relativeTimeSpan instead of formatting it here. The dirty-bit field is shared
 * state that the setters and executeBindings read and write under a lock on the binding.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class ResultBlogItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ImageView imageView;
    @NonNull
    public final TextView publishDate;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView title;

    @Nullable
    private Blog mBlog;

    /**
     * Bit 1 marks a blog change and bit 2 a full rebind. The starting value of -1 is replaced by 2
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ResultBlogItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five tagged views are mapped: 0 card, 1 title, 2 date, 3 summary, 4 image. The casts
        // below depend on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.publishDate = (TextView) bindings[2];
        this.publishDate.setTag(null);
        this.summary = (TextView) bindings[3];
        this.summary.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Ensures a first binding pass runs before setBlog is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than ORing it is enough, because executeBindings treats bit 1 and
            // bit 2 alike.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the blog id is handled. Any other id returns false and leaves the binding
        // unchanged.
        if (com.solranex.BR.blog == variableId) {
            setBlog((Blog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBlog(@Nullable Blog Blog) {
        // Null is accepted. The next pass then clears the texts and hides the image.
        this.mBlog = Blog;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.solranex.BR.blog);
        super.requestRebind();
    }

    @Nullable
    public Blog getBlog() {
        return mBlog;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setBlog during this pass sets
            // a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Blog blog = mBlog; // Variable containing custom class Blog
        String blogLongString = null; // String containing  Blog content
        Date date = null; // Date containing moment when the blog was published
        String blogTitle = null; // String containing blog title
        String imageUrlString = null; // String containing blog image url
        int visibleImageUrl = View.VISIBLE;


        // Extract the data from the Blog object
        if ((dirtyFlags & 3) != 0) {
            // A null blog leaves every value null, so the texts are cleared and, since there is no
            // valid URL, the image is hidden.
            if (blog != null) {
                imageUrlString = blog.getImageUrl();
                // The summary view is filled from getContent, not from a separate summary
                // property.
                blogLongString = blog.getContent();
                blogTitle = blog.getTitle();
                date = blog.getPublishDate();
            }

            // Check if the image url is valid
            boolean imageUrl = URLUtil.isValidUrl(imageUrlString);

            // These extra bits live only in the local copy, since the field was already cleared
            // above.
            if (!imageUrl) {
                dirtyFlags |= 4;
            } else {
                dirtyFlags |= 8;
            }

            // Any URL that isValidUrl rejects gives GONE, including null or empty; for example, a
            // blog whose imageUrl is null has its image view hidden.
            visibleImageUrl = imageUrl ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3) != 0) {
            // Visibility is set in the same pass as the image load, so a hidden view still goes
            // through the image adapter with the same URL.
            this.imageView.setVisibility(visibleImageUrl);
            // Using Custom BindingAdapter
            Bindings.imageUrl(imageView, imageUrlString, getDrawableFromResource(imageView, R.drawable.image_holder), getDrawableFromResource(imageView, R.drawable.image_broken), (ProgressBar) null);
            // The raw Date, possibly null, goes to the custom adapter, and no formatting happens
            // in this class.
            Bindings.relativeTimeSpan(publishDate, date);
            TextViewBindingAdapter.setText(this.summary, blogLongString);
            TextViewBindingAdapter.setText(this.title, blogTitle);
        }
    }

    @NonNull
    public static ResultBlogItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultBlogItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding. The cast relies on the
        // layout id belonging to this class.
        return (ResultBlogItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.result_blog_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ResultBlogItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultBlogItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.result_blog_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static ResultBlogItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultBlogItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's binding tag is rejected with a RuntimeException that
        // shows the tag it had.
        if (!"layout/result_blog_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultBlogItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered in the constructor (count 0), so no field change is
        // ever reported.
        return false;
    }
}
