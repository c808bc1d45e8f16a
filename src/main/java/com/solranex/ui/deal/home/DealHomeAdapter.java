/*
 * Feeds the deal home grid from three sources: an optional featured-category result, a growing
 * list of deals and a loading flag. Positions follow a fixed order: all categories first, then one
 * more-categories tile, then the deals, then an optional loading row. getItemCount,
 * getItemViewType and the position helpers must all agree on this order. Every setter calls
 * notifyDataSetChanged, so the grid rebinds fully on each change. Taps on bound items are resolved
 * back to a deal, a category or the tile and forwarded to the user action listener.
 */
package com.solranex.ui.deal.home;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.DealCategoryHomeItemViewBinding;
import com.solranex.databinding.DealHomeItemViewBinding;
import com.solranex.databinding.DealMoreCategoriesViewBinding;
import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Deal;

import java.util.ArrayList;

class DealHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids; TYPE_LOADING is 0 and is used only for the trailing row.
     */
    private static final int TYPE_DEAL = 1;
    private static final int TYPE_CATEGORY = 2;
    private static final int TYPE_MORE_CATEGORIES = 3;
    private static final int TYPE_LOADING = 0;

    private DealHomeContract.UserActionListener mUserActionListener;

    /**
     * Width of one grid column in pixels, used to give deal images and category tiles a 4:3
     * width-to-height ratio.
     */
    private final int colWidth;
    /**
     * Requested loading state; isLoading honours it only when deals exist.
     */
    private boolean loading = false;
    private FeaturedCategoryResult categoryResult;
    /**
     * Only ever appended to or cleared, never replaced, so the positions of existing deals stay
     * the same across pages.
     */
    private ArrayList<Deal> deals = new ArrayList<>();

    DealHomeAdapter(final int colWidth) {
        this.colWidth = colWidth;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    void setFeaturedCategoryResult(FeaturedCategoryResult categoryResult) {
        this.categoryResult = categoryResult;
        notifyDataSetChanged();
    }

    void addDeals(ArrayList<Deal> deal) {
        deals.addAll(deal);
        notifyDataSetChanged();
    }

    void removeAllDeals() {
        this.deals.clear();
        notifyDataSetChanged();
    }


    void setUserActionListener(DealHomeContract.UserActionListener mUserActionListener) {
        this.mUserActionListener = mUserActionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_LOADING:
                View view = inflater.inflate(R.layout.loading_view, parent, false);
                return new LoadingViewHolder(view);
            case TYPE_DEAL:
                return new DealViewHolder(DealHomeItemViewBinding.inflate(inflater, parent, false), colWidth);
            case TYPE_CATEGORY:
                return new CategoryViewHolder(DealCategoryHomeItemViewBinding.inflate(inflater, parent, false), colWidth);
            case TYPE_MORE_CATEGORIES:
                return new MoreCategoriesViewHolder(DealMoreCategoriesViewBinding.inflate(inflater, parent, false));
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            // Categories use the adapter position directly as their index because they fill the
            // first slots.
            Category category = getCategories().get(position);
            categoryViewHolder.binding.setCategory(category);
            categoryViewHolder.binding.executePendingBindings();
        } else if (holder instanceof DealViewHolder) {
            DealViewHolder dealViewHolder = (DealViewHolder) holder;
            // The deal index comes from getDealPosition, which skips past the categories and the
            // tile.
            Deal deal = getDeals().get(getDealPosition(position));
            dealViewHolder.binding.setDeal(deal);
            dealViewHolder.binding.executePendingBindings();
        } else if (holder instanceof MoreCategoriesViewHolder) {
            MoreCategoriesViewHolder moreCategoriesViewHolder = (MoreCategoriesViewHolder) holder;
            moreCategoriesViewHolder.binding.setHasMoreCategories(hasMoreCategory());
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // The tile spans both columns. Its height comes from one of two dimension resources,
            // depending on whether more categories exist.
            layoutParams.setFullSpan(true);
            if (!hasMoreCategory()) {
                layoutParams.height = holder.itemView.getResources()
                        .getDimensionPixelSize(R.dimen.deal_no_has_more_category_height);
            } else {
                layoutParams.height = holder.itemView.getResources()
                        .getDimensionPixelSize(R.dimen.deal_has_more_category_height);
            }
            holder.itemView.setLayoutParams(layoutParams);
        }

        // A listener is attached on every bind. The position is read at click time with
        // getAdapterPosition so it stays correct after items shift, and the view type is
        // recomputed from that position.
        if (!(holder instanceof LoadingViewHolder)) {
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (mUserActionListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        int type = getItemViewType(adapterPosition);
                        if (type == TYPE_DEAL) {
                            int position = getDealPosition(adapterPosition);
                            // -1 means no deals exist, which guards against taps arriving after
                            // the list was cleared.
                            if (position != -1) {
                                Deal deal = deals.get(position);
                                mUserActionListener.onDealClicked(deal, v);
                            }
                        } else if (type == TYPE_CATEGORY) {
                            int position = getCategoryPosition(adapterPosition);
                            if (position != -1) {
                                Category category = getCategories().get(position);
                                mUserActionListener.onSearchByCategory(category, v);
                            }
                        } else if (type == TYPE_MORE_CATEGORIES) {
                            mUserActionListener.onBrowseByCategoryClicked();
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 categories, 10 deals and loading give 3 + 1 + 10 + 1 = 15 items; with no
        // categories and no deals the count is 1, just the tile.
        int count = 0;
        count += getCategoryCount();
        count += 1; // for more categories item
        count += getDealCount();
        if (isLoading()) {
            count++;
        }
        return count;
    }

    public ArrayList<Category> getCategories() {
        // Null when no category result has been set, which getCategoryCount treats as zero.
        return categoryResult != null ? (ArrayList<Category>) categoryResult.getData() : null;
    }

    private int getCategoryCount() {
        ArrayList<Category> items = getCategories();
        return items != null ? items.size() : 0;
    }

    private boolean hasMoreCategory() {
        return categoryResult != null && categoryResult.isMoreCategories();
    }

    public ArrayList<Deal> getDeals() {
        return deals;
    }

    int getDealCount() {
        return deals != null ? deals.size() : 0;
    }


    public boolean isLoading() {
        // The loading row appears only beneath existing deals. On the first load, when the list is
        // empty, it stays hidden and does not add to the count.
        return (loading && getDealCount() > 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The loading row is always the last position. For the rest, with 3 categories, positions
        // 0 to 2 are categories, 3 is the tile and 4 onward are deals; with no categories,
        // position 0 is the tile.
        if (isLoading() && ((position + 1) == getItemCount())) {
            return TYPE_LOADING;
        }
        int categoryCount = getCategoryCount();
        if (categoryCount > 0 && position < categoryCount) {
            return TYPE_CATEGORY;
        } else if (position == categoryCount) {
            return TYPE_MORE_CATEGORIES;
        }
        int dealPosition = getDealPosition(position);
        if (dealPosition >= 0 && dealPosition < getDealCount()) {
            return TYPE_DEAL;
        }
        // Thrown when a position falls outside every range, such as a deal position when no deals
        // exist.
        throw new IllegalArgumentException("Unknown view type at position: " + position);
    }

    private int getDealPosition(int position) {
        // Subtracts the categories and the tile; e.g. with 3 categories, position 4 maps to deal
        // 0. Returns -1 when there are no deals.
        return getDealCount() < 1 ? -1 : position - getCategoryCount() - 1;
    }

    private int getCategoryPosition(int position) {
        // Returns the position unchanged when categories exist, since they start at position 0;
        // otherwise returns -1.
        return getCategoryCount() < 1 ? -1 : position;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class DealViewHolder extends RecyclerView.ViewHolder {
        final DealHomeItemViewBinding binding;

        DealViewHolder(DealHomeItemViewBinding binding, int colWidth) {
            super(binding.getRoot());
            this.binding = binding;
            ViewGroup.LayoutParams layoutParams = this.binding.imageView.getLayoutParams();
            // Height is three quarters of the column width; e.g. a 516 px column gives ceil(1548 /
            // 4) = 387 px.
            layoutParams.height = (int) Math.ceil((3D * colWidth) / 4D);
            this.binding.imageView.setLayoutParams(layoutParams);
        }
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        final DealCategoryHomeItemViewBinding binding;

        CategoryViewHolder(DealCategoryHomeItemViewBinding binding, int colWidth) {
            super(binding.getRoot());
            this.binding = binding;
            // Uses the same three-quarter height as a deal image, but sets it on the whole item
            // view.
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            layoutParams.height = (int) Math.ceil((3D * colWidth) / 4D);
            this.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Needs no sizing here, because its full span and height are set in onBindViewHolder.
     */
    private class MoreCategoriesViewHolder extends RecyclerView.ViewHolder {
        final DealMoreCategoriesViewBinding binding;

        MoreCategoriesViewHolder(DealMoreCategoriesViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
