/*
 * Shows a Listing's classifieds in a RecyclerView and hides the whole container when that list is
 * null or empty. setListing marks bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings snapshots and clears the flags, derives the container visibility, then passes
 * the list to Bindings.offeredClassifieds and applies the visibility. Every inflate and bind path
 * reaches the constructor, which maps the two views and schedules the first bind.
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

public class ClassifiedOfferedViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    public final android.support.v7.widget.RecyclerView dealRecyclerView;
    // variables
    @Nullable
    private com.solranex.model.module.Listing mListing;

    public ClassifiedOfferedViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Binding-tag index 0 is the root LinearLayout and index 1 is the RecyclerView. Each tag
        // is cleared once its view is stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.dealRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.dealRecyclerView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass sets both the list and
        // the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which lies inside the 0x3 mask, so the next pass rewrites both
                // views.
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
        // Only the listing id is recognised; any other id returns false.
        boolean variableSet = true;
        if (com.solranex.BR.listing == variableId) {
            setListing((com.solranex.model.module.Listing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, notifies observers of the listing property and requests a rebind. The views update
     * when executeBindings runs.
     */
    public void setListing(@Nullable com.solranex.model.module.Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.listing);
        super.requestRebind();
    }

    @Nullable
    public com.solranex.model.module.Listing getListing() {
        return mListing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so change notifications never mark bits here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits a setter sets mid-bind wait for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.model.module.Listing listing = mListing;
        boolean listingClassifiedsEmpty = false;
        int containerVisibilityLinearLayoutContianerGoneVisible = 0;
        boolean listingClassifiedsEmptyViewGoneVisibleGone = false;
        java.util.ArrayList<com.solranex.model.module.Classified> listingClassifieds = null;
        boolean listingClassifiedsNull = false;

        // 0x3 combines listing (0x1) and invalidate-all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null listing leaves the list null, which hides the container;
                // offeredClassifieds is still called with null.
                if (listing != null) {
                    // read listing.classifieds
                    listingClassifieds = listing.getClassifieds();
                }


                // read listing.classifieds == null
                listingClassifiedsNull = (listingClassifieds) == (null);
            // 0x10 marks a non-null list so the isEmpty read below runs; 0x20 marks a null list.
            // Example: a list of three items sets 0x10 and isEmpty gives false.
            if((dirtyFlags & 0x3L) != 0) {
                if(listingClassifiedsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // isEmpty is read only when 0x10 was set, so a null list is never dereferenced.
        if ((dirtyFlags & 0x10L) != 0) {
                if (listingClassifieds != null) {
                    // read listing.classifieds.empty
                    listingClassifiedsEmpty = listingClassifieds.isEmpty();
                }
        }
        // A null list counts as empty. Example: an empty list is not null, isEmpty is true, the
        // combined flag is true, and the container becomes GONE. A list of three items gives false
        // and VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read listing.classifieds == null ? true : listing.classifieds.empty
                listingClassifiedsEmptyViewGoneVisibleGone = ((listingClassifiedsNull) ? (true) : (listingClassifiedsEmpty));
            // The 0x4/0x8 bits record the branch in the local copy only; nothing below tests them.
            if((dirtyFlags & 0x3L) != 0) {
                if(listingClassifiedsEmptyViewGoneVisibleGone) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (listing.classifieds == null || listing.classifieds.empty) ? View.GONE : View.VISIBLE
                containerVisibilityLinearLayoutContianerGoneVisible = ((listingClassifiedsEmptyViewGoneVisibleGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The RecyclerView receives the list even when the container is about to be hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                com.solranex.Bindings.offeredClassifieds(this.dealRecyclerView, listingClassifieds);
            this.container.setVisibility(containerVisibilityLinearLayoutContianerGoneVisible);
        }
    }

    @NonNull
    public static ClassifiedOfferedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifiedOfferedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ClassifiedOfferedViewBinding>inflate(inflater, R.layout.classified_offered_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ClassifiedOfferedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifiedOfferedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the root tag through bind.
        return bind(inflater.inflate(R.layout.classified_offered_view, null, false), bindingComponent);
    }

    @NonNull
    public static ClassifiedOfferedViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifiedOfferedViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag string throws RuntimeException, as does a null
        // tag.
        if (!"layout/classified_offered_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifiedOfferedViewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: listing
        0x2L: invalidate all
        0x4L / 0x8L: classifieds present / missing or empty
        0x10L / 0x20L: listing.classifieds != null / == null
    flag mapping end*/
}
