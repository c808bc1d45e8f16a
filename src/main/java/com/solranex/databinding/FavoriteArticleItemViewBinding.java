/*
 * Fills a favorite-article card from an Article and a Boolean checked flag. Each setter sets its
 * own dirty bit and requests a rebind. executeBindings snapshots and clears the bits, then updates
 * only the views whose inputs changed, using masks that each include the full-invalidate bit 0x4.
 * The image view is shown only when the article's image URL passes URLUtil.isValidUrl, and the
 * type label comes from fixed string and color resources. The static inflate and bind methods
 * create or wrap views of R.layout.favorite_article_item_view.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.solranex.model.module.Article;

/**
 * Binds a favorite article card: title, image shown only for a valid URL, a checked marker, and a
 * fixed article type label.
 */
public class FavoriteArticleItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView cardview;
    @NonNull
    public final AppCompatTextView favoriteType;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private Article mArticle;
    @Nullable
    private Boolean mChecked;
    /**
     * Bits 0x1 article, 0x2 checked, 0x4 the constant type label.
     */
    private long mDirtyFlags = -1L;

    public FavoriteArticleItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five tagged slots: card root 0, title 1, type label 2, image 3 and the checked marker
        // view 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardview = (CardView) bindings[0];
        this.cardview.setTag(null);
        this.favoriteType = (AppCompatTextView) bindings[2];
        this.favoriteType.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // setRootTag links this binding to its root view; invalidateAll then queues the first full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with 0x4 only; because masks 0x5 and 0x6 both include that bit,
            // every view is rebound on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 8 are the variable ids of article and checked.
        if (com.solranex.BR.article == variableId) {
            setArticle((Article) variable);
        } else if (com.solranex.BR.checked == variableId) {
            setChecked((Boolean) variable);
        } else {
            // Any other id returns false, so the variable is not part of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setArticle(@Nullable Article Article) {
        this.mArticle = Article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.article);
        super.requestRebind();
    }

    @Nullable
    public Article getArticle() {
        return mArticle;
    }

    /**
     * A null value shows the same as false.
     */
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.checked);
        super.requestRebind();
    }

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits while holding the lock lets setters that run during binding mark
            // new work for a later pass.
            mDirtyFlags = 0;
        }
        Article Article = mArticle;
        Boolean Checked = mChecked;
        String ArticleImageUrl = null;
        String ArticleTitle = null;
        int articleImageVisibility = 0;
        boolean baseCheckedGet = false;

        // 0x5 covers the article bit and the full-invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null article gives a null URL and a null title; isValidUrl rejects null, so the
            // image ends up GONE and the title is cleared.
            ArticleImageUrl = (Article != null) ? Article.getImageUrl() : null;
            ArticleTitle = (Article != null) ? Article.getTitle() : null;
            // an invalid image url collapses the image
            articleImageVisibility = URLUtil.isValidUrl(ArticleImageUrl) ? View.VISIBLE : View.GONE;
        }
        // Example: after setArticle alone the bits are 0x1, which fails 0x6, so baseCheckedGet
        // stays false but the marker is left as it was, because the 0x6 block below is also
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            baseCheckedGet = Checked != null ? Checked : false;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Only on a full invalidate, since the label text and color never change.
            Bindings.favoriteType(this.favoriteType, this.favoriteType.getResources().getString(R.string.article), getColorFromResource(this.favoriteType, R.color.article));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setVisibility(articleImageVisibility);
            // Passes the image_holder and image_broken drawables and no progress bar; this call
            // runs even when the line above has just hidden the image view.
            Bindings.imageUrl(this.mboundView3, ArticleImageUrl, getDrawableFromResource(this.mboundView3, R.drawable.image_holder), getDrawableFromResource(this.mboundView3, R.drawable.image_broken), (ProgressBar) null);
            TextViewBindingAdapter.setText(this.title, ArticleTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setVisibility(baseCheckedGet ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static FavoriteArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FavoriteArticleItemViewBinding) DataBindingUtil.<FavoriteArticleItemViewBinding>inflate(inflater, R.layout.favorite_article_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FavoriteArticleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.favorite_article_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static FavoriteArticleItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteArticleItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose root tag does not name this layout.
        if (!"layout/favorite_article_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteArticleItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call registers zero observed fields.
        return false;
    }
}
