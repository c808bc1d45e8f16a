/*
 * Binds the navigation drawer header to three variables: the signed-in UserProfile, an About
 * object supplying a cover image, and a Handlers object that receives login clicks. Each setter
 * stores its value, sets its own dirty bit (1 profile, 2 handlers, 4 about, 8 full invalidate) and
 * requests a rebind. executeBindings snapshots and clears the mask under the object lock and
 * refreshes only the view groups whose masks intersect it. With a profile, the avatar, name and
 * email show and the cover is hidden; without one, the cover shows, the texts fall back to string
 * resources, and the account area becomes clickable for login.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.Handlers;
import com.solranex.R;
import com.solranex.model.About;
import com.solranex.model.UserProfile;
import com.solranex.ui.widget.CircleImageView;

public class NavHeaderMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout accountInfo;
    @Nullable
    private About mAbout;
    @Nullable
    private Handlers mHandlers;
    /**
     * This click adapter is created once, on the first pass with non-null handlers, and after that
     * is pointed at each new Handlers instance instead of being reallocated.
     */
    private OnClickListenerImpl mHandlersOnClickLoginAndroidViewViewOnClickListener;
    /**
     * Only bits 1, 2, 4 and 8 are stored here; executeBindings adds higher bits to its local copy
     * only.
     */
    private long mDirtyFlags;
    @Nullable
    private UserProfile mProfile;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final CircleImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * Forwards every click to whichever Handlers was last assigned through setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private Handlers value;

        public OnClickListenerImpl setValue(Handlers value) {
            this.value = value;
            // Null handlers make this return null, so the caller receives no listener when there
            // is nothing to forward to.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.onClickLogin(view);
        }
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.nav_header_main, null, false), bindingComponent);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NavHeaderMainBinding) DataBindingUtil.inflate(inflater, R.layout.nav_header_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is bound; any other tag, including null, throws.
        if ("layout/nav_header_main_0".equals(view.getTag())) {
            return new NavHeaderMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public NavHeaderMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots, all found by binding tag; there are no includes and no id-only views, hence
        // the two null tables.
        Object[] bindings = mapBindings(bindingComponent, root, 6, (IncludedLayouts) null, (SparseIntArray) null);
        this.accountInfo = (LinearLayout) bindings[3];
        this.accountInfo.setTag(null);
        this.imageView = (CircleImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView = (TextView) bindings[5];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside every mask tested in executeBindings (11, 9 and 12), so it
            // refreshes every view group.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id maps to one setter; a value of the wrong type fails its cast, and an unknown id
        // returns false.
        if (com.solranex.BR.profile == variableId) {
            setProfile((UserProfile) variable);
        } else if (com.solranex.BR.handlers == variableId) {
            setHandlers((Handlers) variable);
        } else if (com.solranex.BR.about == variableId) {
            setAbout((About) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProfile(@Nullable UserProfile Profile) {
        // Each setter sets only its own bit. For example, setAbout alone gives mask 4, which
        // reloads the cover but leaves the avatar, texts and click handling untouched, since 4 &
        // 11 and 4 & 9 are both 0.
        this.mProfile = Profile;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.solranex.BR.profile);
        super.requestRebind();
    }

    @Nullable
    public UserProfile getProfile() {
        return this.mProfile;
    }

    public void setHandlers(@Nullable Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.solranex.BR.handlers);
        super.requestRebind();
    }

    @Nullable
    public Handlers getHandlers() {
        return this.mHandlers;
    }

    public void setAbout(@Nullable About About) {
        this.mAbout = About;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(com.solranex.BR.about);
        super.requestRebind();
    }

    @Nullable
    public About getAbout() {
        return this.mAbout;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String profileImage = null;
        boolean profileIsExist = false;
        boolean isImageExists = false;
        boolean coverExists = false;
        String coverUri;
        // Snapshot and clear under the lock, so changes made during this pass set new bits and
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int profileImageVisibility = 0;
        int coverVisibility = 0;
        String profileDisplayName = null;
        UserProfile profile = this.mProfile;
        Handlers handlers = this.mHandlers;
        About about = this.mAbout;
        String profileEmail = null;
        OnClickListenerImpl onClickListenerImpl = null;
        boolean isPanProfileNull = false;
        // Mask 11 covers profile, handlers or full invalidate, because the click binding depends
        // on both the profile and the handlers.
        if ((dirtyFlags & 11) != 0) {
            // Mask 9 covers profile or full invalidate; only then are the profile-derived values
            // recomputed.
            if ((dirtyFlags & 9) != 0) {
                if (profile != null) {
                    profileIsExist = true;
                } else {
                    profileIsExist = false;
                }
                // bits 512 and 8192 read email and name from the profile
                if ((dirtyFlags & 9) != 0) {
                    if (profileIsExist) {
                        dirtyFlags = dirtyFlags | 512 | 2048 | 8192 | 32768;
                    } else {
                        dirtyFlags = dirtyFlags | 256 | 1024 | 4096 | 16384;
                    }
                }
                if (profile != null) {
                    profileImage = profile.getImage();
                } else {
                    profileImage = null;
                }
                // 4 is View.INVISIBLE: the avatar and the cover swap, with the avatar shown when
                // signed in and the cover shown when not.
                if (profileIsExist) {
                    profileImageVisibility = 0;
                } else {
                    profileImageVisibility = 4;
                }
                if (profileIsExist) {
                    coverVisibility = 4;
                } else {
                    coverVisibility = 0;
                }
                isImageExists = profileImage != null;
                if ((dirtyFlags & 9) != 0) {
                    if (isImageExists) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
            }
            // This becomes the account area's clickable flag: true only without a profile, so a
            // signed-in header does not react as a login button.
            if (profile == null) {
                isPanProfileNull = true;
            }
        }
        // With null handlers the listener stays null, while the clickable flag still follows the
        // profile.
        if ((dirtyFlags & 11) != 0 && handlers != null) {
            if (this.mHandlersOnClickLoginAndroidViewViewOnClickListener == null) {
                this.mHandlersOnClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            onClickListenerImpl = this.mHandlersOnClickLoginAndroidViewViewOnClickListener.setValue(handlers);
        }
        // Mask 12 covers about or full invalidate, the only inputs that affect the cover.
        if ((dirtyFlags & 12) != 0) {
            String coverUri2;
            if (about != null) {
                coverUri2 = about.getCover();
            } else {
                coverUri2 = null;
            }
            if (coverUri2 != null) {
                coverExists = true;
            } else {
                coverExists = false;
            }
            if ((dirtyFlags & 12) != 0) {
                if (coverExists) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            coverUri = coverUri2;
        } else {
            coverUri = null;
        }
        if ((dirtyFlags & 8192) != 0) {
            if (profile != null) {
                profileDisplayName = profile.getDisplayName();
            }
        }
        if ((dirtyFlags & 512) != 0) {
            if (profile != null) {
                profileEmail = profile.getEmail();
            }
        }
        String profileImageUrl = null;
        if ((dirtyFlags & 32) != 0) {
            if (profileImage != null) {
                profileImageUrl = profileImage.toString();
            }
        }
        // The cover uri is passed on only when the about bits are dirty and a cover exists;
        // otherwise null is passed.
        if ((dirtyFlags & 12) == 0) {
            coverUri = null;
        } else if (!coverExists) {
            coverUri = null;
        }
        if ((dirtyFlags & 9) != 0) {
            if (!isImageExists) {
                profileImageUrl = null;
            }
            // Signed out, the email and name slots show the sign-in tip and the visitor greeting
            // from resources instead of null profile fields.
            if (!profileIsExist) {
                profileEmail = this.textView.getResources().getString(R.string.sign_in_tip);
                profileDisplayName = this.mboundView4.getResources().getString(R.string.hello_visitor);
            }
        } else {
            profileDisplayName = null;
            profileEmail = null;
            profileImageUrl = null;
        }
        if ((dirtyFlags & 11) != 0) {
            OnClickListenerImpl onClickListenerImpl2 = onClickListenerImpl;
            // ViewBindingAdapter.setOnClick sets the listener and the clickable state in one call.
            ViewBindingAdapter.setOnClick(this.accountInfo, onClickListenerImpl2, isPanProfileNull);
        }
        if ((dirtyFlags & 9) != 0) {
            this.imageView.setVisibility(profileImageVisibility);
            // Null drawables and no progress bar are passed, and a missing profile image gives a
            // null url here.
            Bindings.imageUrl(this.imageView, profileImageUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
            this.mboundView2.setVisibility(coverVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, profileDisplayName);
            TextViewBindingAdapter.setText(this.textView, profileEmail);
        }
        if ((dirtyFlags & 12) != 0) {
            // The cover goes into mboundView2, the same ImageView whose visibility the profile
            // block toggles.
            Bindings.imageUrl(this.mboundView2, coverUri, (Drawable) null, (Drawable) null, (ProgressBar) null);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so this never requests a rebind.
        return false;
    }
}
