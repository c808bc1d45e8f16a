/*
 * Binds one Article to the article-detail screen and forwards work to the included loading layout.
 * The constructor picks each view out of the inflated tree by slot index, and setArticle stores
 * the article and marks it dirty. executeBindings later reads every article field once and pushes
 * text, visibility, rating, gallery and category content into the views. Pending work is a bit
 * mask in mDirtyFlags guarded by synchronized(this): setters and change callbacks set bits, and
 * executeBindings snapshots and clears them. The static inflate/bind factories create instances,
 * and bind rejects a view whose tag does not name this layout.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Category;
import com.solranex.model.Picture;
import com.solranex.model.module.Article;
import com.solranex.ui.widget.webView.VideoEnabledWebView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Date;

public class ActArticleDetailBinding extends ViewDataBinding {
    /**
     * The 21 slots match the 21-entry array filled by mapBindings; slot 2 (the header frame)
     * includes brand_image_view, whose binding lands in slot 13 (loadingView).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(21);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(2, new String[] {"brand_image_view"},
                new int[] {13}, new int[] {R.layout.brand_image_view});
        // Views that carry only an id map to slots 14 to 20; the constructor fetches them but does
        // not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.contentView, 17);
        sViewsWithIds.put(R.id.content, 18);
        sViewsWithIds.put(R.id.webView, 19);
        sViewsWithIds.put(R.id.errorView, 20);
    }

    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final FlexboxLayout categories;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final SwipeRefreshLayout contentView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final RecyclerView gallery;
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView reviewCount;
    @NonNull
    private final FrameLayout headerFrame;
    @NonNull
    private final TextView authorLabel;
    @NonNull
    private final TextView authorView;
    @NonNull
    private final TextView dateLabel;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final AppCompatRatingBar ratingBar;
    @NonNull
    public final LinearLayout rating;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final VideoEnabledWebView webView;
    /**
     * May be null; executeBindings then keeps its defaults (0 reviews, null author, null gallery),
     * so the author row and the gallery end up GONE.
     */
    @Nullable
    private Article mArticle;

    /**
     * Starts at -1 (all bits) until the constructor's invalidateAll sets 0x4. Bit 0x1 means
     * loadingView changed, 0x2 means a new article, and 0x4 forces a full rebind.
     */
    private long mDirtyFlags = -1;

    public ActArticleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the root and fills an array indexed by slot; every cast below assumes the layout's
        // views sit at exactly these slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[14];
        this.categories = (FlexboxLayout) bindings[12];
        this.categories.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[15];
        this.content = (LinearLayout) bindings[18];
        this.contentView = (SwipeRefreshLayout) bindings[17];
        this.errorView = (TextView) bindings[20];
        this.gallery = (RecyclerView) bindings[11];
        this.gallery.setTag(null);
        this.loadingView = (BrandImageViewBinding) bindings[13];
        // Registers the included binding as observed field 0, so its changes arrive through
        // onFieldChange.
        setContainedBinding(this.loadingView);
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.reviewCount = (TextView) bindings[10];
        this.reviewCount.setTag(null);
        this.headerFrame = (FrameLayout) bindings[2];
        this.headerFrame.setTag(null);
        this.authorLabel = (TextView) bindings[4];
        this.authorLabel.setTag(null);
        this.authorView = (TextView) bindings[5];
        this.authorView.setTag(null);
        this.dateLabel = (TextView) bindings[6];
        this.dateLabel.setTag(null);
        this.dateView = (TextView) bindings[7];
        this.dateView.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[9];
        this.ratingBar.setTag(null);
        this.rating = (LinearLayout) bindings[8];
        this.rating.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.toolbar = (Toolbar) bindings[16];
        this.webView = (VideoEnabledWebView) bindings[19];
        setRootTag(root);
        // Schedules the first bind; the views stay empty until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: it replaces pending bits with 0x4, which falls inside the 0x6
            // mask that executeBindings tests, so every article view is rewritten.
            mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so a full rebind reaches it as well.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding counts as pending if its own flags are set or its included layout still has
        // work.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the "article" variable
        if (com.solranex.BR.article == variableId) {
            setArticle((Article) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Views are not touched here: the article is stored, bit 0x2 is set, listeners are told, and
     * the real update happens on the next executeBindings.
     */
    public void setArticle(@Nullable Article Article) {
        this.mArticle = Article;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.article);
        super.requestRebind();
    }

    @Nullable
    public Article getArticle() {
        return mArticle;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and reports a change. That bit lies outside 0x6, so it triggers
     * no article work, only the executeBindingsOn call at the end.
     */
    private boolean onChangeLoadingView(BrandImageViewBinding LoadingView, int fieldId) {
        switch (fieldId) {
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
        // Flags are copied and cleared under the lock, so a setArticle during this pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Article article = mArticle;
        int reviewsGetReviews6 = 0;
        Date articleGetPublicationDate3 = null;
        float articleGetRating7 = 0f;
        String articleGetTitle2 = null;
        String articleGetAbstractText2 = null;
        ArrayList<Category> articleGetCategories3 = null;
        String articleGetAuthor5 = null;
        ArrayList<Picture> articleGetGallery4 = null;
        String mboundView10ResourcesGetQuantityStringIntegerArticleGetReviews7 = null;
        boolean articleGetAuthorIsEmpty0 = false;
        boolean articleGalleryNull1 = false;
        int articleGalleryNullViewGONEViewVISIBLE8 = 0;
        int articleGetAuthorIsEmptyViewGONEViewVISIBLE0 = 0;
        // 0x6 covers a new article (0x2) or invalidateAll (0x4); a pass caused only by 0x1 skips
        // all article views.
        if ((dirtyFlags & 0x6L) != 0) {

            // For a null article the defaults stay: the plural is built for 0,
            // TextUtils.isEmpty(null) is true so the author row hides, and a null gallery hides
            // the gallery.
            if (article != null) {
                // read article.reviews
                reviewsGetReviews6 = article.getReviews();
                // read article.publicationDate
                articleGetPublicationDate3 = article.getPublicationDate();
                // read article.rating
                articleGetRating7 = article.getRating();
                // read article.title
                articleGetTitle2 = article.getTitle();
                // read article.abstractText
                articleGetAbstractText2 = article.getAbstractText();
                // read article.categories
                articleGetCategories3 = article.getCategories();
                // read article.author
                articleGetAuthor5 = article.getAuthor();
                // read article.gallery
                articleGetGallery4 = article.getGallery();
            }
            // read @plurals/_5_reviews
            mboundView10ResourcesGetQuantityStringIntegerArticleGetReviews7 =
                this.reviewCount.getResources().getQuantityString(R.plurals._5_reviews,
                    reviewsGetReviews6, reviewsGetReviews6);

            // read TextUtils.isEmpty(article.author)
            articleGetAuthorIsEmpty0 = TextUtils.isEmpty(articleGetAuthor5);
            // read article.gallery == null
            articleGalleryNull1 = (articleGetGallery4) == (null);
            // Bits 0x10/0x8 record which author branch was taken, in the local copy only.
            if ((dirtyFlags & 0x6L) != 0) {
                if (articleGetAuthorIsEmpty0) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Bit 0x20 means the gallery is non-null and gates the isEmpty read below; 0x40 means
            // it is null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (articleGalleryNull1) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read TextUtils.isEmpty(article.author) ? View.GONE : View.VISIBLE
            articleGetAuthorIsEmptyViewGONEViewVISIBLE0 = articleGetAuthorIsEmpty0 ? View.GONE : View.VISIBLE;
        }
        boolean articleGalleryIsEmiptyGetGallery4 = false;
        // isEmpty is called only when 0x20 says the list exists, so a null gallery never reaches
        // the call.
        if ((dirtyFlags & 0x20L) != 0) {

            if (articleGetGallery4 != null) {
                // read article.gallery.isEmpty()
                articleGalleryIsEmiptyGetGallery4 = articleGetGallery4.isEmpty();
            }
        }
        // A null or empty gallery hides the list. For example, null gives true and GONE, an empty
        // list gives GONE, and three pictures give false and VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read article.gallery == null ? true : article.gallery.isEmpty()
                articleGalleryIsEmiptyGetGallery4 = articleGalleryNull1 ? true : articleGalleryIsEmiptyGetGallery4;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (articleGalleryIsEmiptyGetGallery4) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read article.gallery == null ? true : article.gallery.isEmpty() ? View.GONE : View.VISIBLE
                articleGalleryNullViewGONEViewVISIBLE8 = articleGalleryIsEmiptyGetGallery4 ? View.GONE : View.VISIBLE;
        }
        // Author label, author text and date label share one visibility: an author of "" or null
        // makes all three GONE, while dateView keeps showing the relative time.
        if ((dirtyFlags & 0x6L) != 0) {

            // The article colour is resolved from resources on each pass and passed to the
            // category chips; the gallery binding below gets it too.
            Bindings.categoriesChip(this.categories, articleGetCategories3, getColorFromResource(this.categories, R.color.article), null);
            this.gallery.setVisibility(articleGalleryNullViewGONEViewVISIBLE8);
            Bindings.gallery(this.gallery, articleGetGallery4, getColorFromResource(this.gallery, R.color.article));
            TextViewBindingAdapter.setText(this.titleView, articleGetTitle2);
            TextViewBindingAdapter.setText(this.reviewCount, mboundView10ResourcesGetQuantityStringIntegerArticleGetReviews7);
            this.authorLabel.setVisibility(articleGetAuthorIsEmptyViewGONEViewVISIBLE0);
            this.authorView.setVisibility(articleGetAuthorIsEmptyViewGONEViewVISIBLE0);
            TextViewBindingAdapter.setText(this.authorView, articleGetAuthor5);
            this.dateLabel.setVisibility(articleGetAuthorIsEmptyViewGONEViewVISIBLE0);
            Bindings.relativeTimeSpan(this.dateView, articleGetPublicationDate3);
            RatingBarBindingAdapter.setRating(this.ratingBar, articleGetRating7);
            // Receives the whole article, which may be null, not just its rating.
            Bindings.ratingVisibility(this.rating, article);
            // The view held in the field named title receives the abstract text; the article title
            // goes to titleView.
            TextViewBindingAdapter.setText(this.title, articleGetAbstractText2);
        }
        // Runs on every pass, whatever the flags, so the loading layout applies its own pending
        // changes.
        executeBindingsOn(loadingView);
    }
    @NonNull
    public static ActArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which creates the binding for this layout and
        // attaches it to root when attachToRoot is true.
        return DataBindingUtil.<ActArticleDetailBinding>inflate(inflater, R.layout.act_article_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from XML are not applied, and then
        // binds the result.
        return bind(inflater.inflate(R.layout.act_article_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActArticleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActArticleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from act_article_detail carries this tag; any other view, or one
        // with no tag, throws.
        if (!"layout/act_article_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActArticleDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): article
    flag mapping end*/
}
