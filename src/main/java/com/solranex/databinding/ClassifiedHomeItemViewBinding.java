/*
 * Binds one Classified item to a card layout. It shows the item's image, title and price, and
 * hides the image or the price section when the data does not support them. setClassified records
 * a change as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock, and writes the views only when the classified bit or the
 * invalidate-all bit is set. Every inflate and bind path ends in the constructor, which maps the
 * five views and schedules a first full bind.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.model.module.Classified;

public class ClassifiedHomeItemViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings finds every view through its
     * binding tag alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @NonNull
    private final android.view.View priceLayout;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private Classified mClassified;
    @Nullable
    private Integer mPos;

    public ClassifiedHomeItemViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a five-slot array indexed by each view's binding tag: 0 is the card
        // root, 1 the image, 2 the title, 3 the price layout and 4 the price text. Each tag is
        // cleared once its view is held in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.priceLayout = (android.view.View) bindings[3];
        this.priceLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup on that view returns
        // this same binding.
        setRootTag(root);
        // The field starts as all ones. invalidateAll replaces it with 0x4, so the first
        // executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Since 0x4 falls inside the 0x6 mask, the next pass
                // rewrites every view whatever bits were set before.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any input bit is waiting. executeBindings resets the field to 0
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.solranex.BR.pos == variableId) {
            setPos((Integer) variable);
        }
        else if (com.solranex.BR.classified == variableId) {
            setClassified((Classified) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. This setter sets no dirty bit, and no view in executeBindings reads
     * mPos.
     */
    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
    }

    @Nullable
    public Integer getPos() {
        return mPos;
    }

    /**
     * Sets bit 0x2, notifies observers of the classified property, then requests a rebind. The
     * views change only when executeBindings runs.
     */
    public void setClassified(@Nullable Classified Classified) {
        this.mClassified = Classified;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.classified);
        super.requestRebind();
    }

    @Nullable
    public Classified getClassified() {
        return mClassified;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so a field change never marks anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter called during the bind
        // therefore sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double classifiedPrice = null;
        int priceLayoutVisibleGoneVisibility = 0;
        int imageUrlEmptyImageVisibleGoneClassifiedEmptyViewGoneVisibleVisibility = 0;
        com.solranex.model.module.Classified classified = mClassified;
        java.lang.String classifiedImageUrl = null;
        boolean priceLayoutVisibleGone = false;
        boolean imageUrlEmpty = false;
        java.lang.String classifiedTitle = null;

        // 0x6 combines classified (0x2) and invalidate-all (0x4). Example: after setClassified
        // alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the block runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null classified, the price, URL and title stay null. The price section
                // then hides, the image hides because isValidUrl is false for a null URL, and the
                // title gets null text.
                if (classified != null) {
                    // read classified.price
                    classifiedPrice = classified.getPrice();
                    // read classified.imageUrl
                    classifiedImageUrl = classified.getImageUrl();
                    // read classified.title
                    classifiedTitle = classified.getTitle();
                }


                // read classified.price != null
                priceLayoutVisibleGone = (classifiedPrice) != (null);
                // read URLUtil.isValidUrl(classified.imageUrl)
                imageUrlEmpty = android.webkit.URLUtil.isValidUrl(classifiedImageUrl);
            // The 0x8/0x10 and 0x20/0x40 bits only record which branch of each condition was
            // taken. They live in the local copy, and no later test in this method reads them.
            if((dirtyFlags & 0x6L) != 0) {
                if(priceLayoutVisibleGone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(imageUrlEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read classified.price != null ? View.VISIBLE : View.GONE
                priceLayoutVisibleGoneVisibility = ((priceLayoutVisibleGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read URLUtil.isValidUrl(classified.imageUrl) ? View.VISIBLE : View.GONE
                imageUrlEmptyImageVisibleGoneClassifiedEmptyViewGoneVisibleVisibility = ((imageUrlEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All views are written under the same mask, so a rebind always refreshes the image, price
        // and title together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.image.setVisibility(imageUrlEmptyImageVisibleGoneClassifiedEmptyViewGoneVisibleVisibility);
                // Receives the URL even when the image was just set to GONE, with null passed for
                // the three remaining arguments.
                com.solranex.Bindings.imageUrl(this.image, classifiedImageUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.widget.ProgressBar)null);
            this.priceLayout.setVisibility(priceLayoutVisibleGoneVisibility);
            // The price layout and its text share one visibility: VISIBLE when the price is
            // non-null, GONE otherwise.
            this.priceText.setVisibility(priceLayoutVisibleGoneVisibility);
                // Bindings.price is called with the Double even when it is null.
                com.solranex.Bindings.price(this.priceText, classifiedPrice);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.title, classifiedTitle);
        }
    }

    @NonNull
    public static ClassifiedHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The four-argument form inflates through DataBindingUtil and
        // honours root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifiedHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ClassifiedHomeItemViewBinding>inflate(inflater, R.layout.classified_home_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ClassifiedHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifiedHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.classified_home_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static ClassifiedHomeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifiedHomeItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string. Any other view, including one with a
        // null tag, throws RuntimeException before a binding is built.
        if (!"layout/classified_home_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifiedHomeItemViewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: pos
        0x2L: classified
        0x4L: invalidate all
        0x8L / 0x10L: classified.price == null / != null
        0x20L / 0x40L: image url invalid / valid
    flag mapping end*/
}
