/*
 * Shows one listing in full: a collapsing header sized from the screen width, content bound
 * through data binding, a map, a video web view, and share and favorite actions. onCreate reads
 * the listing id from the launch intent, and onResume asks the presenter to load it; the
 * presenter's callbacks toggle progress, show errors or call setData. The map and the listing can
 * arrive in either order, so setUpMap runs from both onMapReady and setData and acts once both
 * exist. Share and favorite stay hidden while loading and are refreshed by invalidating the
 * options menu.
 */
package com.solranex.ui.listing.detail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActListingDetailBinding;
import com.solranex.model.Favoritable;
import com.solranex.model.module.Listing;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.MapViewActivity;
import com.solranex.ui.review.list.ReviewActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.FavoriteActionProvider;
import com.solranex.ui.widget.ShareActionProvider;
import com.solranex.util.IntentUtil;
import com.solranex.util.Util;
import com.solranex.util.VideoUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ListingDetailActivity extends AppCompatActivity implements ListingDetailContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        OnMapReadyCallback {

    /**
     * A Listing parcel under EXTRA_LISTING takes priority over a long id under EXTRA_ID.
     */
    public static final String EXTRA_LISTING = "listing";
    public static final String EXTRA_ID = "id";

    private NavigationHelper mNavHelper;

    private ActListingDetailBinding mBinding;
    private GoogleMap mMap;
    private SupportMapFragment mMapFragment;

    private ShareActionProvider mShareActionProvider;
    private FavoriteActionProvider mFavoriteActionProvider;
    /**
     * Kept so that a menu prepared after the listing loads can attach the share intent again.
     */
    private Intent mShareIntent;

    private ListingDetailContract.UserActionListener userActionListener;
    private WebView mWebView;

    /**
     * False until loading finishes; onPrepareOptionsMenu reads it to show and enable share and
     * favorite.
     */
    private boolean isFavoriteAndShareMenusVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.act_listing_detail);
        userActionListener = new ListingDetailPresenter(new ServiceCreatorImpl().getService(), this);

        mBinding.contentView.setOnRefreshListener(this);

        final AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mBinding.collapsingToolbar.getLayoutParams();
        // The header is three quarters of the screen width; for example, 1081 px gives 810.75,
        // which intValue truncates to 810.
        final Double height = Float.valueOf(getResources().getDisplayMetrics().widthPixels * 3f / 4f).doubleValue();
        layoutParams.height = height.intValue();
        mBinding.collapsingToolbar.setLayoutParams(layoutParams);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        mWebView = mBinding.webView;

        mNavHelper = new NavigationHelper(this);

        // listing id from the listing extra, the id extra or the last path segment of the data uri
        final Listing listing = getIntent().getParcelableExtra(EXTRA_LISTING);
        // When no source gives an id, mListingId keeps its default of 0, and onResume requests
        // that id.
        if (listing != null) {
            mListingId = listing.getId();
        } else if (getIntent().hasExtra(EXTRA_ID)) {
            mListingId = getIntent().getLongExtra(EXTRA_ID, 0L);
        } else {
            final Uri data = getIntent().getData();
            if (data != null) {
                final String id = data.getLastPathSegment();
                if (!TextUtils.isEmpty(id)) {
                    // A non-numeric last path segment leaves mListingId at 0.
                    try {
                        mListingId = Long.parseLong(id);
                    } catch (NumberFormatException e) {
                        mListingId = 0L;
                    }
                }
            }
        }

        // The map loads asynchronously; onMapReady stores it and draws only if a listing is
        // already bound.
        mMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mMapFragment.getMapAsync(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // forward the result to the FavoriteActionProvider
        if (mFavoriteActionProvider != null) {
            mFavoriteActionProvider.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.listing_detail, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // share

        // set share menu visible according to whether the listing is loaded
        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        // Visibility and enabled state follow the loading flag, so these actions cannot be used
        // before a listing is bound.
        shareMenuItem.setVisible(isFavoriteAndShareMenusVisible);
        shareMenuItem.setEnabled(isFavoriteAndShareMenusVisible);

        // The providers are fetched again on each prepare, and the stored share intent and bound
        // listing are applied to them, so a menu rebuilt after loading keeps both.
        mShareActionProvider = (ShareActionProvider) MenuItemCompat
                .getActionProvider(menu.findItem(R.id.action_share));
        // set up the share intent if it is already available
        if (mShareIntent != null) {
            mShareActionProvider.setShareIntent(mShareIntent);
        }

        // set favorite menu visible according to whether the listing is loaded
        MenuItem favoriteMenuItem = menu.findItem(R.id.action_favorite);
        favoriteMenuItem.setVisible(isFavoriteAndShareMenusVisible);
        favoriteMenuItem.setEnabled(isFavoriteAndShareMenusVisible);

        mFavoriteActionProvider = (FavoriteActionProvider) MenuItemCompat
                .getActionProvider(menu.findItem(R.id.action_favorite));
        // set up favorite if the listing is already available
        if (mBinding.getListing() != null) {
            mFavoriteActionProvider.setup(this, mBinding.getListing());
        }


        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        // Up closes this screen rather than navigating to a parent activity.
        if (itemId == android.R.id.home) {
            // override home
            super.onOptionsItemSelected(item);
            finish();
            overridePendingTransition(0, R.anim.zoom_out);
            return true;
        } else if (itemId == R.id.action_search) {
            userActionListener.clickSearchIcon();
            return true;
        }

        // Other items go to the navigation helper first and fall back to the framework if the
        // helper does not handle them.
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Id sent with every load and refresh; it is set only in onCreate.
     */
    private long mListingId;

    /**
     * The provider is null until the menu is first prepared; in that case onPrepareOptionsMenu
     * sets up favorite itself from the bound listing.
     */
    private void setFavoritable(Favoritable favoritable) {
        if (mFavoriteActionProvider != null) {
            mFavoriteActionProvider.setup(this, favoritable);
        }
    }

    /**
     * If the provider does not exist yet, the stored mShareIntent is applied when the menu is
     * prepared.
     */
    private void setShareIntent(Intent shareIntent) {
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        // If no listing is bound yet, setData calls setUpMap later.
        if (mBinding.getListing() != null) {
            setUpMap();
        }
    }

    /**
     * Draws the map for the bound listing. A real position gets a marker and a camera at zoom 15.
     * A 0,0 position is replaced by a blurred snapshot of the map. A listing without geo gets a
     * fixed, non-interactive view at zoom 10.
     */
    private void setUpMap() {

        final Listing listing = mBinding.getListing();

        // Skipped when the map is not ready yet; onMapReady runs it again once the map is ready.
        if (mMap != null && listing != null && listing.getGeo() != null) {

            // Clearing first removes the marker from an earlier load, so refreshes do not stack
            // markers.
            mMap.clear();
            final LatLng latLng = listing.getGeo().getLatLng();

            // no real location: show a blurred snapshot of the map instead
            if (latLng.latitude == 0 && latLng.longitude == 0) {

                // The snapshot is taken only after the tiles finish loading. The blurred bitmap
                // then replaces the map, and the fragment is removed with commitAllowingStateLoss,
                // which does not throw if state was already saved.
                mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap bitmap) {
                                Bitmap blurredBitmap = Util.fastblur(bitmap, 0.4f, 7.5f);
                                mBinding.mapBlur.setImageBitmap(blurredBitmap);
                                mBinding.mapBlur.setVisibility(android.view.View.VISIBLE);
                                getSupportFragmentManager().beginTransaction().remove(mMapFragment).commitAllowingStateLoss();
                            }
                        });
                    }
                });
            } else {
                mMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(Util.createCustomMarker(this, listing)));

                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

                // Hides any blurred image, so the live map shows.
                mBinding.mapBlur.setVisibility(android.view.View.GONE);
            }


            // A click opens the full map with the listing bound at click time.
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    MapViewActivity.open(ListingDetailActivity.this, mBinding.getListing(), R.style.AppThemeOverlay_Listing);
                }
            });

            // Bottom padding is applied only when the listing has an address.
            if (!TextUtils.isEmpty(listing.getAddress())) {
                int bottomPadding = getResources().getDimensionPixelSize(R.dimen.map_padding_bottom);
                mMap.setPadding(0, 0, 0, bottomPadding);
            }
        }

        // listing without geo
        if (mMap != null && mBinding.getListing().getGeo() == null) {
            final LatLng defaultLatLng = new LatLng(42.7848854, -75.9603358);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 10));
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setAllGesturesEnabled(false);

            if (mMapFragment.getView() != null) {
                mMapFragment.getView().setClickable(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.buttonEmail.setAlpha(1f);

        // Loads on every resume, so returning to the screen fetches the listing again and shows
        // the progress view again.
        userActionListener.loadListing(mListingId);
    }

    @Override
    protected void onPause() {
        // Stops any video in the web view when the screen leaves the foreground.
        VideoUtil.stopVideo(mBinding.webView);
        super.onPause();
    }

    /**
     * Collapses with animation and disables the app bar's DisableAppBarLayoutBehavior;
     * expandToolbar re-enables it.
     */
    private void collapseToolbar() {
        mBinding.appbarLayout.setExpanded(false, true);
        DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mBinding.appbarLayout.getLayoutParams()).getBehavior();
        behavior.setEnabled(false);
    }

    /**
     * Re-enables the behavior before expanding, the reverse of the order in collapseToolbar.
     */
    private void expandToolbar() {
        DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mBinding.appbarLayout.getLayoutParams()).getBehavior();
        behavior.setEnabled(true);
        mBinding.appbarLayout.setExpanded(true, true);
    }

    @Override
    public void setData(Listing listing) {

        if (listing != null) {
            mBinding.setListing(listing);
            // Handlers give the bound layout click actions that start other screens from this
            // activity.
            mBinding.setHandlers(new Handlers(this));
            // Scrolls back to the top, so a reload starts at the header.
            mBinding.nestedScrollView.scrollTo(0, 0);

            // gallery
            boolean hasGallery = listing.getGallery() != null && !listing.getGallery().isEmpty();
            // Only a listing with a gallery expands the header again; showIntermittentProgress
            // collapses it on every load, so without a gallery it stays collapsed.
            if (hasGallery) {
                expandToolbar();
            }
        }

        // setUpMap and setupWebView read the listing from the binding, so they run after it is
        // set.
        setUpMap();
        setupWebView();

        setFavoritable(listing);

        IntentUtil.bindSendEmailClick(this, mBinding.buttonSendEmail, "listing", listing.getId(), mBinding.webView);

        // share the listing title and its detail url
        mShareIntent = new Intent(android.content.Intent.ACTION_SEND);
        mShareIntent.setType("text/plain");
        mShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, listing.getTitle() + "\n" + listing.getDetailUrl());
        // The intent is also stored in mShareIntent, so onPrepareOptionsMenu can attach it to a
        // provider created later.
        setShareIntent(mShareIntent);

    }

    @Override
    public void showIntermittentProgress(boolean show) {
        // Loading and content views are mutually exclusive, and every call hides the error view,
        // so showError must follow turning progress off, as the presenter does.
        mBinding.loadingView.loadingView.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
        mBinding.content.setVisibility(show ? android.view.View.GONE : android.view.View.VISIBLE);
        mBinding.errorView.errorView.setVisibility(android.view.View.GONE);
        // show the share and favorite buttons in the AB
        isFavoriteAndShareMenusVisible = !show;
        // Invalidating triggers onPrepareOptionsMenu, which reads the flag just set.
        supportInvalidateOptionsMenu();

        if (show) {
            collapseToolbar();
        }
    }

    @Override
    public void showError() {
        // Leaves the loading view as it is; the presenter hides it before calling this.
        mBinding.content.setVisibility(android.view.View.GONE);
        mBinding.errorView.errorView.setVisibility(android.view.View.VISIBLE);
        mBinding.errorView.errorView.setText(R.string.something_wrong);
    }

    @Override
    public void showSearch() {
        final Intent intent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivity(this, intent, null);
        // Zero animations make the search screen appear without a transition.
        overridePendingTransition(0, 0);
    }

    private void setupWebView() {
        // Reads the video snippet from the bound listing, so setData must have bound one.
        VideoUtil.setupWebView(mWebView, mBinding.getListing().getVideoSnippet(), 0f);
    }


    /**
     * Click actions exposed to the data-bound layout. Each builds an intent and starts it from the
     * given activity, and detail screens go through Util.startThirdLevelActivity.
     */
    public static class Handlers {

        final Activity activity;

        public Handlers(Activity activity) {
            this.activity = activity;
        }

        /**
         * Opens the parsed URI with whatever app handles ACTION_VIEW for it.
         */
        public void onClickOpenUrl(String uri) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(uri));
            activity.startActivity(i);
        }

        public void onClickMoreInfo(Listing listing) {
            Intent intent = new Intent(activity, ListingMoreInformation.class);
            intent.putExtra(EXTRA_LISTING, listing);
            Util.startThirdLevelActivity(activity, intent);
        }

        public void onClickReadMore(Listing listing) {
            Intent intent = new Intent(activity, HtmlTextActivity.class);
            intent.putExtra(Intent.EXTRA_TITLE, listing.getTitle());
            intent.putExtra(Intent.EXTRA_HTML_TEXT, listing.getLongDescription());
            intent.putExtra("theme", R.style.AppThemeOverlay_Listing);
            Util.startThirdLevelActivity(activity, intent);
        }

        public void onClickCall(String phoneNumber) {
            Intent intent = IntentUtil.dial(activity, phoneNumber);
            activity.startActivity(intent);
        }

        public void onClickWebsite(String url) {
            Intent intent = IntentUtil.visitWebsite(activity, url);
            activity.startActivity(intent);
        }

        public void onClickRating(Listing listing) {
            Intent intent = new Intent(activity, ReviewActivity.class);
            intent.putExtra("module", listing);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, and the presenter's progress view shows the loading
        // instead.
        mBinding.contentView.setRefreshing(false);
        userActionListener.refresh(mListingId);
    }

    // close with the zoom-out animation
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.zoom_out);
    }
}
