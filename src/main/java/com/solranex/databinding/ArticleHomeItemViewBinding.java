/*
 * Binds one article card: an ImageView, three TextViews for title, abstract and publication date,
 * and a rating bar, with a click listener on the card root. Two variables feed it, the Handlers
 * object and the Article; each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings reads the article's values and writes them into the views, hiding the abstract
 * when it is empty and the image when its URL is not valid. Clicks go through one listener made in
 * the constructor, which reads the current handlers and article when the click happens and calls
 * onClickArticle.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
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
import com.solranex.ui.article.home.ArticleHomeActivity;

import java.util.Date;

public class ArticleHomeItemViewBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final ImageView image;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final AppCompatRatingBar mboundView5;
    @Nullable
    private ArticleHomeActivity.Handlers mHandlers;
    @Nullable
    private Article mArticle;
    /**
     * The one click listener for the card; it routes clicks to _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Bit 1 marks new handlers, bit 2 a new article and bit 4 a full invalidation; it is read and
     * written only while synchronized on this.
     */
    private long mDirtyFlags;

    public ArticleHomeItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields are registered, which is why onFieldChange below returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: the card root at 0 and the five content views at 1 to 5, each with its layout
        // tag cleared once mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag((String) null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag((String) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((String) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((String) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((String) null);
        this.mboundView5 = (AppCompatRatingBar) bindings[5];
        this.mboundView5.setTag((String) null);
        this.setRootTag(root);
        // The listener is made once and attached in executeBindings only when bit 4 is set, which
        // happens through invalidateAll.
        this.mCallback10 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the 6 mask in executeBindings, so a full invalidation both
            // refreshes the article views and attaches the click listener.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.solranex.BR.handlers == variableId) {
            this.setHandlers((ArticleHomeActivity.Handlers) variable);
        } else {
            // Apart from handlers, id 3 is the only other id accepted and it is stored as the
            // article; any other id returns false so the caller knows nothing was set.
            if (3 != variableId) {
                return false;
            }

            this.setArticle((Article) variable);
        }

        return true;
    }

    public void setHandlers(@Nullable ArticleHomeActivity.Handlers handlers) {
        this.mHandlers = handlers;
        synchronized (this) {
            // Bit 1 is caught by neither the 6 nor the 4 mask in executeBindings, so new handlers
            // change no view; they still take effect because a click reads mHandlers at the moment
            // it happens.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(com.solranex.BR.handlers);
        super.requestRebind();
    }

    @Nullable
    public ArticleHomeActivity.Handlers getHandlers() {
        return this.mHandlers;
    }

    public void setArticle(@Nullable Article article) {
        this.mArticle = article;
        synchronized (this) {
            // Bit 2 makes the next pass rewrite every article view.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(com.solranex.BR.article);
        super.requestRebind();
    }

    @Nullable
    public Article getArticle() {
        return this.mArticle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ArticleHomeActivity.Handlers handlers = this.mHandlers;
        Article article = this.mArticle;
        // The 6 mask covers the article bit and the full-invalidation bit: with flags 1 (handlers
        // only) the result is 0 and every view keeps its value.
        long dirtyFlagsPlus = dirtyFlags & 6L;
        int imageVisibility = 0;
        String title;
        String abstractText;
        String imageUrl;
        Date publicationDate;
        int abstractVisibility;
        float rating;
        if (dirtyFlagsPlus != 0L) {
            // A null article leaves the texts, date and URL null and the rating 0, so the abstract
            // is hidden and the image too, since a null URL is not a valid one.
            if (article != null) {
                publicationDate = article.getPublicationDate();
                rating = article.getRating();
                title = article.getTitle();
                abstractText = article.getAbstractText();
                imageUrl = article.getImageUrl();
            } else {
                abstractText = null;
                imageUrl = null;
                publicationDate = null;
                title = null;
                rating = 0.0F;
            }

            // Example: an article with an empty abstract and a valid image URL gives
            // abstractVisibility 8 and imageVisibility 0, so the abstract is hidden and the image
            // is shown.
            boolean abstractEmpty = TextUtils.isEmpty(abstractText);
            boolean validImageUrl = URLUtil.isValidUrl(imageUrl);
            if (dirtyFlagsPlus != 0L) {
                if (abstractEmpty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags = validImageUrl ? dirtyFlags | 64L : dirtyFlags | 32L;
            }

            // 8 is View.GONE
            abstractVisibility = abstractEmpty ? 8 : 0;
            // imageVisibility keeps its starting value 0, visible, unless the URL fails the check.
            if (!validImageUrl) {
                imageVisibility = 8;
            }
        } else {
            title = null;
            abstractText = null;
            imageUrl = null;
            publicationDate = null;
            abstractVisibility = 0;
            rating = 0.0F;
        }

        // Views are written only when the article changed or everything was invalidated.
        if ((dirtyFlags & 6L) != 0L) {
            this.image.setVisibility(imageVisibility);
            Drawable noDrawable = null;
            // The URL is passed on even when the image was hidden just above.
            Bindings.imageUrl(this.image, imageUrl, noDrawable, noDrawable, (ProgressBar) null);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            TextViewBindingAdapter.setText(this.mboundView3, abstractText);
            this.mboundView3.setVisibility(abstractVisibility);
            Bindings.displayDate(this.mboundView4, publicationDate);
            // ratingVisibility gets the article itself, which may be null, before the rating value
            // is set.
            Bindings.ratingVisibility(this.mboundView5, article);
            RatingBarBindingAdapter.setRating(this.mboundView5, rating);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on a full invalidation, since the listener object never changes.
            this.mboundView0.setOnClickListener(this.mCallback10);
        }

    }

    /**
     * sourceId is not read because this binding owns one callback, made with id 1. The fields are
     * read at click time, so the handlers and article current at that moment are used; with no
     * handlers the click does nothing, while a null article is still passed on.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ArticleHomeActivity.Handlers handlers = this.mHandlers;
        Article article = this.mArticle;
        boolean hasHandlers = handlers != null;
        if (hasHandlers) {
            handlers.onClickArticle(article);
        }

    }

    @NonNull
    public static ArticleHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArticleHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item layout and creates this binding for its root.
        return (ArticleHomeItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.article_home_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArticleHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArticleHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller places the returned root; bind checks its tag.
        return bind(inflater.inflate(R.layout.article_home_item_view, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ArticleHomeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArticleHomeItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, reporting the tag that was found.
        if (!"layout/article_home_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ArticleHomeItemViewBinding(bindingComponent, view);
        }
    }

}
