/*
 * Binds a Classified and a checked flag onto a card with a title, a price, a type label, an image
 * loaded from a URL and a view shown only when checked. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views that depend on them. Bit 0x1 is checked, 0x2 is the classified and 0x4 is
 * a full refresh. The constructor sets 0x4, so the first pass binds every view, using nulls until
 * the setters run. Instances come from the inflate and bind factories, which check the root view's
 * layout tag first.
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
import com.solranex.model.module.Classified;

public class FavoriteClassifiedItemViewBinding extends ViewDataBinding {
    /**
     * Both tables are null, so mapBindings works with no included layouts and no id-only views,
     * and all six views come from their tagged positions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView cardview;
    @NonNull
    public final AppCompatTextView favoriteType;
    /**
     * Private view reached only through executeBindings, which sets its visibility and loads the
     * classified's image URL into it.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Shown when checked is true and GONE otherwise, including when checked is null.
     */
    @NonNull
    private final View mboundView5;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private Boolean mChecked;
    @Nullable
    private Classified mClassified;
    /**
     * Pending-change bits, read and written only under synchronized(this): 0x1 checked, 0x2
     * classified, 0x4 full refresh. The constructor's invalidateAll call replaces the -1 start
     * value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FavoriteClassifiedItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the six tagged views into an array indexed by tag number: 0 card, 1 title, 2
        // price, 3 type label, 4 image, 5 the view that follows checked.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardview = (CardView) bindings[0];
        // The tags only served to locate views during mapBindings, so each one is cleared once its
        // view is held in a field.
        this.cardview.setTag(null);
        this.favoriteType = (AppCompatTextView) bindings[3];
        this.favoriteType.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.price = (TextView) bindings[2];
        this.price.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone passes every 0x4, 0x5 and 0x6 test in
            // executeBindings and so already forces a full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a set or invalidate has not yet been consumed by executeBindings, which
            // resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.solranex.BR.checked == variableId) {
            setChecked((Boolean) variable);
        } else if (com.solranex.BR.classified == variableId) {
            setClassified((Classified) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed and is bound as false. Example: setChecked(true) sets 0x1, so the next pass
     * shows the view at index 5. Because 0x1 & 0x6 is 0, that pass leaves the classified views
     * untouched.
     */
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.checked);
        super.requestRebind();
    }

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    /**
     * Sets 0x2 so the next pass rereads the price, image URL and title. A null classified binds
     * all three as null, which makes the price INVISIBLE and the image GONE.
     */
    public void setClassified(@Nullable Classified Classified) {
        this.mClassified = Classified;
        synchronized (this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a setter that runs during this pass
        // leaves its bit for a later pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        Boolean Checked = mChecked;
        Classified Classified = mClassified;
        Double ClassifiedPrice = null;
        String ClassifiedImageUrl = null;
        String ClassifiedTitle = null;

        boolean baseCheckedGet = false;
        if ((dirtyFlags & 0x5L) != 0) {

            // A null checked unboxes to false instead of throwing.
            baseCheckedGet = Checked != null ? Checked : false;
            if ((dirtyFlags & 0x5L) != 0) {
                if (baseCheckedGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

        }

        boolean classifiedHasPrice = false;
        boolean classifiedImageUrlValid = false;
        int classifiedPriceVisibility = 0;
        int classifiedImageVisibility = 0;
        // Runs on a classified change or a full refresh (0x2 or 0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            ClassifiedPrice = (Classified != null) ? Classified.getPrice() : null;
            ClassifiedImageUrl = (Classified != null) ? Classified.getImageUrl() : null;
            ClassifiedTitle = (Classified != null) ? Classified.getTitle() : null;

            classifiedHasPrice = ClassifiedPrice != null;
            // URLUtil.isValidUrl returns false for a null or empty string, so a classified without
            // an image URL, or a null classified, also ends up GONE.
            classifiedImageUrlValid = URLUtil.isValidUrl(ClassifiedImageUrl);
            if ((dirtyFlags & 0x6L) != 0) {
                if (classifiedHasPrice) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (classifiedImageUrlValid) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // a missing price keeps its space, an invalid image url collapses the image
            classifiedPriceVisibility = classifiedHasPrice ? View.VISIBLE : View.INVISIBLE;
            classifiedImageVisibility = classifiedImageUrlValid ? View.VISIBLE : View.GONE;
        }

        // Only a full refresh rebinds the type label, because its text and color come from fixed
        // resources and depend on neither variable.
        if ((dirtyFlags & 0x4L) != 0) {
            Bindings.favoriteType(this.favoriteType, this.favoriteType.getResources().getString(R.string.classified), getColorFromResource(this.favoriteType, R.color.classified));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setVisibility(classifiedImageVisibility);
            // Visibility is set before the load. Bindings.imageUrl receives the placeholder and
            // broken-image drawables and a null progress bar.
            Bindings.imageUrl(this.mboundView4, ClassifiedImageUrl, getDrawableFromResource(this.mboundView4, R.drawable.image_holder), getDrawableFromResource(this.mboundView4, R.drawable.image_broken), (ProgressBar) null);
            this.price.setVisibility(classifiedPriceVisibility);
            // Receives the raw Double, which may be null; formatting is left to Bindings.price.
            Bindings.price(this.price, ClassifiedPrice);
            TextViewBindingAdapter.setText(this.title, ClassifiedTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on bit 0x1 or 0x4. Example: checked null or false gives GONE, and true gives
            // VISIBLE.
            this.mboundView5.setVisibility(baseCheckedGet ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static FavoriteClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; the cast narrows the result
        // to this class.
        return (FavoriteClassifiedItemViewBinding) DataBindingUtil.<FavoriteClassifiedItemViewBinding>inflate(inflater, R.layout.favorite_classified_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FavoriteClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.favorite_classified_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static FavoriteClassifiedItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteClassifiedItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other view, such as one inflated from
        // a different layout, throws RuntimeException before the constructor runs.
        if (!"layout/favorite_classified_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteClassifiedItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
