/*
 * Binds one Review to a card layout, showing its rating, age, title, text and optional response,
 * plus the title of the Article or Listing it belongs to. Setting the review records dirty bit 1
 * and requests a rebind, while invalidateAll records bit 2. executeBindings later takes and clears
 * those bits under the object lock and, when either is set, pushes every value to its view. The
 * kind of module decides which of two rating bars shows and where the heading comes from, and an
 * empty response hides the response views.
 */
package com.solranex.databinding;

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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Review;
import com.solranex.model.module.Article;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.ui.widget.CheckableLinearLayout;

import java.util.Date;

public class MyreviewItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckableLinearLayout clickableView;
    /**
     * Pending-change mask: bit 1 means the review was replaced and bit 2 means everything must be
     * rebound. executeBindings adds higher bits only to its local copy, to choose the module title
     * branch.
     */
    private long mDirtyFlags;
    @Nullable
    private Review mReview;
    /**
     * The private views at slots 0, 2, 3 and 4 of the mapped array are written only by
     * executeBindings.
     */
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final AppCompatRatingBar mboundView2;
    @NonNull
    private final AppCompatRatingBar mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;

    @NonNull
    public static MyreviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyreviewItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.myreview_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static MyreviewItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyreviewItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyreviewItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.myreview_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyreviewItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyreviewItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view is accepted only if its tag equals this layout's tag; any other tag, including
        // null, throws before any view lookup.
        if (!"layout/myreview_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return  new MyreviewItemViewBinding(bindingComponent, view);
    }

    public MyreviewItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Collects the ten views into slots: tagged views land at their tag's index, and
        // clickableView, which has only an id, lands at slot 9 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.clickableView = (CheckableLinearLayout) bindings[9];
        this.mboundView0 = (CardView) bindings[0];
        // Each bound view's binding tag is cleared once its slot has been read; the root then
        // receives this binding as its tag.
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatRatingBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatRatingBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView3 = (TextView) bindings[1];
        this.textView3.setTag(null);
        this.textView4 = (TextView) bindings[5];
        this.textView4.setTag(null);
        this.textView5 = (TextView) bindings[6];
        this.textView5.setTag(null);
        this.textView6 = (TextView) bindings[7];
        this.textView6.setTag(null);
        this.textView7 = (TextView) bindings[8];
        this.textView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass shows the review, or the null defaults if none
        // was set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings tests mask 3, so it forces a full
            // rebind even when no review was ever set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until the next executeBindings resets
            // the mask to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the review variable is accepted, and a value that is neither a Review nor null
        // fails the cast. Any other id returns false without touching state.
        if (com.solranex.BR.review == variableId) {
            setReview((Review) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReview(@Nullable Review Review) {
        // The field is written outside the lock and only the flag update is synchronized, so
        // executeBindings reads whichever review was stored last.
        this.mReview = Review;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.solranex.BR.review);
        super.requestRebind();
    }

    @Nullable
    public Review getReview() {
        return this.mReview;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so setter calls arriving during a pass set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int listingVisibility;
        Date added;
        float rating;
        String text;
        String response;
        String title;
        Module module;
        boolean isListing;
        int responseVisible;
        String articleTitle = null;
        String listingTitle = null;
        Review review = this.mReview;
        int articleVisibility;
        // Mask 3 covers bit 1 (review set) and bit 2 (full invalidate); either one recomputes
        // every value below.
        long reviewChanged = dirtyFlags & 3;
        if (reviewChanged != 0) {
            if (review != null) {
                module = review.getModule();
                text = review.getText();
                response = review.getResponse();
                added = review.getAdded();
                rating = review.getRating();
                title = review.getTitle();
            } else {
                module = null;
                text = null;
                response = null;
                added = null;
                rating = 0.0f;
                title = null;
            }
            // instanceof is false for null, so a review without a module counts as neither kind.
            boolean isArticle = module instanceof Article;
            isListing = module instanceof Listing;
            boolean responseEmpty = TextUtils.isEmpty(response);
            if (reviewChanged != 0) {
                if (isArticle) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // bit 128 selects the listing title, bit 64 the article title
            if ((dirtyFlags & 3) != 0) {
                if (isListing) {
                    dirtyFlags = (dirtyFlags | 128) | 512;
                } else {
                    dirtyFlags = (dirtyFlags | 64) | 256;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (responseEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the first rating bar shows only for
            // Article modules and the second only for Listing modules.
            if (isArticle) {
                articleVisibility = 0;
            } else {
                articleVisibility = 8;
            }
            if (isListing) {
                listingVisibility = 0;
            } else {
                listingVisibility = 8;
            }
            // TextUtils.isEmpty treats null and "" alike, so either one hides the response and its
            // label.
            if (responseEmpty) {
                responseVisible = 8;
            } else {
                responseVisible = 0;
            }
        } else {
            // When nothing is dirty, these placeholders are never applied, because the view
            // updates below run under the same mask.
            module = null;
            added = null;
            rating = 0.0f;
            text = null;
            response = null;
            title = null;
            isListing = false;
            listingVisibility = 0;
            responseVisible = 0;
            articleVisibility = 0;
        }
        // The module is cast only in the branch its flag selects; for a listing, bit 64 stays
        // clear, so no Article cast happens.
        if ((dirtyFlags & 64) != 0) {
            Article article;
            if (module != null) {
                article = (Article) module;
            } else {
                article = null;
            }
            if (article != null) {
                articleTitle = article.getTitle();
            }
        }
        if ((dirtyFlags & 128) != 0) {
            Listing listing;
            if (module != null) {
                listing = (Listing) module;
            } else {
                listing = null;
            }
            if (listing != null) {
                listingTitle = listing.getTitle();
            }
        }
        // Reading mask 3 again from the updated local copy gives the same answer, since only bits
        // above 3 were added.
        reviewChanged = dirtyFlags & 3;
        if (reviewChanged != 0) {
            // Example: a Listing module titled X with a null response gives moduleTitle X, shows
            // the second rating bar with the rating, and sets the first bar and both response
            // views to GONE.
            String moduleTitle;
            if (isListing) {
                moduleTitle = listingTitle;
            } else {
                moduleTitle = articleTitle;
            }
            // Both bars receive the same rating, and visibility alone decides which one the user
            // sees.
            RatingBarBindingAdapter.setRating(this.mboundView2, rating);
            this.mboundView2.setVisibility(articleVisibility);
            RatingBarBindingAdapter.setRating(this.mboundView3, rating);
            this.mboundView3.setVisibility(listingVisibility);
            Bindings.relativeTimeSpan(this.mboundView4, added);
            TextViewBindingAdapter.setText(this.textView3, moduleTitle);
            TextViewBindingAdapter.setText(this.textView4, title);
            TextViewBindingAdapter.setText(this.textView5, text);
            // No text is set on textView6 here; it appears and disappears together with the
            // response text.
            this.textView6.setVisibility(responseVisible);
            this.textView7.setVisibility(responseVisible);
            TextViewBindingAdapter.setText(this.textView7, response);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field-change callbacks never trigger a rebind.
        return false;
    }

    static {
        sIncludes = null;
        // clickableView is the only view located by id; all other bound views are found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clickableView, 9);
    }
}
