/*
 * Calls the ApiService built by ServiceCreatorImpl against a DirectoryServer started for each
 * test, running every call synchronously with execute(). setUp starts the server and sets the
 * app's base URL before the service is created; tearDown stops the server so the next test begins
 * from the seed data again. The tests check parsed bodies, HTTP codes, reason phrases and error
 * bodies decoded by DirectoryApiErrors.
 */
package com.solranex.client;

import com.solranex.AppTestSupport;
import com.solranex.model.Result;
import com.solranex.model.SearchResult;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Article;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;
import stubs.api.DirectoryServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's API client, built as the app builds it, against the stand-in server: a keyword search,
 * logging in, and an account's favorites.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private DirectoryServer server;
    /**
     * Created anew in each setUp, after the server, so no test reuses an earlier test's service.
     */
    private ApiService api;

    @Before
    public void setUp() {
        // Must run before the service is created below, since startServer is what sets the app's
        // base URL.
        server = AppTestSupport.startServer();
        api = new ServiceCreatorImpl().getService();
    }

    @After
    public void tearDown() {
        // Stopping after each test means a favorite added in one test is never seen by another.
        server.stop();
    }

    @Test
    public void keywordSearchReturnsTheMatchingItemsOfEveryModule() throws Exception {
        // The query map has the single key "q"; the body's data mixes module subtypes in one list.
        SearchResult result = api.search(Collections.singletonMap("q", "pizza")).execute().body();

        List<String> titles = new ArrayList<>();
        // Any item that is neither a Listing nor a Deal is cast to Article, so another module type
        // in the results would fail with ClassCastException.
        for (Module item : result.getData()) {
            titles.add(item instanceof Listing ? ((Listing) item).getTitle()
                    : item instanceof Deal ? ((Deal) item).getTitle() : ((Article) item).getTitle());
        }
        // Title matches first; Luigi's matches through its category, Pizza.
        assertEquals(Arrays.asList("Riverfront Pizza Co.", "Two pizzas for the price of one",
                "The best pizza in town, ranked", "Luigi's Pizzeria"), titles);
        // All four matches fit on one page of the server's default page size.
        assertEquals(1, result.getPaging().getPages());
    }

    @Test
    public void logInGivesTheAccountAndRefusesAWrongPassword() throws Exception {
        // The seed account has id 1, the account id the favorites test uses.
        UserProfile profile = api.login("alex@example.com", "secret1").execute().body().getData();
        assertEquals(1, profile.getId());
        assertEquals("Alex Moreno", profile.getDisplayName());

        Response<Result<UserProfile>> wrong = api.login("alex@example.com", "secret2").execute();
        assertEquals(401, wrong.code());
        // The 401 response has no parsed body, so the message is read from its error body.
        assertEquals("Wrong email or password", DirectoryApiErrors.create(wrong.errorBody()).defaultMessage());
    }

    /**
     * Only the HTTP reason phrase is checked; the body is not parsed here.
     */
    @Test
    public void signUpWithAnEmailInUseIsAConflict() throws Exception {
        // SignUpFragment tells "email in use" apart by this reason phrase.
        assertEquals("Conflict", api.createAccount("Al", "Mo", "alex@example.com", "secret9").execute().message());
    }

    @Test
    public void favoriteIsAddedListedAndDeleted() throws Exception {
        // The arguments are account 1, module "listing" and listing id 2; the returned id belongs
        // to the new favorite record, not to the listing.
        long favoriteId = api.addFavorite(1, "listing", 2).execute().body().getData().getId();

        ArrayList<Module> favorites = api.getFavorites(1).execute().body().getData();
        assertEquals(1, favorites.size());
        Listing listing = (Listing) favorites.get(0);
        assertEquals(2, listing.getId());
        // The listed item carries the id of its favorite record, which is the id that deleting
        // requires.
        assertEquals(favoriteId, listing.getFavoriteId());

        // Ids are passed to delFavorites as a string; here a single id, e.g. 7 becomes "7".
        assertTrue(api.delFavorites(1, Long.toString(favoriteId)).execute().isSuccessful());
        assertTrue(api.getFavorites(1).execute().body().getData().isEmpty());
    }
}
