/*
 * Lets the user write a review for the listing or article passed in the intent and posts it to the
 * server. onCreate binds the current profile and a fresh Review to the layout and resolves the
 * module type and id; any other module closes the activity at once. onClickSubmit reads the bound
 * review back, validates the required fields and the rating, then sends a single review request
 * behind a blocking progress dialog. The outcome is shown in an alert whose dismissal closes the
 * screen only after a successful post, and RESULT_OK is set only when the server reports the
 * review as approved.
 */
package com.solranex.ui.review;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.DirectoryApiErrors;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActReviewCreateBinding;
import com.solranex.model.CreateReviewResult;
import com.solranex.model.Review;
import com.solranex.model.UserProfile;
import com.solranex.model.conf.ConfReview;
import com.solranex.model.module.Article;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.ui.transitions.FabTransform;
import com.solranex.ui.transitions.MorphTransform;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateReviewActivity extends AppCompatActivity {

    /**
     * Intent key for the Parcelable module; it must hold a Listing or an Article, otherwise
     * onCreate finishes the activity.
     */
    public static final String EXTRA_MODULE = "module";

    private static final String TAG = "CreateReview";

    /**
     * Set in onCreate from the module type and sent with the review to identify what is being
     * reviewed.
     */
    private long mModuleId;
    private String mModuleName;

    private Review mReview;
    private ConfReview mConfReview;
    /**
     * Created at field initialisation, before onCreate runs.
     */
    private ApiService mService = new ServiceCreatorImpl().getService();
    private ActReviewCreateBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_review_create);
        // The Send action on the message keyboard submits the form like the submit button;
        // returning true consumes the event.
        binding.message.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_SEND) {
                    onClickSubmit(textView);
                    return true;
                }
                return false;
            }
        });

        mConfReview = DirectoryApp.getInstance().getConfig().getContent().getReviews();

        // The empty Review is bound to the form, so what the user types lands in it and
        // onClickSubmit reads it back through the binding.
        mReview = new Review();

        Module module = getIntent().getParcelableExtra(EXTRA_MODULE);
        mReview.setModule(module);

        // The profile is null when nobody is logged in; submit then requires a reviewer name.
        UserProfile profile = UserProfile.getCurrent(this);
        binding.setProfile(profile);
        binding.setReview(mReview);

        if (module instanceof Listing) {
            mModuleName = "listing";
            mModuleId = ((Listing) module).getId();
        } else if (module instanceof Article) {
            mModuleName = "article";
            mModuleId = ((Article) module).getId();
        } else {
            Log.d(TAG, "onCreate: Module parameter is not valid. " + module);
            // Returning right after finish keeps displayViews from running for an invalid module.
            finish();
            return;
        }

        displayViews();
    }

    private void displayViews() {
        // On Lollipop and later the FAB-based transition is tried first; when FabTransform.setup
        // returns false, the form morphs instead, using a white card colour and the default card
        // radius. Below Lollipop no transition is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                !FabTransform.setup(this, binding.reviewForm)) {
            int color = ContextCompat.getColor(this, android.R.color.white);
            int cardRadius = getResources().getDimensionPixelSize(R.dimen.cardview_default_radius);
            MorphTransform.setup(this, binding.reviewForm, color, cardRadius);
        }

        binding.accountAvatar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.avatar_in));
    }

    public void onClickCancel(View v) {
        binding.message.setError(null);
        binding.title.setError(null);
        onBackPressed();
    }

    /**
     * Reached from the submit button and from the keyboard Send action.
     */
    public void onClickSubmit(View v) {

        // Store values at the time of the submit attempt.
        Review review = binding.getReview();

        // When logged in, the review is tied to the current profile,
        // otherwise the reviewer has to provide a name
        UserProfile profile = binding.getProfile();
        boolean fromProfile = profile != null;

        // Without a profile the request carries user id 0.
        long userid = fromProfile ? profile.getId() : 0L;
        String reviewerName = review.getReviewer().getName();
        String email = review.getReviewer().getEmail();
        String title = review.getTitle();
        String message = review.getText();
        float rating = review.getRating();
        String source = review.getLocation();

        // Check for a valid reviewer, if the user is not logged in.
        boolean cancel = false;
        // Every check runs rather than stopping at the first failure, so all empty fields show
        // their errors together; only the reviewer name field takes focus.
        if (!fromProfile && TextUtils.isEmpty(reviewerName)) {
            binding.reviewerName.setError(getString(R.string.error_field_required));
            binding.reviewerName.requestFocus();
            cancel = true;
        }

        // Check for a valid title.
        if (TextUtils.isEmpty(title)) {
            binding.title.setError(getString(R.string.error_field_required));
            cancel = true;
        }

        // Check for a valid message.
        if (TextUtils.isEmpty(message)) {
            binding.message.setError(getString(R.string.error_field_required));
            cancel = true;
        }

        // The rating is checked only when the text fields passed, so a single submit never shows
        // field errors and the rating dialog together; e.g. all fields filled with rating 0.5
        // opens the rating dialog.
        if (!cancel && rating < 1) {
            showDialog(getString(R.string.rating_error), false);
            cancel = true;
        }

        if (!cancel) {
            // The indeterminate, non-cancelable dialog blocks the form until a callback dismisses
            // it.
            final ProgressDialog pd = ProgressDialog.show(this, null,
                    getString(R.string.submitting), true, false);

            mService.review(reviewerName, email, source, title, message, rating, mModuleName, mModuleId, userid).enqueue(new Callback<CreateReviewResult>() {
                @Override
                public void onResponse(Call<CreateReviewResult> call, Response<CreateReviewResult> response) {
                    pd.dismiss();
                    if (response.isSuccessful()) {
                        CreateReviewResult result = response.body();
                        // An unapproved review still closes the screen through the dialog, but
                        // without RESULT_OK, so ReviewActivity does not reload its list.
                        if (result.getData().isApproved()) {
                            setResult(RESULT_OK);
                        }
                        showDialog(result.getMessage(), true);
                    } else {
                        try {
                            // The error body is parsed into a DirectoryApiErrors and its default
                            // message is shown; if reading it throws, the stack trace is
                            // printed and a generic error dialog appears.
                            showDialog(DirectoryApiErrors.create(response.errorBody()).defaultMessage(), false);
                        } catch (IOException e) {
                            e.printStackTrace();
                            showDialog("Error while posting review.", false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateReviewResult> call, Throwable throwable) {
                    pd.dismiss();
                    showDialog("Error while posting review.", false);
                }
            });
        }
    }

    /**
     * With quitOnDismiss true, any dismissal, by the OK button or otherwise, navigates back; error
     * dialogs pass false and leave the form open for another try.
     */
    private void showDialog(String message, final boolean quitOnDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        if (quitOnDismiss) {
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    onBackPressed();
                }
            });
        }
        builder.show();
    }
}
