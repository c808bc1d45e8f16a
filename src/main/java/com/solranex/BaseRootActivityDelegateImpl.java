/*
 * Sets up the toolbar, navigation drawer and title for a root activity, and handles clicks on
 * drawer menu items. onPostCreate must run after the content view exists, because it looks up the
 * toolbar, drawer and navigation view by id and registers this object as the item listener. A
 * click starts the chosen screen with the item title as a "title" extra, and finishes the current
 * activity when the target is another top-level home screen. The title comes from the Config menu
 * labels when the activity's class maps to a menu type.
 */
package com.solranex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.solranex.model.conf.Config;
import com.solranex.ui.about.AboutActivity;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.article.home.ArticleHomeActivity;
import com.solranex.ui.blog.home.BlogHomeActivity;
import com.solranex.ui.classified.home.ClassifiedHomeActivity;
import com.solranex.ui.deal.home.DealHomeActivity;
import com.solranex.ui.event.home.EventHomeActivity;
import com.solranex.ui.favorites.FavoritesActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.home.ListingHomeActivity;
import com.solranex.ui.mydeals.MyDealsActivity;
import com.solranex.ui.myreviews.MyReviewsActivity;

public class BaseRootActivityDelegateImpl implements BaseRootActivityDelegate, NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "RootActDelegateImpl";
    private AppCompatActivity mActivity;
    private Menu mMenu;
    /**
     * Maps each top-level home activity class to the menu type string that findTitleByType looks
     * up in the Config menu options; classes not listed get no configured title.
     */
    private static final ArrayMap<Class<? extends Activity>, String> homeActivityMap;

    static {
        homeActivityMap = new ArrayMap<>();
        homeActivityMap.put(HomeActivity.class, "home");
        homeActivityMap.put(ListingHomeActivity.class, "listings");
        homeActivityMap.put(ClassifiedHomeActivity.class, "classifieds");
        homeActivityMap.put(DealHomeActivity.class, "deals");
        homeActivityMap.put(BlogHomeActivity.class, "blog");
        homeActivityMap.put(ArticleHomeActivity.class, "articles");
        homeActivityMap.put(EventHomeActivity.class, "events");
    }

    public BaseRootActivityDelegateImpl(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        // These lookups return null, and the calls after them fail, if the activity's layout lacks
        // toolbar, drawer_layout or nav_view.
        Toolbar toolbar = mActivity.findViewById(R.id.toolbar);
        mActivity.setSupportActionBar(toolbar);
        DrawerLayout drawer = mActivity.findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(mActivity, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        // Syncing after the listener is added puts the toggle icon in step with the drawer's
        // current open or closed state.
        toggle.syncState();

        NavigationView navigationView = mActivity.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        mMenu = navigationView.getMenu();
        setTitle();
    }


    @Override
    public void onBackPressed() {
        // A back press first closes an open drawer, and only ends the activity when the drawer is
        // already closed.
        DrawerLayout drawer = mActivity.findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
                ActivityCompat.finishAfterTransition(mActivity);
            }
        }
    }

    /**
     * Scans the configured menu options in order and returns the label of the first one whose type
     * equals the given type. Returns null for a null type, a missing config or no match.
     */
    private String findTitleByType(final String type) {
        if (type != null) {
            Config config = DirectoryApp.getInstance().getConfig();
            if (config != null) {
                for (com.solranex.model.conf.Menu menu : config.getMenuOptions()) {
                    if (type.equals(menu.getType())) {
                        return menu.getLabel();
                    }
                }
            }
        }
        return null;
    }


    private void setTitle() {
        final Intent intent = mActivity.getIntent();
        // The intent's title extra is the fallback. For ListingHomeActivity the map gives
        // "listings", and a config menu entry of that type with label L replaces the extra with L.
        // Classes not in the map pass null, so they keep the extra, which may itself be null.
        String title = intent.getStringExtra("title");
        final String titleFromConf = findTitleByType(homeActivityMap.get(mActivity.getClass()));
        if (titleFromConf != null) {
            title = titleFromConf;
        }
        mActivity.setTitle(title);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // When itemSelected is true, the current activity is finished after the new one starts, so
        // the new one replaces it. Screens opened on top, such as favorites or about, clear it so
        // the current activity stays beneath.
        boolean itemSelected = true;
        // Set when the chosen home screen is the current activity's own class. The current
        // activity is then kept, even though a new instance is still started.
        boolean openSameActivity = false;
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            case R.id.action_home:
                openSameActivity = HomeActivity.class.equals(mActivity.getClass());
                start(HomeActivity.class, item.getTitle());
                break;
            case R.id.action_favorite:
                start(FavoritesActivity.class, item.getTitle());
                itemSelected = false;
                break;
            case R.id.action_listing:
                openSameActivity = ListingHomeActivity.class.equals(mActivity.getClass());
                start(ListingHomeActivity.class, item.getTitle());
                break;
            case R.id.action_classified:
                openSameActivity = ClassifiedHomeActivity.class.equals(mActivity.getClass());
                start(ClassifiedHomeActivity.class, item.getTitle());
                break;
            case R.id.action_deal:
                openSameActivity = DealHomeActivity.class.equals(mActivity.getClass());
                start(DealHomeActivity.class, item.getTitle());
                break;
            case R.id.action_blog:
                openSameActivity = BlogHomeActivity.class.equals(mActivity.getClass());
                start(BlogHomeActivity.class, item.getTitle());
                break;
            case R.id.action_article:
                openSameActivity = ArticleHomeActivity.class.equals(mActivity.getClass());
                start(ArticleHomeActivity.class, item.getTitle());
                break;
            case R.id.action_event:
                openSameActivity = EventHomeActivity.class.equals(mActivity.getClass());
                start(EventHomeActivity.class, item.getTitle());
                break;
            case R.id.action_my_reviews:
                start(MyReviewsActivity.class, item.getTitle());
                itemSelected = false;
                break;
            case R.id.action_my_deals:
                start(MyDealsActivity.class, item.getTitle());
                itemSelected = false;
                break;
            case R.id.action_about:
                start(AboutActivity.class, item.getTitle());
                itemSelected = false;
                break;
            case R.id.action_log_out:
                // Log out opens the login screen with a logout flag and leaves the current
                // activity in place.
                final Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("logout", true);
                ActivityCompat.startActivity(mActivity, intent, null);
                itemSelected = false;
                break;
            // Items with id Menu.NONE carry their own intent, which is started as is. They count
            // as selected, so the current activity finishes.
            case Menu.NONE:
                ActivityCompat.startActivity(mActivity, item.getIntent(), null);
                break;
            default:
                Log.d(TAG, "onNavigationItemSelected: " + item.getTitle());
                itemSelected = false;
        }
        // Finishing with a zero-duration transition makes the swap between home screens appear
        // instant.
        if (itemSelected && !openSameActivity) {
            mActivity.overridePendingTransition(0, 0);
            mActivity.finish();
        }
        // The drawer closes on every click, and returning true marks the item as the one shown
        // selected.
        DrawerLayout drawer = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Every started screen receives the menu item's title as its "title" extra, which setTitle
     * falls back on.
     */
    private void start(Class<? extends Activity> klass, CharSequence title) {
        final Intent intent = new Intent(mActivity, klass);
        intent.putExtra("title", title);
        ActivityCompat.startActivity(mActivity, intent, null);
    }
}
