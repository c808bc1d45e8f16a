/*
 * Shows a mixed list of favorite listings, classifieds, events and articles in a RecyclerView,
 * choosing a layout binding per type and optionally appending one loading row at the end. Taps and
 * long presses are forwarded to an OnFavoriteItemClickListener, which drives a selection mode
 * whose state is kept here as a position-to-boolean map. getCheckedItemIds turns the selected
 * positions into each item's favorite id for deletion. The adapter holds the caller's own
 * ArrayList, so clear and addFavorites change the caller's data too.
 */
package com.solranex.ui.favorites;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.FavoriteArticleItemViewBinding;
import com.solranex.databinding.FavoriteClassifiedItemViewBinding;
import com.solranex.databinding.FavoriteEventItemViewBinding;
import com.solranex.databinding.FavoriteListingItemViewBinding;
import com.solranex.model.module.Article;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<ModuleViewHolder<?>> {
    /**
     * View type ids: getItemViewType and onCreateViewHolder must map the same values, and any
     * other value makes onCreateViewHolder throw.
     */
    private static final int LISTING_VIEW_TYPE = 0;
    private static final int CLASSIFIED_VIEW_TYPE = 2;
    private static final int EVENT_VIEW_TYPE = 3;
    private static final int ARTICLE_VIEW_TYPE = 5;
    private static final int LOADING_VIEW_TYPE = 6;


    private final ArrayList<Module> mDataSet;
    private OnFavoriteItemClickListener onFavoriteItemClickListener;
    /**
     * Selection is keyed by adapter position, not by favorite id, so it must be cleared whenever
     * the list changes order or contents; keys that were never set read as false.
     */
    private final SparseBooleanArray mSelectedItems = new SparseBooleanArray();
    /**
     * When true, getItemCount reports one extra row past the data for the loading view.
     */
    private boolean loading;

    public FavoriteAdapter(ArrayList<Module> dataSet, OnFavoriteItemClickListener onFavoriteItemClickListener) {
        mDataSet = dataSet;
        this.onFavoriteItemClickListener = onFavoriteItemClickListener;
    }

    public interface OnFavoriteItemClickListener {
        void onItemClickFavorite(int position, Module module);

        void onLongItemClickFavorite(int position, Module module);
    }

    /**
     * Each change calls notifyDataSetChanged so the rebound rows pick up the new selected flag.
     */
    public void setSelectedItem(int position, boolean selected) {
        mSelectedItems.put(position, selected);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        mSelectedItems.clear();
        notifyDataSetChanged();
    }

    public boolean isSelectedItem(int position) {
        return mSelectedItems.get(position);
    }

    /**
     * Walks only the stored entries, skips those set back to false, and maps each remaining
     * position to its favorite id; e.g. positions 0 and 2 selected give those two items' ids. It
     * returns null rather than an empty array when nothing is selected, so callers must test for
     * null.
     */
    public Long[] getCheckedItemIds() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < mSelectedItems.size(); i++) {
            if (mSelectedItems.valueAt(i))
                ids.add(getId(mSelectedItems.keyAt(i)));
        }
        if (!ids.isEmpty()) {
            Long[] arr = new Long[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                arr[i] = ids.get(i);
            }
            return arr;
        }
        return null;
    }

    /**
     * Each supported type carries its own getFavoriteId, and any other Module gives 0; the
     * position must lie inside the data list, not on the loading row.
     */
    public long getId(int position) {
        if (mDataSet.get(position) instanceof Listing) {
            return ((Listing) mDataSet.get(position)).getFavoriteId();
        } else if (mDataSet.get(position) instanceof Classified) {
            return ((Classified) mDataSet.get(position)).getFavoriteId();
        } else if (mDataSet.get(position) instanceof Event) {
            return ((Event) mDataSet.get(position)).getFavoriteId();
        } else if (mDataSet.get(position) instanceof Article) {
            return ((Article) mDataSet.get(position)).getFavoriteId();
        }
        return 0;
    }

    @Override
    public ModuleViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case LISTING_VIEW_TYPE:
                FavoriteListingItemViewBinding favoriteListingItemViewBinding = FavoriteListingItemViewBinding.inflate(inflater, parent, false);
                return new ListingViewHolder(favoriteListingItemViewBinding);
            case CLASSIFIED_VIEW_TYPE:
                FavoriteClassifiedItemViewBinding favoriteClassifiedItemViewBinding = FavoriteClassifiedItemViewBinding.inflate(inflater, parent, false);
                return new ClassifiedViewHolder(favoriteClassifiedItemViewBinding);
            case EVENT_VIEW_TYPE:
                FavoriteEventItemViewBinding favoriteEventItemViewBinding = FavoriteEventItemViewBinding.inflate(inflater, parent, false);
                return new EventViewHolder(favoriteEventItemViewBinding);
            case ARTICLE_VIEW_TYPE:
                FavoriteArticleItemViewBinding favoriteArticleItemViewBinding = FavoriteArticleItemViewBinding.inflate(inflater, parent, false);
                return new ArticleViewHolder(favoriteArticleItemViewBinding);
            case LOADING_VIEW_TYPE:
                View loadingView = inflater.inflate(R.layout.loading_view, parent, false);
                return new LoadingViewHolder(loadingView);
            default:
                break;
        }

        // Reached only for a view type not listed in the switch.
        throw new UnknownError("Unknown view holder to view type: " + viewType);
    }

    @Override
    public void onBindViewHolder(final ModuleViewHolder<?> holder, int position) {
        // The loading row has no backing module, so it must not reach getItem, which would index
        // past the list.
        if (getItemViewType(position) == LOADING_VIEW_TYPE) {
            return;
        }

        // Holders without a binding cannot take variables and are left as inflated.
        if (holder.binding == null) {
            return;
        }

        final Module module = getItem(position);

        // Generated data binding variable ids
        if (module instanceof Listing) {
            holder.binding.setVariable(27, module);
        } else if (module instanceof Classified) {
            holder.binding.setVariable(9, module);
        } else if (module instanceof Event) {
            holder.binding.setVariable(13, module);
        } else if (module instanceof Article) {
            holder.binding.setVariable(3, module);
        }
        // The selected flag is bound on every bind, so a recycled row shows this position's
        // selection state rather than its previous one.
        holder.binding.setVariable(8, mSelectedItems.get(position));
        // Applies the variables immediately instead of on the next frame, so the row is correct
        // before it is drawn.
        holder.binding.executePendingBindings();
        // The position is read from the holder at click time, so it stays correct if rows moved
        // after binding, while module is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFavoriteItemClickListener != null) {
                    onFavoriteItemClickListener.onItemClickFavorite(holder.getAdapterPosition(), module);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onFavoriteItemClickListener != null) {
                    onFavoriteItemClickListener.onLongItemClickFavorite(holder.getAdapterPosition(), module);
                }

                // Returning true consumes the long press so it is not also handled as a click.
                return true;
            }
        });
    }

    public void addFavorites(ArrayList<Module> data) {
        mDataSet.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 4 favorites while loading gives 5 rows, the last one being the loading row.
        return mDataSet != null ? mDataSet.size() + (loading ? 1 : 0) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The loading row is the last position and appears only while loading is set.
        if ((position + 1) == getItemCount() && loading) {
            return LOADING_VIEW_TYPE;
        } else {
            final Module module = mDataSet.get(position);
            if (module instanceof Listing) {
                return LISTING_VIEW_TYPE;
            } else if (module instanceof Classified) {
                return CLASSIFIED_VIEW_TYPE;
            } else if (module instanceof Event) {
                return EVENT_VIEW_TYPE;
            } else if (module instanceof Article) {
                return ARTICLE_VIEW_TYPE;
            } else {
                // Any Module subclass outside the four supported types stops the list here.
                throw new UnknownError("Unknown type of item at " + position);
            }
        }

    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list itself, so the owner's list becomes empty too.
     */
    public void clear() {
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public Module getItem(int position) {
        return mDataSet.get(position);
    }
}
