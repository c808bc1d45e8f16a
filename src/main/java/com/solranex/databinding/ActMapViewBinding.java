/*
 * Shows one item on the map screen by pushing four variables into three views: the address text, a
 * remote image and a computed distance. Each setter stores its value, ORs its bit into the dirty
 * mask and asks for a rebind. executeBindings then takes the mask under the lock and updates only
 * the views whose inputs changed. The distance view depends on two variables, the item's point and
 * the user's location, so a change to either one recomputes it. The bind factories check the
 * root's layout tag before construction.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Geo;

/**
 * Binds the single-item map screen: the item's image and address in a card over the map, and the
 * distance from the user's last location to the item's point.
 */
public class ActMapViewBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null and only resolves tagged views plus
     * the toolbar by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar carries no binding expression, so it is found by id at slot 4, after the
        // tagged views at 0 to 3.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private String mAddress;
    @Nullable
    private String mImageUrl;
    @Nullable
    private Geo mGeo;
    @Nullable
    private Location mUserLocation;
    /**
     * Bit mask of pending updates; it starts with every bit set, and the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActMapViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0);
        // Five slots: tags give the root and the three bound children at 0 to 3, and the id map
        // gives the toolbar at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's binding tag is cleared once it is mapped, leaving only the root tag
        // set below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 1 address, 2 imageUrl, 4 geo, 8 userLocation, 16 full rebind.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, this mask alone decides.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are compared one by one against the BR constants; an unknown id returns false and
        // changes nothing, and a value of the wrong type fails at the cast with
        // ClassCastException.
        if (com.solranex.BR.address == variableId) {
            setAddress((String) variable);
        } else if (com.solranex.BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (com.solranex.BR.geo == variableId) {
            setGeo((Geo) variable);
        } else if (com.solranex.BR.userLocation == variableId) {
            setUserLocation((Location) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddress(@Nullable String address) {
        this.mAddress = address;
        synchronized (this) {
            // Each setter ORs a distinct bit, so several changes made before one rebind are all
            // kept; here it is the address bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.address);
        super.requestRebind();
    }

    @Nullable
    public String getAddress() {
        return mAddress;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.imageUrl);
        super.requestRebind();
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setGeo(@Nullable Geo geo) {
        this.mGeo = geo;
        synchronized (this) {
            // The geo bit 0x4 is tested only by the distance step in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.solranex.BR.geo);
        super.requestRebind();
    }

    @Nullable
    public Geo getGeo() {
        return mGeo;
    }

    public void setUserLocation(@Nullable Location userLocation) {
        this.mUserLocation = userLocation;
        synchronized (this) {
            // The location bit 0x8 is likewise tested only by the distance step.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.solranex.BR.userLocation);
        super.requestRebind();
    }

    @Nullable
    public Location getUserLocation() {
        return mUserLocation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter running mid-binding marks bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so every step in this pass uses the same value
        // even if a setter replaces the field meanwhile.
        String address = mAddress;
        String imageUrl = mImageUrl;
        Geo geo = mGeo;
        Location userLocation = mUserLocation;
        // 0x11 is the address bit or a full rebind; for example, a mask of 0x8 from a new location
        // alone fails this test and leaves the text unchanged.
        if ((dirtyFlags & 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, address);
        }
        // 0x12 is the imageUrl bit or a full rebind; the three trailing arguments are passed as
        // null.
        if ((dirtyFlags & 0x12L) != 0L) {
            Bindings.imageUrl(this.mboundView1, imageUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
        }
        // 0x1c is geo 0x4, userLocation 0x8 or full rebind 0x10; for example, setGeo alone gives
        // 0x4, and 0x4 & 0x1c = 0x4, so the distance is recomputed using the current location as
        // well.
        if ((dirtyFlags & 0x1cL) != 0L) {
            // read geo.lat and geo.lng; a null geo counts as 0,0, which hides the distance
            double geoLat = geo != null ? geo.getLat() : 0d;
            double geoLng = geo != null ? geo.getLng() : 0d;
            Bindings.distance(this.mboundView3, userLocation, geoLat, geoLng);
        }
    }

    @NonNull
    public static ActMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching it to root only
        // when attachToRoot is true.
        return DataBindingUtil.<ActMapViewBinding>inflate(inflater, R.layout.act_map_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActMapViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_map_view, null, false), bindingComponent);
    }

    @NonNull
    public static ActMapViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMapViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails the equality check and throws before any view is mapped.
        if (!"layout/act_map_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMapViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): geo
        flag 3 (0x8L): userLocation
        flag 4 (0x10L): null
    flag mapping end*/
}
