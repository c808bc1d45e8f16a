/*
 * Lets the user pick categories from a tree in a dialog, one level at a time, with a breadcrumb
 * row above the list. The tree arrives serialized in the arguments and is read in onCreate. After
 * that it is changed in place: select taps toggle its flags, while choose taps and breadcrumb taps
 * both reach onCategoryChoose. onCategoryChoose moves the breadcrumb and swaps in a new
 * CategoryAdapter for that level. Done hands the whole tree, not just the picked nodes, to the
 * OnCategoryPickedListener, and Clear deselects every node before doing the same.
 */
package com.solranex.ui.search.filter.category;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.FragFilterCategoryBinding;
import com.solranex.model.result.filter.CategoryValue;
import com.solranex.ui.widget.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;

public class CategoryPickerDialog extends DialogFragment implements OnCategorySelectionListener, View.OnClickListener{

    public static final String ARG_CATEGORIES = "categories";
    private ArrayList<CategoryValue> mCategories;
    private FragFilterCategoryBinding binding;
    private BreadcrumbAdapter mBreadcrumbAdapter;
    private CategoryAdapter mCategoryAdapter;
    /**
     * Set only through setOnCategoryPickedListener; while it is null, Done and Clear just dismiss.
     */
    private OnCategoryPickedListener mListener;

    public void setOnCategoryPickedListener(OnCategoryPickedListener listener) {
        this.mListener = listener;
    }

    public static CategoryPickerDialog newInstance(ArrayList<CategoryValue> categories) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CATEGORIES, categories);
        CategoryPickerDialog fragment = new CategoryPickerDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_FilterDialog);
        // Without arguments the list stays null and the category list shows no rows.
        mCategories = (getArguments() != null) ? (ArrayList<CategoryValue>) getArguments().getSerializable(ARG_CATEGORIES) : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_filter_category, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBreadcrumbAdapter = new BreadcrumbAdapter(this);
        binding.breadcrumbView.setAdapter(mBreadcrumbAdapter);
        binding.breadcrumbView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.breadcrumbView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Pads the last breadcrumb so it can scroll to the middle, then scrolls to it.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int count = parent.getAdapter().getItemCount();
                int position = parent.getChildAdapterPosition(view);
                if (count == position + 1) {
                    // With a 1080 px wide list and a 280 px crumb, the right offset is 400 px,
                    // enough for the last crumb to sit centred.
                    outRect.right = (parent.getWidth() - view.getWidth()) / 2;
                    parent.smoothScrollToPosition(position);
                }
            }
        });
        // Opens at the top level while the breadcrumb adapter holds only its root crumb.
        mCategoryAdapter = new CategoryAdapter(mCategories, this);
        binding.categoryListView.setAdapter(mCategoryAdapter);

        binding.buttonClear.setOnClickListener(this);
        binding.buttonCancel.setOnClickListener(this);
        binding.buttonDone.setOnClickListener(this);
    }

    @Override
    public void onCategorySelected(CategoryValue category) {
        category.setSelected(!category.isSelected());
        // When the toggled category then reports isParentOfSelected, every descendant at every
        // depth is deselected.
        if (category.isParentOfSelected()) {
            deselectingDescendents(category.getChildren());
        }
        // Only the current list is rebound; the breadcrumb row is left unchanged.
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoryChoose(CategoryValue category) {
        mBreadcrumbAdapter.set(category);
        // A null category, sent by the root crumb, returns to the top-level list.
        ArrayList<CategoryValue> dataSet = category != null ? category.getChildren() : mCategories;
        // Each level gets a fresh adapter, so mCategoryAdapter always refers to the list that
        // onCategorySelected later notifies.
        mCategoryAdapter = new CategoryAdapter(dataSet, this);
        binding.categoryListView.setAdapter(mCategoryAdapter);
    }

    private void deselectingDescendents(ArrayList<CategoryValue> children) {
        for (CategoryValue child : children) {
            child.setSelected(false);
            if (child.hasChildren()) {
                // Recurses only into children that report hasChildren, so the depth follows the
                // tree.
                deselectingDescendents(child.getChildren());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than these three are ignored.
        switch (v.getId()) {
            case R.id.buttonCancel:
                onCancelClicked(v);
                break;
            case R.id.buttonClear:
                onClearClicked(v);
                break;
            case R.id.buttonDone:
                onAcceptClicked(v);
                break;
        }
    }

    public void onAcceptClicked(View button) {
        if (mListener != null) {
            mListener.onCategoryPicked(mCategories);
        }
        dismiss();
    }

    public void onCancelClicked(View button) {
        dismiss();
    }

    public void onClearClicked(View button) {
        // Deselects the whole tree from the top level down, not just the level on screen, before
        // reporting it as accepted.
        deselectingDescendents(mCategories);
        onAcceptClicked(button);
    }

    public interface OnCategoryPickedListener {

        void onCategoryPicked(ArrayList<CategoryValue> mCategories);
    }
}
