/*
 * Keeps one featured-classified card in step with a Classified model through the data binding
 * library. setClassified and setVariable store the model and set bit 0x1, invalidateAll sets 0x2,
 * and each requests a rebind. executeBindings then clears the flags under a lock and reads title,
 * image URL and price. It sets the title, image and price views, showing the image and price only
 * when they are usable, and hands the whole model to the popup-menu helper.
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
import com.solranex.model.module.Classified;

public class FeaturedClassifiedItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.ImageView more;
    /**
     * Both public view fields are the ones the layout gives ids; mboundView fields stay private
     * and are reached only through bindings.
     */
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private Classified mClassified;
    /**
     * Every bit is set at first; the constructor's invalidateAll narrows this to 0x2 so the first
     * pass still runs.
     */
    private long mDirtyFlags = -1L;

    public FeaturedClassifiedItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 the card, 1 the image, 2 the title, 3 the menu icon, 4 the price text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.more = (android.widget.ImageView) bindings[3];
        this.more.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; both bits lead to the same full rebind.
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
        // Any other id returns false, so a caller can tell this layout declares only the
        // classified variable.
        if (com.solranex.BR.classified == variableId) {
            setClassified((Classified) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassified(@Nullable Classified Classified) {
        // Setting null is allowed and makes the next pass clear the title and hide the image and
        // price.
        this.mClassified = Classified;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, while the views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(com.solranex.BR.classified);
        super.requestRebind();
    }
    @Nullable
    public Classified getClassified() {
        return mClassified;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes made inside a Classified after it is set do not
        // reach the views until setClassified or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a set arriving mid-pass marks the
        // binding dirty for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean boolComClassifiedPriceNull = false;
        int boolComClassifiedPriceNullmboundView4AndroidViewVISIBLEmboundView4AndroidViewGONE = 0;
        boolean classifiedImageUrlValidUrlJavaLangStringBoolean = false;
        com.solranex.model.module.Classified classified = mClassified;
        java.lang.String classifiedImageUrl = null;
        java.lang.String classifiedTitle = null;
        java.lang.Double classifiedPriceJavaLangDouble = null;
        int classifiedImageUrlValidUrlJavaLangStringmboundView1AndroidViewVISIBLEmboundView1AndroidViewGONE = 0;

        // With neither 0x1 nor 0x2 set, every view keeps what it showed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null classified leaves price, URL and title null, which later hides both the
                // image and the price text.
                if (classified != null) {
                    // read classified.price
                    classifiedPriceJavaLangDouble = classified.getPrice();
                    // read classified.imageUrl
                    classifiedImageUrl = classified.getImageUrl();
                    // read classified.title
                    classifiedTitle = classified.getTitle();
                }
                // read (classified.price) != (null)
                boolComClassifiedPriceNull = (classifiedPriceJavaLangDouble) != (null);
                // read URLUtil.isValidUrl(classifiedImageUrl)
                classifiedImageUrlValidUrlJavaLangStringBoolean = android.webkit.URLUtil.isValidUrl(classifiedImageUrl);
        if((dirtyFlags & 0x3L) != 0) {
            if(boolComClassifiedPriceNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(classifiedImageUrlValidUrlJavaLangStringBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read (classified.price) != (null) ? View.VISIBLE : View.GONE
                boolComClassifiedPriceNullmboundView4AndroidViewVISIBLEmboundView4AndroidViewGONE = boolComClassifiedPriceNull ? android.view.View.VISIBLE : android.view.View.GONE;
                // read URLUtil.isValidUrl(classified.imageUrl) ? View.VISIBLE : View.GONE
                classifiedImageUrlValidUrlJavaLangStringmboundView1AndroidViewVISIBLEmboundView1AndroidViewGONE = classifiedImageUrlValidUrlJavaLangStringBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(classifiedImageUrlValidUrlJavaLangStringmboundView1AndroidViewVISIBLEmboundView1AndroidViewGONE);
            // The image helper is called even when the view was just hidden, with the image_holder
            // and image_broken drawables and no progress bar.
            Bindings.imageUrl(this.mboundView1, classifiedImageUrl, getDrawableFromResource(this.mboundView1, R.drawable.image_holder), getDrawableFromResource(this.mboundView1, R.drawable.image_broken), (android.widget.ProgressBar) null);
            // Called even with a null price; the price text is hidden on the next line in that
            // case.
            Bindings.price(this.mboundView4,  classifiedPriceJavaLangDouble);
            // A price of 0.0 is non-null and stays VISIBLE; only a missing price hides the text.
            this.mboundView4.setVisibility(boolComClassifiedPriceNullmboundView4AndroidViewVISIBLEmboundView4AndroidViewGONE);
            // The menu helper gets the whole classified, which may be null.
            Bindings.popupMenu(this.more,  classified);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, classifiedTitle);
        }
    }
    @NonNull
    public static FeaturedClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FeaturedClassifiedItemViewBinding>inflate(inflater, R.layout.featured_classified_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeaturedClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent ignores the root's layout params, then bind checks the tag.
        return bind(inflater.inflate(R.layout.featured_classified_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static FeaturedClassifiedItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedClassifiedItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly this layout's literal; a null or different tag throws
        // RuntimeException before any field is set.
        if (!"layout/featured_classified_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedClassifiedItemViewBinding(bindingComponent, view);
    }
}
