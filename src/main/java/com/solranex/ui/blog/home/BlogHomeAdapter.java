/*
 * Feeds the blog list: each Blog in blogPosts becomes a data-bound row. While loading is set and
 * at least one post exists, a loading row is appended after the posts. getItemCount and
 * getItemViewType both rely on isLoadingAvailable, so the footer and the count stay in step. A
 * click on a row passes the Blog and the clicked view to the listener the activity set.
 */
package com.solranex.ui.blog.home;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.BlogHomeItemViewBinding;
import com.solranex.model.module.Blog;

import java.util.ArrayList;
import java.util.Collection;

class BlogHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_LOADING = 0;
    private static final int TYPE_BLOG = 1;

    private final ArrayList<Blog> blogPosts = new ArrayList<>();

    private BlogHomeContract.UserActionListener mUserActionListener;
    private boolean loading = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_LOADING: {
                final View view = inflater.inflate(R.layout.loading_view, parent, false);
                return new LoadingViewHolder(view);
            }
            case TYPE_BLOG: {
                final BlogHomeItemViewBinding binding = BlogHomeItemViewBinding.inflate(inflater, parent, false);
                return new BlogViewHolder(binding);
            }
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading footer has nothing to bind. Returning here also stops blogPosts.get from
        // being called with the footer position, which equals blogPosts.size().
        if (!(holder instanceof BlogViewHolder)) {
            return;
        }

        final Blog blog = blogPosts.get(position);
        BlogViewHolder viewHolder = (BlogViewHolder) holder;
        viewHolder.binding.setBlog(blog);
        viewHolder.binding.executePendingBindings();

        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; while it is null, clicks are ignored.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mUserActionListener != null) {
                    mUserActionListener.onPostItemClicked(blog, v);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 posts and loading on the count is 4 and position 3 is the footer;
        // with loading off, position 2 is just the last post.
        boolean isLastItem = position + 1 == getItemCount();
        if (isLastItem && isLoadingAvailable()) {
            return TYPE_LOADING;
        }

        return TYPE_BLOG;
    }

    private boolean isLoadingAvailable() {
        // An empty list never shows the footer, so a first load relies on the activity's own
        // loading view.
        return !blogPosts.isEmpty() && loading;
    }

    @Override public int getItemCount() {
        int count = blogPosts.size();
        return (isLoadingAvailable()) ? (count + 1) : count;
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the added range.
     */
    public void addAll(Collection<Blog> posts) {
        blogPosts.addAll(posts);
        notifyDataSetChanged();
    }

    public void clear() {
        blogPosts.clear();
    }

    /**
     * Notifies at once so the footer row appears or disappears with the flag.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    void setUserActionListener(BlogHomeContract.UserActionListener userActionListener) {
        this.mUserActionListener = userActionListener;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it are not notified.
     */
    public ArrayList<Blog> getBlogPosts() {
        return blogPosts;
    }

    public int getBlogCount() {
        return blogPosts.size();
    }

    private class BlogViewHolder extends RecyclerView.ViewHolder {

        final BlogHomeItemViewBinding binding;

        private BlogViewHolder(BlogHomeItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder tints its own mutated copy of the clock icon with the blog colour and
            // puts it left of the publish date; mutate keeps the tint off other users of that
            // drawable.
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(itemView.getContext(),
                    R.drawable.ic_access_time_black_16dp));
            DrawableCompat.setTint(drawable.mutate(), ContextCompat.getColor(itemView.getContext(), R.color.blog));
            this.binding.publishDate.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View view) {
            super(view);
        }
    }

}
