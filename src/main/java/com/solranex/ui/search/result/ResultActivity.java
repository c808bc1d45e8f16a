/*
 * Hosts the search results screen. It reads the query from its launch intent or from the search
 * and filter screens it returns from, asks a ResultPresenter to load matching modules, and shows
 * them through a list or map fragment that implements ViewMode. Results build up in one shared
 * list, mDataSet, which the presenter fills through setResults and the fragments read. Layout
 * state lives in ModelView observables, and clicks arrive through Handlers; both are bound in
 * onCreate and forwarded to the presenter. The presenter must exist before handleIntent runs, so
 * loading starts in onPostCreate.
 */
package com.solranex.ui.search.result;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.solranex.R;
import com.solranex.databinding.ActResultBinding;
import com.solranex.helper.LocationHelper;
import com.solranex.model.Geo;
import com.solranex.model.GeoLocation;
import com.solranex.model.module.Module;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.filter.FilterActivity;
import com.solranex.util.IntentUtil;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("Guava")
public class ResultActivity
        extends AppCompatActivity
        implements ResultContract.View, LocationHelper.Callback, ViewMode.Callback {

    /**
     * Request codes for the filter and search screens; only a RESULT_OK reply to one of these
     * reruns the query, so a cancelled screen leaves the current results in place.
     */
    private static final int RC_FILTER = 100;
    private static final int RC_SEARCH = 200;

    private final ModelView mModelView = new ModelView();
    private final Handlers mHandlers = new Handlers();
    private ActResultBinding mBinding;
    private ResultContract.UserActionListener mUserActionListener;
    private boolean mProgressIndicatorActive;
    private ViewMode mCurrentViewMode;
    /**
     * The single result list shared with the view modes; it is only appended to or cleared, never
     * replaced, so callers holding the reference see every change.
     */
    private final ArrayList<Module> mDataSet = new ArrayList<>();
    /**
     * Corner coordinates saved by the search-this-area button as "lat,lng" strings; handleIntent
     * reuses them when a returned query still targets the selected map area.
     */
    private String mTopLeft;
    private String mBottomRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.act_result);
        mBinding.setHandlers(mHandlers);
        mBinding.setModel(mModelView);

        // Installs the list fragment first so getCurrentViewMode has a target before any result
        // arrives.
        showResultInList();

        mUserActionListener = new ResultPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == RC_FILTER || requestCode == RC_SEARCH) && resultCode == Activity.RESULT_OK)
            handleIntent(data);
    }

    /**
     * Rebuilds the visible query from the intent and starts a fresh load. The location label joins
     * the plain "where" extra with the bundle's "where", e.g. "Miami" and "Florida" give "Miami,
     * Florida"; empty or missing parts are skipped, and the bundle's "location" value feeds
     * ModelView.location.
     */
    private void handleIntent(Intent intent) {
        String keyword = intent.getStringExtra("q");
        mModelView.keyword.set(keyword);

        String where = intent.getStringExtra("where");
        List<String> locations = new ArrayList<>();
        if (!TextUtils.isEmpty(where))
            locations.add(where);
        Bundle locationBundle = intent.getBundleExtra("location");
        if (locationBundle != null) {
            where = locationBundle.getString("location");
            mModelView.location.set(where);

            where = locationBundle.getString("where");
            if (!TextUtils.isEmpty(where))
                locations.add(where);
        }

        mModelView.where.set(TextUtils.join(", ", locations));

        // The nearby and selected-map-area labels are stripped from the extras before they reach
        // the presenter, while the label shown in ModelView.where stays.
        if (getString(R.string.nearby).equals(intent.getStringExtra("where")))
            intent.removeExtra("where");
        else if (getString(R.string.selected_map_area).equals(intent.getStringExtra("where")))
            intent.removeExtra("where");

        // Old results are dropped first because setResults appends to mDataSet.
        clear();

        mUserActionListener.loadResults(intent.getExtras());

        // When the shown label is exactly the map-area text and an earlier search-this-area tap
        // saved bounds, those bounds are reapplied and the results reloaded, so the area filter
        // survives a new search or filter.
        if (getString(R.string.selected_map_area).equals(mModelView.where.get()) && !TextUtils.isEmpty(mTopLeft) && !TextUtils.isEmpty(mBottomRight)) {
            mUserActionListener.setFilterWithBounds(mTopLeft, mBottomRight);
            mUserActionListener.refreshResults();
        }

        // Each new query returns to the list view; this does nothing if the list is already shown.
        showResultInList();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs here, after onCreate has created the presenter and installed the content.
        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override
    public void onRefresh() {
        mUserActionListener.refreshResults();
    }

    @Override
    public void onLoadMoreResults() {
        mUserActionListener.onScrollResultUntilEnd();
    }

    @Override
    public void onClickResultItem(@NonNull View v, @NonNull Module module, int position) {
        mUserActionListener.onClickResultItem(v, module, position);
    }

    @NonNull
    @Override
    public ArrayList<Module> getDataSet() {
        return mDataSet;
    }

    @Override
    public void onLastLocation(Location location) {
        // The location passed in is not used; the current view mode is told to update its own user
        // location.
        getCurrentViewMode().setUserLocation();
    }

    @Override
    public void setProgressIndicator(boolean active) {
        // The empty state is hidden whenever loading starts or stops; setResults decides
        // afterwards whether to show it.
        getCurrentViewMode().showProgressIndicator(active);
        getCurrentViewMode().showEmpty(false);

        // Read by setResults so an empty list is not reported as empty while a load is still
        // running.
        mProgressIndicatorActive = active;

        // Mode, area and filter controls stay disabled during a load so a second request cannot
        // start on top of it.
        mBinding.viewAsMap.setEnabled(!active);
        mBinding.viewAsList.setEnabled(!active);
        mBinding.searchInThisArea.setEnabled(!active);
        mBinding.filter.setEnabled(!active);
    }

    @Override
    public void setResults(@Nullable ArrayList<Module> data) {
        // Results are appended, so later pages add to earlier ones; a null page adds nothing but
        // still refreshes the view.
        if (data != null)
            mDataSet.addAll(data);
        getCurrentViewMode().notifyDataSetChanged();

        mModelView.hasResultWithGeoLocation.set(hasResultWithGeoLocation());

        // Map mode shows the empty state when no item has usable coordinates, even if the list has
        // items, e.g. three results all at 0,0; list mode shows it only for an empty list with no
        // load running.
        if (isMapViewMode() && !hasResultWithGeoLocation())
            getCurrentViewMode().showEmpty(true);
        else
            getCurrentViewMode().showEmpty(mDataSet.size() == 0 && !mProgressIndicatorActive);
    }

    @Override
    public void clear() {
        mDataSet.clear();
        getCurrentViewMode().notifyDataSetChanged();
    }

    @Override
    public void showError(@NonNull Throwable e) {
        getCurrentViewMode().showError(e);
    }

    @Override
    public void showResultInMap() {
        // Expands the app bar and sets only the snap flag on the search form; without the scroll
        // flag the form does not scroll away above the map.
        mBinding.appbarLayout.setExpanded(true, true);
        ((AppBarLayout.LayoutParams) mBinding.searchForm.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        // Unlike the list path, a new map fragment always replaces the content, built from the
        // current data set.
        Fragment fragment = ViewModeMapFragment.newInstance(mDataSet);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment, "map").commit();

        // Stored at once because the commit runs later, and until then findFragmentById still
        // returns the old fragment.
        mCurrentViewMode = (ViewMode) fragment;
        mModelView.mapView.set(true);
    }

    @Override
    public void showResultInList() {
        Fragment fragment;

        // Switches only when the content slot does not already hold a list fragment, so repeated
        // calls leave the shown list alone.
        if (!(getSupportFragmentManager().findFragmentById(R.id.content) instanceof ViewModeListFragment)) {
            fragment = ViewModeListFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, fragment, "list").commit();

            mCurrentViewMode = (ViewMode) fragment;
            mBinding.appbarLayout.setExpanded(true, true);
            ((AppBarLayout.LayoutParams) mBinding.searchForm.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);

            mModelView.mapView.set(false);
        }
    }

    @Override
    public void openSearch(@NonNull Bundle extras) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtras(extras);
        // A map-area query is passed on with its label so the returned intent still matches the
        // saved bounds in handleIntent.
        if (getString(R.string.selected_map_area).equals(mModelView.where.get())) {
            intent.putExtra("where", mModelView.where.get());
        }
        ActivityCompat.startActivityForResult(this, intent, RC_SEARCH, null);
    }

    @Override
    public void openFilter(@NonNull View v, @NonNull Bundle extras) {
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtras(extras);
        if (getString(R.string.selected_map_area).equals(mModelView.where.get())) {
            intent.putExtra("where", mModelView.where.get());
        }

        // center of the clicked view on screen
        int[] screenLocation = new int[2];
        v.getLocationOnScreen(screenLocation);

        // Half the size is rounded up, e.g. a view at x 100 with width 51 gives centerX 100 + 26 =
        // 126.
        int centerX = screenLocation[0] + (int) Math.ceil(v.getWidth() / 2f);
        int centerY = screenLocation[1] + (int) Math.ceil(v.getHeight() / 2f);

        intent.putExtra("startX", centerX);
        intent.putExtra("startY", centerY);

        ActivityCompat.startActivityForResult(this, intent, RC_FILTER, null);
    }

    @Override
    public void openDetail(@NonNull View v, @NonNull Module module, int position) {
        IntentUtil.moduleDetail(this, module, v);
    }

    /**
     * Observable state bound to the layout in onCreate; setting a field updates the bound views
     * with no further calls.
     */
    public class ModelView {

        public final ObservableField<String> keyword = new ObservableField<>();
        public final ObservableField<String> where = new ObservableField<>();
        public final ObservableField<String> location = new ObservableField<>();
        public final ObservableBoolean mapView = new ObservableBoolean(false);
        public final ObservableBoolean hasResultWithGeoLocation = new ObservableBoolean(false);
    }

    /**
     * Click targets bound to the layout; each one forwards to the presenter except back, which
     * uses the activity's own back handling.
     */
    public class Handlers {

        public void onClickEditKeyword() {
            mUserActionListener.onClickEditKeyword();
        }

        public void onClickEditLocation() {
            mUserActionListener.onClickEditLocation();
        }

        public void onClickVoiceSearch() {
            mUserActionListener.onClickVoiceSearch();
        }

        public void onClickMapIcon() {
            mUserActionListener.onClickResultsAsMap();
        }

        public void onClickListIcon() {
            mUserActionListener.onClickResultsAsList();
        }

        public void onClickBackButton() {
            onBackPressed();
        }

        public void onClickFilterButton(View v) {
            mUserActionListener.onClickFilterButton(v);
        }

        /**
         * Works only in map mode with a known visible region; otherwise the tap does nothing.
         */
        public void onClickSearchThisAreaButton() {
            if (getCurrentViewMode() instanceof ViewModeMapFragment) {
                VisibleRegion region = ((ViewModeMapFragment) getCurrentViewMode()).getMapVisibleRegion();
                if (region != null) {
                    // The label is set first so a later handleIntent recognises this as a map-area
                    // query.
                    mModelView.where.set(getString(R.string.selected_map_area));
                    // Uses the far-left and near-right corners, formatted with nine decimals in
                    // Locale.ENGLISH so the separator is always a dot, e.g. latitude 25.76168
                    // becomes "25.761680000".
                    mTopLeft = String.format(Locale.ENGLISH, "%1$.09f,%2$.09f", region.farLeft.latitude, region.farLeft.longitude);
                    mBottomRight = String.format(Locale.ENGLISH, "%1$.09f,%2$.09f", region.nearRight.latitude, region.nearRight.longitude);

                    mUserActionListener.setFilterWithBounds(mTopLeft, mBottomRight);
                    mUserActionListener.refreshResults();
                }
            }
        }
    }

    /**
     * Keeps only modules that implement GeoLocation and have a non-null Geo whose latitude and
     * longitude are not both zero, so 0,0 counts as no position; the filtered view is copied into
     * a new list.
     */
    private ArrayList<Module> getResultWithGeoLocation() {
        // filter and keep only the results with geolocation data i.e. supports map view mode.
        Collection<Module> filters = Collections2.filter(mDataSet, new Predicate<Module>() {
            @Override
            public boolean apply(Module input) {
                if (input instanceof GeoLocation) {
                    Geo geo = ((GeoLocation) input).getGeo();
                    return geo != null && (geo.getLat() != 0d || geo.getLng() != 0d);
                }

                return false;
            }
        });

        return new ArrayList<>(filters);
    }

    private boolean hasResultWithGeoLocation() {
        return !getResultWithGeoLocation().isEmpty();
    }

    private boolean isMapViewMode() {
        return mModelView.mapView.get();
    }

    @NonNull
    private ViewMode getCurrentViewMode() {
        // Finds the mode lazily: a fragment already in the content slot, such as one restored
        // after recreation, is adopted; with no fragment at all the list is installed, which sets
        // the field.
        if (mCurrentViewMode == null) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            if (fragment != null)
                mCurrentViewMode = (ViewMode) fragment;
            else
                showResultInList();
        }

        return mCurrentViewMode;
    }
}
