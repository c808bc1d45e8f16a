/*
 * Shows featured classifieds as a horizontal, snapping card list on the home screen. The
 * ClassifiedAdapter is created with the fragment and registers the fragment as its click listener,
 * so data given to setData lands in the adapter the list uses. The view is hidden at creation and
 * shown again only by setData while attached. Card taps open the classified's detail, and the more
 * handler starts the result screen tagged with the classified module.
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
import com.solranex.databinding.FragClassifiedsFeaturedBinding;
import com.solranex.model.module.Classified;
import com.solranex.ui.classified.home.ClassifiedAdapter;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.ui.widget.SnapScrollListener;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class ClassifiedFeaturedFragment extends Fragment implements ClassifiedAdapter.OnClassifiedClickListener {
    final ClassifiedAdapter adapter;
    private FragClassifiedsFeaturedBinding mBinding;

    public ClassifiedFeaturedFragment() {
        adapter = new ClassifiedAdapter();
        // The fragment receives card taps through onClassifiedClicked.
        adapter.setOnClassifiedClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        mBinding = FragClassifiedsFeaturedBinding.inflate(inflater, container, false);
        mBinding.setHandlers(new Handlers());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hidden first so an unloaded section leaves no gap.
        view.setVisibility(View.GONE);

        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        // One dimension value drives both the spacing decoration and the snapping, keeping them in
        // step.
        int spaceWidth = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        mBinding.recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(spaceWidth));
        mBinding.recyclerView.addOnScrollListener(new SnapScrollListener(spaceWidth));
    }

    public void setData(ArrayList<Classified> data) {
        adapter.clear();
        if (data != null) adapter.addAll(data);

        // Skipped when detached. The adapter still holds the new classifieds for a later view.
        if (isAdded()) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClassifiedClicked(Classified classified, View view) {
        // Opens the detail for the tapped classified, passing the row view along.
        IntentUtil.moduleDetail(getContext(), classified, view);
    }

    public class Handlers {
        public void onMoreClick(View view) {
            Intent intent = new Intent(getContext(), ResultActivity.class);
            intent.putExtra("module", "classified");
            startActivity(intent);
        }
    }
}
