/*
 * Drives the account, favorites and review screens as Robolectric activities against a
 * DirectoryServer started per test, with the config loaded in setUp. open sets the class on the
 * given intent and runs setup and visible, so each screen receives the extras the app would send
 * it. Logins go through the real forms or, where login is not what is tested, through the API with
 * the profile stored by UserProfile.setCurrent; outcomes are read from UserProfile.getCurrent, the
 * activity's result code and the latest dialog's message. find is the one tree search behind
 * shownText and menuItemView; fragment picks the login or sign-up fragment out of LoginActivity.
 */
package com.solranex.ui.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solranex.AppTestSupport;
import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Listing;
import com.solranex.ui.account.login.LoginFragment;
import com.solranex.ui.account.signup.SignUpFragment;
import com.solranex.ui.favorites.FavoritesActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.myreviews.MyReviewsActivity;
import com.solranex.ui.review.CreateReviewActivity;
import com.solranex.ui.review.list.ReviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import stubs.api.DirectoryServer;
import stubs.signin.SocialSignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts, favorites and reviews against the stand-in server, each screen opened with the
 * intent the app sends for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private DirectoryServer server;
    /**
     * The application context is where UserProfile stores and reads the current user, and the
     * class every intent is set against.
     */
    private final Context context = DirectoryApp.getInstance();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loadConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signUpThenLogOutAndLogIn() {
        // With no extras LoginActivity holds both the log-in and sign-up fragments; the form used
        // here is the sign-up one.
        LoginActivity signUpScreen = open(LoginActivity.class, new Intent());
        View form = fragment(signUpScreen, SignUpFragment.class).getView();
        ((EditText) form.findViewById(R.id.firstName)).setText("Ann");
        ((EditText) form.findViewById(R.id.lastName)).setText("Lee");
        ((EditText) form.findViewById(R.id.email)).setText("ann@example.test");
        ((EditText) form.findViewById(R.id.password)).setText("secret9");
        // The button only starts the request; the wait below lets its reply reach the screen.
        form.findViewById(R.id.signUpButton).performClick();

        // The screen finishes with RESULT_OK once the account is made and stored as current.
        AppTestSupport.waitFor(signUpScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUpScreen).getResultCode());
        assertEquals("ann@example.test", UserProfile.getCurrent(context).getEmail());

        // the drawer's log out
        open(LoginActivity.class, new Intent().putExtra("title", "Log out").putExtra("logout", true));
        // Checked right away because the log-out is done during the activity's setup, which open
        // runs before returning.
        assertNull(UserProfile.getCurrent(context));

        // Logs in as the account just made, with the password given at sign-up.
        LoginActivity logInScreen = logIn("ann@example.test", "secret9");
        AppTestSupport.waitFor(logInScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(logInScreen).getResultCode());
        assertEquals("ann@example.test", UserProfile.getCurrent(context).getEmail());
    }

    @Test
    public void wrongPasswordIsRefusedWithItsMessage() {
        LoginActivity screen = logIn("alex@example.com", "not-his");

        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog shows the HTTP reason phrase, not the error body's message that ApiClientTest
        // reads.
        assertEquals("Unauthorized", dialogMessage(ShadowDialog.getLatestDialog()));
        assertFalse(screen.isFinishing());
        assertNull(UserProfile.getCurrent(context));
    }

    @Test
    public void facebookAndGoogleButtonsLogInTheSignInIdentity() {
        // One pass for each button; the current user is cleared first so the second pass starts
        // logged out too.
        for (int button : new int[] {R.id.facebookSignInButton, R.id.googleSignInButton}) {
            UserProfile.setCurrent(context, null);
            LoginActivity screen = open(LoginActivity.class, new Intent());
            fragment(screen, LoginFragment.class).getView().findViewById(button).performClick();

            AppTestSupport.waitFor(screen::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // Both buttons end with the one identity that SocialSignIn returns.
            assertEquals(SocialSignIn.DEFAULT_EMAIL, UserProfile.getCurrent(context).getEmail());
        }
    }

    @Test
    public void forgotPasswordRefusesAnUnknownEmailAndSendsForTheSeedAccount() {
        LoginActivity logIn = open(LoginActivity.class, new Intent());
        View form = fragment(logIn, LoginFragment.class).getView();
        ((EditText) form.findViewById(R.id.email)).setText("nobody@example.test");
        // The email typed on the log-in form travels with the intent for the forgot-password
        // screen.
        form.findViewById(R.id.buttonForgotPassword).performClick();
        ForgotPasswordActivity screen = open(ForgotPasswordActivity.class, shadowOf(logIn).getNextStartedActivity());
        EditText email = screen.findViewById(R.id.email);
        assertEquals("nobody@example.test", email.getText().toString());

        screen.findViewById(R.id.buttonSend).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // An unknown email is refused with the reason phrase of the 404.
        assertEquals("Not Found", dialogMessage(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        // Lets the dismissal run before checking that the screen stays open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());

        email.setText("alex@example.com");
        screen.findViewById(R.id.buttonSend).performClick();
        // isShowing is awaited instead of non-null because the dismissed first dialog is still the
        // latest until the new one appears.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(context.getString(R.string.forgot_password_sent), dialogMessage(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the success message is what finishes the screen.
        AppTestSupport.waitFor(screen::isFinishing);
    }

    @Test
    public void favoriteAddedOnADetailScreenIsListedThenDeleted() throws Exception {
        // Favorites are stored per account, so a user must be current before the detail opens.
        logInAsAlex();
        // The listing object itself goes in the "listing" extra, as the app passes it.
        ListingDetailActivity detail = open(ListingDetailActivity.class, new Intent().putExtra("listing", listing("Luigi's Pizzeria")));
        // The favorite action stays hidden until the screen has what it needs, so the test waits
        // for it.
        AppTestSupport.waitFor(() -> toolbarItem(detail, R.id.action_favorite).isVisible());
        // The tappable button is inside the action's custom view, not the menu item itself.
        View favorite = toolbarItem(detail, R.id.action_favorite).getActionView().findViewById(R.id.button);
        AppTestSupport.waitFor(favorite::isShown);
        favorite.performClick();
        // The test takes the button's being enabled again as the end of the add request.
        AppTestSupport.waitFor(favorite::isEnabled);

        FavoritesActivity favorites = open(FavoritesActivity.class, new Intent().putExtra("title", "Favorites"));
        RecyclerView list = favorites.findViewById(R.id.favoritesRecyclerView);
        // Exactly one row, since the seed account has no other favorites.
        AppTestSupport.waitFor(() -> list.getChildCount() == 1);
        assertTrue(AppTestSupport.texts(list).contains("Luigi's Pizzeria"));

        // A long press starts an action mode whose remove item appears as an ActionMenuItemView in
        // the window.
        list.getChildAt(0).performLongClick();
        AppTestSupport.waitFor(() -> menuItemView(favorites.getWindow().getDecorView(), R.id.action_remove) != null);
        menuItemView(favorites.getWindow().getDecorView(), R.id.action_remove).performClick();
        AppTestSupport.waitFor(() -> favorites.findViewById(R.id.emptyViewLayout).isShown());
        // The adapter is empty as well as the empty view shown, so the row was removed, not just
        // hidden.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void firstReviewOfAListingIsWrittenFromItsDetailAndListedThereAndUnderMyReviews() throws Exception {
        logInAsAlex();
        // Lincoln Auto Care has no reviews yet; its detail still leads to them.
        ListingDetailActivity detail = open(ListingDetailActivity.class,
                new Intent().putExtra("listing", listing("Lincoln Auto Care")));
        View content = detail.findViewById(R.id.content);
        AppTestSupport.waitFor(content::isShown);
        ((View) shownText(content, context.getString(R.string.reviews)).getParent()).performClick();
        // The controller is kept so the list's lifecycle can be driven by hand around the form.
        ActivityController<ReviewActivity> controller = Robolectric.buildActivity(ReviewActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().visible();
        ReviewActivity reviews = controller.get();
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> shownText(list.getRootView(), "No reviews yet. Be the first to write one.") != null);

        reviews.findViewById(R.id.fab).performClick();
        // The form is started for a result; this record gives its intent, which is also used to
        // deliver the result back.
        Intent create = shadowOf(reviews).getNextStartedActivityForResult().intent;
        // the form covers the list, as it does on a device
        controller.pause().stop();
        CreateReviewActivity form = open(CreateReviewActivity.class, create);
        ((EditText) form.findViewById(R.id.title)).setText("Great slices");
        ((EditText) form.findViewById(R.id.message)).setText("Thin crust, quick service.");
        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
        form.findViewById(R.id.buttonSubmit).performClick();
        // the progress dialog shows first; the server's answer replaces it with the message
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        // The result is set by the time the message dialog replaces the progress one.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Restart, deliver the result, then resume: on a device the result reaches a stopped
        // activity before it resumes, and the list reloads from that.
        controller.restart();
        shadowOf(reviews).receiveResult(create, Activity.RESULT_OK, null);
        controller.resume();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(list).contains("Great slices"));

        // The new review also appears under the account's own reviews, fetched separately.
        MyReviewsActivity mine = open(MyReviewsActivity.class, new Intent().putExtra("title", "My reviews"));
        RecyclerView myList = mine.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(myList).contains("Great slices"));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass changes the passed intent, so a caller's intent is targeted at the opened
        // class.
        return Robolectric.buildActivity(type, intent.setClass(context, type)).setup().visible().get();
    }

    /**
     * Returns without waiting, so callers wait for the outcome they expect: finishing or a dialog.
     */
    private LoginActivity logIn(String email, String password) {
        LoginActivity screen = open(LoginActivity.class, new Intent());
        View form = fragment(screen, LoginFragment.class).getView();
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        form.findViewById(R.id.emailSignInButton).performClick();
        return screen;
    }

    private void logInAsAlex() throws Exception {
        ApiService api = new ServiceCreatorImpl().getService();
        // Stores the seed account as current without going through any screen.
        UserProfile.setCurrent(context, api.login("alex@example.com", "secret1").execute().body().getData());
    }

    /**
     * Only the first page of listings is searched; a title not on it fails with AssertionError.
     */
    private static Listing listing(String title) throws Exception {
        for (Listing listing : new ServiceCreatorImpl().getService().listings(1).execute().body().getData()) {
            if (listing.getTitle().equals(title)) {
                return listing;
            }
        }
        throw new AssertionError("no listing " + title);
    }

    /** The shown TextView under the view that shows this text. */
    private static View shownText(View view, String text) {
        return find(view, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view under the view, itself included, that passes the test. */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fails with AssertionError if the activity holds no fragment of that type.
     */
    private static <F extends Fragment> F fragment(LoginActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static android.view.MenuItem toolbarItem(Activity activity, int id) {
        // Gives null if the toolbar's menu has no item with that id.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** The action mode's button for a menu item, once the mode shows it. */
    private static View menuItemView(View view, int itemId) {
        return find(view, v -> v instanceof ActionMenuItemView && ((ActionMenuItemView) v).getItemData().getItemId() == itemId);
    }

    private static String dialogMessage(Dialog dialog) {
        // The message is read from the standard message view of the dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
