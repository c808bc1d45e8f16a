/*
 * Shows a single blog post, which can arrive as a parcelled Blog, a numeric id extra or the last
 * segment of a launch URI; onCreate reduces each of these to mBlogId. onPostCreate asks
 * BlogDetailPresenter to fetch the post, and the presenter calls back into setData,
 * showIntermittentProgress and showError. setData rebinds the layout, fills the web view and
 * rebuilds the share intent. The progress calls toggle the share menu item through
 * isFavoriteAndShareMenusVisible and invalidate the options menu. Pull-to-refresh and the search
 * action go back through the presenter.
 */
package com.solranex.ui.blog.detail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.solranex.databinding.ActBlogDetailBinding;
import com.solranex.model.module.Blog;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.ShareActionProvider;
import com.solranex.util.VideoUtil;

public class BlogDetailActivity extends AppCompatActivity implements BlogDetailContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sets both the visibility and the enabled state of the share item in onPrepareOptionsMenu; it
     * stays false until showIntermittentProgress(false) is first called.
     */
    private boolean isFavoriteAndShareMenusVisible = false;

    /**
     * Intent extra keys read in onCreate: EXTRA_BLOG carries a parcelled Blog and EXTRA_BLOG_ID a
     * long id.
     */
    public static final String EXTRA_BLOG = "blog";
    public static final String EXTRA_BLOG_ID = "blogId";
    private BlogDetailContract.UserActionListener userActionListener;

    ActBlogDetailBinding binding;

    private WebView mWebView;

    Blog mBlog;
    /**
     * The id the presenter loads and reloads; 0 means no usable id was found.
     */
    long mBlogId;
    ShareActionProvider mShareActionProvider;
    /**
     * Kept after setupShareIntent builds it, so onPrepareOptionsMenu can apply it to a share
     * provider that is created later.
     */
    private Intent shareIntent;
    private NavigationHelper mNavHelper;


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_blog_detail);
        // The presenter keeps this activity as its view and calls back into it from network
        // callbacks.
        userActionListener = new BlogDetailPresenter(new ServiceCreatorImpl().getService(), this);
        binding.contentView.setOnRefreshListener(this);
        mWebView = (WebView) findViewById(R.id.webView);
        mNavHelper = new NavigationHelper(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");

        // Sources are checked in priority order: a full Blog first, then the id extra, then the
        // URI. Only the Blog case can fill the web view before the network result arrives.
        mBlog = getIntent().getParcelableExtra(BlogDetailActivity.EXTRA_BLOG);
        if(mBlog != null){
            mBlogId = mBlog.getId();
            setupWebView();
            setupShareIntent();
        }else if (getIntent().hasExtra(EXTRA_BLOG_ID)) {
            mBlogId = getIntent().getLongExtra(BlogDetailActivity.EXTRA_BLOG_ID, 0);
        } else {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // For example, a URI ending in /1234 yields 1234.
                String blogId = uri.getLastPathSegment();
                // A non-numeric or empty last segment leaves mBlogId at 0.
                if (!TextUtils.isEmpty(blogId)) {
                    try {
                        mBlogId = Long.parseLong(blogId);
                    } catch (NumberFormatException e) {
                        mBlogId = 0;
                    }
                }
            }
        }

        // An id of 0 covers a missing id extra (the getLongExtra default) and an empty or
        // unparseable URI segment.
        if(mBlogId == 0){
            finish();
        }
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the binding and listeners exist before the presenter first
        // touches the views.
        userActionListener.loadBlog(mBlogId);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the blog_detail; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blog_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Does nothing until onPrepareOptionsMenu has created the provider; that method then applies
     * the stored shareIntent itself.
     */
    private void setShareIntent(Intent shareIntent) {
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }
    }

    /**
     * Runs again after each supportInvalidateOptionsMenu call from showIntermittentProgress, so
     * the share item follows the loading state and the provider is fetched again each time.
     */
    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_share);
        item.setVisible(isFavoriteAndShareMenusVisible);
        item.setEnabled(isFavoriteAndShareMenusVisible);
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_share));
        if(shareIntent != null)
            mShareActionProvider.setShareIntent(shareIntent);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                userActionListener.clickSearchIcon();
                return true;
            case android.R.id.home:
                super.onOptionsItemSelected(item);
                finish();
                // Exits with a zoom-out animation and no enter animation for the screen beneath.
                overridePendingTransition(0, R.anim.zoom_out);
                return true;
            default:
                // Other items go to NavigationHelper first, and the default handling runs only if
                // it returns false.
                return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
        }
    }

    /**
     * A null result keeps the previous mBlog, so a parcelled post stays on screen; the web view
     * is set up only once there is a blog.
     */
    @Override public void setData(Blog data) {
        // expandToolbar re-enables the app bar behaviour that collapseToolbar switched off while
        // loading.
        if(data != null){
            mBlog = data;
            expandToolbar();
        }

        binding.setBlog(mBlog);
        if (mBlog != null)
            setupWebView();
        // Called after setBlog because setupShareIntent reads the Blog back from the binding.
        setupShareIntent();
    }

    /**
     * Swaps the loading view and the content and always hides the error view; showing progress
     * also collapses and locks the app bar until setData expands it.
     */
    @Override public void showIntermittentProgress(boolean show) {
        binding.loadingView.loadingView.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.content.setVisibility(show ? android.view.View.GONE : android.view.View.VISIBLE);
        binding.errorView.setVisibility(android.view.View.GONE);
        isFavoriteAndShareMenusVisible = !show;
        supportInvalidateOptionsMenu();
        if(show){
            collapseToolbar();
        }
    }


    /**
     * Leaves the loading view alone; the presenter hides it with showIntermittentProgress(false)
     * before calling this.
     */
    @Override public void showError() {
        binding.content.setVisibility(android.view.View.GONE);
        binding.errorView.setVisibility(android.view.View.VISIBLE);
        binding.errorView.setText(R.string.something_wrong);
    }

    @Override public void showSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivity(this, intent, null);
        overridePendingTransition(0,0);
    }



    /**
     * Stops the swipe spinner at once; the loading view shows progress for the reload instead.
     */
    @Override public void onRefresh() {
        binding.contentView.setRefreshing(false);
        userActionListener.loadBlog(mBlogId);
    }

    private void setupWebView() {
        // Reads content from mBlog, so mBlog must be non-null when this runs.
        VideoUtil.setupWebView(mWebView, mBlog.getContent(), 0);
    }

    private void setupShareIntent(){
        Blog blog = binding.getBlog();
        if(blog != null) {
            // Shares plain text made of the title, a newline and the post's detail URL.
            shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, blog.getTitle()+"\n"+blog.getDetailUrl());
            setShareIntent(shareIntent);
        }
    }

    /**
     * The casts require the app bar's layout params to be CoordinatorLayout params holding a
     * DisableAppBarLayoutBehavior; any other behaviour throws ClassCastException here and in
     * expandToolbar.
     */
    private void collapseToolbar() {
        binding.appbar.setExpanded(false, true);
        ((DisableAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams()).getBehavior()).setEnabled(false);

    }

    private void expandToolbar() {
        ((DisableAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams()).getBehavior()).setEnabled(true);
        binding.appbar.setExpanded(true, true);
    }
}
