/*
 * Opens the classified, deal, my-deals, article and blog screens as Robolectric activities and
 * drives them only through what they show. Each test gets a new DirectoryServer and the config the
 * loading screen would fetch, so screens that read config see it. landing builds the drawer's
 * intent for a screen; openCard finds a card by its text, taps it and builds the activity the tap
 * started; card, withText and codeShown search view trees by text using AppTestSupport.texts.
 * Paging tests set the server's page size to one on a short screen, so each new page arrives only
 * after the list is scrolled.
 */
package com.solranex.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solranex.AppTestSupport;
import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ArticleHomeItemViewBinding;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Article;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.article.home.ArticleHomeActivity;
import com.solranex.ui.blog.home.BlogHomeActivity;
import com.solranex.ui.classified.home.ClassifiedHomeActivity;
import com.solranex.ui.deal.home.DealHomeActivity;
import com.solranex.ui.mydeals.MyDealsActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.util.TestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import stubs.api.DirectoryServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Classified, deal, my deals, article and blog screens against the stand-in server, each opened
 * with the intent the app sends for it: the drawer's for the landing screens, the card tap's for
 * the detail screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensJobsTest {

    /**
     * A fresh server per test, so redeemed codes, favorites and page size never carry over.
     */
    private DirectoryServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Runs after startServer because the config is fetched from the server at the base URL
        // just set.
        AppTestSupport.loadConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void classifiedLandingShowsServerDataAndPagesPastPageTwo() throws Exception {
        // One classified a page on a short screen, where one card already fills the list.
        server.setPageSize(1);
        // The page size of one has to be set before this line, since the landing requests its
        // first page while it is set up.
        Activity landing = landing(ClassifiedHomeActivity.class);
        RecyclerView list = landing.findViewById(R.id.recyclerView);
        // card only sees bound rows, so this also waits for the first page's row to be attached.
        AppTestSupport.waitFor(() -> card(list, "Oak dining table") != null);

        // The seed's third classified comes on page three.
        AppTestSupport.waitFor(() -> {
            // The scroll repeats on each pass of the wait, so each page appended at the bottom is
            // scrolled past in turn until page three's card is bound.
            list.scrollBy(0, 100000);
            return card(list, "Line cook wanted") != null;
        });
    }

    @Test
    public void classifiedCardOpensItsDetail() throws Exception {
        Activity detail = openCard(landing(ClassifiedHomeActivity.class), "Oak dining table");
        View content = detail.findViewById(R.id.contentView);
        // The wait covers the detail request; after it the seller's name is present at once with
        // the description.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(content).contains("Solid oak, seats six."));
        assertTrue(AppTestSupport.texts(content).contains("Sam Ortiz"));
    }

    @Test
    public void classifiedAttachmentThatCannotBeFetchedShowsTheDownloadError() throws Exception {
        Activity detail = openCard(landing(ClassifiedHomeActivity.class), "Line cook wanted");
        TextView label = detail.findViewById(R.id.downloadLabel);
        // The label is shown only once the detail has loaded and the item has an attachment.
        AppTestSupport.waitFor(label::isShown);

        // With the server stopped the download request fails, which is the case being tested.
        server.stop();
        ((View) label.getParent()).performClick();
        // Read from resources so the check follows the app's own string.
        String error = detail.getString(R.string.download_error);
        // contentEquals is used because getText returns a CharSequence that need not be a String.
        AppTestSupport.waitFor(() -> error.contentEquals(label.getText()));
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void dealLandingShowsServerDataAndPages() throws Exception {
        // One deal a page on a short screen, where one card already fills the list.
        server.setPageSize(1);
        // Set up after the one-item page size above so the first deals request uses it.
        Activity landing = landing(DealHomeActivity.class);
        RecyclerView list = landing.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> card(list, "Two pizzas for the price of one") != null);

        // The seed's second deal comes on page two.
        AppTestSupport.waitFor(() -> {
            // Repeated on every pass, as in the classified paging test; one more page load brings
            // the second deal.
            list.scrollBy(0, 100000);
            return card(list, "Free pastry with any coffee") != null;
        });
    }

    @Test
    public void redeemedCodeIsShownCopiedSentThenListedInMyDeals() throws Exception {
        // Logs in through the API and stores the profile as current, skipping the login screen;
        // redeeming needs a logged-in user.
        UserProfile alex = new ServiceCreatorImpl().getService().login("alex@example.com", "secret1").execute().body().getData();
        UserProfile.setCurrent(DirectoryApp.getInstance(), alex);
        Activity detail = openCard(landing(DealHomeActivity.class), "Two pizzas for the price of one");
        // The button is found by its label, since the test works from text alone.
        View redeem = withText(detail.getWindow().getDecorView(), detail.getString(R.string.redeem));
        // The button must be both shown and enabled, since the test waits for both before tapping
        // it.
        AppTestSupport.waitFor(() -> redeem.isShown() && redeem.isEnabled());

        redeem.performClick();
        View root = detail.getWindow().getDecorView();
        AppTestSupport.waitFor(() -> codeShown(root) != null);
        // The code is the text after the prefix, e.g. "Your code: AB12" gives "AB12".
        String code = codeShown(root).substring("Your code: ".length());
        // Tapping the shown code text is what copies it.
        withText(root, codeShown(root)).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the full shown text, prefix included, while the send intent below
        // carries only the code.
        assertEquals("Your code: " + code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.findViewById(R.id.buttonSendTo).performClick();
        // The send button starts a chooser; the intent it wraps, in EXTRA_INTENT, holds the text
        // sent.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(code, send.getStringExtra(Intent.EXTRA_TEXT));

        // Same "title" extra as the drawer sends for this screen.
        Intent drawer = new Intent(DirectoryApp.getInstance(), MyDealsActivity.class).putExtra("title", "My deals");
        Activity myDeals = Robolectric.buildActivity(MyDealsActivity.class, drawer).setup().visible().get();
        RecyclerView list = myDeals.findViewById(R.id.recyclerView);
        // In the list the code is shown with a shorter "Code: " prefix.
        AppTestSupport.waitFor(() -> card(list, "Code: " + code) != null);
        // The card's other texts include the deal's short title, showing the code is tied to the
        // right deal.
        assertTrue(AppTestSupport.texts(card(list, "Code: " + code)).contains("2 for 1 pizza"));
    }

    @Test
    public void redeemWithNobodyLoggedInAsksForALogIn() throws Exception {
        // No profile is set as current in this test, unlike the test above.
        Activity detail = openCard(landing(DealHomeActivity.class), "Two pizzas for the price of one");
        View redeem = withText(detail.getWindow().getDecorView(), detail.getString(R.string.redeem));
        AppTestSupport.waitFor(() -> redeem.isShown() && redeem.isEnabled());

        redeem.performClick();
        // The login screen is started straight from the click, so no wait is needed before reading
        // it.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void articleLandingOpensAnArticleWithItsTextAndMoreArticlesInResults() throws Exception {
        Activity landing = landing(ArticleHomeActivity.class);
        RecyclerView list = landing.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> card(list, "New bike lanes open downtown") != null);
        // The more-categories button is in the list's last row, which is bound only once scrolled
        // to.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // findViewById returns null until that row is attached.
        AppTestSupport.waitFor(() -> landing.findViewById(R.id.buttonMoreCategories) != null);
        landing.findViewById(R.id.buttonMoreCategories).performClick();
        Intent results = shadowOf(landing).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), results.getComponent().getClassName());
        // The results screen is told which module to search by the "module" extra.
        assertEquals("article", results.getStringExtra("module"));

        // Back to the top so the article's card is bound again before openCard looks for it.
        list.scrollToPosition(0);
        Activity detail = openCard(landing, "New bike lanes open downtown");
        WebView web = detail.findViewById(R.id.webView);
        // The body reaches the WebView through loadDataWithBaseURL, whose last call the shadow
        // keeps.
        AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("six miles of protected bike lanes"));
        // The title is shown as text outside the WebView, under the content view.
        assertTrue(AppTestSupport.texts(detail.findViewById(R.id.content)).contains("New bike lanes open downtown"));
    }

    @Test
    public void articleCardBoundBeforeItsArticleOrTheConfigIsThereStaysUp() {
        Activity landing = landing(ArticleHomeActivity.class);
        // Inflated unbound: no article has been set, so every bound field is still null.
        ArticleHomeItemViewBinding card = ArticleHomeItemViewBinding.inflate(landing.getLayoutInflater());
        // The date is null until the article arrives; binding it then must not throw.
        card.executePendingBindings();

        // Nor may the rating's visibility, bound before the config is loaded.
        DirectoryApp.getInstance().setConfig(null);
        // An empty Article, with no fields set, is bound while the config is null.
        card.setArticle(new Article());
        card.executePendingBindings();
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void blogLandingPagesAndOpensAPostWithItsText() throws Exception {
        // One post a page on a short screen, where one card already fills the list.
        server.setPageSize(1);
        // Page size one here as well, so the second post is on page two.
        Activity landing = landing(BlogHomeActivity.class);
        RecyclerView list = landing.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> card(list, "Behind the counter at Corner Cup") != null);

        // The post opens before paging goes on, so the list is scrolled again after the detail
        // returns.
        Activity detail = openCard(landing, "Behind the counter at Corner Cup");
        WebView web = detail.findViewById(R.id.webView);
        AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("A morning with the baristas"));
        // The post's request is counted out again, so anything waiting for the app to be idle goes on.
        assertTrue(TestUtil.getIdlingResource().isIdleNow());

        // The seed's second post comes on page two.
        AppTestSupport.waitFor(() -> {
            // Same repeated scroll as the other paging tests.
            list.scrollBy(0, 100000);
            return card(list, "Five parks to visit this fall") != null;
        });
    }

    /**
     * Every landing is built with a "title" extra, as the drawer's intent has, and made visible so
     * its list is laid out.
     */
    private static Activity landing(Class<? extends Activity> type) {
        Intent drawer = new Intent(DirectoryApp.getInstance(), type).putExtra("title", "Landing");
        return Robolectric.buildActivity(type, drawer).setup().visible().get();
    }

    /** Waits for the landing's card with this text, taps it and brings up the screen it opens. */
    private static Activity openCard(Activity landing, String text) throws Exception {
        RecyclerView list = landing.findViewById(R.id.recyclerView);
        // Waits because the cards come from a network reply.
        AppTestSupport.waitFor(() -> card(list, text) != null);
        card(list, text).performClick();
        // The card tap may start the detail on a later looper pass, so the intent is awaited
        // before it is taken.
        AppTestSupport.waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
        Intent intent = shadowOf(landing).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The activity class is loaded from the intent's component name, so one helper serves
        // every module's detail screen.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /**
     * Only rows now attached to the list are searched; cards scrolled out of view or not yet bound
     * give null.
     */
    private static View card(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the first shown text with the prefix in layout order, or null before the code
     * arrives.
     */
    private static String codeShown(View root) {
        for (String text : AppTestSupport.texts(root)) {
            if (text.startsWith("Your code: ")) {
                return text;
            }
        }
        return null;
    }

    /**
     * Depth-first and returns the first match; unlike AppTestSupport.texts it does not check
     * isShown.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
