/*
 * Drives the custom page, the category browser and the about screen under Robolectric, against a
 * DirectoryServer that is started before each test and stopped after it. Each test builds an
 * activity from a hand-made Intent and uses AppTestSupport.waitFor to wait until the server's data
 * reaches the views. It then clicks through and checks the Intent that the shadow recorded as the
 * next started activity. To follow a flow onward, a test builds the next activity from that
 * recorded Intent, so the next screen sees exactly the extras the previous one put in.
 */
package com.solranex.ui.pages;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solranex.AppTestSupport;
import com.solranex.R;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.about.AboutActivity;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.customPage.CustomPageActivity;
import com.solranex.ui.search.result.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.api.DirectoryServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Custom pages, the category browser, about and the legal texts, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {

    /**
     * Replaced in setUp before every test and stopped in tearDown, so each test has its own
     * running server.
     */
    private DirectoryServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The config is loaded only once the server is up; the about test depends on it for the
        // city name it checks.
        AppTestSupport.loadConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void customPageShowsEachBlockType() {
        // As the drawer's custom item starts it.
        Intent intent = new Intent().putExtra("title", "Visitor info").putExtra("customPageId", 1L);
        CustomPageActivity activity = Robolectric.buildActivity(CustomPageActivity.class, intent).setup().get();
        final ViewGroup container = activity.findViewById(R.id.container);
        // The blocks arrive asynchronously, so the test waits for all six; the checks below read
        // them by index, and they rely on the order the page lists its blocks in.
        AppTestSupport.waitFor(() -> container.getChildCount() == 6);

        assertEquals("Visitor info", ((TextView) container.getChildAt(0)).getText().toString().trim());
        assertTrue(((TextView) container.getChildAt(1)).getText().toString().contains("capital of Illinois"));
        assertEquals("City motto", ((TextView) container.getChildAt(3).findViewById(R.id.cite)).getText().toString());
        assertTrue(((TextView) container.getChildAt(4)).getText().toString().contains("\u2022 Free walking tours"));
        assertTrue(container.getChildAt(5).findViewById(R.id.webView) instanceof WebView);

        // The image block opens the picture viewer with its picture.
        container.getChildAt(2).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        // Exactly one picture in the list extra, so the image block passes only its own picture
        // and not the whole page's.
        assertEquals(1, picture.getParcelableArrayListExtra("pictures").size());
    }

    @Test
    public void categoryLeadsToItsResults() {
        Intent intent = new Intent().putExtra("title", "Listings").putExtra("module", "listing");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list needs a size, and that must happen after the adapter has items.
        layout(list);

        // A category with children opens the next level; its "view all" row leads to results.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        CategoryActivity level = Robolectric.buildActivity(CategoryActivity.class, next).setup().get();
        RecyclerView children = level.findViewById(R.id.recyclerView);
        // Laid out straight after setup with no waitFor, so this level's rows must already be in
        // its adapter when setup returns, or the click below fails on a null holder.
        layout(children);
        children.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent results = shadowOf(level).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), results.getComponent().getClassName());
        // The results screen gets the parent category's key and the module that was passed down
        // from the first level.
        assertEquals("restaurants", results.getStringExtra("category"));
        assertEquals("listing", results.getStringExtra("module"));
    }

    @Test
    public void aboutShowsTheConfigAndTermsComeFromTheServer() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent().putExtra("title", "About")).setup().get();
        assertTrue(AppTestSupport.texts(about.getWindow().getDecorView()).toString().contains("Springfield"));

        ((android.view.View) find(about.getWindow().getDecorView(), "Legal notices").getParent()).performClick();
        // The click goes to the label's parent row, which opens a list dialog; its first item
        // leads to the terms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(0);
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals(Uri.parse("x-html://terms"), terms.getData());

        final HtmlTextActivity html = Robolectric.buildActivity(HtmlTextActivity.class, terms).setup().get();
        final WebView webView = html.findViewById(R.id.webView);
        // The page is loaded asynchronously, so the test waits until the WebView has received data
        // through loadDataWithBaseURL.
        AppTestSupport.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("Terms of use", html.getTitle().toString());
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Terms"));
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec of size 0, and the fixed 480x800 layout then gives
     * the list bounds, so it creates the rows that fit.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals this string, or null if
     * there is none; contentEquals compares characters only, so styled text still matches.
     */
    private static TextView find(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
