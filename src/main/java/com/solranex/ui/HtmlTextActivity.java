/*
 * Screen that shows a title and HTML text taken from the launching intent, with an up arrow and a
 * slide-out exit animation. When the intent's data URI has the host terms or privacy, onPostCreate
 * also fetches that document through ApiService. It shows a loading view during the call, and on
 * success replaces the title and loads the body into the web view.
 */
package com.solranex.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.RichTextActivityBinding;
import com.solranex.model.PrivacyPolicy;
import com.solranex.model.Result;
import com.solranex.model.TermsOfUse;
import com.solranex.util.VideoUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HtmlTextActivity extends AppCompatActivity {

    /**
     * Extra holding a style resource id; -1, the default when the extra is absent, keeps the
     * current theme.
     */
    public static final String EXTRA_THEME = "theme";

    /**
     * The Binding.
     */
    protected RichTextActivityBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, -1);
        if (theme != -1) {
            // Applied before super.onCreate and setContentView so the views are inflated with this
            // theme.
            setTheme(theme);
        }

        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.rich_text_activity);
        setSupportActionBar(mBinding.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        String htmlText = getIntent().getStringExtra(Intent.EXTRA_HTML_TEXT);
        // Passed to the layout through data binding; the value is null when the extra is missing.
        mBinding.setHtml(htmlText);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Read once and captured by both callbacks, which pass it to VideoUtil.setupWebView.
        final float margin = getResources().getDimension(R.dimen.htmlMargin);
        Uri data = getIntent().getData();
        if (data != null) {
            final ApiService service = new ServiceCreatorImpl().getService();

            // Hosts other than terms and privacy fetch nothing, leaving only the text from the
            // extras on screen.
            if ("terms".equals(data.getHost())) {
                // Shown before the call and hidden in both onResponse and onFailure, so it does
                // not stay visible once the call ends.
                mBinding.loadingView.setVisibility(View.VISIBLE);
                service.terms().enqueue(new Callback<Result<TermsOfUse>>() {
                    @Override
                    public void onResponse(Call<Result<TermsOfUse>> call, Response<Result<TermsOfUse>> response) {
                        mBinding.loadingView.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            TermsOfUse terms = response.body().getData();
                            // An unsuccessful response or a null data field leaves the screen
                            // unchanged.
                            if (terms != null) {
                                HtmlTextActivity.this.setTitle(terms.getTitle());
                                VideoUtil.setupWebView(mBinding.webView, terms.getBody(), margin);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<TermsOfUse>> call, Throwable t) {
                        mBinding.loadingView.setVisibility(View.GONE);
                    }
                });
            } else if ("privacy".equals(data.getHost())) {
                mBinding.loadingView.setVisibility(View.VISIBLE);
                service.privacy().enqueue(new Callback<Result<PrivacyPolicy>>() {
                    @Override
                    public void onResponse(Call<Result<PrivacyPolicy>> call, Response<Result<PrivacyPolicy>> response) {
                        mBinding.loadingView.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            PrivacyPolicy privacy = response.body().getData();
                            // Same handling as the terms branch: a null policy leaves the title
                            // and web view unchanged.
                            if (privacy != null) {
                                HtmlTextActivity.this.setTitle(privacy.getTitle());
                                VideoUtil.setupWebView(mBinding.webView, privacy.getBody(), margin);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<PrivacyPolicy>> call, Throwable t) {
                        mBinding.loadingView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide animation applies to this exit.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up is handled like back, so it also ends in finish and gets the same animation.
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
