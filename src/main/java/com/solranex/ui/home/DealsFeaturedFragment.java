/*
 * Shows featured deals as a horizontal, snapping card list. Its DealAdapter lives for the
 * fragment's whole life and reports taps back to it, so setData can fill the list whether or not
 * the view exists yet. The root starts hidden and becomes visible only when setData runs while
 * attached. Taps open a deal's detail, and the more handler opens the result screen for the deal
 * module.
 */
package com.solranex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.FragDealsFeaturedBinding;
import com.solranex.model.module.Deal;
import com.solranex.ui.deal.mainHome.DealAdapter;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.ui.widget.SnapScrollListener;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class DealsFeaturedFragment extends Fragment implements DealAdapter.OnDealClickListener {
    final DealAdapter adapter;
    private FragDealsFeaturedBinding mBinding;

    public DealsFeaturedFragment() {
        adapter = new DealAdapter();
        // Taps come back to this fragment through onDealClicked.
        adapter.setOnDealClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the default fragment setup runs here.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragDealsFeaturedBinding.inflate(inflater, container, false);
        mBinding.setHandlers(new Handlers());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden from the start and revealed by setData.
        view.setVisibility(View.GONE);

        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        // This pixel value feeds both the item gaps and the snap listener, so they match.
        int spaceWidth = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        mBinding.recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(spaceWidth));
        mBinding.recyclerView.addOnScrollListener(new SnapScrollListener(spaceWidth));
    }

    public void setData(ArrayList<Deal> data) {
        adapter.clear();
        if (data != null) adapter.addAll(data);

        // Guarded so that a detached fragment, which has no view, is never touched. The adapter
        // keeps the data either way.
        if (isAdded()) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDealClicked(Deal deal, View view) {
        // Passes the tapped deal and its card view to the shared detail launcher.
        IntentUtil.moduleDetail(getContext(), deal, view);
    }

    public class Handlers {
        public void onMoreClick(View view) {
            Intent intent = new Intent(getContext(), ResultActivity.class);
            intent.putExtra("module", "deal");
            startActivity(intent);
        }
    }
}
