/*
 * Binds one event result card: it holds the card's views, keeps an Event and the user's Location
 * as variables, and writes derived values into those views. Each setter stores its variable, sets
 * a dirty bit and requests a rebind, and executeBindings later takes and clears the mask and
 * refreshes only the dependent views. Bit 0x1 is the location, 0x2 the event and 0x4 a full
 * refresh, which the constructor sets through invalidateAll. The address line shows the event's
 * address or, when that is null, its location. The static inflate and bind methods create an
 * instance for the result_event_item_view layout.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.model.module.Event;

public class ResultEventItemViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView address;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final TextView distance;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    private final CardView cardView;

    @NonNull
    private final ImageView eventImage;

    @NonNull
    public final TextView title;
    @Nullable
    private Location mUserLocation;
    @Nullable
    private Event mEvent;
    /**
     * Read and written only under the instance lock; the constructor replaces the -1 start value
     * with 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ResultEventItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots are filled from binding tags: 0 is the root card, then title, date, address,
        // distance, the menu icon and the image, and the casts rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[3];
        this.address.setTag(null);
        this.date = (AppCompatTextView) bindings[2];
        this.date.setTag(null);
        this.distance = (TextView) bindings[4];
        this.distance.setTag(null);
        this.imageView4 = (ImageView) bindings[5];
        this.imageView4.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.eventImage = (ImageView) bindings[6];
        this.eventImage.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Comes after every view field is assigned, so the first rebind never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; 0x4 matches the 0x6 and 0x7 masks, so a full refresh
                // runs every block in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Unknown ids leave every variable untouched and return false; a known id with a value of
        // the wrong type fails in the cast.
        if (com.solranex.BR.userLocation == variableId) {
            setUserLocation((Location) variable);
        }
        else if (com.solranex.BR.event == variableId) {
            setEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserLocation(@Nullable Location userLocation) {
        this.mUserLocation = userLocation;
        synchronized(this) {
            // Bit 0x1 matches only the 0x7 mask, so a location change re-reads the event's geo
            // point and rebinds distance while address, date, title and image are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.BR.userLocation);
        super.requestRebind();
    }
    @Nullable
    public Location getUserLocation() {
        return mUserLocation;
    }

    public void setEvent(@Nullable Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x2 matches both the 0x6 and the 0x7 masks, so an event change refreshes every
            // view on the card.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.BR.event);
        super.requestRebind();
    }
    @Nullable
    public Event getEvent() {
        return mEvent;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so a setter that runs while views are
        // written sets bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventAddressEventLocat = null;
        android.location.Location userLocation = mUserLocation;
        java.lang.String eventLocation = null;
        com.solranex.model.module.Event event = mEvent;
        java.lang.String eventAddress = null;
        java.lang.String eventImageUrl = null;
        boolean imageUrlIsValidEventImageUrl = false;
        int eventImageVisibility = 0;
        java.lang.String eventTitle = null;
        boolean eventAddressIsNull = false;
        com.solranex.model.Geo geo = null;
        double geoLat = 0;
        double geoLng = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // Address, image URL and title feed only views in the 0x6 block, so a
                // location-only change skips reading them.
                if ((dirtyFlags & 0x6L) != 0) {
                if (event != null) {
                    // read event.address
                    eventAddress = event.getAddress();
                    // read event.imageUrl
                    eventImageUrl = event.getImageUrl();
                    // read event.title
                    eventTitle = event.getTitle();
                }


                // read URLUtil.isValidUrl(event.imageUrl)
                imageUrlIsValidEventImageUrl = android.webkit.URLUtil.isValidUrl(eventImageUrl);


                // read event.address == null
                eventAddressIsNull = (eventAddress) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                // A null event or a bad URL leaves isValidUrl false, so the image below gets
                // View.GONE and takes no space.
                if(imageUrlIsValidEventImageUrl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Bit 0x40 is added to the local mask only when the address is null, so
                // event.location is fetched just in that case.
                if(eventAddressIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read URLUtil.isValidUrl(event.imageUrl) ? View.VISIBLE : View.GONE
                eventImageVisibility = ((imageUrlIsValidEventImageUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            }


                // The geo point is read for any dirty bit because the distance line depends on
                // both the event and the location; a null event or geo leaves 0,0.
                if (event != null) {
                    // read event.geo
                    geo = event.getGeo();
                }


                if (geo != null) {
                    // read event.geo.lat
                    geoLat = geo.getLat();
                    // read event.geo.lng
                    geoLng = geo.getLng();
                }
        }

        // the location is only needed when the address is missing
        if ((dirtyFlags & 0x40L) != 0) {

                if (event != null) {
                    // read event.location
                    eventLocation = event.getLocation();
                }
        }

        // For example, an event with no address but a location shows the location, and one with
        // both shows the address; a null event makes both null, so the text is null.
        if ((dirtyFlags & 0x6L) != 0) {
            // read event.address == null ? event.location : event.address
            eventAddressEventLocat = ((eventAddressIsNull) ? (eventLocation) : (eventAddress));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.address, eventAddressEventLocat);
            // The date and the menu icon get the whole event, null included, rather than a single
            // field.
            com.solranex.Bindings.eventDisplayDate(this.date, event);
            com.solranex.Bindings.popupMenu(this.imageView4, event);
            this.eventImage.setVisibility(eventImageVisibility);
            // Two drawables from the resources are passed, image_holder and image_broken, with no
            // progress bar.
            com.solranex.Bindings.imageUrl(this.eventImage, eventImageUrl, getDrawableFromResource(eventImage, R.drawable.image_holder), getDrawableFromResource(eventImage, R.drawable.image_broken), (android.widget.ProgressBar) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, eventTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any change, with the coordinates read above and the current user location.
            com.solranex.Bindings.distance(this.distance, userLocation, geoLat, geoLng);
        }
    }

    @NonNull
    public static ResultEventItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form lets DataBindingUtil create this
        // class from the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResultEventItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ResultEventItemViewBinding)DataBindingUtil.<ResultEventItemViewBinding>inflate(inflater, R.layout.result_event_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ResultEventItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResultEventItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so attaching the root is left to the caller; bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.result_event_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static ResultEventItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResultEventItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else, null included, throws and
        // reports the tag that was found.
        if (!"layout/result_event_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultEventItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (super got 0), so this always reports that nothing
        // changed.
        return false;
    }
}
