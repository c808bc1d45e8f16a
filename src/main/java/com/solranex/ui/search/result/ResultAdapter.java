/*
 * Adapts the shared result list to a RecyclerView, mapping each module subclass to its own row
 * layout and binding, with an optional loading row after the last item. The list is held by
 * reference, so its owner changes it and then notifies; setUserLocation and setLoading rebind
 * every row. Row taps go to an optional OnResultItemClickListener with the row's current position
 * and the module bound to it.
 */
package com.solranex.ui.search.result;

import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.BR;
import com.solranex.R;
import com.solranex.databinding.ResultArticleItemViewBinding;
import com.solranex.databinding.ResultBlogItemViewBinding;
import com.solranex.databinding.ResultClassifiedItemViewBinding;
import com.solranex.databinding.ResultDealItemViewBinding;
import com.solranex.databinding.ResultEventItemViewBinding;
import com.solranex.databinding.ResultListingItemViewBinding;
import com.solranex.model.module.Article;
import com.solranex.model.module.Blog;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ModuleViewHolder<?>> {

    /**
     * View type codes; onCreateViewHolder and getItemViewType must agree on them, and
     * LOADING_VIEW_TYPE marks the extra footer row.
     */
    private static final int LISTING_VIEW_TYPE = 0;
    private static final int DEAL_VIEW_TYPE = 1;
    private static final int CLASSIFIED_VIEW_TYPE = 2;
    private static final int EVENT_VIEW_TYPE = 3;
    private static final int BLOG_VIEW_TYPE = 4;
    private static final int ARTICLE_VIEW_TYPE = 5;
    private static final int LOADING_VIEW_TYPE = 6;
    /**
     * Kept as the caller's list, not a copy, so changes made by its owner appear after a notify
     * call.
     */
    private final ArrayList<Module> mDataSet;

    /**
     * Passed to Listing, Deal, Classified and Event rows; Article and Blog rows do not receive it.
     */
    private Location mUserLocation;
    /**
     * When true, getItemCount adds one footer row, which is shown as LOADING_VIEW_TYPE.
     */
    private boolean loading;

    private OnResultItemClickListener mListener;

    public interface OnResultItemClickListener {
        void onResultItemClicked(int index, Module module, View v);
    }

    public void setOnResultItemClickListener(OnResultItemClickListener listener) {
        mListener = listener;
    }

    public ResultAdapter(ArrayList<Module> dataSet) {
        mDataSet = dataSet;
    }

    @Override
    public ModuleViewHolder<?> onCreateViewHolder(ViewGroup p, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(p.getContext());
        // Each row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself; an unknown type throws.
        switch (viewType) {
            case LISTING_VIEW_TYPE:
                return new ListingViewHolder(ResultListingItemViewBinding.inflate(inflater, p, false));
            case DEAL_VIEW_TYPE:
                return new DealViewHolder(ResultDealItemViewBinding.inflate(inflater, p, false));
            case CLASSIFIED_VIEW_TYPE:
                return new ClassifiedViewHolder(ResultClassifiedItemViewBinding.inflate(inflater, p, false));
            case EVENT_VIEW_TYPE:
                return new EventViewHolder(ResultEventItemViewBinding.inflate(inflater, p, false));
            case BLOG_VIEW_TYPE:
                return new BlogViewHolder(ResultBlogItemViewBinding.inflate(inflater, p, false));
            case ARTICLE_VIEW_TYPE:
                return new ArticleViewHolder(ResultArticleItemViewBinding.inflate(inflater, p, false));
            case LOADING_VIEW_TYPE:
                return new LoadingViewHolder(inflater.inflate(R.layout.loading_view, p, false));
            default:
                throw new UnknownError("Unknown view holder to view type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(final ModuleViewHolder<?> holder, int position) {
        int viewType = getItemViewType(position);

        // The loading row has no binding and no module, so nothing is bound there and it gets no
        // click handler.
        if (viewType != LOADING_VIEW_TYPE) {

            // Guards holders built from a plain View, whose binding is null.
            if (holder.binding == null)
                return;

            final Module module = getItem(position);

            // generated data binding variable ids
            if (module instanceof Listing) {
                holder.binding.setVariable(BR.listing, module);
                holder.binding.setVariable(BR.userLocation, mUserLocation);

            } else if (module instanceof Deal) {
                holder.binding.setVariable(BR.deal, module);
                holder.binding.setVariable(BR.userLocation, mUserLocation);

            } else if (module instanceof Classified) {
                holder.binding.setVariable(BR.classified, module);
                holder.binding.setVariable(BR.userLocation, mUserLocation);

            } else if (module instanceof Event) {
                holder.binding.setVariable(BR.event, module);
                holder.binding.setVariable(BR.userLocation, mUserLocation);

            } else if (module instanceof Article) {
                holder.binding.setVariable(BR.article, module);

            } else if (module instanceof Blog) {
                holder.binding.setVariable(BR.blog, module);

            }

            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous item.
            holder.binding.executePendingBindings();

            // The listener is looked up at click time, so it may be set after binding. The
            // position comes from getAdapterPosition at click time because later inserts can move
            // the row, while the module is the one bound here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onResultItemClicked(holder.getAdapterPosition(), module, v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0; otherwise the loading flag adds one, e.g. 10 modules while loading
        // give 11 rows.
        return mDataSet != null ? mDataSet.size() + (loading ? 1 : 0) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row is the loading row, and only while loading, e.g. position 10 of 11.
        if ((position + 1) == getItemCount() && loading)
            return LOADING_VIEW_TYPE;

        Module module = mDataSet.get(position);

        if (module instanceof Listing) {
            return LISTING_VIEW_TYPE;

        } else if (module instanceof Deal) {
            return DEAL_VIEW_TYPE;

        } else if (module instanceof Classified) {
            return CLASSIFIED_VIEW_TYPE;

        } else if (module instanceof Blog) {
            return BLOG_VIEW_TYPE;

        } else if (module instanceof Event) {
            return EVENT_VIEW_TYPE;

        } else if (module instanceof Article) {
            return ARTICLE_VIEW_TYPE;

        } else {
            // Any module outside the six known types stops the list with an error.
            throw new UnknownError("Unknown type of item at " + position);

        }
    }

    /**
     * A full notify makes every visible row rebind with the new location.
     */
    public void setUserLocation(Location location) {
        mUserLocation = location;
        notifyDataSetChanged();
    }

    /**
     * Toggling adds or removes the footer row; the full notify refreshes all rows, not only the
     * footer.
     */
    public void setLoading(boolean l) {
        loading = l;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Reads straight from the list, so the loading row's position, which equals the list size, is
     * out of range here.
     */
    public Module getItem(int position) {
        return mDataSet.get(position);
    }
}
