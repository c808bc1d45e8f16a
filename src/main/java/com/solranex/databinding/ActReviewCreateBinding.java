/*
 * Binds the review-creation form. A Review fills the title, message, location, rating and reviewer
 * name and email fields in both directions. A UserProfile switches between an account header
 * (avatar, name, email) and the manual reviewer-entry fields. setReview and setProfile store the
 * object, set dirty bits 0x1 and 0x2, and request a rebind. executeBindings then pushes values to
 * the views for whichever bits are set. Bit 0x4, set only by invalidateAll, also installs text
 * watchers and a rating listener whose callbacks write user edits back into the current Review and
 * its Reviewer. The bound objects are not observed, so changes made to them elsewhere reach the
 * views only when a setter or invalidateAll runs again.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.Review;
import com.solranex.model.Reviewer;
import com.solranex.model.UserProfile;
import com.solranex.ui.widget.CircleImageView;

public class ActReviewCreateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Id-only views take slots 14–17, after the bound views in 0–13, for 18 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrim, 14);
        sViewsWithIds.put(R.id.review_form, 15);
        sViewsWithIds.put(R.id.buttonCancel, 16);
        sViewsWithIds.put(R.id.buttonSubmit, 17);
    }

    @NonNull
    public final CircleImageView accountAvatar;

    @NonNull
    public final TextView accountEmail;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView buttonCancel;

    @NonNull
    public final TextView buttonSubmit;

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    @NonNull
    private final TextInputLayout mboundView4;

    @NonNull
    private final TextInputLayout mboundView6;

    @NonNull
    private final TextInputLayout mboundView8;

    @NonNull
    private final EditText mboundView9;

    @NonNull
    public final EditText message;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final CardView reviewForm;

    @NonNull
    public final EditText reviewerEmail;

    @NonNull
    public final EditText reviewerName;

    @NonNull
    public final FrameLayout scrim;

    /**
     * Every inverse listener reads this field when it fires, so a later setReview redirects edits
     * without reinstalling the watchers.
     */
    @Nullable
    private Review mReview;

    @Nullable
    private UserProfile mProfile;

    @NonNull
    public final EditText title;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Copies the location field's text into the current Review; if no Review is set, the edit is
     * dropped.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read as a String at the moment of the change.
            String textboundView9 = TextViewBindingAdapter.getTextString(mboundView9);
            Review review = mReview;
            boolean reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.setLocation(textboundView9);
            }
        }
    };
    /**
     * Copies the message field's text into the Review's text, or drops it when the Review is null.
     */
    private InverseBindingListener messageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String messageTextString = TextViewBindingAdapter.getTextString(message);
            Review review = mReview;
            boolean reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.setText(messageTextString);
            }
        }
    };
    /**
     * Copies the bar's float rating into the Review; the rating is read from the bar on every
     * change.
     */
    private InverseBindingListener ratingBarandroidRatingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            float ratingBarratingFloat = ratingBar.getRating();
            Review review = mReview;
            boolean reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.setRating(ratingBarratingFloat);
            }
        }
    };
    /**
     * The email edit reaches the Reviewer through the Review, so it is dropped if either the
     * Review or its Reviewer is null.
     */
    private InverseBindingListener reviewerEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String reviewerEmailTextString = TextViewBindingAdapter.getTextString(reviewerEmail);
            Review review = mReview;
            boolean reviewJavaLangObjectNull = (review) != (null);
            Reviewer reviewer = null;
            if (reviewJavaLangObjectNull) {
                reviewer = reviewJavaLangObjectNull ? review.getReviewer() : null;
            }
            boolean reviewerJavaLangObjectNull = (reviewer) != (null);
            if (reviewerJavaLangObjectNull) {
                reviewer.setEmail(reviewerEmailTextString);
            }
        }
    };
    /**
     * Same path as the email listener, but it writes the name; a null Review or Reviewer drops the
     * edit.
     */
    private InverseBindingListener reviewerNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String reviewerNameTextString = TextViewBindingAdapter.getTextString(reviewerName);
            Review review = mReview;
            boolean reviewJavaLangObjectNull = (review) != (null);
            Reviewer reviewer = null;
            if (reviewJavaLangObjectNull) {
                reviewer = reviewJavaLangObjectNull ? review.getReviewer() : null;
            }
            boolean reviewerJavaLangObjectNull = (reviewer) != (null);
            if (reviewerJavaLangObjectNull) {
                reviewer.setName(reviewerNameTextString);
            }
        }
    };
    /**
     * Copies the title field's text into the Review, or drops it when the Review is null.
     */
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleTextString = TextViewBindingAdapter.getTextString(title);
            Review review = mReview;
            boolean reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.setTitle(titleTextString);
            }
        }
    };

    public ActReviewCreateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never receives a change and the bound objects are
        // not watched.
        super(bindingComponent, root, 0);
        // Eighteen slots are mapped, matching the highest index 17 used below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, ActReviewCreateBinding.sIncludes, ActReviewCreateBinding.sViewsWithIds);
        this.accountAvatar = (CircleImageView) bindings[13];
        this.accountAvatar.setTag(null);
        this.accountEmail = (TextView) bindings[3];
        this.accountEmail.setTag(null);
        this.accountName = (TextView) bindings[2];
        this.accountName.setTag(null);
        this.buttonCancel = (TextView) bindings[16];
        this.buttonSubmit = (TextView) bindings[17];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.message = (EditText) bindings[12];
        this.message.setTag(null);
        this.ratingBar = (RatingBar) bindings[10];
        this.ratingBar.setTag(null);
        this.reviewForm = (CardView) bindings[15];
        this.reviewerEmail = (EditText) bindings[7];
        this.reviewerEmail.setTag(null);
        this.reviewerName = (EditText) bindings[5];
        this.reviewerName.setTag(null);
        this.scrim = (FrameLayout) bindings[14];
        this.title = (EditText) bindings[11];
        this.title.setTag(null);
        this.setRootTag(root);
        // With flags at 0x4, the first executeBindings passes the 0x5 and 0x6 masks as well, so
        // every view is filled and every listener is installed.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: 0x4 is inside both the 0x5 and 0x6 masks, so pending
            // review or profile bits are still covered.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the own flags are checked; this layout has no includes.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A matching id stores the object through its setter, and a null is stored as null; an
        // unknown id leaves everything untouched and returns false.
        if (com.solranex.BR.review == variableId) {
            this.setReview((Review) variable);
        }
        else if (com.solranex.BR.profile == variableId) {
            this.setProfile((UserProfile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReview(@Nullable Review review) {
        this.mReview = review;
        synchronized (this) {
            // The 0x1 bit selects the review sections of executeBindings.
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new review before the rebind is scheduled.
        this.notifyPropertyChanged(com.solranex.BR.review);
        super.requestRebind();
    }

    @Nullable
    public Review getReview() {
        return this.mReview;
    }

    public void setProfile(@Nullable UserProfile profile) {
        this.mProfile = profile;
        synchronized (this) {
            // The 0x2 bit selects the profile sections of executeBindings.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(com.solranex.BR.profile);
        super.requestRebind();
    }

    @Nullable
    public UserProfile getProfile() {
        return this.mProfile;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during execution marks bits
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Review review = this.mReview;
        UserProfile profile = this.mProfile;
        Reviewer reviewer = null;
        java.lang.String reviewLocation = null;
        java.lang.String reviewText = null;
        java.lang.String reviewTitle = null;
        float reviewRating = 0.0f;
        java.lang.String reviewerNameText = null;
        java.lang.String reviewerEmailText = null;
        java.lang.String profileDisplayName = null;
        java.lang.String profileEmail = null;
        java.lang.String profileImage = null;
        int profileAccountVisibility = 0;
        int profileFormVisibility = 0;
        // The 0x5 mask means the review bit or the full bit. For example, after only setReview the
        // flags are 0x1: this block runs and the profile block (0x6) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (review != null) {
                reviewer = review.getReviewer();
                reviewText = review.getText();
                reviewRating = review.getRating();
                reviewTitle = review.getTitle();
                reviewLocation = review.getLocation();
            }
            // With no Reviewer, the name and email fields are handed null.
            if (reviewer != null) {
                reviewerNameText = reviewer.getName();
                reviewerEmailText = reviewer.getEmail();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All profile values stay null when the profile is null, and only the two visibilities
            // are derived.
            boolean profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            if (profileJavaLangObjectNull) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            if (profileJavaLangObjectNull) {
                profileDisplayName = profile.getDisplayName();
                profileEmail = profile.getEmail();
                profileImage = profile.getImage();
            }
            // The account header shows for a signed-in profile; otherwise the reviewer fields are asked for.
            profileAccountVisibility = profileJavaLangObjectNull ? View.VISIBLE : View.GONE;
            // Form visibility is the inverse of account visibility, so exactly one of the two
            // groups shows.
            profileFormVisibility = profileJavaLangObjectNull ? View.GONE : View.VISIBLE;
        }
        // Example: with a null profile, the avatar and account row become GONE, the three input
        // layouts at slots 4, 6 and 8 become VISIBLE, and name, email and image are passed as
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.accountAvatar.setVisibility(profileAccountVisibility);
            // Passes the image string with no placeholder or error drawables and no progress bar.
            Bindings.imageUrl(this.accountAvatar, profileImage, (Drawable) null, (Drawable) null, (ProgressBar) null);
            TextViewBindingAdapter.setText(this.accountEmail, profileEmail);
            TextViewBindingAdapter.setText(this.accountName, profileDisplayName);
            this.mboundView1.setVisibility(profileAccountVisibility);
            this.mboundView4.setVisibility(profileFormVisibility);
            this.mboundView6.setVisibility(profileFormVisibility);
            this.mboundView8.setVisibility(profileFormVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null Review, every text field is handed null and the rating is set to 0.0f.
            TextViewBindingAdapter.setText(this.mboundView9, reviewLocation);
            TextViewBindingAdapter.setText(this.message, reviewText);
            RatingBarBindingAdapter.setRating(this.ratingBar, reviewRating);
            TextViewBindingAdapter.setText(this.reviewerEmail, reviewerEmailText);
            TextViewBindingAdapter.setText(this.reviewerName, reviewerNameText);
            TextViewBindingAdapter.setText(this.title, reviewTitle);
        }
        // Listeners are installed only on a full invalidation, not on each setReview, because they
        // read mReview when they fire.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView9androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.message, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, messageandroidTextAttrChanged);
            // No user rating listener is passed; only the inverse listener is attached.
            RatingBarBindingAdapter.setListeners(this.ratingBar, (RatingBar.OnRatingBarChangeListener) null, ratingBarandroidRatingAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.reviewerEmail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, reviewerEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.reviewerName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, reviewerNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.title, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActReviewCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActReviewCreateBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActReviewCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id fixes which XML is inflated, and the result is cast to this binding type.
        return (ActReviewCreateBinding) DataBindingUtil.inflate(inflater, R.layout.act_review_create, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActReviewCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return ActReviewCreateBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActReviewCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check applies.
        return ActReviewCreateBinding.bind(inflater.inflate(R.layout.act_review_create, null, false), bindingComponent);
    }

    @NonNull
    public static ActReviewCreateBinding bind(@NonNull View view) {
        return ActReviewCreateBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActReviewCreateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not mark the root of act_review_create throws before any binding
        // is built.
        if (!"layout/act_review_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActReviewCreateBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to handle.
        return false;
    }
}
