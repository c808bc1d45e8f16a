/*
 * Lists blog posts in a paged, endlessly scrolling list backed by BlogHomeAdapter and driven by
 * BlogHomePresenter. The presenter loads page 1 on create and on pull-to-refresh. It loads later
 * pages when EndlessScrollListener reports the end of the list. It reports back through
 * setProgressIndicator, addPosts, setContentsVisible and setErrorVisible. The scroll listener's
 * loading flag is set before each page request and cleared only when contents are shown with posts
 * present, so onEndOfList cannot start another request before then. onDestroy unbinds the
 * presenter so late responses do not reach the finished activity.
 */
package com.solranex.ui.blog.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActBlogHomeBinding;
import com.solranex.databinding.BlogDealHomeBinding;
import com.solranex.model.module.Blog;
import com.solranex.ui.blog.detail.BlogDetailActivity;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.ui.widget.VerticalSpaceItemDecoration;
import com.solranex.util.Util;

import java.util.List;

public class BlogHomeActivity extends BaseRootActivity implements BlogHomeContract.View,
        SwipeRefreshLayout.OnRefreshListener, EndlessScrollListener.OnEndlessListener {

    /**
     * The presenter is set as this adapter's listener, so item clicks reach onPostItemClicked.
     */
    private final BlogHomeAdapter mAdapter = new BlogHomeAdapter();

    private BlogHomePresenter mPresenter;
    private BlogDealHomeBinding mBinding;

    private Snackbar mSnackbarError;
    /**
     * Read in onPrepareOptionsMenu; it stays false until a page with posts is shown.
     */
    private boolean mIsMenuCategoryVisible;

    private EndlessScrollListener mScrollListener;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActBlogHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.act_blog_home);
        mBinding = binding.blogDealHome;

        mBinding.swipeRefresh.setOnRefreshListener(this);
        mPresenter = new BlogHomePresenter(new ServiceCreatorImpl().getService(), this);
        mAdapter.setUserActionListener(mPresenter);

        mBinding.recyclerView.setAdapter(mAdapter);
        int gap = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        // The same pixel gap is passed for both spacing arguments of the decoration.
        mBinding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(gap, gap));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mScrollListener = new EndlessScrollListener(this);
        mBinding.recyclerView.addOnScrollListener(mScrollListener);

        mBinding.emptyViewLayout.emptyButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override public void onClick(android.view.View v) {
                mPresenter.onHomeClicked();
            }
        });

        // Loads page 1 as a refresh, which uses the brand loading view rather than the list
        // footer.
        mPresenter.refreshResults();
    }

    @Override protected void onDestroy() {
        // Clears the presenter's view and cancels its latest request before the activity is torn
        // down.
        mPresenter.unbind();
        super.onDestroy();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_blog, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_category);
        item.setVisible(mIsMenuCategoryVisible);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_category: {
                mPresenter.onBrowseByCategoryClicked();
                return true;
            }
            case R.id.action_search: {
                mPresenter.onSearchClicked();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onRefresh() {
        // To avoid duplicated pull to refreshing, we disable the refresh listener until the request completes.
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.swipeRefresh.setEnabled(false);

        // The list is emptied before page 1 is requested, so the new results replace the old ones
        // instead of being appended.
        mAdapter.clear();
        mPresenter.refreshResults();
    }

    @Override public void onEndOfList() {
        // The scroll listener's flag gates paging. It stays true until setContentsVisible(true)
        // clears it with posts present, so repeated end-of-list events start only one request.
        if (!mScrollListener.isLoadingData()) {
            mScrollListener.setLoadingData(true);
            mPresenter.loadMorePosts();
        }
    }

    /**
     * Storing the flag and invalidating the menu makes onPrepareOptionsMenu apply it.
     */
    private void setMenuCategoryVisibility(boolean visible) {
        mIsMenuCategoryVisible = visible;
        supportInvalidateOptionsMenu();
    }

    /**
     * Sends the whole Blog as a parcel extra, so the detail screen can show it before its own
     * fetch returns.
     */
    @Override public void openPostDetail(@NonNull Blog blog, @NonNull android.view.View transitionView) {
        Intent intent = new Intent(this, BlogDetailActivity.class);
        intent.putExtra(BlogDetailActivity.EXTRA_BLOG, blog);

        Util.startSecondLevelActivity(this, transitionView, intent);
    }

    @Override public void openBrowseByCategory() {
        Intent intent = new Intent(this, CategoryActivity.class);
        // CategoryActivity receives this screen's title and the module name "blog".
        intent.putExtra("title", getTitle());
        intent.putExtra("module", "blog");
        startActivity(intent);
    }

    @Override public void openSearch() {
        startActivity(new Intent(this, SearchActivity.class));
        overridePendingTransition(0, 0);
    }

    /**
     * Finishes this screen so that home replaces it instead of stacking on top of it.
     */
    @Override public void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override public void addPosts(@NonNull List<Blog> posts) {
        mAdapter.addAll(posts);
    }

    /**
     * With posts present, showing contents reveals the list and the category item and re-arms
     * paging. With no posts it shows the empty view, whose button leads home. Hiding contents
     * hides both views.
     */
    @Override public void setContentsVisible(boolean visible) {
        if (visible) {
            if (mAdapter.getBlogCount() > 0) {
                mBinding.recyclerView.setVisibility(android.view.View.VISIBLE);
                setMenuCategoryVisibility(true);
                mScrollListener.setLoadingData(false);
            } else {
                mBinding.emptyViewLayout.emptyHomeModule.setVisibility(android.view.View.VISIBLE);
            }
        } else {
            mBinding.emptyViewLayout.emptyHomeModule.setVisibility(android.view.View.GONE);
            mBinding.recyclerView.setVisibility(android.view.View.GONE);
        }
    }

    @Override public void setProgressIndicator(boolean loading, boolean refresh) {
        // To avoid duplicated pull to refreshing, we disable the refresh listener until the request completes.
        mBinding.swipeRefresh.setEnabled(!loading);

        // Only the start of a refresh hides the category item; setContentsVisible brings it back
        // once posts arrive.
        if (refresh && loading) {
            setMenuCategoryVisibility(false);
        }

        // A refresh uses the full-screen brand loading view, and a later page uses the adapter's
        // footer row.
        if (refresh) {
            mBinding.brandLayout.loadingView.setVisibility(loading ? android.view.View.VISIBLE : android.view.View.GONE);
        } else {
            mAdapter.setLoading(loading);
        }
    }

    /**
     * On an empty list the error shows in the error view. With posts already shown it uses an
     * indefinite snackbar whose action calls retry, which requests the page after the last one
     * received.
     */
    @Override public void setErrorVisible(boolean visible) {
        if (visible) {
            if (mAdapter.getBlogCount() == 0) {
                mBinding.errorViewLayout.errorView.setVisibility(android.view.View.VISIBLE);
                mBinding.errorViewLayout.errorView.setText(R.string.something_wrong);
            } else {
                mSnackbarError = Snackbar.make(mBinding.getRoot(), R.string.something_wrong, Snackbar.LENGTH_INDEFINITE);
                mSnackbarError.setAction(R.string.try_again, new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View view) {
                        mPresenter.retry();
                    }
                }).show();
            }
        } else {
            mBinding.errorViewLayout.errorView.setVisibility(android.view.View.GONE);
            // Only the latest snackbar is referenced, so it is the one dismissed.
            if (mSnackbarError != null) {
                mSnackbarError.dismiss();
            }
        }
    }
}
