package com.solranex.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.AppTestSupport;
import com.solranex.R;
import com.solranex.ui.search.filter.FilterActivity;
import com.solranex.ui.search.result.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.api.DirectoryServer;

import static com.solranex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search form (suggestions, history), its results as a list and on a map, and the filters,
 * against the stand-in server, each starting where Home's search action starts.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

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
        waitFor(() -> suggestions(search).contains("Luigi's Pizzeria"));

        keyword.setText("pizza");
        ResultActivity results = submit(search);

        List<String> titles = titles(results);
        assertTrue(titles.toString(), titles.contains("Luigi's Pizzeria"));
        assertTrue(titles.toString(), titles.contains("Riverfront Pizza Co."));
        assertTrue(titles.toString(), !titles.contains("Corner Cup Cafe"));
    }

    private static SearchActivity openSearch() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private static List<String> suggestions(SearchActivity search) {
        return texts(search.findViewById(R.id.suggestions));
    }

    /** Presses the keyboard's search key and opens the results screen the search form starts. */
    private static ResultActivity submit(SearchActivity search) {
        ((EditText) search.findViewById(R.id.keywordView)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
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
        waitFor(() -> results.findViewById(R.id.filter).isEnabled() && !results.getDataSet().isEmpty());
        settle();
    }

    /** Lets pending frames and animations run. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Titles of the result cards on screen. */
    private static List<String> titles(ResultActivity results) {
        List<String> titles = new ArrayList<>();
        collect(results.findViewById(R.id.content), R.id.title, titles);
        return titles;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, 0, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> out) {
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
