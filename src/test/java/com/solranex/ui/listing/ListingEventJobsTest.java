/*
 * Opens listing and event screens under Robolectric with a DirectoryServer started and the config
 * loaded before each test. landing builds a landing screen from a drawer-style intent that carries
 * only a title. openCard scrolls that screen's RecyclerView until one of its children shows the
 * wanted title, taps it, and uses next to build the activity the tap started. Server data arrives
 * asynchronously, so tests wait for views to show before asserting. Several tests also advance the
 * main looper by hand so that menu updates, delayed touch handling and the filter panel can run.
 */
package com.solranex.ui.listing;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.solranex.AppTestSupport;
import com.solranex.DirectoryApp;
import com.solranex.PictureViewActivity;
import com.solranex.R;
import com.solranex.databinding.ActListingDetailBinding;
import com.solranex.model.Picture;
import com.solranex.model.module.Listing;
import com.solranex.ui.MapViewActivity;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.ui.event.home.EventHomeActivity;
import com.solranex.ui.event.home.EventHomeAdapter;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.listing.home.ListingHomeActivity;
import com.solranex.ui.widget.gallery.GalleryView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import stubs.api.DirectoryServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Listing and event screens against the stand-in server, each opened with the intent the app
 * sends for it: the drawer's for the landing screens, the card tap's for the detail screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ListingEventJobsTest {

    private DirectoryServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The config must be loaded before any screen is built, because the screens read it as
        // they start.
        AppTestSupport.loadConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listingOpenedFromTheLandingShowsItsServerData() throws Exception {
        ListingDetailActivity detail = (ListingDetailActivity) openCard(landing(ListingHomeActivity.class), "Luigi's Pizzeria");
        View content = detail.findViewById(R.id.content);
        AppTestSupport.waitFor(content::isShown);

        List<String> texts = AppTestSupport.texts(content);
        assertTrue(texts.toString(), texts.contains("Wood-fired pizza since 1978."));
        assertTrue(texts.toString(), texts.contains("+1 217-555-0111"));
        assertTrue(texts.toString(), texts.contains("https://luigis.test"));

        // Share and favorite stay hidden while loading and show once the listing has arrived.
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        AppTestSupport.waitFor(() -> {
            // Each poll advances the main looper by 50 ms so that the delayed menu rebuild can
            // run; share only counts once its action view is actually shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            MenuItem share = toolbar.getMenu().findItem(R.id.action_share);
            return share != null && share.getActionView() != null && share.getActionView().isShown();
        });
    }

    @Test
    public void moreInformationShowsTheExtraFieldsAndTheAttachment() throws Exception {
        ListingDetailActivity detail = (ListingDetailActivity) openCard(landing(ListingHomeActivity.class), "Luigi's Pizzeria");
        View row = detail.findViewById(R.id.content);
        AppTestSupport.waitFor(row::isShown);
        // card finds the direct child of content whose texts include the more-information label.
        View moreInformation = card((ViewGroup) row, detail.getString(R.string.more_information));
        moreInformation.performClick();
        Activity more = next(detail);

        List<String> texts = AppTestSupport.texts(more.findViewById(R.id.scrollView));
        // The extra fields appear as separate label and value texts, and "Menu" is the attachment
        // caption.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "Mon-Sun 11:00-23:00", "Delivery", "Yes", "Seats", "60", "Menu")));
    }

    @Test
    public void sendEmailFromTheListingReachesTheServer() throws Exception {
        ListingDetailActivity detail = (ListingDetailActivity) openCard(landing(ListingHomeActivity.class), "Luigi's Pizzeria");
        View button = detail.findViewById(R.id.buttonEmail);
        AppTestSupport.waitFor(button::isShown);

        ((View) button.getParent()).performClick();
        View form = detail.findViewById(R.id.sendEmail_form);
        // The fields are in depth-first layout order, so indices 0 to 3 assume the form's order of
        // name, email, subject and message.
        List<EditText> fields = editTexts(form);
        fields.get(0).setText("Ann Lee");
        fields.get(1).setText("ann@example.test");
        fields.get(2).setText("Table for four");
        fields.get(3).setText("Do you take bookings for Friday?");
        form.findViewById(R.id.buttonSubmit).performClick();

        // On success the form is removed from the view tree, so findViewById returns null before
        // the toast is checked.
        AppTestSupport.waitFor(() -> detail.findViewById(R.id.sendEmail_form) == null);
        assertEquals(detail.getString(R.string.send_email_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listingMapOpensTheMapScreenWithOneMarkerAtTheListing() throws Exception {
        ListingDetailActivity detail = (ListingDetailActivity) openCard(landing(ListingHomeActivity.class), "Luigi's Pizzeria");
        View content = detail.findViewById(R.id.content);
        AppTestSupport.waitFor(content::isShown);

        // The listing is read back from the binding so that the expected position is the one the
        // screen received.
        Listing listing = DataBindingUtil.<ActListingDetailBinding>findBinding(content).getListing();
        // One-element arrays let the async map callbacks hand their result out of a lambda.
        GoogleMap[] card = new GoogleMap[1];
        ((SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> card[0] = m);
        AppTestSupport.waitFor(() -> card[0] != null);
        // A click on the small map at the listing's position is what starts the full map screen.
        card[0].performMapClick(listing.getGeo().getLatLng());
        MapViewActivity map = (MapViewActivity) next(detail);
        GoogleMap[] ready = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> ready[0] = m);
        AppTestSupport.waitFor(() -> ready[0] != null);

        assertEquals("Luigi's Pizzeria", map.getTitle().toString());
        assertEquals(1, ready[0].getMarkers().size());
        assertEquals(listing.getGeo().getLatLng(), ready[0].getMarkers().get(0).getPosition());
    }

    @Test
    public void tappingAGalleryPictureOpensAllPicturesAtThatOne() throws Exception {
        ListingDetailActivity detail = (ListingDetailActivity) openCard(landing(ListingHomeActivity.class), "Luigi's Pizzeria");
        View content = detail.findViewById(R.id.content);
        AppTestSupport.waitFor(content::isShown);

        // Swipe to the second picture, then tap it: down, up, and past the double-tap wait.
        ViewPager gallery = (ViewPager) DataBindingUtil.<ActListingDetailBinding>findBinding(content).gallery.getChildAt(0);
        // Passing false switches to the page at once with no animation, so the touch events land
        // on the second picture.
        gallery.setCurrentItem(1, false);
        long now = SystemClock.uptimeMillis();
        // Both events share the down time; the up event, 50 ms later at the same point, reads as a
        // tap rather than a drag.
        gallery.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        gallery.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advancing the clock lets the delayed single-tap callback run, and that callback starts
        // the picture screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PictureViewActivity pictures = (PictureViewActivity) next(detail);

        ViewPager pager = pictures.findViewById(R.id.pager);
        // Current item 1 is the tapped second picture, and a count of 2 shows that all of the
        // listing's pictures were passed on.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(AppTestSupport.texts(pager).containsAll(Arrays.asList("The oven", "The patio")));
    }

    @Test
    public void galleryGivenFewerPicturesDropsTheDotsOfTheOthers() throws Exception {
        ListingDetailActivity detail = (ListingDetailActivity) openCard(landing(ListingHomeActivity.class), "Luigi's Pizzeria");
        View content = detail.findViewById(R.id.content);
        AppTestSupport.waitFor(content::isShown);
        GalleryView gallery = DataBindingUtil.<ActListingDetailBinding>findBinding(content).gallery;
        // The dot row is the first child of the gallery's second child; there is one dot per
        // picture, two for this listing.
        ViewGroup dots = (ViewGroup) ((ViewGroup) gallery.getChildAt(1)).getChildAt(0);
        assertEquals(2, dots.getChildCount());

        gallery.setPictures(Collections.singletonList(new Picture("{base}/img/oven.png")));
        // The same dot row is reused and emptied, so a single picture shows no dots at all.
        assertEquals(0, dots.getChildCount());
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void eventLandingPagesThroughAFilterAndStartsANewFilterOnItsFirstPage() throws Exception {
        // One event a page on a short screen, where one card already fills the list.
        server.setPageSize(1);
        // With a page size of 1 and a short screen, every further page is loaded only by
        // scrolling.
        EventHomeActivity landing = (EventHomeActivity) landing(EventHomeActivity.class);
        RecyclerView list = landing.findViewById(R.id.recyclerView);
        EventHomeAdapter events = (EventHomeAdapter) list.getAdapter();
        AppTestSupport.waitFor(() -> events.getEventCount() > 0);

        // The seed's two events of today lead both filters, so each filter has two pages.
        chooseFilter(landing, 1);
        AppTestSupport.waitFor(() -> events.getEventCount() == 1);
        list.scrollBy(0, 100000);
        AppTestSupport.waitFor(() -> events.getEventCount() == 2);

        chooseFilter(landing, 2);
        // Switching filter must start again at page one rather than add to the earlier filter's
        // two events.
        AppTestSupport.waitFor(() -> events.getEventCount() == 1);
        assertTrue(AppTestSupport.texts(list).toString(), AppTestSupport.texts(list).contains("Lunchtime organ recital"));
        list.scrollBy(0, 100000);
        AppTestSupport.waitFor(() -> events.getEventCount() == 2);
    }

    @Test
    public void eventDetailShowsItsDates() throws Exception {
        EventDetailActivity detail = (EventDetailActivity) openCard(landing(EventHomeActivity.class), "Jazz in the Park");
        View content = detail.findViewById(R.id.content);
        AppTestSupport.waitFor(content::isShown);

        // The event is expected to start three days after the day the test runs; %td, %tb and %tY
        // give the two-digit day, the short month in the default locale and the year.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 3);
        List<String> texts = AppTestSupport.texts(content);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                String.format("%1$td", start), String.format("%1$tb", start), String.format("%1$tY", start),
                "7:00 pm", "10:00 pm")));
    }

    @Test
    public void eventWithoutAContactNameStillShowsWhereItTakesPlace() throws Exception {
        EventDetailActivity detail = (EventDetailActivity) openCard(landing(EventHomeActivity.class), "Kids Science Day");
        View content = detail.findViewById(R.id.content);
        AppTestSupport.waitFor(content::isShown);

        // The venue still shows even though the event has no contact name.
        assertTrue(AppTestSupport.texts(content).toString(), AppTestSupport.texts(content).contains("Chatham Library"));
    }

    @Test
    public void eventShareSendsItsTitleAndAddressWhenTheEventArrivesBeforeTheMenu() throws Exception {
        EventDetailActivity detail = (EventDetailActivity) openCard(landing(EventHomeActivity.class), "Jazz in the Park");
        // The server's event is in before the first frame builds the menu.
        View content = detail.findViewById(R.id.content);
        AppTestSupport.waitFor(content::isShown);
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        AppTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            MenuItem share = toolbar.getMenu().findItem(R.id.action_share);
            return share != null && share.isVisible() && share.getActionView() != null;
        });

        // The share action view wraps its own button, and the click goes to that inner button.
        toolbar.getMenu().findItem(R.id.action_share).getActionView().findViewById(R.id.button).performClick();
        Intent sent;
        // Intents started by other code are skipped until an ACTION_SEND appears; if none exists,
        // sent ends up null and the next line fails.
        do {
            sent = shadowOf(detail).getNextStartedActivity();
        } while (sent != null && !Intent.ACTION_SEND.equals(sent.getAction()));
        assertEquals("text/plain", sent.getType());
        // The shared text is the title, a newline, then the event's web address.
        assertEquals("Jazz in the Park\nhttps://springfield-directory.test/event/jazz-in-the-park",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private Activity landing(Class<? extends Activity> type) {
        // The drawer intent carries only a title, so the landing screen must load everything else
        // itself.
        Intent drawer = new Intent(DirectoryApp.getInstance(), type).putExtra("title", "Landing");
        return Robolectric.buildActivity(type, drawer).setup().visible().get();
    }

    /** Taps the filter chooser, then the filter option at this row of the panel. */
    private static void chooseFilter(Activity landing, int row) {
        landing.findViewById(R.id.filterChooser).performClick();
        ListView options = landing.findViewById(R.id.filterOptions);
        // Idling lets the options panel fill its adapter before a row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // getView builds a fresh row view for the click; both the position and the id are passed
        // as the row number.
        options.performItemClick(options.getAdapter().getView(row, null, options), row, row);
    }

    /** Waits for the landing's card with this title, taps it and brings up the screen it opens. */
    private static Activity openCard(Activity landing, String title) throws Exception {
        RecyclerView list = landing.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> {
            if (card(list, title) == null) {
                // Each poll scrolls half the list's height so that cards below the visible area
                // get laid out; waitFor repeats until the card appears.
                list.scrollBy(0, list.getHeight() / 2);
            }
            return card(list, title) != null;
        });
        card(list, title).performClick();
        return next(landing);
    }

    /** Waits for the activity to start another one, and brings that one up. */
    private static Activity next(Activity from) throws Exception {
        AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The child of the group that shows this text. */
    private static View card(ViewGroup group, String title) {
        // Only direct children are candidates, though each child's texts are searched recursively;
        // the first match wins, and null means no child shows the title.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (AppTestSupport.texts(group.getChildAt(i)).contains(title)) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    private static List<EditText> editTexts(View view) {
        List<EditText> found = new ArrayList<>();
        // The search is depth-first in child order, which fixes the order of the returned fields.
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(editTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
