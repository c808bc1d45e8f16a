/*
 * Navigation drawer that wraps a NavigationView, adds a profile header and rebuilds the drawer
 * menu from the configured menu options. NavigationMenuPresenter supplies the profile and the
 * options. Attaching to a window loads both and starts listening for account changes, which reload
 * them; detaching stops listening. Each option's type string is looked up in three static tables
 * that choose its menu id and group: group 0 for sections, group 1 for account actions shown only
 * with a profile, and group 2 for other entries.
 */
package com.solranex.ui.menu;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solranex.DirectoryApp;
import com.solranex.Handlers;
import com.solranex.R;
import com.solranex.databinding.NavHeaderMainBinding;
import com.solranex.model.UserProfile;
import com.solranex.model.conf.Menu;
import com.solranex.ui.article.home.ArticleHomeActivity;
import com.solranex.ui.blog.home.BlogHomeActivity;
import com.solranex.ui.classified.home.ClassifiedHomeActivity;
import com.solranex.ui.customPage.CustomPageActivity;
import com.solranex.ui.deal.home.DealHomeActivity;
import com.solranex.ui.event.home.EventHomeActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.home.ListingHomeActivity;

import java.util.List;
import java.util.Map;

public class NavigationMenu extends FrameLayout implements NavigationMenuContract.View {
    private static final int GROUP_CONTEXT = 0;
    private static final int GROUP_ACCOUNT = 1;
    private static final int GROUP_OTHERS = 2;
    /**
     * A Handler built here binds to the looper of the thread that creates the view, and account
     * updates are delivered through it.
     */
    private final Handler handler = new Handler();
    /**
     * Type strings from the config map to menu ids; the keys differ across the three tables, so
     * each option lands in at most one group.
     */
    private static final Map<String, Integer> TYPE_CONTEXT = buildContextTypes();
    private static final Map<String, Integer> TYPE_ACCOUNT = otherAccountTypes();
    private static final Map<String, Integer> TYPE_OTHER = buildOtherTypes();
    /**
     * Maps a section menu id to the activity that shows it, used to check the item for the current
     * screen.
     */
    private static final Map<Integer, Class<?>> TYPE_ACTIVITY = buildActivityTypes();

    private static Map<Integer, Class<?>> buildActivityTypes() {
        final Map<Integer, Class<?>> activityTypes = new ArrayMap<>();
        activityTypes.put(R.id.action_listing, ListingHomeActivity.class);
        activityTypes.put(R.id.action_deal, DealHomeActivity.class);
        activityTypes.put(R.id.action_event, EventHomeActivity.class);
        activityTypes.put(R.id.action_article, ArticleHomeActivity.class);
        activityTypes.put(R.id.action_classified, ClassifiedHomeActivity.class);
        activityTypes.put(R.id.action_home, HomeActivity.class);
        activityTypes.put(R.id.action_blog, BlogHomeActivity.class);
        return activityTypes;
    }

    private static Map<String, Integer> buildContextTypes() {
        ArrayMap<String, Integer> menuIds = new ArrayMap<>();
        menuIds.put("listings",                 R.id.action_listing);
        menuIds.put("deals",                    R.id.action_deal);
        menuIds.put("events",                   R.id.action_event);
        menuIds.put("articles",                 R.id.action_article);
        menuIds.put("classifieds",              R.id.action_classified);
        menuIds.put("home",                          R.id.action_home);
        menuIds.put("blog",                     R.id.action_blog);
        // Custom pages share id 0 and have no activity entry, so they are told apart by page id
        // and opened through an intent set on the item.
        menuIds.put("custom",                     0);
        return menuIds;
    }
    private static Map<String, Integer> otherAccountTypes() {
        ArrayMap<String, Integer> otherMenuIds = new ArrayMap<>();
        otherMenuIds.put("favorites",                R.id.action_favorite);
        otherMenuIds.put("myreviews",                R.id.action_my_reviews);
        otherMenuIds.put("mydeals",                R.id.action_my_deals);
        otherMenuIds.put("log_out", R.id.action_log_out);
        return otherMenuIds;
    }

    private static Map<String, Integer> buildOtherTypes() {
        ArrayMap<String, Integer> otherMenuIds = new ArrayMap<>();
        otherMenuIds.put("about", R.id.action_about);
        return otherMenuIds;
    }

    private final NavigationView mNavigationView;
    private final NavHeaderMainBinding mNavHeaderMainBinding;
    private NavigationMenuContract.UserActionListener userActionListener;


    /**
     * Any account change reloads the profile first and the menu second, so the account group is
     * kept or removed for the new user.
     */
    private OnAccountsUpdateListener mAccountListener = new OnAccountsUpdateListener() {
        @Override
        public void onAccountsUpdated(Account[] accounts) {
            userActionListener.loadUserProfile();
            userActionListener.loadMenuItems();
        }
    };

    private final AccountManager mAccountManager;

    public NavigationMenu(Context context) {
        this(context, null);
    }

    public NavigationMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNavigationView = new NavigationView(context);
        mNavigationView.setId(R.id.nav_view);
        mNavigationView.setFitsSystemWindows(true);

        // Inflating header
        mNavHeaderMainBinding = NavHeaderMainBinding.inflate(LayoutInflater.from(context), mNavigationView, false);
        mNavHeaderMainBinding.setHandlers(new Handlers());
        // Requires DirectoryApp to already hold a config, since its about data fills the header.
        mNavHeaderMainBinding.setAbout(DirectoryApp.getInstance().getConfig().getAbout());
        View header = mNavHeaderMainBinding.getRoot();

