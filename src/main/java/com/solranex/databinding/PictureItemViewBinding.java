/*
 * Shows a Picture in the picture_item_view layout. The image URL goes through Bindings.imageUrl
 * into a PhotoView, together with a progress bar, and the caption goes into a TextView. setPicture
 * stores the picture and sets a dirty bit. executeBindings later copies and clears the bits, then
 * pushes both values into the views. A null picture still triggers both calls, with a null URL and
 * a null caption. The static inflate and bind methods create the binding only after checking the
 * root view's tag.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solranex.R;
import com.solranex.model.Picture;

public class PictureItemViewBinding extends ViewDataBinding {
    /**
     * The layout includes no sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * progressBar has no binding expression, so it is found by its id and placed in slot 3; the
     * image binding later receives it as an argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView imageView;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final ProgressBar progressBar;
    // variables
    @Nullable
    private Picture mPicture;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Expects the root of picture_item_view; the bind methods check its tag first.
     */
    public PictureItemViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root RelativeLayout, 1 the PhotoView, 2 the caption TextView, 3 the
        // progress bar found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (com.github.chrisbanes.photoview.PhotoView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The progress bar was found by its id rather than a binding tag, so it has no tag to
        // clear.
        this.progressBar = (ProgressBar) bindings[3];
        setRootTag(root);
        // A full invalidation makes the first pass run both view calls even before setPicture,
        // with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty and falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.picture is accepted; for any other id nothing changes and false is returned.
        if (com.solranex.BR.picture == variableId) {
            setPicture((Picture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicture(@Nullable Picture Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            // The OR keeps a pending 0x2 full invalidation when one is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.picture);
        super.requestRebind();
    }
    @Nullable
    public Picture getPicture() {
        return mPicture;
    }

    /**
     * Always returns false, so changing a Picture in place does not refresh the views; setPicture
     * has to be called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setPicture call during this pass
        // sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String picturePictureImageUrlImageViewAndroidDrawableNullAndroidDrawableNullProgressBar = null;
        java.lang.String picturePictureCaption = null;
        Picture picture = mPicture;

        // Runs when either setPicture (0x1) or a full invalidation (0x2) is pending; the image and
        // caption are always refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the picture is null, the URL and caption both stay null and are still passed
                // on below.
                if (picture != null) {
                    // read picture.getImageUrl()
                    picturePictureImageUrlImageViewAndroidDrawableNullAndroidDrawableNullProgressBar = picture.getImageUrl();
                    // read picture.getCaption()
                    picturePictureCaption = picture.getCaption();
                }

                // Bindings.imageUrl(imageView, picture.imageUrl, null, null, progressBar)
                com.solranex.Bindings.imageUrl(imageView, picturePictureImageUrlImageViewAndroidDrawableNullAndroidDrawableNullProgressBar, ((android.graphics.drawable.Drawable) null), ((android.graphics.drawable.Drawable) null), progressBar);
                // TextViewBindingAdapter.setText(mboundView2, picture.caption)
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, picturePictureCaption);
        }
    }
    /**
     * Uses the default binding component; root and attachToRoot have the same meaning as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static PictureItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PictureItemViewBinding>inflate(inflater, R.layout.picture_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PictureItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching it, then checks and binds the new root.
        return bind(inflater.inflate(R.layout.picture_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static PictureItemViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureItemViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that lacks this layout's root tag is rejected with a RuntimeException rather than
        // bound.
        if (!"layout/picture_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PictureItemViewBinding(bindingComponent, view);
    }

}
