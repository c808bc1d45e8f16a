/*
 * Shows one deal's details and lets the user redeem it, acting as the view that
 * DealDetailPresenter drives. The deal id comes from a Parcelable Deal extra, else a long id
 * extra, else the last path segment of the intent's data URI. onPostCreate then asks the presenter
 * to load that id, and the presenter answers through showIntermittentProgress, setData or
 * showError. Redeeming needs a current UserProfile; without one, LoginActivity is started for a
 * result and onActivityResult retries the redeem. The shared mDeal, redeemCode and shareIntent
 * fields feed the toolbar title, the share menu item and the redeem controls.
 */
package com.solranex.ui.deal.detail;

import android.content.ClipData;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActDealDetailBinding;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Deal;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.ShareActionProvider;
import com.solranex.util.IntentUtil;
import com.solranex.util.Util;

public class DealDetailActivity extends AppCompatActivity implements DealDetailContract.View,
        SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Intent extra key for a parcelable Deal; when present, its id is used and the share intent is
     * built before any network load.
     */
    public static final String EXTRA_DEAL = "deal";
    /**
     * Intent extra key for a long deal id, read only when no EXTRA_DEAL is given.
     */
    public static final String EXTRA_DEAL_ID = "dealID";

    /**
     * Request code for the login screen started by doRedeem; onActivityResult matches it to retry
     * the redeem after a login.
     */
    private static final int RC_USER = 201;
    private Deal mDeal;
    private long mDealId;
    /**
     * Whether the share item is shown and enabled; showIntermittentProgress keeps it false while
     * loading, and onPrepareOptionsMenu reads it.
     */
    private boolean isFavoriteAndShareMenusVisible = false;
    private ShareActionProvider mShareActionProvider;
    private MenuItem shareMenuItem;
    private NavigationHelper mNavHelper;

    private ActDealDetailBinding binding;
    /**
     * Code taken from the deal's redeem or from a new redeem; when it is non-empty, the send-to
     * button can be offered.
     */
    private String redeemCode;
    /**
     * Kept so that a share intent built before the menu exists can still be given to the provider
     * in onPrepareOptionsMenu.
     */
    private Intent shareIntent;
    private DealDetailContract.UserActionListener userActionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_deal_detail);
        binding.contentView.setOnRefreshListener(this);
        userActionListener = new DealDetailPresenter(
                new ServiceCreatorImpl().getService(), this);
        // The first matching state set wins, so a disabled view is light gray and anything else
        // gets the deal color; WILD_CARD must stay last because it matches every state.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-(android.R.attr.state_enabled)},//disabled
                        StateSet.WILD_CARD //enabled
                }, new int[]{Color.LTGRAY, ContextCompat.getColor(this, R.color.deal)});
        // The tint is set both through the support tint list and on the background drawable
        // itself, which is then set back as the background.
        binding.redeemLayout.setSupportBackgroundTintList(colorStateList);
        Drawable drawable = binding.redeemLayout.getBackground();
        DrawableCompat.setTintList(drawable, colorStateList);
        binding.redeemLayout.setBackgroundDrawable(drawable);

        binding.redeemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRedeem();
            }
        });

        AppBarLayout appBarLayout = binding.appbarLayout;
        appBarLayout.addOnOffsetChangedListener(this);

        Toolbar toolbar = binding.toolbar;


        setSupportActionBar(toolbar);
        mNavHelper = new NavigationHelper(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("");
        // Null when the screen was opened with only an id or a URI.
        mDeal = getIntent().getParcelableExtra(EXTRA_DEAL);

        if (mDeal != null) {
            mDealId = mDeal.getId();
            setupShareIntent();
        } else {
            // Fallback order: the id extra first, then the data URI; a URI path ending in
            // "/deals/42" gives the segment "42", so mDealId becomes 42.
            if (getIntent().hasExtra(EXTRA_DEAL_ID)) {
                mDealId = getIntent().getLongExtra(EXTRA_DEAL_ID, 0);
            } else {
                Uri data = getIntent().getData();
                if (data != null) {
                    String url = data.getLastPathSegment();
                    if (!TextUtils.isEmpty(url)) {
                        // Long.parseLong throws NumberFormatException when the last segment is not
                        // a number, for example "/deals/abc"; that case is treated as no id. If no
                        // source gives an id, mDealId stays 0 and that id is requested.
                        try {
                            mDealId = Long.parseLong(url);
                        } catch (NumberFormatException e) {
                            mDealId = 0;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading starts here, after onCreate has resolved mDealId and set up the views the
        // presenter's callbacks touch.
        userActionListener.loadDeal(mDealId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.deal_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem shareItem = menu.findItem(R.id.action_share);
        // The share item stays hidden and disabled until a load has finished.
        shareItem.setVisible(isFavoriteAndShareMenusVisible);
        shareItem.setEnabled(isFavoriteAndShareMenusVisible);

        shareMenuItem = menu.findItem(R.id.action_share);
        // The provider is fetched again on each prepare, and any share intent already built is
        // handed to it.
        mShareActionProvider = (ShareActionProvider)
                MenuItemCompat.getActionProvider(menu.findItem(R.id.action_share));

        if (shareIntent != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_search:
                userActionListener.clickSearchIcon();
                return true;
            // Up closes the screen with a zoom-out exit animation and no enter animation.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                super.onOptionsItemSelected(item);
                finish();

                overridePendingTransition(0, R.anim.zoom_out);
                return true;
            default:
                // Other items go to NavigationHelper first and fall back to the default handling
                // when it returns false.
                return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);

        }

    }

    /**
     * Does nothing before the menu is prepared; onPrepareOptionsMenu passes the stored shareIntent
     * on later.
     */
    private void setShareIntent(Intent shareIntent) {
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }
    }

    @Override
    public void setData(Deal data) {

        // A null result keeps the previous mDeal, and only new data expands the toolbar and
        // rebinds the layout.
        if (data != null) {
            mDeal = data;
            binding.setDeal(mDeal);
            expandToolbar();
        }
        setTitle(mDeal.getTitle());

        setupShareIntent();

        // A redeem already on the deal supplies the code, which then decides whether the send-to
        // button is shown.
        if (mDeal.getRedeem() != null) {
            redeemCode = mDeal.getRedeem().getCode();
        }
        setRedeemCodeSendToVisibility();
    }

    @Override
    public void showIntermittentProgress(boolean show) {
        // Loading hides the content, footer and error view; the image uses INVISIBLE so it keeps
        // its space. The toolbar is collapsed and locked until setData expands it.
        binding.loadingView.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.content.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.errorView.errorView.setVisibility(View.GONE);
        binding.dealImage.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        binding.footer.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            collapseToolbar();
        }
        // The menu is rebuilt so the share item follows the visibility flag.
        supportInvalidateOptionsMenu();
        isFavoriteAndShareMenusVisible = !show;
    }

    @Override
    public void showError() {
        // Only the content and footer are hidden; the presenter has already hidden the loading
        // view through showIntermittentProgress(false).
        binding.content.setVisibility(View.GONE);
        binding.errorView.errorView.setVisibility(View.VISIBLE);
        binding.errorView.errorView.setText(R.string.something_wrong);
        binding.footer.setVisibility(View.GONE);

    }

    @Override
    public void showSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivity(this, intent,
                null);
        overridePendingTransition(0, 0);
    }

    /**
     * The send-to button appears only when the code is non-empty and IntentUtil.sendTextTo returns
     * an intent; otherwise the button is hidden and the redeem button is shown.
     */
    private void setRedeemCodeSendToVisibility() {
        Intent redeemCodeIntentShare = null;
        if (!TextUtils.isEmpty(redeemCode)) {
            redeemCodeIntentShare = IntentUtil.sendTextTo(this, redeemCode);
        }
        if (redeemCodeIntentShare != null) {
            final Intent intent = redeemCodeIntentShare;
            binding.buttonSendTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(intent);
                }
            });
            binding.buttonSendTo.setVisibility(View.VISIBLE);
        } else {
            binding.buttonSendTo.setVisibility(View.GONE);
            binding.redeemLayout.setVisibility(View.VISIBLE);

        }
    }

    private void setupShareIntent() {
        if (mDeal != null) {
            // Plain-text share of the title and the detail URL, on two lines.
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, mDeal.getTitle() + "\n" + mDeal.getDetailUrl());
            setShareIntent(shareIntent);
        }
    }

    @Override
    public void onRefresh() {
        // The pull spinner is stopped at once, because loadDeal shows its own full-screen loading
        // view.
        binding.contentView.setRefreshing(false);
        userActionListener.loadDeal(mDealId);
    }

    /**
     * Opens HtmlTextActivity with the deal title and its long description as HTML under the
     * standard title and HTML-text extra keys, themed for deal detail.
     */
    public void onClickReadMore(View v) {
        Intent intent = new Intent(this, HtmlTextActivity.class);
        intent.putExtra("android.intent.extra.TITLE", mDeal.getTitle());
        intent.putExtra("android.intent.extra.HTML_TEXT", mDeal.getLongDescription());
        intent.putExtra("theme", R.style.AppTheme_DealDetail);
        Util.startThirdLevelActivity(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RC_USER is handled; the redeem is retried only on RESULT_OK with a profile now
        // present, so cancelling the login does not reopen it.
        switch (requestCode) {
            case RC_USER:
                if (resultCode == RESULT_OK) {
                    if (UserProfile.getCurrent(this) != null) {
                        doRedeem();
                    }
                }
                break;
        }
    }

    /**
     * With a logged-in profile, the redeem is sent for that user and mDealId; otherwise the user
     * is sent to log in first.
     */
    public void doRedeem() {
        UserProfile userProfile = UserProfile.getCurrent(this);
        if (userProfile != null) {
            long userId = userProfile.getId();
            userActionListener.redeem(userId, mDealId);
        } else {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivityForResult(loginIntent, RC_USER);
        }
    }

    @Override
    public void showRedeemLoading() {
        // Pull-to-refresh is disabled while redeeming; setRedeemCode and showRedeemError turn it
        // back on.
        binding.contentView.setEnabled(false);
        binding.redeemLayout.setVisibility(View.GONE);
        binding.loadingRedeem.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRedeemCode(String code) {
        binding.contentView.setEnabled(true);
        redeemCode = code;
        binding.loadingRedeem.setVisibility(View.GONE);
        binding.redeemedLayout.setVisibility(View.VISIBLE);
        // The code is formatted into the HTML message string; the copy action below copies this
        // whole displayed text, not only the code.
        Spanned strHtml = Html.fromHtml(String.format(getResources().getString(R.string.redeem_code_message), code));
        binding.txtRedeemCode.setText(strHtml);
        binding.txtRedeemCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before Honeycomb only the text ClipboardManager exists; later versions set a
                // ClipData labelled with the copied-text string.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(binding.txtRedeemCode.getText());
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getString(R.string.copied_text),
                            binding.txtRedeemCode.getText());
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(DealDetailActivity.this, getString(R.string.copied_text), Toast.LENGTH_SHORT)
                        .show();

            }
        });
        setRedeemCodeSendToVisibility();
        // The deal is reloaded after a redeem, which also shows the full-screen loading view
        // again.
        userActionListener.refresh(mDealId);
    }

    @Override
    public void showRedeemError(String error) {
        binding.contentView.setEnabled(true);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        binding.loadingRedeem.setVisibility(View.GONE);
        binding.redeemLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The visible toolbar height is its height plus the negative offset; for example, with a
        // height of 600, an offset of -500 and a trigger of 150, 100 < 150, so the title is shown.
        boolean isShow = binding.collapsingToolbar.getHeight() + verticalOffset
                < binding.collapsingToolbar.getScrimVisibleHeightTrigger();

        if (mDeal != null) {
            binding.toolbar.setTitle(isShow ? mDeal.getTitle() : null);
        }
    }

    /**
     * Collapses with animation, then disables the behavior so the user can't drag the bar open
     * while loading; the layout params must hold a DisableAppBarLayoutBehavior or the cast throws.
     */
    private void collapseToolbar() {
        binding.appbarLayout.setExpanded(false, true);
        ((DisableAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) binding.appbarLayout.getLayoutParams()).getBehavior()).setEnabled(false);
    }

    /**
     * The behavior is enabled before expanding so the bar can move again.
     */
    private void expandToolbar() {
        ((DisableAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) binding.appbarLayout.getLayoutParams()).getBehavior()).setEnabled(true);
        binding.appbarLayout.setExpanded(true, true);
    }

}
