/*
 * Drives the app under Robolectric from its launcher entry, through the loading screen, to the
 * home dashboard and its drawer, using a DirectoryServer that is started before each test and
 * stopped after it. Each test calls launch to build LoadingActivity from the launcher intent. It
 * then calls next, which waits for the activity that screen starts and builds it from the recorded
 * intent, so screens are reached by their real start intents. Failure cases either point the app's
 * global base URL at a closed port or call front, which puts a local HttpServer ahead of the
 * server that answers chosen paths itself and redirects every other path. Tests that change the
 * endpoint do so before calling launch.
 */
package com.solranex.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.AppTestSupport;
import com.solranex.DirectoryApp;
import com.solranex.InternetErrorActivity;
import com.solranex.R;
import com.solranex.model.module.Listing;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.listing.home.ListingHomeActivity;
import com.solranex.ui.loading.LoadingActivity;
import com.solranex.util.TestUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import stubs.api.DirectoryServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (loading the config, then home), the home dashboard and its drawer, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Created fresh for each test; front redirects the requests it does not answer to this
     * server's url.
     */
    private DirectoryServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startReachesHomeWithTheSeedData() throws Exception {
        // The first activity the loading screen starts must be home, so a cast failure here means
        // loading went somewhere else, such as the error screen.
        HomeActivity home = (HomeActivity) next(launch());
        waitForHome(home);

        // texts collects every displayed string under content; each of the three titles belongs to
        // a different home section.
        List<String> texts = AppTestSupport.texts(home.findViewById(R.id.content));
        assertTrue(texts.toString(), texts.contains("Luigi's Pizzeria"));
        assertTrue(texts.toString(), texts.contains("Jazz in the Park"));
        assertTrue(texts.toString(), texts.contains("New bike lanes open downtown"));

        home.findViewById(R.id.mainListing).performClick();
        // The started intent is only inspected, never built, so the detail screen makes no request
        // of its own.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ListingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Luigi's Pizzeria", ((Listing) detail.getParcelableExtra(ListingDetailActivity.EXTRA_LISTING)).getTitle());

        // The featured events section's "more" link opens the module landing, which the intent
        // identifies only by its "module" extra.
        home.findViewById(R.id.featured_events).findViewById(R.id.more).performClick();
        assertEquals("event", shadowOf(home).getNextStartedActivity().getStringExtra("module"));

        // A slide links to an item's detail through the x-detail address.
        ((ViewGroup) home.findViewById(R.id.pager)).getChildAt(0).performClick();
        assertEquals("x-detail", shadowOf(home).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void drawerListsTheConfigMenuAndOpensItsScreens() throws Exception {
        HomeActivity home = (HomeActivity) next(launch());
        waitForHome(home);

        NavigationView nav = home.findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
            // each row has its icon ic_nav_<type>; custom pages (all id 0) load theirs from the config
            assertTrue(titles.toString(), menu.getItem(i).getIcon() != null || menu.getItem(i).getItemId() == 0);
        }
        // No one is logged in, so the account items (favorites, my reviews, my deals) are left out.
        assertEquals(Arrays.asList("Home", "Listings", "Events", "Classifieds", "Deals", "Articles",
                "Blog", "Visitor info", "About"), titles);
        // Index 7 is "Visitor info" in the list above, a custom page whose intent carries its
        // config id; the -1 default makes a missing extra fail the assertion.
        assertEquals(1L, menu.getItem(7).getIntent().getLongExtra("customPageId", -1));

        // With no one logged in, the header's account row leads to the login screen.
        nav.getHeaderView(0).findViewById(R.id.accountInfo).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // performIdentifierAction runs the item as a tap would; the landing screen takes its title
        // from the menu item's title.
        nav.getMenu().performIdentifierAction(R.id.action_listing, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ListingHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Listings", started.getStringExtra("title"));
    }

    @Test
    public void refusedConnectionOpensTheConnectionErrorAndRetryReachesHome() throws Exception {
        int closedPort;
        // Binding to port 0 gets a free port from the OS; closing the socket at once leaves a port
        // that refuses connections, so the loading request fails with a connection error.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        DirectoryApp.getInstance().setBaseUrl("http://127.0.0.1:" + closedPort);
        Activity error = next(launch());
        assertTrue(error instanceof InternetErrorActivity);

        // The real server is restored before retry so that the second load succeeds; retry goes
        // back through LoadingActivity rather than straight to home.
        DirectoryApp.getInstance().setBaseUrl(server.url());
        error.findViewById(R.id.buttonRetry).performClick();
        Activity loading = next(error);
        assertTrue(loading instanceof LoadingActivity);
        assertTrue(next(loading) instanceof HomeActivity);
    }

    @Test
    public void failedConfigShowsTheErrorAndTryAgainRecovers() throws Exception {
        AtomicBoolean failed = new AtomicBoolean();
        // compareAndSet is true only once, so just the first request after launch gets a 500; the
        // request that tryAgain makes passes through to the server.
        HttpServer front = front(path -> failed.compareAndSet(false, true) ? SERVER_ERROR : null);
        try {
            LoadingActivity loading = launch();
            View errorPanel = loading.findViewById(R.id.errorView);
            AppTestSupport.waitFor(errorPanel::isShown);
            // While the error panel shows, the loading screen must not have moved on to any
            // screen.
            assertTrue(shadowOf(loading).peekNextStartedActivity() == null);

            loading.findViewById(R.id.tryAgain).performClick();
            assertTrue(next(loading) instanceof HomeActivity);
        } finally {
            front.stop(0);
        }
    }

    @Test
    public void homeReplyWithoutSectionsShowsTheEmptyView() throws Exception {
        // Only home.json is replaced, with a reply that has an empty data object; config and every
        // other request still reach the server.
        HttpServer front = front(path -> path.endsWith("/home.json") ? "{\"data\":{}}" : null);
        try {
            HomeActivity home = (HomeActivity) next(launch());
            // The check also waits for the idling resource so that the empty view is judged only
            // after the home request has finished.
            AppTestSupport.waitFor(() -> TestUtil.getIdlingResource().isIdleNow()
                    && home.findViewById(R.id.emptyView).isShown());
            assertTrue(!home.findViewById(R.id.content).isShown());
        } finally {
            front.stop(0);
        }
    }

    /**
     * A sentinel that answer returns to ask for a bare 500; because it is matched with equals, a
     * body that is literally "500" can never be served as JSON.
     */
    private static final String SERVER_ERROR = "500";

    /**
     * Puts a server in front of the stand-in one and points the app at it: a path the answer gives
     * a body for gets that body (SERVER_ERROR gives a 500), every other request is sent on.
     */
    private HttpServer front(Function<String, String> answer) throws IOException {
        // Port 0 picks a free port, and a backlog of 0 leaves the queue length to the system
        // default.
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.createContext("/", exchange -> {
            String body = answer.apply(exchange.getRequestURI().getPath());
            if (body == null) {
                // A 307 makes the client repeat the same method and body at the server, with the
                // original path and query appended, so POSTs are forwarded unchanged; -1 means no
                // response body.
                exchange.getResponseHeaders().add("Location", server.url() + exchange.getRequestURI());
                exchange.sendResponseHeaders(307, -1);
            } else if (SERVER_ERROR.equals(body)) {
                exchange.sendResponseHeaders(500, -1);
            } else {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The declared length is the count of UTF-8 bytes, not of characters, so
                // multi-byte text is sent in full.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            // Each branch ends here, so every exchange is closed whichever answer it got.
            exchange.close();
        });
        front.start();
        // From here on, the app talks to front; the caller must stop front in a finally block.
        DirectoryApp.getInstance().setBaseUrl("http://127.0.0.1:" + front.getAddress().getPort());
        return front;
    }

    private static LoadingActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(DirectoryApp.getInstance(), LoadingActivity.class);
        // setup takes the activity through create, start and resume, but unlike next it does not
        // make it visible.
        return Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
    }

    /** Waits for the activity to start another one, and brings that one up. */
    private static Activity next(Activity from) throws Exception {
        // peek leaves the recorded start in place; getNextStartedActivity then consumes it, so a
        // later call sees the next start.
        AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // visible attaches the window, without which isShown stays false and the waits in the
        // tests would never end.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void waitForHome(HomeActivity home) {
        View content = home.findViewById(R.id.content);
        // Waiting on both the idling resource and the shown content keeps the assertions from
        // reading a half-filled dashboard.
        AppTestSupport.waitFor(() -> TestUtil.getIdlingResource().isIdleNow() && content.isShown());
    }
}
