/*
 * Shows one level of a module's category tree as a list and sends each tap either deeper into the
 * tree or to a results screen. With no category extra, onCreate enqueues the module's categories
 * call, and this activity, acting as the Retrofit callback, fills the adapter in onResponse or
 * shows the error view in onFailure. With a category extra, its children are shown at once behind
 * a leading view-all row, with no network call. Each tap starts a new instance of this activity or
 * a ResultActivity, so going down the tree stacks activities.
 */
package com.solranex.ui.category;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActCategoryBinding;
import com.solranex.model.Category;
import com.solranex.model.Result;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.DividerItemDecoration;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryActivity extends AppCompatActivity implements CategoryAdapter.OnItemClickListener,
        Callback<Result<ArrayList<Category>>> {

    /**
     * Intent extra keys read in onCreate; whether a parcelled Category is present under
     * EXTRA_CATEGORY decides which of the two modes onCreate takes.
     */
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_MODULE = "module";
    public static final String EXTRA_TITLE = "title";

    final ApiService mApi = new ServiceCreatorImpl().getService();
    private ActCategoryBinding binding;
    private NavigationHelper mNavHelper;

    private CategoryAdapter mAdapter;
    private Category mCategory;
    /**
     * Used to keep the actionbar title.
     */
    private CharSequence mTitle;
    private String mModule;
    /**
     * Built for the module in every case, but only enqueued when there is no parent category.
     */
    private Call<Result<ArrayList<Category>>> mCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_category);
        // The empty view's text is set once here because showContent only toggles its visibility.
        binding.emptyView.emptyView.setText(R.string.empty_home);

        mNavHelper = new NavigationHelper(this);
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mModule = getIntent().getStringExtra(EXTRA_MODULE);
        mCategory = getIntent().getParcelableExtra(EXTRA_CATEGORY);
        mCall = mApi.categories(mModule);
        mAdapter = new CategoryAdapter();
        mAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        mTitle = getIntent().getCharSequenceExtra(EXTRA_TITLE);
        setTitle(mTitle);

        // Without a parent category the list must come from the server, so the loading view stays
        // up until one of the callbacks replaces it.
        if (mCategory == null) {
            showLoading();
            mCall.enqueue(this);
        } else {
            setSubtitle(mCategory.getTitle());
            // The view-all row makes the adapter count at least one, so showContent always reveals
            // the list in this mode; for example, a category with 3 children gives 4 rows.
            mAdapter.setViewAllCategories(true);
            mAdapter.setCategories(mCategory.getChildren());
            mAdapter.notifyDataSetChanged();
            showContent();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClicked(int position, Category category) {
        // A null category means the view-all row, which exists only when mCategory was given, so
        // the parent's title and friendly URL stand in for it. A category without children is a
        // leaf. Both cases open the results screen, passing the friendly URL rather than the
        // Category object.
        if (category == null || category.getChildren() == null || category.getChildren().isEmpty()) {
            Intent viewAll = new Intent(this, ResultActivity.class);
            viewAll.putExtra("title", category == null ? mCategory.getTitle() : category.getTitle());
            viewAll.putExtra("module", mModule);
            viewAll.putExtra("category", (category == null ? mCategory : category).getFriendlyUrl());

            startActivity(viewAll);
        } else {
            Intent intent = new Intent(this, CategoryActivity.class);
            // The current title is passed on so every level keeps the same action bar title, while
            // the subtitle names the chosen category.
            intent.putExtra(EXTRA_TITLE, getTitle());
            intent.putExtra(CategoryActivity.EXTRA_CATEGORY, category);
            intent.putExtra(CategoryActivity.EXTRA_MODULE, mModule);

            startActivity(intent);
        }
    }

    private void showContent() {
        // Picks the list when the adapter has rows and the empty view otherwise; loading and error
        // views are hidden either way.
        if (mAdapter.getItemCount() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.emptyView.setVisibility(View.VISIBLE);
        }

        binding.loadingView.setVisibility(View.GONE);
        binding.errorView.errorView.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.errorView.errorView.setVisibility(View.GONE);
        binding.emptyView.emptyView.setVisibility(View.GONE);
    }

    private void showError() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        binding.errorView.errorView.setVisibility(View.VISIBLE);
        binding.emptyView.emptyView.setVisibility(View.GONE);
        binding.errorView.errorView.setText("Something was wrong.");
    }

    /**
     * Callbacks can arrive after the user has left the screen, so UI updates are skipped once the
     * activity is finishing or destroyed.
     */
    private boolean canUpdateUI() {
        return !isDestroyed() && !isFinishing();
    }

    @Override
    public void onResponse(Call<Result<ArrayList<Category>>> call, Response<Result<ArrayList<Category>>> response) {
        if (canUpdateUI()) {
            // A non-2xx status is shown the same way as a transport failure in onFailure.
            if (response.isSuccessful()) {
                mAdapter.setCategories(response.body().getData());
                mAdapter.notifyDataSetChanged();
                showContent();
            } else {
                showError();
            }
        }

    }

    @Override
    public void onFailure(Call<Result<ArrayList<Category>>> call, Throwable t) {
        if (canUpdateUI()) {
            showError();
        }
    }

    private void setSubtitle(String subtitle) {
        //noinspection ConstantConditions
        getSupportActionBar().setSubtitle(subtitle);
    }
}
