/*
 * Home screen that asks HomePresenter for a Home object and spreads it over a slider header and
 * five featured-section fragments, one each for articles, classifieds, deals, events and listings.
 * The presenter is built in onCreate, loads data in onPostCreate and is unbound in onDestroy. It
 * drives the screen through setData, showIntermittentProgress, showError and showSearch. While
 * loading, the app bar is collapsed and locked, and it is expanded again only when the slider has
 * images. Swipe-to-refresh is disabled during a refresh and re-enabled by setData or showError.
 */
package com.solranex.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActHomeBinding;
import com.solranex.databinding.HomeBinding;
import com.solranex.model.Home;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.slider.SliderImage;

@SuppressWarnings("ConstantConditions")
public class HomeActivity extends BaseRootActivity implements HomeContract.View
        , SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code used when opening the search screen for a result.
     */
    private static final int REQUEST_SEARCH_TEXT = 202;

    private Home mData;
    private HomePresenter mPresenter;
    private HomeBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout's data binding wraps an included home binding, and only that inner binding is
        // kept.
        binding = ((ActHomeBinding) DataBindingUtil.setContentView(this, R.layout.act_home)).home;
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.errorView.errorView.setText(R.string.something_wrong);

        ViewGroup.LayoutParams params = binding.sliderImage.getLayoutParams();
        // The slider is sized to a 4:3 ratio of the screen width. For example, 1080 px wide gives
        // 1080 * 3 / 4 = 810 px tall. A fraction is dropped by intValue, so 1081 px gives 810.75,
        // which becomes 810.
        params.height = Double.valueOf((getResources().getDisplayMetrics().widthPixels * 3f) / 4f)
                .intValue();
        binding.sliderImage.setLayoutParams(params);

        ServiceCreatorImpl creator = new ServiceCreatorImpl();
        // The presenter gets the network service and this activity as its view.
        mPresenter = new HomePresenter(creator.getService(), this);
    }

    @Override
    protected void onDestroy() {
        // Unbound before super.onDestroy so the presenter stops calling back into a dying
        // activity.
        mPresenter.unbind();
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Loading starts after onCreate has finished, so the binding and the presenter both exist
        // when the presenter reports back.
        mPresenter.loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // The presenter decides the outcome and comes back through showSearch.
            mPresenter.clickSearchIcon();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Collapses the app bar and also disables its DisableAppBarLayoutBehavior and the bar itself,
     * so the user cannot drag it open while loading.
     */
    private void collapseToolbar() {
        binding.appbar.setExpanded(false, true);

        final DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) (
                (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams())
                .getBehavior();
        behavior.setEnabled(false);
        binding.appbar.setEnabled(false);
    }

    /**
     * Undoes collapseToolbar: the behavior is re-enabled before the animated expand.
     */
    public void expandToolbar() {
        final DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) (
                (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams())
                .getBehavior();
        behavior.setEnabled(true);
        binding.appbar.setExpanded(true, true);
        binding.appbar.setEnabled(true);
    }

    /**
     * Sums the sizes of the five featured lists, counting a null list as zero. For example, 3
     * articles, null classifieds and 2 events give 5.
     */
    private int getItemCount() {
        int count = 0;

        if (mData.getArticles() != null)
            count += mData.getArticles().size();

        if (mData.getClassifieds() != null)
            count += mData.getClassifieds().size();

        if (mData.getDeals() != null)
            count += mData.getDeals().size();

        if (mData.getEvents() != null)
            count += mData.getEvents().size();

        if (mData.getListings() != null)
            count += mData.getListings().size();

        return count;
    }

    @Override
    public void setData(Home data) {
        // Kept so getItemCount can total the sections after every fragment has been filled.
        mData = data;

        SliderImage sliderImage = (SliderImage) findViewById(R.id.sliderImage);
        sliderImage.setData(mData.getSliders());

        // The app bar opens only when the slider has at least one image and otherwise stays
        // collapsed from the loading state.
        if (sliderImage.getSize() > 0)
            expandToolbar();

        ((ArticlesFeaturedFragment)
                getSupportFragmentManager().findFragmentById(R.id.featured_articles))
                .setData(mData.getArticles());
        // The fragment container is hidden here as well, because setData on the fragment shows its
        // own root even for an empty list.
        if (mData.getArticles() != null && !mData.getArticles().isEmpty())
            findViewById(R.id.featured_articles).setVisibility(View.VISIBLE);
        else findViewById(R.id.featured_articles).setVisibility(View.GONE);

        ((ClassifiedFeaturedFragment)
                getSupportFragmentManager().findFragmentById(R.id.featured_classifieds))
                .setData(mData.getClassifieds());
        if (mData.getClassifieds() != null && !mData.getClassifieds().isEmpty())
            findViewById(R.id.featured_classifieds).setVisibility(View.VISIBLE);
        else findViewById(R.id.featured_classifieds).setVisibility(View.GONE);

        ((DealsFeaturedFragment)
                getSupportFragmentManager().findFragmentById(R.id.featured_deals))
                .setData(mData.getDeals());
        if (mData.getDeals() != null && !mData.getDeals().isEmpty())
            findViewById(R.id.featured_deals).setVisibility(View.VISIBLE);
        else findViewById(R.id.featured_deals).setVisibility(View.GONE);

        ((EventFeaturedFragment)
                getSupportFragmentManager().findFragmentById(R.id.featured_events))
                .setData(mData.getEvents());
        if (mData.getEvents() != null && !mData.getEvents().isEmpty())
            findViewById(R.id.featured_events).setVisibility(View.VISIBLE);
        else findViewById(R.id.featured_events).setVisibility(View.GONE);

        ((ListingFeaturedFragment)
                getSupportFragmentManager().findFragmentById(R.id.featured_listings))
                .setData(mData.getListings());
        if (mData.getListings() != null && !mData.getListings().isEmpty())
            findViewById(R.id.featured_listings).setVisibility(View.VISIBLE);
        else findViewById(R.id.featured_listings).setVisibility(View.GONE);

        // The empty view appears only when all five lists are null or empty; one item in any
        // section shows the content instead.
        boolean isBlank = getItemCount() <= 0;

        binding.emptyView.emptyHome.setVisibility(isBlank ? View.VISIBLE : View.GONE);
        binding.content.setVisibility(isBlank ? View.GONE : View.VISIBLE);
        // Re-enables pull-to-refresh, which onRefresh turned off.
        binding.swipeRefresh.setEnabled(true);
    }

    @Override
    public void showIntermittentProgress(boolean show) {
        if (show) {
            // Starting a load collapses the bar and hides both the error and the content. Stopping
            // only hides the spinner, leaving setData or showError to decide what shows next.
            collapseToolbar();
            binding.errorView.errorView.setVisibility(View.GONE);
            binding.content.setVisibility(View.GONE);
        }

        binding.loadingView.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError() {
        binding.errorView.errorView.setVisibility(View.VISIBLE);
        // Re-enables pull-to-refresh so the user can retry after an error.
        binding.swipeRefresh.setEnabled(true);
    }

    @Override
    public void showSearch() {
        Intent searchIntent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivityForResult(this, searchIntent, REQUEST_SEARCH_TEXT, null);
        // Passing 0 for both animations starts the search screen with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is dismissed at once, because the loading view stands in for it.
        // Disabling the swipe blocks a second refresh until setData or showError turns it back on.
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(false);

        mPresenter.refresh();
    }
}
