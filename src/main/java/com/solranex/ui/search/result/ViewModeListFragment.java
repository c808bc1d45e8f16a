/*
 * Shows the host's search results in a vertical RecyclerView with swipe-to-refresh and end-of-list
 * paging. The hosting context must implement ViewMode.Callback, which supplies the data set and
 * receives clicks, refreshes and load-more requests. The host mutates its data set and then calls
 * notifyDataSetChanged and showProgressIndicator. The loading state feeds the endless scroll
 * listener, the adapter's loading state, the full-screen loader and the swipe gesture together.
 */
package com.solranex.ui.search.result;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.databinding.FragResultViewModeListBinding;
import com.solranex.model.module.Module;
import com.solranex.ui.widget.EndlessScrollListener;

/**
 * Search result in list view mode
 */
public class ViewModeListFragment extends Fragment implements ViewMode, ResultAdapter.OnResultItemClickListener, SwipeRefreshLayout.OnRefreshListener, EndlessScrollListener.OnEndlessListener {

    private FragResultViewModeListBinding binding;
    private ResultAdapter mAdapter;
    /**
     * Created once in onCreate and reused when the view is recreated; showProgressIndicator sets
     * its loading flag.
     */
    private EndlessScrollListener mEndlessScrollListener;
    private ViewMode.Callback mCallback;

    public static ViewModeListFragment newInstance() {
        return new ViewModeListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host fails at attach time with an IllegalArgumentException.
        if (context instanceof ViewMode.Callback)
            mCallback = (ViewMode.Callback) context;
        else
            throw new IllegalArgumentException(context.getClass().getName() + " must implements " + ViewMode.Callback.class.getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEndlessScrollListener = new EndlessScrollListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built from mCallback.getDataSet(), so onAttach must have set the callback before the
        // view is created.
        mAdapter = new ResultAdapter(mCallback.getDataSet());
        mAdapter.setOnResultItemClickListener(this);
        binding = FragResultViewModeListBinding.inflate(inflater, container, false);
        binding.recyclerView.addItemDecoration(new ResultItemDecoration(getContext()));
        binding.recyclerView.addOnScrollListener(mEndlessScrollListener);
        binding.recyclerView.setAdapter(mAdapter);
        binding.swipeRefresh.setOnRefreshListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Syncs the list visibility and the user's distance reference with data that already
        // exists when the view is recreated.
        notifyDataSetChanged();
        setUserLocation();
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
        // An empty data set hides the list, so 0 items gives GONE and 1 or more gives VISIBLE.
        binding.recyclerView.setVisibility(mCallback.getDataSet().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressIndicator(boolean show) {
        mEndlessScrollListener.setLoadingData(show);
        mAdapter.setLoading(show);
        // The full-screen loader appears only while loading with no items; loading a further page
        // with 20 items keeps it hidden and relies on the adapter's loading state instead.
        binding.loadingView.loadingView.setVisibility(mCallback.getDataSet().size() == 0 && show ? View.VISIBLE : View.GONE);
        // Swipe-to-refresh is disabled during a load and enabled again when loading ends.
        binding.swipeRefresh.setEnabled(!show);
    }

    @Override
    public void showError(Throwable t) {
        // The error view always shows the same generic text whatever the throwable, and it hides
        // both the loader and the list.
        binding.errorView.errorView.setText(getString(R.string.something_wrong));
        binding.errorView.errorView.setVisibility(View.VISIBLE);
        binding.loadingView.loadingView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(boolean show) {
        binding.emptyView.emptySearch.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserLocation() {
        mAdapter.setUserLocation(DirectoryApp.getInstance().getLastLocation());
    }

    @Override
    public void onResultItemClicked(int i, Module item, View sharedView) {
        mCallback.onClickResultItem(sharedView, item, i);
    }

    @Override
    public void onRefresh() {
        // Stops the swipe spinner at once and disables the gesture until
        // showProgressIndicator(false) enables it again; the error view is hidden so results can
        // show after the refresh.
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(false);
        binding.errorView.errorView.setVisibility(View.GONE);
        mCallback.onRefresh();
    }

    @Override
    public void onEndOfList() {
        mCallback.onLoadMoreResults();
    }

    private static class ResultItemDecoration extends RecyclerView.ItemDecoration {

        private final int size;

        ResultItemDecoration(Context context) {
            this.size = context.getResources().getDimensionPixelSize(R.dimen.card_padding_content);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the first card gets a top offset, so the gap above the first card and between
            // any two cards is one size each.
            int position = parent.getLayoutManager().getPosition(view);
            if (position == 0) {
                outRect.top = size;
            }
            outRect.bottom = size;
            outRect.left = size;
            outRect.right = size;
        }
    }
}
