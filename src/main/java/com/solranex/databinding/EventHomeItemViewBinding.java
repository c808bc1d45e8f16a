/*
 * Fills one event card from two variables, an Event and a SimpleDateFormat. setEvent and
 * setFormatter store their value, set bit 0x1 or 0x2 and request a rebind. executeBindings clears
 * the flags under the lock, reads both variables, then writes the image, title, date, time and
 * location in one pass. Any dirty bit, including the full-rebind bit 0x4 set by invalidateAll,
 * rewrites all five views. Date, time and location are set to GONE when their value is missing, so
 * the date only shows once a formatter has been set.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Event;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Binds one Event to a landing card: image, title, start date through the shared formatter, start
 * time and location name.
 */
public class EventHomeItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView locationName;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    /**
     * Null until setEvent; a null event clears the title and hides the date, time and location.
     */
    @Nullable
    private Event mEvent;
    /**
     * Used only for the start date; the start time goes through Bindings.shortTime instead.
     */
    @Nullable
    private SimpleDateFormat mFormatter;
    private long mDirtyFlags = -1L;

    public EventHomeItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 the CardView root, then image 1, title 2, date 3, time 4 and location 5,
        // all found by their binding tags since sViewsWithIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[3];
        // Each view's binding tag is cleared once it is mapped, leaving the tag free.
        this.date.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.locationName = (TextView) bindings[5];
        this.locationName.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.time = (TextView) bindings[4];
        this.time.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 1 event, 2 formatter, 4 full rebind.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a set, a full invalidate or the initial all-ones value has not yet
            // been bound.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.solranex.BR.event == variableId) {
            // A non-null value of another type makes this cast throw ClassCastException; null
            // clears the event.
            setEvent((Event) variable);
        } else if (com.solranex.BR.formatter == variableId) {
            // The same cast rule applies here: a non-SimpleDateFormat value throws, and null hides
            // the date.
            setFormatter((SimpleDateFormat) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable Event event) {
        this.mEvent = event;
        synchronized (this) {
            // Bit 0x1; executeBindings treats it the same as any other bit and rewrites every
            // view.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.solranex.BR.event);
        super.requestRebind();
    }

    @Nullable
    public Event getEvent() {
        return mEvent;
    }

    public void setFormatter(@Nullable SimpleDateFormat formatter) {
        this.mFormatter = formatter;
        synchronized (this) {
            // Bit 0x2; changing only the formatter still rewrites all five views, not just the
            // date.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(com.solranex.BR.formatter);
        super.requestRebind();
    }

    @Nullable
    public SimpleDateFormat getFormatter() {
        return mFormatter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read after the lock is released, so a setter landing in between is picked up now and
        // also leaves its bit set for one more pass.
        Event event = mEvent;
        SimpleDateFormat formatter = mFormatter;
        // Mask 7: the event, the formatter or a full rebind.
        if ((dirtyFlags & 7L) != 0L) {
            String eventImageUrl = null;
            String eventTitle = null;
            Date eventStartDate = null;
            Date eventStartTime = null;
            String eventLocationName = null;
            if (event != null) {
                eventImageUrl = event.getImageUrl();
                eventTitle = event.getTitle();
                eventStartDate = event.getStartDate();
                eventStartTime = event.getStartTime();
                eventLocationName = event.getLocationName();
            }
            // formatter.format(event.startDate), only when both are present
            String dateText = (formatter != null && eventStartDate != null) ? formatter.format(eventStartDate) : null;

            // This runs even when the URL is null; what the image view shows in that case is
            // decided by Bindings.imageUrl.
            Bindings.imageUrl(this.imageView, eventImageUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
            TextViewBindingAdapter.setText(this.title, eventTitle);
            // Example: a formatter of null with a start date present leaves dateText null, so the
            // date is GONE; with both present, formatter.format supplies the text and the view is
            // VISIBLE.
            this.date.setVisibility(dateText == null ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.date, dateText);
            // Visibility tests the raw Date, while the text itself comes from Bindings.shortTime.
            this.time.setVisibility(eventStartTime == null ? View.GONE : View.VISIBLE);
            Bindings.shortTime(this.time, eventStartTime);
            // TextUtils.isEmpty hides the location for both null and an empty string, whereas date
            // and time are only hidden on null.
            this.locationName.setVisibility(TextUtils.isEmpty(eventLocationName) ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.locationName, eventLocationName);
        }
    }

    @NonNull
    public static EventHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the optional parent and the given or default
        // component.
        return DataBindingUtil.<EventHomeItemViewBinding>inflate(inflater, R.layout.event_home_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EventHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the card gets no parent layout params; the root then goes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.event_home_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static EventHomeItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventHomeItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from event_home_item_view carries this tag; a recycled root
        // whose tag was already cleared, or any other view, throws.
        if (!"layout/event_home_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventHomeItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): formatter
        flag 2 (0x4L): null
    flag mapping end*/
}
