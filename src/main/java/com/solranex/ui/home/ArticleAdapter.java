/*
 * Feeds a horizontal list of Article rows. Callers replace the content with clear then addAll.
 * Each bind pushes one article into a FeaturedArticleItemViewBinding, and taps are forwarded to an
 * optional listener with the clicked article and row view.
 */
package com.solranex.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FeaturedArticleItemViewBinding;
import com.solranex.model.module.Article;

import java.util.ArrayList;
import java.util.Collection;

class ArticleAdapter extends RecyclerView.Adapter<ArticleViewHolder> {
    /**
     * Owned by the adapter. addAll copies the incoming elements in, so later changes to the
     * caller's list do not appear until the next addAll.
     */
    private final ArrayList<Article> data = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches row views itself.
        return new ArticleViewHolder(FeaturedArticleItemViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        final Article article = data.get(position);

        holder.binding.setArticle(article);
        holder.binding.executePendingBindings();

        // A fresh listener is set on every bind so it captures the article now at this position,
        // not one a recycled view showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are silently ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(article, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    void addAll(Collection<Article> collection) {
        data.addAll(collection);
        // This is a whole-list refresh with no per-item change notice, so every visible row
        // rebinds.
        notifyDataSetChanged();
    }

    void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClicked(Article article, View view);
    }
}
