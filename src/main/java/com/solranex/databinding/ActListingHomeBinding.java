/*
 * Ties the act_listing_home layout, a DrawerLayout root with an included listing_home layout, to a
 * parent binding that drives the included binding. The factories inflate the layout or accept a
 * view that is already inflated, verify the root's layout tag and construct the binding. The
 * constructor captures the drawer and the child binding, watches the child as local field 0 and
 * schedules a full refresh. Invalidation, pending-work checks and lifecycle owners all pass
 * through to listingHome, and executeBindings does nothing beyond executing the child. The dirty
 * bits live in mDirtyFlags and are guarded by synchronizing on the binding.
 */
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

public class ActListingHomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // One include, found in the view at slot 0: the listing_home layout, whose binding goes into
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"listing_home"},
        new int[] {1},
        new int[] {R.layout.listing_home});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final DrawerLayout drawerLayout;
  @Nullable
  
  public final ListingHomeBinding listingHome;

  public ActListingHomeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // One observed field is reserved here and filled by setContainedBinding below, so changes
    // reported by listingHome arrive at onFieldChange as local id 0.
    super(bindingComponent, root, 1);
    // Slot 0 holds the drawer root and slot 1 the included binding, and nothing is resolved by
    // view id.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.drawerLayout = (DrawerLayout) bindings[0];
    this.drawerLayout.setTag(null);
    this.listingHome = (ListingHomeBinding) bindings[1];
    setContainedBinding(this.listingHome);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit just past the one field bit 0x1, marking a full refresh rather than a
        // child change.
        mDirtyFlags = 0x2L;
    }
    // Cascading the invalidation makes the included layout re-apply all of its own bindings too.
    listingHome.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Unapplied changes in the included layout count as pending work for this binding as well.
    if (listingHome.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that lifecycle-aware data inside listing_home is tied to the same owner as this
    // layout.
    listingHome.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeListingHome((ListingHomeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListingHome(ListingHomeBinding ListingHome, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              // Bit 0x1 is set only for a BR._all report; any other field id returns false and
              // leaves the flags as they were.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot and reset happen under the lock, so bits set by a concurrent change are
        // kept for a later pass instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // With no expressions of its own, this binding's only work is executing the child's pending
    // bindings.
    executeBindingsOn(listingHome);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    0: listingHome
  */
  @NonNull
  public static ActListingHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActListingHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
    return (ActListingHomeBinding)DataBindingUtil.<ActListingHomeBinding>inflate(inflater, R.layout.act_listing_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActListingHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActListingHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then reuses bind so that the layout tag check still
    // applies.
    return bind(inflater.inflate(R.layout.act_listing_home, null, false), bindingComponent);
  }
  @NonNull
  
  public static ActListingHomeBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActListingHomeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
    // Any root not tagged for this layout, including an untagged one, is rejected with a
    // RuntimeException showing the tag it carried.
    if (!"layout/act_listing_home_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActListingHomeBinding(bindingComponent, view);
  }
	@Override
	public boolean setVariable(int variableId, @Nullable Object object) {
		return true;
	}
      }
