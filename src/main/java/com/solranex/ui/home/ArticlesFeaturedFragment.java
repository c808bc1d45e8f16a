/*
 * Shows featured articles as a horizontal, snapping card list. The adapter is built in the
 * constructor, so setData fills the same adapter that onViewCreated hands to the list, whether it
 * runs before or after the view exists. The root stays hidden until setData runs while the
 * fragment is attached. Card taps open the article's detail, and the more handler opens the result
 * screen for the article module.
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
import com.solranex.databinding.FragArticlesFeaturedBinding;
import com.solranex.model.module.Article;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.ui.widget.SnapScrollListener;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class ArticlesFeaturedFragment extends Fragment implements ArticleAdapter.OnItemClickListener {
    private final ArticleAdapter adapter;
    private FragArticlesFeaturedBinding mBinding;

    public ArticlesFeaturedFragment() {
        adapter = new ArticleAdapter();
        // The fragment itself receives row taps through onItemClicked.
        adapter.setOnItemClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragArticlesFeaturedBinding.inflate(inflater, container, false);
        mBinding.setHandlers(new Handlers());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts hidden so the section takes no space until data arrives.
        view.setVisibility(View.GONE);

        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        // The same pixel spacing goes to the item decoration and the snap listener, so card gaps
        // and snap offsets agree.
        int spaceWidth = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        mBinding.recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(spaceWidth));
        mBinding.recyclerView.addOnScrollListener(new SnapScrollListener(spaceWidth));
    }

    public void setData(ArrayList<Article> data) {
        adapter.clear();
        if (data != null) adapter.addAll(data);

        // getView() is only touched while attached. Before that, the adapter still keeps the data,
        // but onViewCreated later hides the root again.
        if (isAdded()) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClicked(Article data, View view) {
        // Forwards the article and the tapped view to IntentUtil.moduleDetail.
        IntentUtil.moduleDetail(getContext(), data, view);
    }

    public class Handlers {
        public void onMoreClick(View view) {
            Intent intent = new Intent(getContext(), ResultActivity.class);
            intent.putExtra("module", "article");
            startActivity(intent);
        }
    }
}