        // Adding background
        Drawable backgroundDrawable = createNavHeaderBackground();
        header.setBackground(backgroundDrawable);
        mNavigationView.addHeaderView(header);

        // Adding as a child
        addView(mNavigationView);

        // Presenter that loads the menu items
        userActionListener = new NavigationMenuPresenter(this);

        setFitsSystemWindows(true);
        // Background color is set but never drawn, since willNotDraw is enabled
        setBackgroundColor(0xffff0000);
        setWillNotDraw(true);

        // Kept so the same account listener can be removed on detach.
        mAccountManager = AccountManager.get(context);
    }

    private Drawable createNavHeaderBackground() {
        int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        GradientDrawable backgroundDrawable = new GradientDrawable();
        // Three stops of the primary colour, the outer two with alpha 179 and 180 out of 255,
        // drawn top to bottom by GradientDrawable's default orientation, so both ends of the
        // header are partly transparent.
        backgroundDrawable.setColors(new int[]{Color.argb(179, r, g, b), color, Color.argb(180, r, g, b)});
        return backgroundDrawable;
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Make sure this view is invisible after this call
        setWillNotDraw(true);
        // Schedules a redraw on the next animation frame so the willNotDraw change takes effect.
        ViewCompat.postInvalidateOnAnimation(this);

        // To prevent children getting insets
        return true;
    }

    @Override
    public void setUser(UserProfile user) {
        mNavHeaderMainBinding.setProfile(user);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Profile loads before menu items because setMenuItems drops the account group when the
        // header has no profile; registering below with updateImmediately true also runs the
        // listener once more with the current accounts.
        userActionListener.loadUserProfile();
        userActionListener.loadMenuItems();
        // Register to account changes
        mAccountManager.addOnAccountsUpdatedListener(mAccountListener, handler, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregister to user changes
        mAccountManager.removeOnAccountsUpdatedListener(mAccountListener);
    }

    @Override
    public void setMenuItems(List<Menu> items) {
        android.view.Menu menu =  mNavigationView.getMenu();
        // Clearing first makes each call a full rebuild, so repeated loads after account changes
        // do not duplicate items.
        menu.clear();

        // Get context of this view
        Context context = getContext();
        // Get class of the current activity.
        Class<?> currentClass = context.getClass();
        // Each option yields at most one item; types found in none of the tables add nothing and
        // skip the icon step.
        for (Menu option : items) {
            MenuItem menuItem = null;
            // Get menu id of the correspondent class type.
            Integer contextMenuId = TYPE_CONTEXT.get(option.getType());
            if(contextMenuId !=null) {
                menuItem = menu.add(0, contextMenuId, 0, option.getLabel());
                // Get Activity class from menu id.
                Class<?> activityClzz = TYPE_ACTIVITY.get(contextMenuId);

                // -1 means no page id: either the context is not an Activity or its intent carries
                // no customPageId.
                long customIntent = -1;
                if (context instanceof Activity) {
                    customIntent = ((Activity) context).getIntent().getLongExtra("customPageId", -1L);
                }
                // Checks the section whose activity is the current one, e.g. the listings item
                // inside ListingHomeActivity; on a custom page, only the item whose id equals that
                // page's customPageId extra is checked.
                if ((activityClzz != null && activityClzz.equals(currentClass))
                        || (CustomPageActivity.class.equals(currentClass) && customIntent == option.getId())) {
                    menuItem.setChecked(true);
                }
                if ("custom".equals(option.getType())) {
                    Intent intent = new Intent(getContext(), CustomPageActivity.class);
                    intent.putExtra("title", option.getLabel());
                    intent.putExtra("customPageId", option.getId());
                    menuItem.setIntent(intent);
                }
            }
            Integer accountMenuId = TYPE_ACCOUNT.get(option.getType());
            if (accountMenuId !=null) {
                menuItem = menu.add(1, accountMenuId, 0, option.getLabel());
            }
            Integer otherMenudId  = TYPE_OTHER.get(option.getType());
            if (otherMenudId !=null) {
                // A Log out item is inserted into the account group just before the about entry is
                // added, if none exists yet.
                if(menu.findItem(R.id.action_log_out)==null && otherMenudId==R.id.action_about) {
                    MenuItem log_out= menu.add(1, R.id.action_log_out, 0, "Log out");
                    log_out.setIcon(R.drawable.ic_nav_log_out);
                }
                menuItem = menu.add(2, otherMenudId, 0, option.getLabel());
            }

            // Add icons
            int iconId = getResources().getIdentifier("ic_nav_" + option.getType(), "drawable", getContext().getPackageName());
            // A drawable named ic_nav_ plus the type wins; getIdentifier returns 0 when none
            // exists, and then a valid icon URL is fetched with Glide instead.
            if (menuItem != null && iconId > 0) {
                menuItem.setIcon(iconId);
            } else if (menuItem != null && URLUtil.isValidUrl(option.getIcon())) {
                // Captured for the asynchronous Glide callback, which sets the icon once the
                // bitmap arrives.
                final MenuItem finalItem = menuItem;
                Glide.with(getContext())
                        .load(option.getIcon())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                BitmapDrawable bitmap = new BitmapDrawable(getResources(), resource);
                                finalItem.setIcon(bitmap);
                            }
                        });
            }

            // Add menu groups
            menu.setGroupCheckable(0, true, true);

            // Set user menu group visible if it is logged
            if (mNavHeaderMainBinding.getProfile() == null) {
                // Group 0 was made exclusively checkable just above so only one section shows as
                // checked; this removal runs after every option, so account items, including the
                // inserted Log out, are removed whenever the header has no profile.
                menu.removeGroup(1);
            }
        }
    }

}
