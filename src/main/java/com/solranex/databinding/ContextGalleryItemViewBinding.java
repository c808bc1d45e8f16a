/*
 * Shows one Picture inside a frame. The picture's image URL goes to the image view, and a
 * caller-supplied Drawable becomes the frame's background. Each of the two setters stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and updates only the views whose inputs changed. setVariable maps BR
 * variable ids to the same setters and reports false for any other id.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Picture;

/**
 * Binds one gallery picture of a detail screen: the image over the given background.
 */
public class ContextGalleryItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ImageView image;
    @Nullable
    private Picture mPicture;
    @Nullable
    private Drawable mBackground;
    /**
     * Starts with every bit set so every mask matches, until invalidateAll sets it to the
     * full-rebind bit alone.
     */
    private long mDirtyFlags = -1L;

    public ContextGalleryItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (ImageView) bindings[1];
        // The image view also loses its marker tag, since this layout lists no ids and the view is
        // found by its binding tag.
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 1 picture, 2 background, 4 full rebind.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Checks picture before background; an id matching neither is not stored and yields false.
        if (com.solranex.BR.picture == variableId) {
            setPicture((Picture) variable);
        } else if (com.solranex.BR.background == variableId) {
            setBackground((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPicture(@Nullable Picture picture) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mPicture = picture;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies listeners on this binding of the new picture; the views themselves update
        // later, in executeBindings.
        notifyPropertyChanged(com.solranex.BR.picture);
        super.requestRebind();
    }

    @Nullable
    public Picture getPicture() {
        return mPicture;
    }

    public void setBackground(@Nullable Drawable background) {
        this.mBackground = background;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(com.solranex.BR.background);
        super.requestRebind();
    }

    @Nullable
    public Drawable getBackground() {
        return mBackground;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so bits set after this point
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Picture picture = mPicture;
        Drawable background = mBackground;
        // Mask 6 covers background (2) and full rebind (4). After only setBackground the flags are
        // 2: 2&6 = 2 runs this branch, while 2&5 = 0 skips the image below.
        if ((dirtyFlags & 6L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, background);
        }
        if ((dirtyFlags & 5L) != 0L) {
            // read picture.imageUrl
            String pictureImageUrl = picture != null ? picture.getImageUrl() : null;
            // No placeholder, error drawable or progress bar is given, so Bindings.imageUrl
            // receives null for all three.
            Bindings.imageUrl(this.image, pictureImageUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
        }
    }

    @NonNull
    public static ContextGalleryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContextGalleryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContextGalleryItemViewBinding>inflate(inflater, R.layout.context_gallery_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContextGalleryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContextGalleryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.context_gallery_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static ContextGalleryItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContextGalleryItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root without the context_gallery_item_view tag by throwing.
        if (!"layout/context_gallery_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContextGalleryItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): picture
        flag 1 (0x2L): background
        flag 2 (0x4L): null
    flag mapping end*/
}
