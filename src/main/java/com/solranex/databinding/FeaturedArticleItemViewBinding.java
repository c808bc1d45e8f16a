/*
 * Keeps one featured-article card in step with an Article model through the Android data binding
 * library. A caller gets an instance from inflate or bind, then passes the model to setArticle or
 * setVariable. Each of those, like the constructor through invalidateAll, sets a bit in
 * mDirtyFlags and asks the base class for a rebind. The later executeBindings pass takes and
 * clears those bits under a lock, reads all article properties at once, derives display values and
 * writes them into the card's child views.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Article;

public class FeaturedArticleItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is found by resource id; every slot in the mapped array comes from a
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView author;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView publishDate;
    @NonNull
    public final android.support.v7.widget.AppCompatRatingBar ratingBar;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private Article mArticle;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with 0x2.
     * Bit 0x1 marks a new article and bit 0x2 a full refresh; executeBindings acts when either is
     * set (mask 0x3).
     */
    private long mDirtyFlags = -1L;

    public FeaturedArticleItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the tagged views into a six-slot array; the indices below must match the
        // layout's tags, e.g. slot 5 is the author text and slot 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.author = (android.widget.TextView) bindings[5];
        this.author.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.publishDate = (android.widget.TextView) bindings[4];
        this.publishDate.setTag(null);
        this.ratingBar = (android.support.v7.widget.AppCompatRatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Without this first invalidation nothing would be bound until a setter ran; with no
        // article yet, the first pass clears the texts, hides the image and gives the title two
        // lines.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; this is harmless
                // because executeBindings treats both bits alike.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the article id is accepted; a value of another type makes the cast throw
        // ClassCastException, and any other id returns false.
        if (com.solranex.BR.article == variableId) {
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable Article Article) {
        // Only the flag update is locked; executeBindings reads mArticle after taking the flags,
        // so two calls before one pass bind just the latest article.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding about the change, then schedules
        // executeBindings.
        notifyPropertyChanged(com.solranex.BR.article);
        super.requestRebind();
    }
    @Nullable
    public Article getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (0 passed to super), so changes inside an
        // Article never refresh the views; only setArticle or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter running during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean articleImageUrlValidUrlJavaLangStringBoolean = false;
        String publishDateJavaTextDateFormatGetMediumDateFormatRootContext = null;
        int articleImageUrlValidUrlJavaLangStringmboundView1AndroidViewVISIBLEmboundView1AndroidViewGONE = 0;
        String articleTitle = null;
        boolean articleAuthorEmpty = false;
        int uiAuthorEmptyAuthorAndroidLinesInt1Int2 = 0;
        com.solranex.model.module.Article article = mArticle;
        java.util.Date articlePublicationDate = null;
        java.lang.String articleImageUrl = null;
        java.lang.String articleAuthor = null;
        float articleRating = 0f;

        // Both setArticle (0x1) and invalidateAll (0x2) fall inside this mask; if neither bit is
        // set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null article every read is skipped, so texts are null, the rating is 0,
                // isValidUrl(null) is false and isEmpty(null) is true.
                if (article != null) {
                    // read article.publicationDate
                    articlePublicationDate = article.getPublicationDate();
                    // read article.rating
                    articleRating = article.getRating();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.imageUrl
                    articleImageUrl = article.getImageUrl();
                    // read article.author
                    articleAuthor = article.getAuthor();
                }


                // read DateFormat.getMediumDateFormat(getRoot().getContext()).format(articlePublicationDate)
                publishDateJavaTextDateFormatGetMediumDateFormatRootContext = articlePublicationDate == null ? null : android.text.format.DateFormat.getMediumDateFormat(getRoot().getContext()).format(articlePublicationDate);
            // read URLUtil.isValidUrl(articleImageUrl)
            articleImageUrlValidUrlJavaLangStringBoolean = android.webkit.URLUtil.isValidUrl(articleImageUrl);
            // read TextUtils.isEmpty(articleAuthor)
            articleAuthorEmpty = android.text.TextUtils.isEmpty(articleAuthor);
        if((dirtyFlags & 0x3L) != 0) {
            if(articleImageUrlValidUrlJavaLangStringBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(articleAuthorEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // read URLUtil.isValidUrl(articleImageUrl) ? View.VISIBLE : View.GONE
                articleImageUrlValidUrlJavaLangStringmboundView1AndroidViewVISIBLEmboundView1AndroidViewGONE = articleImageUrlValidUrlJavaLangStringBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
                // read TextUtils.isEmpty(articleAuthor) ? 2 : 1
                uiAuthorEmptyAuthorAndroidLinesInt1Int2 = articleAuthorEmpty ? 2 : 1;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.author, articleAuthor);
            this.mboundView1.setVisibility(articleImageUrlValidUrlJavaLangStringmboundView1AndroidViewVISIBLEmboundView1AndroidViewGONE);
            // Passes the image_holder and image_broken drawables and no progress bar to the app's
            // Bindings.imageUrl.
            Bindings.imageUrl(this.mboundView1, articleImageUrl, getDrawableFromResource(this.mboundView1, R.drawable.image_holder), getDrawableFromResource(this.mboundView1, R.drawable.image_broken), (android.widget.ProgressBar) null);
            // Text comes from the medium date format for the root view's context; a null
            // publication date gives null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishDate, publishDateJavaTextDateFormatGetMediumDateFormatRootContext);
            // Receives the whole article, possibly null, rather than a single property.
            Bindings.ratingVisibility(this.ratingBar, article);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, articleRating);
            // The title may use the space left by a missing author: author "" makes
            // TextUtils.isEmpty true, so maxLines is 2, while author "Ann" gives 1.
            this.title.setMaxLines(uiAuthorEmptyAuthorAndroidLinesInt1Int2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
        }
    }
    @NonNull
    public static FeaturedArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FeaturedArticleItemViewBinding>inflate(inflater, R.layout.featured_article_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeaturedArticleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.featured_article_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static FeaturedArticleItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedArticleItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's literal is accepted; anything else, including
        // a null tag, throws RuntimeException.
        if (!"layout/featured_article_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedArticleItemViewBinding(bindingComponent, view);
    }
}
