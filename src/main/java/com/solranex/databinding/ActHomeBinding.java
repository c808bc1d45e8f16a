/*
 * Wraps the act_home layout, a DrawerLayout root holding an included home layout, and keeps the
 * included binding in step with this one. The static inflate and bind factories produce a root
 * view whose tag has been checked, and the constructor maps its views, registers the child as the
 * one observed field and marks everything dirty. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each handle this binding's own state first and then forward to the child.
 * executeBindings only runs the child's pending work. mDirtyFlags is shared by these methods and
 * is read and written under the binding's lock.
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

public class ActHomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Describes the single include inside the view at slot 0: the home layout, whose binding is
    // placed in slot 1 of the mapped array.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"home"},
        new int[] {1},
        new int[] {R.layout.home});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final DrawerLayout drawerLayout;
  @Nullable
  
  public final HomeBinding home;

  public ActHomeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // The 1 reserves one observed field with local id 0. setContainedBinding below fills it with
    // the included binding, so that binding's change reports reach onFieldChange.
    super(bindingComponent, root, 1);
    // Two slots are used: 0 for the root DrawerLayout and 1 for the included binding, and no view
    // is looked up by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.drawerLayout = (DrawerLayout) bindings[0];
    this.drawerLayout.setTag(null);
    this.home = (HomeBinding) bindings[1];
    setContainedBinding(this.home);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 sits above the single field bit 0x1, so it requests a full rebind without
        // claiming the child itself changed.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so that a full refresh also reaches the views inside the
    // included layout.
    home.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The parent reports pending work even when only the included layout has unapplied changes.
    if (home.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same owner down, so lifecycle-aware values in the included layout follow this
    // screen's lifecycle.
    home.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeHome((HomeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHome(HomeBinding Home, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              // Only a whole-object change (BR._all) dirties the parent. Single-property changes
              // of the child return false and leave the flags unchanged.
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // This layout binds no values of its own, so applying bindings amounts to running the child's
    // pending ones.
    executeBindingsOn(home);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    0: home
  */
  @NonNull
  public static ActHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
    return (ActHomeBinding)DataBindingUtil.<ActHomeBinding>inflate(inflater, R.layout.act_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind, so the root's tag is
    // checked like any other view's.
    return bind(inflater.inflate(R.layout.act_home, null, false), bindingComponent);
  }
  @NonNull
  
  public static ActHomeBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActHomeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
    // A view from another layout, or one with no tag, fails this check and raises a
    // RuntimeException that shows the tag it found.
    if (!"layout/act_home_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActHomeBinding(bindingComponent, view);
  }
	@Override
	public boolean setVariable(int variableId, @Nullable Object object) {
		return true;
	}
      }
