/*
 * Runs the search flow under Robolectric, from SearchActivity to ResultActivity and on to
 * FilterActivity, DatePickerActivity and the map mode. Robolectric does not pass intents or
 * results between activities it builds. So each helper takes the Intent a shadow recorded, builds
 * the next activity from it, and hands results back with receiveResult. Two kinds of waiting are
 * used: waitFor polls until server data shows, and settle runs the main looper on for a second so
 * animations and fragment changes finish. Results are read from visible views only, so only cards
 * that are laid out count, which is why the screen qualifier gives extra height.
 */
package com.solranex.ui.search;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.AppTestSupport;
import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.loading.LoadingActivity;
import com.solranex.ui.search.filter.DatePickerActivity;
import com.solranex.ui.search.filter.FilterActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubs.api.DirectoryServer;

import static com.solranex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search form (suggestions, history), its results as a list and on a map, and the filters,
 * against the stand-in server, each starting where Home's search action starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")  // room for the four "pizza" result cards
public class SearchJobsTest {

    /**
     * Replaced in setUp before every test and stopped in tearDown, so each test has its own
     * running server.
     */
    private DirectoryServer server;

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
    public void keywordSearchShowsMatchingResults() {
        SearchActivity search = openSearch();
        EditText keyword = search.findViewById(R.id.keywordView);
        keyword.setText("pizz");
        // A partial keyword already brings suggestions from the server; the full keyword is
        // entered only after they show.
        waitFor(() -> suggestions(search).contains("Luigi's Pizzeria"));

        keyword.setText("pizza");
        ResultActivity results = submit(search);

        List<String> titles = titles(results);
        assertTrue(titles.toString(), titles.contains("Luigi's Pizzeria"));
        assertTrue(titles.toString(), titles.contains("Riverfront Pizza Co."));
        assertFalse(titles.toString(), titles.contains("Corner Cup Cafe"));
    }

