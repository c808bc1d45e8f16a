/*
 * Binds the featured event card layout to an Event and the user's Location, filling an image,
 * start time, location name, title, date, distance and a popup menu. Each setter stores its value,
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings later copies and clears
 * those flags under the lock, then updates only the views whose inputs changed: a location change
 * touches just the distance, while an event change touches everything. The static inflate and bind
 * methods produce or check the layout and call the constructor, which maps the eight views and
 * marks all of them dirty so the first pass fills every one.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Geo;
import com.solranex.model.module.Event;

import java.util.Date;

public class FeaturedEventItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 sets every bit, so the binding is dirty from the start; the constructor's
     * invalidateAll then replaces this with 0x4. Bit 0x1 tracks mUserLocation, 0x2 tracks mEvent
     * and 0x4 marks a full invalidation.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Location mUserLocation;
    @Nullable
    private Event mEvent;
    @NonNull
    public final TextView distance;
    private final CardView mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView4;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView when;

    public FeaturedEventItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root and returns the eight bound views indexed by their position
        // in the layout, and the casts below depend on that order; for example, index 7 is the
        // distance text and index 3 is the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.distance = (TextView) bindings[7];
        this.distance.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.more = (ImageView) bindings[5];
        this.more.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.when = (TextView) bindings[6];
        this.when.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from the view later;
        // the child tags were cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed; 0x4 falls inside both the 0x7 and 0x6
                // masks, so one full pass rebinds the distance and every event view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from a setter or invalidateAll until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false so the caller knows it was ignored; a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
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

    public void setUserLocation(@Nullable Location UserLocation) {
        this.mUserLocation = UserLocation;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x7 mask but outside 0x6, so a new location refreshes only
            // the distance text.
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
            // Bit 0x2 lies in both masks, so a new event refreshes every view, including the
            // distance, which needs the event's coordinates.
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
        synchronized(this) {
            // The flags are copied and cleared in one synchronized block, so a setter running
            // during this pass sets its bit on the fresh zero and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date eventStartTime = null;
        java.lang.String eventImageUrl = null;
        int eventStartTimeMViewVisibility = 0;
        java.lang.String eventLocationName = null;
        double eventGeoLng = 0;
        Date eventStartDate = null;
        java.lang.String eventTitle = null;
        double eventGeoLat = 0;
        android.location.Location userLocation = mUserLocation;
        com.solranex.model.module.Event event = mEvent;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                // With a null event, all of these stay null, and the image, texts and date are
                // bound to null rather than skipped.
                if (event != null) {
                    // read event.startDate
                    eventStartDate = event.getStartDate();
                    // read event.locationName
                    eventLocationName = event.getLocationName();
                    // read event.imageUrl
                    eventImageUrl = event.getImageUrl();
                    // read event.startTime
                    eventStartTime = event.getStartTime();
                    // read event.title
                    eventTitle = event.getTitle();
                }


                // read (event.startTime) != null
                boolean eventStartTimeJavaUtilDateNull = (eventStartTime) != (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(eventStartTimeJavaUtilDateNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read (event.startTime) != null ? View.VISIBLE : View.GONE
                    eventStartTimeMViewVisibility = ((eventStartTimeJavaUtilDateNull) ? (View.VISIBLE) : (View.GONE));
            }

            // read event.geo
            com.solranex.model.Geo eventGeo = null;
            // Geo is read on every pass that reaches here, including location-only changes,
            // because the distance needs both the user's position and the event's position.
            if (event != null) {
                eventGeo = event.getGeo();
            }


                // A null event or a null geo leaves lat and lng at 0, so in that case
                // Bindings.distance receives the coordinates (0, 0).
                if (eventGeo != null) {
                    // read event.geo.lat
                    eventGeoLat = eventGeo.getLat();
                    // read event.geo.lng
                    eventGeoLng = eventGeo.getLng();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // userLocation may be null here; what is shown in that case is decided inside
            // Bindings.distance.
            Bindings.distance(this.distance, userLocation, eventGeoLat, eventGeoLng);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The placeholder and broken-image drawables are looked up on each event pass and
            // passed along with the URL, which is null when there is no event.
            Bindings.imageUrl(this.mboundView1, eventImageUrl, getDrawableFromResource(this.mboundView1, R.drawable.image_holder), getDrawableFromResource(this.mboundView1, R.drawable.image_broken), null);
            Bindings.shortTime(this.mboundView2, eventStartTime);
            // The start-time text is GONE when the event or its startTime is null and VISIBLE
            // otherwise; for example, an event with no startTime hides this text, while shortTime
            // still receives null.
            this.mboundView2.setVisibility(eventStartTimeMViewVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, eventLocationName);
            Bindings.popupMenu(this.more, event);
            TextViewBindingAdapter.setText(this.title, eventTitle);
            // The when text shows startDate, while mboundView2 shows startTime; these are two
            // separate Event fields.
            Bindings.displayDate(this.when, eventStartDate);
        }
    }
    @NonNull
    public static FeaturedEventItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedEventItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FeaturedEventItemViewBinding)DataBindingUtil.<FeaturedEventItemViewBinding>inflate(inflater, R.layout.featured_event_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeaturedEventItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedEventItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the view is detached, and it still goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.featured_event_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static FeaturedEventItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedEventItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, gets a RuntimeException that names the tag it found.
        if (!"layout/featured_event_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedEventItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change reported to this binding ever schedules a rebind;
        // only the setters and invalidateAll do.
        return false;
    }
}
