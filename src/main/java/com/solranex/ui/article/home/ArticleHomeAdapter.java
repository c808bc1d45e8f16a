/*
 * Feeds the article list to a RecyclerView as cards, followed by one footer row with a more
 * button. While hasMoreArticles is true, getItemCount and getItemViewType treat the last position
 * as the footer. onCreateViewHolder inflates the matching layout, and onBindViewHolder binds an
 * article and the activity's Handlers to each card, or wires the footer button to
 * Handlers.onClickViewMore. setArticles replaces the whole list and redraws every row.
 */
package com.solranex.ui.article.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.ArticleHomeItemViewBinding;
import com.solranex.model.module.Article;

import java.util.List;

public class ArticleHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_VIEW_MORE = 0;
    public static final int TYPE_VIEW_ARTICLE = 1;
    /**
     * Card width in pixels, used to give every thumbnail a height of 5/8 of that width.
     */
    private final int colWidth;
    private final ArticleHomeActivity.Handlers mHandlers;
    private List<Article> mArticles;
    /**
     * Set only here, so the footer row is always counted.
     */
    private boolean mHasMoreArticles = true;

    public ArticleHomeAdapter(int colWidth, ArticleHomeActivity.Handlers handlers) {
        this.colWidth = colWidth;
        this.mHandlers = handlers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;

        switch (viewType) {
            case TYPE_VIEW_MORE:
                itemView = inflater.inflate(R.layout.article_more_item_view, parent, false);
                return new MoreViewHolder(itemView);

            case TYPE_VIEW_ARTICLE:
                return new ArticleViewHolder(ArticleHomeItemViewBinding.inflate(inflater, parent, false), colWidth);

            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleViewHolder) {
            // Article positions map straight to list indices because the footer is always the last
            // position.
            Article item = mArticles.get(position);
            ArticleViewHolder vh = (ArticleViewHolder) holder;
            vh.binding.setArticle(item);
            vh.binding.setHandlers(mHandlers);
        } else {
            MoreViewHolder mVh = (MoreViewHolder) holder;
            mVh.btnMoreArticles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHandlers != null) {
                        mHandlers.onClickViewMore();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 articles the count is 4, so position 3 is the footer and gets TYPE_VIEW_MORE.
        boolean isFooter = (position + 1) == getItemCount();

        if (hasMoreArticles() && isFooter) {
            return TYPE_VIEW_MORE;
        }

        return TYPE_VIEW_ARTICLE;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero articles, so the count is then just the footer, 1.
        int count = getCategoryCount();

        if (hasMoreArticles()) {
            count += 1;
        }

        return count;
    }

    public List<Article> getArticles() {
        return mArticles;
    }

    private int getCategoryCount() {
        return getArticles() != null ? getArticles().size() : 0;
    }

    public boolean hasMoreArticles() {
        return mHasMoreArticles;
    }

    /**
     * Null is accepted and empties the list; notifyDataSetChanged redraws every row because no
     * finer change is tracked.
     */
    void setArticles(List<Article> featuredArticles) {
        mArticles = featuredArticles;
        notifyDataSetChanged();
    }

    private class ArticleViewHolder extends RecyclerView.ViewHolder {
        final ArticleHomeItemViewBinding binding;

        private ArticleViewHolder(ArticleHomeItemViewBinding binding, int colWidth) {
            super(binding.getRoot());
            this.binding = binding;

            ViewGroup.LayoutParams params = binding.image.getLayoutParams();

            // Resize thumbnail
            int h = (int) Math.ceil((colWidth * 5.0) / 8);
            params.height = h;
            binding.image.setLayoutParams(params);
        }
    }

    private class MoreViewHolder extends RecyclerView.ViewHolder {
        final View btnMoreArticles;

        public MoreViewHolder(View v) {
            super(v);
            btnMoreArticles = v.findViewById(R.id.buttonMoreCategories);
        }
    }
}
