/*
 * Shows one article fetched by id. onCreate takes the id from a parcelable article extra, a long
 * extra, or the last path segment of the launching URI, and closes the screen when none gives a
 * nonzero id. Every onResume and every swipe-to-refresh asks the presenter to load that id, and
 * the presenter answers through showIntermittentProgress, setData, showError and showSearch. While
 * loading, the content is hidden, the app bar is collapsed and locked, and the share and favorite
 * items are hidden. An app-bar offset listener tints the up arrow and menu icons with the article
 * color when expanded and white when collapsed.
 */
package com.solranex.ui.article.detail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActArticleDetailBinding;
import com.solranex.model.Favoritable;
import com.solranex.model.module.Article;
import com.solranex.ui.review.list.ReviewActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.FavoriteActionProvider;
import com.solranex.ui.widget.ShareActionProvider;
import com.solranex.util.VideoUtil;

public class ArticleDetailActivity extends AppCompatActivity implements ArticleDetailContract.View,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only the id of this parcelable is used; the full article is always fetched again by id.
     */
    public static final String EXTRA_ARTICLE = "article";
    /**
     * Read with a default of 0, which makes onCreate finish the screen.
     */
    public static final String EXTRA_ID = "id";

    private NavigationHelper mNavHelper;

    private ActArticleDetailBinding mBinding;
    private ArticleDetailContract.UserActionListener userActionListener;

    private FavoriteActionProvider mFavoriteActionProvider;
    private Intent mShareIntent;
    private ShareActionProvider mShareActionProvider;

    private long mArticleId;
    private Article mArticle;

    /**
     * Starts false, so the share and favorite items stay hidden until a load has finished.
     */
    private boolean isFavoriteAndShareMenusVisible = false;

    /**
     * Saved by onPrepareOptionsMenu so the offset listener can tint every item icon; it is null
     * until the menu is first prepared.
     */
    private Menu mMenu;

    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        mBinding = DataBindingUtil.setContentView( this,
                R.layout.act_article_detail );
        // Stops the gallery from passing its scrolling to the enclosing layout as nested
        // scrolling.
        mBinding.gallery.setNestedScrollingEnabled( false );
        mBinding.contentView.setOnRefreshListener( this );

        // The presenter keeps this activity as its view, and onResume makes the first load
        // request.
        userActionListener = new ArticleDetailPresenter( new ServiceCreatorImpl()
                .getService(), this );

        mNavHelper = new NavigationHelper( this );

        final int expandedColor = ContextCompat.getColor( this, R.color.article );
        final int collapsedColor = ContextCompat.getColor( this, android.R.color.white );

        // One drawable is created here, tinted in place and set again as the up indicator on each
        // offset change.
        final Drawable upArrow =
                ContextCompat.getDrawable( this, R.drawable.ic_arrow_back );

        mBinding.appbar.addOnOffsetChangedListener( new AppBarLayout
                .OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged( AppBarLayout appBarLayout, int verticalOffset ) {
                Log.i( "ArticleDetail", "verticalOffset" + verticalOffset );
                // verticalOffset is 0 when the bar is fully expanded and negative as it scrolls
                // up, so the sum is the visible height. For example, with height 600 and trigger
                // 200, offset -450 gives 150 < 200 and the icons turn white, while offset -300
                // gives 300 and they keep the article color.
                final boolean isCollapsed =
                        verticalOffset + mBinding.collapsingToolbar.getHeight()
                                < mBinding.collapsingToolbar
                                .getScrimVisibleHeightTrigger();
                int cor = expandedColor;

                if ( isCollapsed ) {
                    cor = collapsedColor;
                }

                Log.i( "ArticleDetail", "cor" + cor );

                // Both providers are null until onPrepareOptionsMenu has run.
                if ( mShareActionProvider != null ) {
                    mShareActionProvider.setTint( cor );
                }
                if ( mFavoriteActionProvider != null ) {
                    mFavoriteActionProvider.setTint( cor );
                }

                DrawableCompat.setTint( upArrow, cor );
                getSupportActionBar().setHomeAsUpIndicator( upArrow );

                if ( mMenu != null && mMenu.size() > 0 ) {
                    for ( int i = 0, size = mMenu.size(); i < size; i++ ) {
                        // wrap and mutate give each icon its own drawable state, so the tint does
                        // not reach other users of the same resource.
                        DrawableCompat.setTint(
                                DrawableCompat.wrap( mMenu.getItem( i ).getIcon() ).mutate(), cor );
                    }
                }
            }
        } );
        setSupportActionBar( mBinding.toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        setTitle( "" );

        // The parcelable article comes first, then the long extra, then the URI.
        Article article = getIntent().getParcelableExtra( EXTRA_ARTICLE );
        if ( article != null ) {
            mArticleId = article.getId();
        } else if ( getIntent().hasExtra( EXTRA_ID ) ) {
            mArticleId = getIntent().getLongExtra( EXTRA_ID, 0 );
        } else {
            // deep link: the id is the last path segment
            Uri data = getIntent().getData();
            if ( data != null ) {
                String sId = data.getLastPathSegment();
                if ( !TextUtils.isEmpty( sId ) ) {
                    // A non-numeric last segment leaves the id at 0, so the screen closes below.
                    try {
                        mArticleId = Long.parseLong( sId );
                    } catch ( NumberFormatException e ) {
                        mArticleId = 0;
                    }
                }
            }
        }

        // A zero id comes from a missing source, a zero extra or a bad path segment. finish() here
        // also plays the zoom-out exit defined in finish below.
        if ( mArticleId == 0 ) {
            finish();
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // If the menu has not been prepared yet there is no provider, and the result is dropped.
        if ( mFavoriteActionProvider != null ) {
            mFavoriteActionProvider.onActivityResult( requestCode, resultCode, data );
        }
    }

    @Override
    protected void onNewIntent( Intent intent ) {
        super.onNewIntent( intent );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        getMenuInflater().inflate( R.menu.article_detail, menu );
        return super.onCreateOptionsMenu( menu );
    }

    @Override
    public boolean onPrepareOptionsMenu( Menu menu ) {
        // This runs again after each supportInvalidateOptionsMenu. It fetches the providers again
        // and applies the stored share intent and article, so values set before the menu existed
        // still reach it.
        mMenu = menu;

        MenuItem shareItem = menu.findItem( R.id.action_share );
        shareItem.setVisible( isFavoriteAndShareMenusVisible );
        shareItem.setEnabled( isFavoriteAndShareMenusVisible );
        mShareActionProvider =
                (ShareActionProvider) MenuItemCompat.getActionProvider(
                        menu.findItem( R.id.action_share ) );
        if ( mShareIntent != null ) {
            mShareActionProvider.setShareIntent( mShareIntent );
        }

        MenuItem favoritItem = menu.findItem( R.id.action_favorite );
        favoritItem.setVisible( isFavoriteAndShareMenusVisible );
        favoritItem.setEnabled( isFavoriteAndShareMenusVisible );
        mFavoriteActionProvider =
                (com.solranex.ui.widget.FavoriteActionProvider) MenuItemCompat
                        .getActionProvider(
                                menu.findItem( R.id.action_favorite ) );
        if ( mArticle != null ) {
            mFavoriteActionProvider.setup( this, mArticle );
        }

        return super.onPrepareOptionsMenu( menu );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch ( item.getItemId() ) {
            case android.R.id.home: {
                super.onOptionsItemSelected( item );
                finish();
                overridePendingTransition( 0, R.anim.zoom_out );
                return true;
            }
            case R.id.action_search: {
                userActionListener.clickSearchIcon();
                return true;
            }
            default:
                // Other items go to the navigation helper first and reach the superclass only when
                // the helper does not handle them.
                return mNavHelper.onOptionsItemSelected( item )
                        || super.onOptionsItemSelected( item );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, including a return from the reviews or search screens.
        userActionListener.loadArticle( mArticleId );
    }

    @Override
    public void setData( Article data ) {
        // A null article keeps the previous article and binding.
        if ( data != null ) {
            mArticle = data;
            mBinding.setArticle( data );
            // Only a non-empty gallery expands the bar again; otherwise it stays collapsed from
            // the loading state.
            if ( data.getGallery() != null && !data.getGallery().isEmpty() ) {
                // have gallery
                expandToolbar();
            }
        }

        mBinding.rating.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // The article is read from the binding at click time, so nothing opens until one
                // has been bound.
                Article article = mBinding.getArticle();
                if ( article != null ) {
                    Intent intent = new Intent( ArticleDetailActivity.this,
                            ReviewActivity.class );
                    intent.putExtra( "module", article );
                    startActivity( intent );
                }
            }
        } );

        // setupWebView and the share text both read mArticle, so they use the last non-null
        // article.
        setupWebView();
        // If the favorite provider does not exist yet, onPrepareOptionsMenu sets it up later from
        // mArticle.
        setFavoritable( data );

        // Create custom share intent.
        mShareIntent = new Intent( android.content.Intent.ACTION_SEND );
        // The shared text is the title and the detail URL on separate lines. The intent is kept so
        // later menu preparations apply it again.
        mShareIntent.setType( "text/plain" );
        mShareIntent.putExtra( android.content.Intent.EXTRA_TEXT, mArticle.getTitle()
                + "\n" + mArticle.getDetailUrl() );

        setShareIntent( mShareIntent );
    }

    @Override
    public void showIntermittentProgress( boolean loading ) {
        mBinding.loadingView.loadingView.setVisibility(
                loading ? View.VISIBLE : View.GONE );
        mBinding.content.setVisibility( loading ? View.GONE : View.VISIBLE );
        mBinding.errorView.setVisibility( View.GONE );

        // The flag only takes effect once supportInvalidateOptionsMenu causes onPrepareOptionsMenu
        // to apply it to both items.
        isFavoriteAndShareMenusVisible = !loading;

        supportInvalidateOptionsMenu();

        // Only the loading state collapses the bar; setData decides whether to expand it again.
        if ( loading ) {
            collapseToolbar();
        }
    }

    @Override
    public void showError() {
        // The presenter calls showIntermittentProgress(false) first, so the loading view is
        // already gone when the error text appears.
        mBinding.content.setVisibility( View.GONE );

        mBinding.errorView.setVisibility( View.VISIBLE );
        mBinding.errorView.setText( R.string.something_wrong );
    }

    @Override
    public void showSearch() {
        Intent intent = new Intent( this, SearchActivity.class );
        ActivityCompat.startActivity( this, intent, null );
        overridePendingTransition( 0, 0 );
    }

    @Override
    public void onRefresh() {
        // Stops the swipe spinner at once; the load that follows shows the full-screen loading
        // view instead.
        mBinding.contentView.setRefreshing( false );
        userActionListener.refresh( mArticleId );
    }

    private void setFavoritable( Favoritable favoritable ) {
        if ( mFavoriteActionProvider != null ) {
            mFavoriteActionProvider.setup( this, favoritable );
        }
    }

    private void setShareIntent( Intent shareIntent ) {
        if ( mShareActionProvider != null ) {
            mShareActionProvider.setShareIntent( shareIntent );
        }
    }

    /**
     * Animates the bar closed, then calls setEnabled(false) on its layout behavior. The cast
     * throws if the layout uses another behavior class.
     */
    private void collapseToolbar() {
        mBinding.appbar.setExpanded( false, true );
        ( (DisableAppBarLayoutBehavior) ( (CoordinatorLayout.LayoutParams) mBinding
                .appbar.getLayoutParams() ).getBehavior() ).setEnabled( false );
    }

    /**
     * Reverses collapseToolbar in the opposite order: the behavior is enabled before the bar
     * animates open.
     */
    private void expandToolbar() {
        ( (DisableAppBarLayoutBehavior) ( (CoordinatorLayout.LayoutParams) mBinding.appbar
                .getLayoutParams() ).getBehavior() ).setEnabled( true );
        mBinding.appbar.setExpanded( true, true );
    }

    private void setupWebView() {
        VideoUtil.setupWebView( mBinding.webView, mArticle.getContent(), 0 );
    }

    @Override
    public void finish() {
        super.finish();

        // zoom out
        overridePendingTransition( 0, R.anim.zoom_out );
    }
}
