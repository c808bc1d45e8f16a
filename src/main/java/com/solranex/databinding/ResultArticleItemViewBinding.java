/*
 * Binds one Article to a card layout that holds a title, a rating bar, a publish date, an author
 * line and an image. A caller creates the binding with inflate or bind and then calls setArticle.
 * setArticle stores the article, sets a dirty bit and requests a rebind. executeBindings later
 * reads the article, derives display strings and visibilities, and pushes them into the views. The
 * dirty-bit field is the state shared between the setters and executeBindings, and every read or
 * write of it happens under a lock on the binding.
 */
package com.solranex.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.format.DateFormat;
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
import com.solranex.model.module.Article;

import java.util.Date;

public class ResultArticleItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView cardView;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    private final TextView authorView;
    @NonNull
    private final ImageView imageView;
    @NonNull
    public final TextView publishDate;
    @NonNull
    public final TextView title;

    @Nullable
    private Article mArticle;

    /**
     * Dirty bits: 1 means the article changed and 2 means a full rebind was requested. The field
     * starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with 2 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public ResultArticleItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's six tagged views into an array. The indexes read below (0 card, 1
        // title, 2 rating, 3 date, 4 author, 5 image) must match that layout's order, or the casts
        // fail.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        // Each mapped view has its tag cleared after mapping, and setRootTag then ties the root
        // view to this binding.
        this.cardView.setTag(null);
        this.authorView = (TextView) bindings[4];
        this.authorView.setTag(null);
        this.imageView = (ImageView) bindings[5];
        this.imageView.setTag(null);
        this.publishDate = (TextView) bindings[3];
        this.publishDate.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every view even if setArticle is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, because bit 2 alone is enough:
            // executeBindings treats either bit 1 or bit 2 as a reason to redo every view.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over from setArticle or invalidateAll means a pass is still due, until
            // executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the article variable id is accepted, and a value of another type for that id throws
        // ClassCastException at the cast. Any other id returns false and changes nothing.
        if (com.solranex.BR.article == variableId) {
            setArticle((Article) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setArticle(@Nullable Article Article) {
        // The reference is stored outside the lock, and only the flag update is synchronized.
        this.mArticle = Article;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.solranex.BR.article);
        super.requestRebind();
    }

    @Nullable
    public Article getArticle() {
        return mArticle;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Article article = mArticle; // Variable containing custom class Article
        Date date = null; // Date containing moment when the article was published
        String articleTitle = null; // String containing article title
        float ratingValue = 0.0f; // Float containing item rating value
        String imageUrlString = null; // String containing article image url
        String authorString = null;
        String byAuthor = null;
        String dateString = null;
        int visibleImageUrl = View.VISIBLE;
        int visibleAuthor = View.VISIBLE;

        // Extract the data from the Article object
        if ((dirtyFlags & 3) != 0) {
            // With mask 3, either bit causes recomputation. After invalidateAll the flags are 2 (2
            // & 3 = 2), and after setArticle they include 1. A null article leaves the date,
            // title, URL and author null and the rating at 0.0.
            if (article != null) {
                date = article.getPublicationDate();
                ratingValue = article.getRating();
                articleTitle = article.getTitle();
                imageUrlString = article.getImageUrl();
                authorString = article.getAuthor();
            }

            // Extract information from date attribute
            Context context = getRoot().getContext();
            // Date text uses the device's medium date format, taken from the root view's context.
            // A null date leaves dateString null, which clears the date view.
            java.text.DateFormat dateFormat = DateFormat.getMediumDateFormat(context);
            if (date != null) {
                dateString = dateFormat.format(date);
            }

            // Check if the image url is valid
            boolean imageUrl = URLUtil.isValidUrl(imageUrlString);

            // Check if the author is missing
            boolean emptyAuthor = TextUtils.isEmpty(authorString);

            // The author line is formatted from a string resource with the author as its argument.
            // It is built even when the author is empty, but the view is then hidden.
            byAuthor = authorView.getResources().getString(R.string.by_author, authorString);

            if (!imageUrl) {
                dirtyFlags |= 16;
            } else {
                dirtyFlags |= 32;
            }

            if (emptyAuthor) {
                dirtyFlags |= 8;
            } else {
                dirtyFlags |= 4;
            }

            // URLUtil.isValidUrl returns false for null or empty input, so an article without an
            // image URL gets GONE for the image view.
            visibleImageUrl = imageUrl ? View.VISIBLE : View.GONE;

            // TextUtils.isEmpty is true for both null and "", so a missing author hides the author
            // line.
            visibleAuthor = emptyAuthor ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 3) != 0) {
            // Every view is written in this one block, so both an article change and a full rebind
            // refresh all of them together.
            this.authorView.setVisibility(visibleAuthor);
            TextViewBindingAdapter.setText(this.authorView, byAuthor);
            this.imageView.setVisibility(visibleImageUrl);
            // Using Custom BindingAdapter
            Bindings.imageUrl(imageView, imageUrlString, getDrawableFromResource(imageView, R.drawable.image_holder), getDrawableFromResource(imageView, R.drawable.image_broken), (ProgressBar) null);
            // Data Binding
            TextViewBindingAdapter.setText(this.publishDate, dateString);
            // Custom Binding
            Bindings.ratingVisibility(ratingBar, article);

            // The rating is still set from the article's value, which is 0.0 when the article is
            // null, after ratingVisibility has been given the whole article.
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingValue);
            TextViewBindingAdapter.setText(this.title, articleTitle);
        }
    }

    @NonNull
    public static ResultArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it. The cast relies on
        // the layout id belonging to this class.
        return (ResultArticleItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.result_article_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ResultArticleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the new root through bind so its tag is checked.
        return bind(inflater.inflate(R.layout.result_article_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static ResultArticleItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultArticleItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. A view from any other layout fails
        // here with a RuntimeException that shows the tag found.
        if (!"layout/result_article_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultArticleItemViewBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields with the superclass, so there are no field
        // changes to handle and none are reported.
        return false;
    }
}
