/*
 * Splash screen that fetches the app configuration through LoadingPresenter, then opens home or
 * shows a connection-error screen or an inline error view. The activity creates the presenter,
 * binds it into the layout and starts loading. It unbinds the presenter on destroy so late
 * responses reach no view.
 */
package com.solranex.ui.loading;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.test.espresso.IdlingResource;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.solranex.InternetErrorActivity;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActLoadingBinding;
import com.solranex.ui.home.HomeActivity;
import com.solranex.util.TestUtil;

public class LoadingActivity extends AppCompatActivity implements LoadingContract.View {

    private ActLoadingBinding mBinding;
    private LoadingPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ApiService service = new ServiceCreatorImpl().getService();
        mPresenter = new LoadingPresenter(service, this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_loading);
        mBinding.setPresenter(mPresenter);
        // Runs after the binding is set because the presenter immediately calls setErrorVisible,
        // which uses mBinding.
        mPresenter.loadConfiguration();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super cancels the pending config request and detaches this view from
        // the presenter.
        mPresenter.unbind();
        super.onDestroy();
    }

    public IdlingResource getIdlingResource() {
        // Lets Espresso tests obtain the shared idling resource from TestUtil.
        return TestUtil.getIdlingResource();
    }

    @Override
    public void setErrorVisible(boolean visible) {
        // The error container and the loading image are always shown opposite each other.
        mBinding.errorView.container.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBinding.loadingView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSolranexLogo() {
        ImageView imageLoadingView = (ImageView) findViewById(R.id.loadingView);
        imageLoadingView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageLoadingView.setImageResource(R.drawable.logo_splashscreen);

        int padding = getResources().getDimensionPixelSize(R.dimen.activity_loading_logo_margin);
        imageLoadingView.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void openConnectionError() {
        // Unlike openHome, this keeps the loading screen in the back stack beneath the error
        // screen.
        startActivity(new Intent(this, InternetErrorActivity.class));
        overridePendingTransition(0, 0);
    }

    @Override
    public void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0,0);
        // Removes the splash from the stack, so pressing back from home does not return here.
        finish();
    }

}
