package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.BR;
import com.solranex.R;

/**
 * Binds the act_event_home layout: a DrawerLayout root with the event_home layout included as
 * eventHome.
 */
public class ActEventHomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 includes "event_home" into binding slot 1 from R.layout.event_home. The slot
    // count of 2 passed to mapBindings depends on this index.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"event_home"},
        new int[] {1},
        new int[] {R.layout.event_home});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final DrawerLayout drawerLayout;
  @Nullable
  
  public final EventHomeBinding eventHome;

  public ActEventHomeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Local field id 0 is used to watch the included EventHomeBinding. No other observable
    // fields exist.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.drawerLayout = (DrawerLayout) bindings[0];
    this.drawerLayout.setTag(null);
    this.eventHome = (EventHomeBinding) bindings[1];
    setContainedBinding(this.eventHome);
    setRootTag(root);
    // Runs only after every final field is assigned, because invalidateAll reaches into
    // eventHome.
    invalidateAll();
  }

  /**
   * 0x2 is the full-refresh bit, and 0x1 belongs to the eventHome field. The child is
   * invalidated too, so a full refresh covers both layouts.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    eventHome.invalidateAll();
    requestRebind();
  }

  /**
   * Pending work in either this binding or the child counts. Dirty flags start as all ones, so
   * this is true until the first executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (eventHome.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    eventHome.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeEventHome((EventHomeBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Marks bit 0x1 only for BR._all. Any other property id is ignored and reported as unhandled.
   */
  private boolean onChangeEventHome(EventHomeBinding EventHome, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The swap happens under the lock so concurrent setters are not lost. The only work is
    // rebinding the child.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    executeBindingsOn(eventHome);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    0: eventHome
  */
  @NonNull
  public static ActEventHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActEventHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
    return (ActEventHomeBinding)DataBindingUtil.<ActEventHomeBinding>inflate(inflater, R.layout.act_event_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActEventHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActEventHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, so the root gets no parent layout params.
    return bind(inflater.inflate(R.layout.act_event_home, null, false), bindingComponent);
  }
  @NonNull
  
  public static ActEventHomeBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActEventHomeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not the root tag of act_event_home.
    if (!"layout/act_event_home_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActEventHomeBinding(bindingComponent, view);
  }
	@Override
	public boolean setVariable(int variableId, @Nullable Object object) {
		// Every variable id is acknowledged as set, even though nothing is stored.
		return true;
	}
      }
