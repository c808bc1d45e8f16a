/*
 * Shows featured articles as a vertical list of cards and passes user actions to a presenter.
 * onCreate binds the layout, builds ArticleHomePresenter with this activity as its view, sizes and
 * spaces the cards, then asks the presenter to load. The presenter answers through
 * showProgressIndicator, setArticles or showError, which switch between the loading, content,
 * empty and error layouts. Card taps and the footer button reach the presenter through Handlers,
 * and the presenter replies by calling the open methods, which start other activities. Pull to
 * refresh empties the list and runs the same load again.
 */
package com.solranex.ui.article.home;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.databinding.ActArticleHomeBinding;
import com.solranex.databinding.ArticleHomeBinding;
import com.solranex.model.module.Article;
import com.solranex.ui.article.detail.ArticleDetailActivity;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.result.ResultActivity;

import java.util.List;

public class ArticleHomeActivity extends BaseRootActivity implements
        ArticleHomeContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Binding of the layout included inside the activity layout; every view this class touches is
     * reached through it.
     */
    private ArticleHomeBinding mBinding;
    private ArticleHomeAdapter mAdapter;
    /**
     * Receives load requests and taps; it is created in onCreate before the adapter's Handlers or
     * the first load can call it.
     */
    private ArticleHomeContract.UserActionListener mUserActionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActArticleHomeBinding activityBinding = DataBindingUtil.setContentView(this, R.layout.act_article_home);
        mBinding = activityBinding.articleHome;
        mBinding.contentView.setOnRefreshListener(this);

        // The presenter must exist before the load call at the end of onCreate, and before any
        // card click is forwarded through Handlers.
        mUserActionListener = new ArticleHomePresenter(this);

        // Create the adapter to convert the array to views
        Resources res = getResources();

        // The same spacing value sets the card width and the item decoration offsets, so the two
        // stay in step.
        final int space = res.getDimensionPixelSize(R.dimen.card_space_horizontal);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Card width is the screen width minus one margin on each side; for example, 1080 px with
        // 16 px space gives 1048 px, which the adapter uses to size thumbnails.
        int colWidth = screenWidth - (2 * space);

        mAdapter = new ArticleHomeAdapter(colWidth, new Handlers());
        mBinding.recyclerView.setAdapter(mAdapter);

        // Every card gets space on its left and right. The first card gets space above and every
        // later card twice that, so the gap between cards is 2 space, and the last item also gets
        // 2 space below. With space 16 px, item 0 is 16 top, the others 32 top, and the last 32
        // bottom.
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutManager mgr = parent.getLayoutManager();
                RecyclerView.Adapter adapter = parent.getAdapter();
                final int count = adapter.getItemCount();
                final int position = mgr.getPosition(view);

                outRect.left = space;
                outRect.right = space;
                outRect.top = (position == 0) ? space : space * 2;
                outRect.bottom = ((position + 1) == count) ? space * 2 : 0;
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The empty-state button leaves for the main home screen.
        mBinding.emptyViewLayout.emptyButton.setOnClickListener(onClickHomePage());

        // Starts the first load; the result arrives later through setArticles or showError.
        mUserActionListener.loadFeaturedArticles();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.article_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                showSearchBox();
                return true;

            case R.id.action_categories:
                mUserActionListener.onClickCategoriesMenu();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens search with no transition animation.
     */
    private void showSearchBox() {
        Intent searchIntent = new Intent(this, SearchActivity.class);
        startActivity(searchIntent);
        overridePendingTransition(0, 0);
    }

    /**
     * Chooses the list or the empty layout from the adapter's articles, not its item count, which
     * also counts the footer row. It then stops the swipe spinner and hides the error and loading
     * views.
     */
    public void showContent() {
        if (mAdapter.getArticles() != null && !mAdapter.getArticles().isEmpty()) {
            mBinding.contentView.setVisibility(View.VISIBLE);
            mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.GONE);
        } else {
            mBinding.contentView.setVisibility(View.GONE);
            mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.VISIBLE);
        }

        mBinding.contentView.setRefreshing(false);
        mBinding.errorViewLayout.errorView.setVisibility(View.GONE);
        mBinding.loadingView.loadingView.setVisibility(View.GONE);
    }

    /**
     * The swipe spinner is stopped at once and the full-screen loading view is shown instead, and
     * the list is hidden and emptied before the load restarts. Because refreshing was just
     * cleared, showProgressIndicator takes its loading-view branch.
     */
    @Override
    public void onRefresh() {
        mBinding.contentView.setRefreshing(false);
        mBinding.loadingView.loadingView.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.INVISIBLE);
        mAdapter.setArticles(null);

        mUserActionListener.loadFeaturedArticles();
    }

    /**
     * The layout depends on whether the swipe layout is refreshing: while it is, the list stays
     * visible and the loading view is hidden; otherwise the loading view replaces the list. The
     * error and empty views are hidden in both cases.
     */
    @Override
    public void showProgressIndicator(boolean active) {
        if (mBinding.contentView.isRefreshing()) {
            mBinding.contentView.setVisibility(View.VISIBLE);
            mBinding.loadingView.loadingView.setVisibility(View.GONE);
        } else {
            mBinding.loadingView.loadingView.setVisibility(View.VISIBLE);
            mBinding.contentView.setVisibility(View.GONE);
        }

        mBinding.errorViewLayout.errorView.setVisibility(View.GONE);
        mBinding.emptyViewLayout.emptyHomeModule.setVisibility(View.GONE);
    }

    /**
     * The list is made visible again here because onRefresh left it INVISIBLE; showContent then
     * decides between the list and the empty layout.
     */
    @Override
    public void setArticles(List<Article> items) {
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        mAdapter.setArticles(items);

        showContent();
    }

    /**
     * Shows a fixed message rather than the error's own text, and hides the list, the spinner and
     * the loading view.
     */
    @Override
    public void showError(Throwable error) {
        mBinding.contentView.setRefreshing(false);
        mBinding.contentView.setVisibility(View.GONE);
        mBinding.errorViewLayout.errorView.setText(getString(R.string.something_wrong));
        mBinding.errorViewLayout.errorView.setVisibility(View.VISIBLE);
        mBinding.loadingView.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void openArticleDetail(Article article) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        intent.putExtra("article", article);
        startActivity(intent);
    }

    @Override
    public void openArticleResults() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("module", "article");
        startActivity(intent);
    }

    @Override
    public void openArticleCategories() {
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("title", getTitle());
        intent.putExtra("module", "article");
        startActivity(intent);
    }

    /**
     * Handed to the adapter and bound into each card. It forwards card and footer clicks to the
     * presenter, so the adapter holds no navigation logic.
     */
    public class Handlers {
        public void onClickArticle(Article m) {
            mUserActionListener.onClickArticle(m);
        }

        public void onClickViewMore() {
            mUserActionListener.onClickViewMore();
        }
    }

    private View.OnClickListener onClickHomePage() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ArticleHomeActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        };
    }
}