    @Test
    public void placeSuggestionNarrowsResultsAndStaysWhenTheKeywordIsEdited() {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.locationView)).setText("louis");
        waitFor(() -> suggestions(search).contains("St. Louis, Missouri"));
        ResultActivity results = pick(search, "St. Louis, Missouri");

        List<String> titles = titles(results);
        assertTrue(titles.toString(), titles.contains("Arch View Hotel"));
        assertFalse(titles.toString(), titles.contains("Luigi's Pizzeria"));
        // The place the user picked is shown on the results screen, not just sent with the
        // request.
        assertEquals("St. Louis, Missouri", ((TextView) results.findViewById(R.id.locationView)).getText().toString());

        results.findViewById(R.id.keywordView).performClick();
        Intent request = shadowOf(results).getNextStartedActivityForResult().intent;
        SearchActivity edit = Robolectric.buildActivity(SearchActivity.class, request).setup().get();
        // A built activity has no caller, so this makes getCallingActivity non-null as a real
        // startActivityForResult would; the form then answers through setResult, which is read
        // below.
        shadowOf(edit).setCallingActivity(new ComponentName(results, ResultActivity.class));
        ((EditText) edit.findViewById(R.id.keywordView)).setText("pizza");
        ((EditText) edit.findViewById(R.id.keywordView)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent back = shadowOf(edit).getResultIntent();
        // The place comes back as its key, "st-louis", in a bundle extra, so editing the keyword
        // keeps the earlier place.
        assertEquals("st-louis", back.getBundleExtra("location").getString("location"));
        shadowOf(results).receiveResult(request, Activity.RESULT_OK, back);
        waitForResults(results);
        // Keyword and place apply together: of the pizza results, only the one in St. Louis is
        // left.
        assertEquals(Arrays.asList("Riverfront Pizza Co."), titles(results));
    }

    @Test
    public void searchIsKeptInHistoryAndOfferedAgain() {
        SearchActivity first = openSearch();
        EditText keyword = first.findViewById(R.id.keywordView);
        keyword.setText("Pizza");
        // The first search's results screen is never built; the history entry must be written when
        // the search is submitted. Note the capital letter here against the lower-case suggestion
        // below.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // A fresh, empty form offers past searches as suggestions.
        SearchActivity again = openSearch();
        waitFor(() -> suggestions(again).contains("pizza"));
        ResultActivity results = pick(again, "pizza");

        assertTrue(titles(results).contains("Luigi's Pizzeria"));
    }

    @Test
    public void filterNarrowsResults() {
        ResultActivity results = search("pizza");
        FilterActivity filter = openFilter(results);

        tap(filter, R.id.modulesRecyclerView, "Listings");
        applyFilter(results, filter);

        // With only the listings module kept, the pizza results lose every item that is not a
        // listing, in the order the server returns them.
        assertEquals(Arrays.asList("Riverfront Pizza Co.", "Luigi's Pizzeria"), titles(results));
    }

    @Test
    public void categoryPickerNarrowsResultsToTheCategoryAndItsChildren() {
        // An empty keyword returns every item, so the filter alone decides what remains.
        ResultActivity results = search("");
        FilterActivity filter = openFilter(results);
        filter.findViewById(R.id.categoryFilter).performClick();
        // Lets the picker fragment be added and drawn, so its tagged view can be found.
        settle();

        View picker = filter.getSupportFragmentManager().findFragmentByTag("categoryPicker").getView();
        // find returns the list row that holds the label, so the row's own select button can be
        // clicked.
        find(picker.findViewById(R.id.categoryListView), "Restaurants").findViewById(R.id.select).performClick();
        picker.findViewById(R.id.buttonDone).performClick();
        settle();
        // The filter screen shows the chosen category before it is applied.
        assertEquals(Arrays.asList("Restaurants"), texts(filter.findViewById(R.id.categoriesView)));
        applyFilter(results, filter);

        // Restaurants holds no item itself; its children Pizza and Cafes do.
        assertEquals(Arrays.asList("Luigi's Pizzeria", "Corner Cup Cafe", "Riverfront Pizza Co."), titles(results));
    }

    @Test
    public void dateRangeFromThePickerNarrowsResults() {
        ResultActivity results = search("");
        FilterActivity filter = openFilter(results);
        find(filter.findViewById(R.id.datesView), "Custom range").performClick();
        Intent request = shadowOf(filter).getNextStartedActivityForResult().intent;
        DatePickerActivity dates = Robolectric.buildActivity(DatePickerActivity.class, request).setup().get();

        // One day, ten days from today, is used for both ends of the range.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        ViewPager pager = dates.findViewById(R.id.pager);
        for (int page = 1; page >= 0; page--) {  // the end first, as the start bounds the end
            ((DatePicker) pager.getChildAt(page)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                    day.get(Calendar.DAY_OF_MONTH));
        }
        // The picker has no id for its confirm button, so it is found by the platform's OK text.
        find(dates.getWindow().getDecorView(), dates.getString(android.R.string.ok)).performClick();
        // The picker's result is handed to the filter by hand, as Robolectric does not deliver it.
        shadowOf(filter).receiveResult(request, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        applyFilter(results, filter);

        // Events running on that day and deals still valid then.
        assertEquals(Arrays.asList("Old Capitol Farmers Market", "Kids Science Day", "2 for 1 pizza", "Oil change deal"),
                titles(results));
    }

    @Test
    public void filterAfterPagingStartsAgainAtTheFirstPage() {
        ResultActivity results = search("");
        RecyclerView list = results.findViewById(R.id.recyclerView);
        // The size of the first page, to tell when scrolling has loaded more.
        int firstPage = results.getDataSet().size();
        // Scrolls far past the end to make the screen load the next page; the test waits until the
        // data has grown and the filter button is enabled again.
        list.scrollBy(0, 100000);
        waitFor(() -> results.getDataSet().size() > firstPage && results.findViewById(R.id.filter).isEnabled());

        FilterActivity filter = openFilter(results);
        tap(filter, R.id.modulesRecyclerView, "Listings");
        tap(filter, R.id.sortRecyclerView, "Name");
        applyFilter(results, filter);

        // Eight is the number of listings sorted by name, so the paged data was replaced rather
        // than added to.
        assertEquals(8, results.getDataSet().size());
        list.scrollToPosition(0);
        settle();
        // Only rows on screen are read, so the list is scrolled back to the top first; "Arch View
        // Hotel" sorts first by name.
        assertEquals("Arch View Hotel", titles(results).get(0));
    }

    @Test
    public void mapShowsOneMarkerPerResultAndSearchesTheShownArea() {
        ResultActivity results = search("pizza");
        results.findViewById(R.id.viewAsMap).performClick();
        settle();

        GoogleMap map = map(results);
        // One marker per result, including the deal, compared in the order the map returns them.
        assertEquals(Arrays.asList("Riverfront Pizza Co.", "Two pizzas for the price of one", "Luigi's Pizzeria"),
                markerTitles(map));

        // Zoom 13 around this point; searching the shown area then keeps only the items inside the
        // camera's bounds, and Riverfront Pizza Co. drops out.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.7995, -89.647), 13));
        results.findViewById(R.id.searchInThisArea).performClick();
        waitForResults(results);

        assertEquals(Arrays.asList("Two pizzas for the price of one", "Luigi's Pizzeria"), markerTitles(map));
        // The location field names the map area instead of a place.
        assertEquals(results.getString(R.string.selected_map_area),
                ((TextView) results.findViewById(R.id.locationView)).getText().toString());
    }

    @Test
    public void nearbySuggestionSearchesAroundTheUsersLocation() {
        DirectoryApp app = DirectoryApp.getInstance();
        // Permission and a last known GPS fix are set up before the app starts, so the location
        // lookup can succeed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.8005);  // at the Capitol Inn
        here.setLongitude(-89.6415);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // Home's featured events ask LocationHelper for the location, which the app then keeps.
        HomeActivity home = (HomeActivity) next(Robolectric.buildActivity(LoadingActivity.class).setup().get());
        waitFor(() -> app.getLastLocation() != null);
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchActivity search = (SearchActivity) next(home);

        // Focusing the location field brings the "Nearby" suggestion, once the app holds a
        // location.
        search.findViewById(R.id.locationView).requestFocus();
        waitFor(() -> find(search.findViewById(R.id.suggestions), "Nearby") != null);
        ResultActivity results = pick(search, "Nearby");
        // The search uses the user's location, so the item the fix sits at comes first.
        assertEquals("Capitol Inn", titles(results).get(0));

        // Nearest first as it comes; distance is offered only with a location, and sorts by the same lat/lng.
        FilterActivity filter = openFilter(results);
        tap(filter, R.id.sortRecyclerView, "Distance");
        applyFilter(results, filter);
        assertEquals("Capitol Inn", titles(results).get(0));
    }

    /** Waits for the activity to start another one, and brings that one up. */
    private static Activity next(Activity from) {
        // peekNextStartedActivity leaves the Intent queued, and getNextStartedActivity then takes
        // it, so the next call sees the following one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure.
            throw new AssertionError(e);
        }
    }

    /**
     * Types the keyword and submits it like the keyboard's search key; an empty text searches
     * everything.
     */
    private static ResultActivity search(String text) {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.keywordView)).setText(text);
        return submit(search);
    }

    /** Taps the suggestion row showing this text and opens the results screen it starts. */
    private static ResultActivity pick(SearchActivity search, String text) {
        ListView list = search.findViewById(R.id.suggestions);
        View row = find(list, text);
        int position = list.getPositionForView(row);
        // Calls the list's OnItemClickListener with the row, position and id, as a real tap would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        return showResults(next);
    }

    private static FilterActivity openFilter(ResultActivity results) {
        results.findViewById(R.id.filter).performClick();
        // The filter is started for a result; this request Intent is the one its answer is matched
        // to.
        Intent request = shadowOf(results).getNextStartedActivityForResult().intent;
        assertEquals(FilterActivity.class.getName(), request.getComponent().getClassName());
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, request).setup().get();
        // Lets the filter screen's opening work and animation finish before it is used.
        settle();
        return filter;
    }

    /** Applies the filter, lets its closing animation finish and hands its answer to the results. */
    private static void applyFilter(ResultActivity results, FilterActivity filter) {
        filter.findViewById(R.id.buttonApply).performClick();
        settle();
        // Apply must close the screen; a filter that stays open has sent no answer.
        assertTrue(filter.isFinishing());
        // receiveResult finds the request code from the Intent that was started, and the filter
        // was built from that same Intent.
        shadowOf(results).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(),
                shadowOf(filter).getResultIntent());
        waitForResults(results);
    }

    private static void tap(Activity activity, int listId, String text) {
        // Clicks the row holding the label and lets the screen update.
        find(activity.findViewById(listId), text).performClick();
        settle();
    }

    /**
     * For a label inside a RecyclerView or ListView, this returns the direct child of the
     * outermost such list, which is the row that takes the click; otherwise it returns the
     * TextView. For example, a ListView row made of a LinearLayout holding the label returns that
     * LinearLayout.
     */
    private static View find(View root, String text) {
        // Text is compared as a plain string with equals; a null result means there is no match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return root instanceof RecyclerView || root instanceof ListView ? group.getChildAt(i) : found;
                }
            }
        }
        return null;
    }

    private static GoogleMap map(ResultActivity results) {
        // The map mode is a fragment tagged "map", and the map itself is a child fragment inside
        // it.
        Fragment mode = results.getSupportFragmentManager().findFragmentByTag("map");
        SupportMapFragment mapFragment = (SupportMapFragment) mode.getChildFragmentManager().findFragmentById(R.id.map);
        // A one-slot array, because a lambda can only assign to an effectively final variable.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        // The map arrives through a callback, so the test waits until it is set.
        waitFor(() -> map[0] != null);
        return map[0];
    }

    private static List<String> markerTitles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    private static SearchActivity openSearch() {
        // Built with no extras, as Home's search action starts it.
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private static List<String> suggestions(SearchActivity search) {
        return texts(search.findViewById(R.id.suggestions));
    }

    /** Presses the keyboard's search key and opens the results screen the search form starts. */
    private static ResultActivity submit(SearchActivity search) {
        ((EditText) search.findViewById(R.id.keywordView)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Taking the Intent also consumes it, so later calls see only newer starts.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        return showResults(next);
    }

    private static ResultActivity showResults(Intent intent) {
        ResultActivity results = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        waitForResults(results);
        return results;
    }

    private static void waitForResults(ResultActivity results) {
        // Waits until the filter button is enabled and at least one result exists, so this suits
        // only searches expected to return something.
        waitFor(() -> results.findViewById(R.id.filter).isEnabled() && !results.getDataSet().isEmpty());
        settle();
    }

    /** Lets pending frames and animations run. */
    private static void settle() {
        // Moves the main looper's clock on by a second, so tasks posted with delays up to then
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Titles of the result cards on screen. */
    private static List<String> titles(ResultActivity results) {
        List<String> titles = new ArrayList<>();
        // Only TextViews with the title id under the content view, so other texts on a card are
        // left out.
        collect(results.findViewById(R.id.content), R.id.title, titles);
        return titles;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // An id of 0 turns off the id check, so every visible TextView is taken.
        collect(root, 0, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> out) {
        // Invisible or gone views are skipped together with all their children, so hidden panels
        // add no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && (id == 0 || view.getId() == id)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }
}
