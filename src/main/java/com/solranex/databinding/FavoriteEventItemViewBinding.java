/*
 * Binds an Event and a checked flag onto a card with a title, a date, a type label, an image and a
 * view shown only when checked. Each setter stores its value, sets a bit in mDirtyFlags (0x1
 * checked, 0x2 event, 0x4 full refresh) and requests a rebind. executeBindings takes and clears
 * the bits and updates only the views they cover. The date is produced from the whole Event object
 * by Bindings.eventDisplayDate. The inflate and bind factories check the root's layout tag before
 * building the binding.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Event;

public class FavoriteEventItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView cardview;
    @NonNull
    public final TextView date;
    @NonNull
    public final AppCompatTextView favoriteType;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private Boolean mChecked;
    @Nullable
    private Event mEvent;
    /**
     * Change bits guarded by synchronized(this). The constructor's invalidateAll call overwrites
     * the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FavoriteEventItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tag positions: 0 card, 1 title, 2 date, 3 type label, 4 image, 5 the view that follows
        // checked.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardview = (CardView) bindings[0];
        // Each tag is cleared once mapBindings has used it to find its view.
        this.cardview.setTag(null);
        this.date = (TextView) bindings[2];
        this.date.setTag(null);
        this.favoriteType = (AppCompatTextView) bindings[3];
        this.favoriteType.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first pass that binds every view with whatever values are set, which are null
        // until the setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which every condition in executeBindings
            // accepts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the bits.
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
        } else if (com.solranex.BR.event == variableId) {
            setEvent((Event) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 only affects the checked view. Example: setChecked(false) hides it with GONE and
     * leaves the title, date and image unchanged.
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
     * Bit 0x2 rebinds the date, image and title. A null event binds all three from null values.
     */
    public void setEvent(@Nullable Event Event) {
        this.mEvent = Event;
        synchronized (this) {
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
        // Taking and zeroing the bits in one locked step means a setter that runs mid-pass is
        // picked up by a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        Boolean Checked = mChecked;
        Event Event = mEvent;
        String EventImageUrl = null;
        String EventTitle = null;

        boolean baseCheckedGet = false;
        if ((dirtyFlags & 0x5L) != 0) {

            // A null checked counts as false.
            baseCheckedGet = Checked != null ? Checked : false;
            if ((dirtyFlags & 0x5L) != 0) {
                if (baseCheckedGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The null guards make a missing event yield a null URL and title instead of a
            // NullPointerException.
            EventImageUrl = (Event != null) ? Event.getImageUrl() : null;
            EventTitle = (Event != null) ? Event.getTitle() : null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Gets the Event itself, which may be null, rather than one of its fields.
            Bindings.eventDisplayDate(this.date, Event);
            // Image visibility is never changed here. A null or malformed URL goes straight to
            // Bindings.imageUrl along with the placeholder and broken-image drawables.
            Bindings.imageUrl(this.mboundView4, EventImageUrl, getDrawableFromResource(this.mboundView4, R.drawable.image_holder), getDrawableFromResource(this.mboundView4, R.drawable.image_broken), (ProgressBar) null);
            TextViewBindingAdapter.setText(this.title, EventTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The type label depends on neither variable, so only a full refresh (0x4) rebinds it.
            Bindings.favoriteType(this.favoriteType, this.favoriteType.getResources().getString(R.string.event), getColorFromResource(this.favoriteType, R.color.event));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on bit 0x1 or 0x4: VISIBLE only for checked true, GONE for false or null.
            this.mboundView5.setVisibility(baseCheckedGet ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static FavoriteEventItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteEventItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FavoriteEventItemViewBinding) DataBindingUtil.<FavoriteEventItemViewBinding>inflate(inflater, R.layout.favorite_event_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FavoriteEventItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteEventItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.favorite_event_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static FavoriteEventItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteEventItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's tag string throws RuntimeException before a binding is
        // built.
        if (!"layout/favorite_event_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteEventItemViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
