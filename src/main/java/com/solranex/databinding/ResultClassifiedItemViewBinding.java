/*
 * Binds one Classified and the user's current location to a card with a menu icon, a title, a
 * price, a distance, an address and an image. Each of the two setters sets its own dirty bit and
 * requests a rebind. executeBindings redraws only what the changed input affects. A new classified
 * refreshes every view, while a new location alone only recomputes the distance from the
 * classified's coordinates. The dirty-bit field is shared between the setters and executeBindings,
 * and each read or write of it happens under a lock on the binding.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.solranex.model.Geo;
import com.solranex.model.module.Classified;

public class ResultClassifiedItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView addressView;
    @NonNull
    private final ImageView imageView;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView title;

    @Nullable
    private Classified mClassified;

    @Nullable
    private Location mUserLocation;

    /**
     * Bit 1 means the classified changed, bit 2 the user location, and bit 4 a full rebind. Mask 5
     * (bits 1 and 4) selects the views driven by the classified. Mask 7 selects the distance,
     * which depends on both inputs.
     */
    private long mDirtyFlags = -1L;

    public ResultClassifiedItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven tagged views are mapped: 0 card, 1 menu image, 2 title, 3 price, 4 distance text,
        // 5 address, 6 image. The casts depend on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageView4 = (ImageView) bindings[1];
        this.imageView4.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.addressView = (TextView) bindings[5];
        this.addressView.setTag(null);
        this.imageView = (ImageView) bindings[6];
        this.imageView.setTag(null);
        this.price = (TextView) bindings[3];
        this.price.setTag(null);
        this.textView11 = (TextView) bindings[4];
        this.textView11.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every view even before either setter is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 4 passes both masks, since 4 & 5 and 4 & 7 are nonzero, so a full rebind
            // reaches every view.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two ids are accepted, classified and userLocation. Any other id returns false.
        if (com.solranex.BR.classified == variableId) {
            setClassified((Classified) variable);
        } else if (com.solranex.BR.userLocation == variableId) {
            setUserLocation((Location) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClassified(@Nullable Classified Classified) {
        this.mClassified = Classified;
        synchronized (this) {
            // Bit 1 passes both masks, so a new classified redraws every view, including the
            // distance.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.solranex.BR.classified);
        super.requestRebind();
    }

    @Nullable
    public Classified getClassified() {
        return mClassified;
    }

    public void setUserLocation(@Nullable Location userLocation) {
        this.mUserLocation = userLocation;
        synchronized (this) {
            // Only bit 2 is set, so the next pass updates just the distance text.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.solranex.BR.userLocation);
        super.requestRebind();
    }

    @Nullable
    public Location getUserLocation() {
        return mUserLocation;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy-then-clear under the lock keeps a setter call made during this pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Classified Classified = mClassified; // Variable containing custom class Classified
        Location userLocation = mUserLocation; // Variable containing the user's location
        double latitude = 0.0; // Double containing item latitude
        double longitude = 0.0; // Double containing item longitude
        // This local shadows the price view field, and the title local shadows the title field,
        // which is why those views are reached through this. below.
        Double price = null; // Element containing price
        String title = null; // String containing title
        String address = null; // String containing address value
        String imageUrlString = null; // String containing classified image url
        int visiblePrice = View.VISIBLE;
        int visibleImageUrl = View.VISIBLE;


        // Extract the data from the Classified object
        if ((dirtyFlags & 7) != 0) {
            // After setUserLocation alone the flags are 2. Since 2 & 5 = 0, this block is skipped
            // and the classified texts keep their old values, while 2 & 7 = 2 still lets the
            // coordinates be read for the distance.
            if ((dirtyFlags & 5) != 0) {
                // A null classified leaves the price, URL, address and title null, so the price
                // and image are hidden and the texts are cleared.
                if (Classified != null) {
                    price = Classified.getPrice();
                    imageUrlString = Classified.getImageUrl();
                    address = Classified.getAddress();
                    title = Classified.getTitle();
                }

                // Check if the price is valid
                boolean visibility = price != null ? true : false;

                // Check if the image url is valid
                boolean imageUrl = URLUtil.isValidUrl(imageUrlString);

                if (!visibility) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 16;
                }

                if (!imageUrl) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 64;
                }

                // Visibility depends only on the price being non-null. A price of 0.0 stays
                // visible, and a null price gives GONE.
                visiblePrice = visibility ? View.VISIBLE : View.GONE;
                visibleImageUrl = imageUrl ? View.VISIBLE : View.GONE;
            }

            // Coordinates are re-read on every pass that gets this far, including passes for a
            // location change alone. A null classified or a null geo gives 0.0 for both.
            if (Classified != null) {
                Geo geo = Classified.getGeo();
                latitude = geo != null ? geo.getLat() : 0.0;
                longitude = geo != null ? geo.getLng() : 0.0;
            }
        }

        if ((dirtyFlags & 5) != 0) {
            // Using Custom BindingAdapter
            Bindings.popupMenu(this.imageView4, Classified);
            TextViewBindingAdapter.setText(this.addressView, address);
            this.imageView.setVisibility(visibleImageUrl);
            Bindings.imageUrl(imageView, imageUrlString, getDrawableFromResource(imageView, R.drawable.image_holder), getDrawableFromResource(imageView, R.drawable.image_broken), (ProgressBar) null);
            this.price.setVisibility(visiblePrice);
            // The price text is produced by the custom adapter from the Double, which may be null.
            Bindings.price(this.price, price);
            TextViewBindingAdapter.setText(this.title, title);
        }

        // The distance is recomputed when either input changes. The user location may be null, and
        // a classified without geo passes 0.0, 0.0.
        if ((dirtyFlags & 7) != 0) {
            // Using Custom BindingAdapter
            Bindings.distance(textView11, userLocation, latitude, longitude);
        }
    }

    @NonNull
    public static ResultClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding. The cast relies on the
        // layout id belonging to this class.
        return (ResultClassifiedItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.result_classified_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ResultClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.result_classified_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static ResultClassifiedItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultClassifiedItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view that lacks this layout's binding tag is rejected with a RuntimeException
        // that shows the tag it carried.
        if (!"layout/result_classified_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultClassifiedItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observed fields, so no field change needs handling and
        // false is returned.
        return false;
    }
}
