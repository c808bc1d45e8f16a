/*
 * Shows one event's details, with a map, share and favorite menu actions, and pull-to-refresh. The
 * event id comes from a parcelled Event, an id extra, or the last segment of the URI that opened
 * the screen. onPostCreate then asks EventDetailPresenter to load that id, and the presenter calls
 * back showIntermittentProgress, setData or showError. setupViews links the event to the click
 * handlers, share intent, favorite provider and map. It runs again on every setData, because the
 * menu providers and the map arrive asynchronously and may not exist on the first pass.
 */
package com.solranex.ui.event;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActEventDetailBinding;
import com.solranex.model.Geo;
import com.solranex.model.module.Event;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.MapViewActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.FavoriteActionProvider;
import com.solranex.ui.widget.ShareActionProvider;
import com.solranex.util.IntentUtil;
import com.solranex.util.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class EventDetailActivity extends AppCompatActivity implements EventDetailContract.View, OnMapReadyCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These are the intent extra keys. A parcelled Event takes priority over an id, and with
     * neither present the id is read from the intent's URI.
     */
    public static final String EXTRA_EVENT_ID = "eventId";
    public static final String EXTRA_EVENT = "event";

    private EventDetailContract.UserActionListener userActionListener;

    private ActEventDetailBinding binding;
    private NavigationHelper mNavHelper;
    /**
     * False while loading. showIntermittentProgress flips it and invalidates the menu so
     * onPrepareOptionsMenu applies it.
     */
    private boolean isFavoriteAndShareMenusVisible = false;
    private Event mEvent;
    /**
     * Stays 0 when no extra or URI supplies an id, and 0 is then what loadEvent and refresh
     * request.
     */
    private long mEventId;
    /**
     * Assigned only in onPrepareOptionsMenu, so it is null until the menu has been prepared at
     * least once.
     */
    private ShareActionProvider mShareMenuItem;
    private FavoriteActionProvider mFavoriteActionProvider;
    private Intent shareIntent; //share intent handed to ShareActionProvider

    /**
     * Null until onMapReady; setupViews skips all map work while it is null.
     */
    private GoogleMap mMap;
    private SupportMapFragment mMapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_event_detail);
        binding.contentView.setOnRefreshListener(this);

        //init presenter
        userActionListener = new EventDetailPresenter(new ServiceCreatorImpl().getService(), this);

        mMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, which sets it up for an event that is already
        // there.
        mMapFragment.getMapAsync(this);

        mNavHelper = new NavigationHelper(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //checking the intent extra to see if any data is passed
        if ((mEvent = getIntent().getParcelableExtra(EXTRA_EVENT)) != null) { /* try to get event from intent */
            mEventId = mEvent.getId();
            // With a parcelled event the page is filled at once, and the network load started in
            // onPostCreate replaces it later.
            binding.setEvent(mEvent);
            setupViews();

        } else if (getIntent().hasExtra(EXTRA_EVENT_ID)) {
            mEventId = getIntent().getLongExtra(EXTRA_EVENT_ID, 0);

        } else { //when received intent via URI
            Uri uri = getIntent().getData();
            if (uri != null) {
                String pathSegment = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(pathSegment)) {
                    // For a URI ending in /123 the id becomes 123; an empty or non-numeric last
                    // segment leaves the id at 0.
                    try {
                        mEventId = Long.parseLong(pathSegment);
                    } catch (NumberFormatException ignored) {
                    }
                }

            }
        }

        // Long-pressing the phone number copies it. Before API 11 it uses the legacy text
        // clipboard with no toast; otherwise it stores plain-text ClipData and shows a
        // confirmation toast.
        binding.txtphone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String text = ((TextView) v).getText().toString();
                int copyFlow = android.os.Build.VERSION.SDK_INT;
                if (copyFlow < 11) {
                    ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(text);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", text);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(EventDetailActivity.this, getString(R.string.copied_text), Toast.LENGTH_SHORT).show();

                }
                // Returning true consumes the long press, so no regular click follows it.
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the favorite provider also receives activity results.
        if (mFavoriteActionProvider != null)
            mFavoriteActionProvider.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //menu items must be set visibility explicitly.
        MenuItem share = menu.findItem(R.id.action_share);
        // Visibility and enabled state both follow the flag, so share and favorite stay hidden and
        // inert while loading.
        share.setVisible(isFavoriteAndShareMenusVisible);
        share.setEnabled(isFavoriteAndShareMenusVisible);
        //getting the action provider associated with the menu item whose id is share
        mShareMenuItem = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_share));
        // Reapplies a share intent built by an earlier setupViews, because the provider is looked
        // up afresh on every prepare.
        if (shareIntent != null) {
            mShareMenuItem.setShareIntent(shareIntent);
        }

        MenuItem favorite = menu.findItem(R.id.action_favorite);
        favorite.setVisible(isFavoriteAndShareMenusVisible);
        favorite.setEnabled(isFavoriteAndShareMenusVisible);
        //getting the action provider associated with the menu item whose id is favorite
        mFavoriteActionProvider = (FavoriteActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_favorite));
        if (mEvent != null) { //mEvent set in setData() or onCreate()
            mFavoriteActionProvider.setup(EventDetailActivity.this, mEvent);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onOptionsItemSelected(item);
                finish();
                // Finishes with no enter animation and a zoom-out exit.
                overridePendingTransition(0, R.anim.zoom_out);
                return true;
            case R.id.action_search:
                userActionListener.clickSearchIcon();
                return true;
        }

        // Other items go to NavigationHelper first and fall back to default handling when it does
        // not consume them.
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The load starts here, after onCreate has set mEventId and bound the layout, so the
        // presenter's callbacks find the views ready.
        userActionListener.loadEvent(mEventId);
    }

    @Override
    public void setData(Event event) {
        // A null event keeps the previous one and the toolbar state, but the binding and views are
        // still refreshed with it.
        if (event != null) {
            mEvent = event;
            // Unlocks and expands the app bar that showIntermittentProgress collapsed while
            // loading.
            expandToolbar();
        }
        binding.setEvent(mEvent);
        setupViews();
    }

    @Override
    public void showIntermittentProgress(boolean intermediate) {
        binding.loadingView.loadingView.setVisibility(intermediate ? View.VISIBLE : View.GONE);
        binding.content.setVisibility(intermediate ? View.GONE : View.VISIBLE);
        // The error view is hidden on every progress change, so a new load clears an earlier
        // error.
        binding.errorView.setVisibility(View.GONE);

        //show share and favorite menu or not
        isFavoriteAndShareMenusVisible = !intermediate;
        supportInvalidateOptionsMenu();

        // The app bar is collapsed and locked while loading; setData unlocks it once an event
        // arrives.
        if (intermediate) collapseToolbar();
    }

    @Override
    public void showError() {
        // Replaces the content with the generic error message.
        binding.content.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
        binding.errorView.setText(R.string.something_wrong);
    }

    @Override
    public void showSearch() {
        ActivityCompat.startActivity(EventDetailActivity.this, new Intent(EventDetailActivity.this, SearchActivity.class), null);
        // Turns off the transition animation when the search screen opens.
        overridePendingTransition(0, 0);
    }

    private void setupViews() {
        //setting up views
        if (mEvent != null) {
            // Handlers keep the event for the layout's click bindings. A new instance on each run
            // means they always hold the current event.
            binding.setHandlers(new Handlers(mEvent));
            IntentUtil.bindSendEmailClick(EventDetailActivity.this, binding.buttonSendEmail, "event", mEvent.getId(), binding.webView);

            getSupportActionBar().setTitle("");

            //setup share intent; built even before the menu exists, onPrepareOptionsMenu hands it on then
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text is the title and the detail URL on separate lines.
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, mEvent.getTitle() + "\n" + mEvent.getDetailUrl());

            if (mShareMenuItem != null) {
                mShareMenuItem.setShareIntent(shareIntent);
            }

            if (mFavoriteActionProvider != null)
                mFavoriteActionProvider.setup(EventDetailActivity.this, mEvent);

            setUpMap();
        }
    }

    /**
     * Places the marker, or the blurred snapshot, once both the map and the event are there;
     * setupViews and onMapReady both call it, so whichever comes last sets the map up.
     */
    private void setUpMap() {
        if (mEvent != null) {
            //creating a zoom map
            if (mMap != null && mEvent.getGeo() != null) {

                LatLng latLng = mEvent.getGeo().getLatLng();
                //no coordinates: show a blurred snapshot of the map instead of a marker
                if (latLng.latitude == 0 && latLng.longitude == 0) {
                    // The snapshot has to wait until the map has loaded. The blurred image then
                    // stands in for the map, and the fragment is removed so only the image stays.
                    mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                                @Override
                                public void onSnapshotReady(Bitmap bitmap) {
                                    Bitmap blurImage = Util.fastblur(bitmap, 0.4f, 7.5f);
                                    binding.mapBlur.setImageBitmap(blurImage);
                                    binding.mapBlur.setVisibility(View.VISIBLE);

                                    // Removing the fragment also removes the map view, so the
                                    // click listener set below no longer fires.
                                    getSupportFragmentManager().beginTransaction().remove(mMapFragment).commitAllowingStateLoss();
                                }
                            });
                        }
                    });

                } else {//else we have lattitude & longitude information

                    mMap.clear();
                    mMap.addMarker(new MarkerOptions()
                            .icon(Util.createCustomMarker(EventDetailActivity.this, mEvent))
                            .position(latLng)
                            .title(mEvent.getTitle()));
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
                }


                // Any tap on the map opens the full map screen for the bound event, in the event
                // theme.
                mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        MapViewActivity.open(EventDetailActivity.this, binding.getEvent(), R.style.AppThemeOverlay_Event);
                    }
                });
                //Adding padding to the map so zoom controls appear at a correct position
                if (!TextUtils.isEmpty(mEvent.getAddress())) {
                    int paddingBottom = getResources().getDimensionPixelSize(R.dimen.map_padding_bottom);
                    mMap.setPadding(0, 0, 0, paddingBottom);
                }
            }

            if (mMap != null && mEvent.getGeo() == null) { /*Centers the map on the location and disable scroll events for the map */
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(42.7848854,-75.9603358),
                        10f)); //center of ny state
                // The map toolbar and all gestures are switched off so this fallback view stays
                // fixed.
                mMap.getUiSettings().setMapToolbarEnabled(false);
                mMap.getUiSettings().setAllGesturesEnabled(false);
                mMapFragment.getView().setClickable(false); /* set whole mapfragment view to be unclickable */
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map and, if an event is already there, sets the map up now.
        mMap = googleMap;
        setUpMap();
    }


    @Override
    public void onRefresh() {
        // The swipe spinner stops at once because loadEvent shows its own loading view.
        binding.contentView.setRefreshing(false);
        userActionListener.refresh(mEventId);
    }

    /**
     * Starts the animated collapse first, then disables the layout behavior; expandToolbar undoes
     * both in the reverse order.
     */
    private void collapseToolbar() {
        binding.appbar.setExpanded(false, true);
        // The cast assumes the app bar's layout params carry a DisableAppBarLayoutBehavior; any
        // other behavior makes it throw ClassCastException.
        DisableAppBarLayoutBehavior appBarLayoutBehavior = (DisableAppBarLayoutBehavior)
                ((CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams()).getBehavior();
        appBarLayoutBehavior.setEnabled(false);
    }

    private void expandToolbar() {
        DisableAppBarLayoutBehavior appBarLayoutBehavior = (DisableAppBarLayoutBehavior)
                ((CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams()).getBehavior();
        appBarLayoutBehavior.setEnabled(true);
        binding.appbar.setExpanded(true, true);
    }


    /**
     * Click targets for the data-bound layout. Each one uses the event given at construction or
     * through setEvent.
     */
    public static final class Handlers {
        private Event mEvent;

        Handlers(Event event) {
            mEvent = event;
        }

        void setEvent(Event event) {
            mEvent = event;
        }

        /**
         * Opens the description as HTML in HtmlTextActivity, using the event-detail theme.
         */
        public void onClickDescription(View v) {
            Context context = v.getContext();
            Intent intent = new Intent(context, HtmlTextActivity.class);
            intent.putExtra(Intent.EXTRA_TITLE, mEvent.getTitle());
            intent.putExtra(Intent.EXTRA_HTML_TEXT, mEvent.getDescription());
            intent.putExtra("theme", R.style.AppTheme_EventDetail);
            context.startActivity(intent);
        }

        public void onClickPhone(View v) {
            Context context = v.getContext();
            Intent intent = IntentUtil.dial(context, mEvent.getPhone());
            // A null intent from IntentUtil makes the tap do nothing.
            if (intent != null) context.startActivity(intent);
        }

        public void onClickUrl(View v) {
            Context context = v.getContext();
            Intent intent = IntentUtil.visitWebsite(context, mEvent.getUrl());
            if (intent != null) context.startActivity(intent);
        }

        public void onClickAddress(View v) {
            Context context = v.getContext();
            Geo geo = mEvent.getGeo();

            // Without geo data the address tap does nothing.
            if (geo != null) {
                Intent intent = IntentUtil.getDirections(context, geo.getLat(), geo.getLng());
                if (intent != null) context.startActivity(intent);
            }
        }
    }
}
