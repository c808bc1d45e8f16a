/*
 * A dialog for browsing a tree of locations, marking some as selected, and returning the tree. The
 * top-level list comes in as a serialized argument. Both adapters report to one shared
 * selectionListener. Its onLocationChoose moves the breadcrumb and swaps the list to that
 * location's children, and its onLocationSelected prunes selections elsewhere in the tree.
 * Selection state lives in the location objects and is changed in place. Accept hands the same
 * top-level list to the picked listener, clear deselects everything and then accepts, and cancel
 * only dismisses.
 */
package com.solranex.ui.search.filter.location;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.FragFilterLocationBinding;
import com.solranex.model.result.filter.LocationValue;
import com.solranex.ui.widget.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;

public class LocationPickerDialog extends DialogFragment implements View.OnClickListener {
    @SuppressWarnings("unused")

    private static final String TAG = "LocationPickerDialog";
    private static final String ARG_VALUES = "values";

    private FragFilterLocationBinding binding;
    private BreadcrumbAdapter mBreadcrumbAdapter;
    private LocationAdapter mLocationAdapter;

    private OnLocationsPickedListener mListener;
    /**
     * Top level of the tree, read in onCreate; null when the dialog was created without arguments.
     */
    private ArrayList<LocationValue> mLocations;

    private OnLocationSelectionListener selectionListener = new OnLocationSelectionListener() {
        @Override
        public void onLocationSelected(LocationValue value) {
            changeSelection(value);
        }

        @Override
        public void onLocationChoose(LocationValue value) {
            // Null comes from the breadcrumb's leading item: the path is emptied and the top level
            // is shown again.
            if (value == null) {
                mBreadcrumbAdapter.removeAllLocations();
                mLocationAdapter.setDataset(mLocations);
            } else {
                mBreadcrumbAdapter.set(value);
                // The list always shows the children of the location last chosen, matching the
                // breadcrumb's last item.
                mLocationAdapter.setDataset(value.getChildren());
            }
        }
    };

    /**
     * The list is stored as a Serializable argument, which onCreate reads back into mLocations.
     */
    public static LocationPickerDialog newInstance(ArrayList<LocationValue> list) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_VALUES, list);

        LocationPickerDialog fragment = new LocationPickerDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_FilterDialog);
        // Must run before onViewCreated, which builds the list adapter from mLocations.
        mLocations = getArguments() != null ? (ArrayList<LocationValue>) getArguments().getSerializable(ARG_VALUES) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_filter_location, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Init locations breadcrumb
        mBreadcrumbAdapter = new BreadcrumbAdapter(selectionListener);

        binding.breadcrumbView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.breadcrumbView.setAdapter(mBreadcrumbAdapter);

        // Scrolls to the far right of the location breadcrumb when item added.
        binding.breadcrumbView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the last breadcrumb gets a right offset of half the width left over, so it
                // can scroll into view. For example, a 1000 px parent and a 200 px item give a 400
                // px offset. The scroll is then started toward that item.
                int count = parent.getAdapter().getItemCount();
                int position = parent.getChildAdapterPosition(view);

                if (count == position + 1) {
                    outRect.right = (parent.getWidth() - view.getWidth()) / 2;
                    parent.smoothScrollToPosition(position);
                }
            }
        });

        // Init locations recyclerview
        mLocationAdapter = new LocationAdapter(mLocations, selectionListener);
        binding.locationsView.setAdapter(mLocationAdapter);

        // Init button listeners
        binding.buttonClear.setOnClickListener(this);
        binding.buttonCancel.setOnClickListener(this);
        binding.buttonAccept.setOnClickListener(this);

        // Open the breadcrumb at the currently selected location
        if (mLocations != null)
            startSelectedTitle(mLocations);
    }

    /**
     * Descends one level at a time along the first location marked isParentOfSelected, pushing
     * each onto the breadcrumb and showing its children. For example, A is parent of the selection
     * and its child B is too: the breadcrumb becomes [A, B] and the list shows B's children. Stops
     * when a level has no such location.
     */
    private void startSelectedTitle(ArrayList<LocationValue> locations) {
        for (LocationValue location : locations) {
            if (location.isParentOfSelected()) {
                mBreadcrumbAdapter.set(location);
                mLocationAdapter.setDataset(location.getChildren());
                startSelectedTitle(location.getChildren());
                break;
            }
        }
    }

    /**
     * Clears the item and, depth first, its whole subtree.
     */
    private void deselectingRecursively(LocationValue item) {
        item.setSelected(false);

        // If has children, recursive.
        if (item.hasChildren())
            for (LocationValue value : item.getChildren()) {
                deselectingRecursively(value);
            }
    }

    /**
     * Clears root unless root is chosen, chosen is not selected, or root is both father and
     * grandfather of chosen. Then recurses into root's children under the rule below.
     */
    private void deselectingRecursivelyExceptSiblings(LocationValue root, LocationValue chosen) {
        if (!root.equals(chosen) &&
                chosen.isSelected() &&
                (!root.isFatherOf(chosen) ||
                !root.isGrandFatherOf(chosen)))
            root.setSelected(false);

        // Enters children recursively, unless root is the direct father of chosen and has no grandchildren.
        if (!root.isFatherOf(chosen) || root.isGrandFather())
            if (root.hasChildren())
                for (LocationValue value : root.getChildren()) {
                    deselectingRecursivelyExceptSiblings(value, chosen);
                }
    }

    private void changeSelection(LocationValue chosen) {
        // Runs the pruning over every top-level location, since the chosen one may sit under any
        // of them.
        for (LocationValue root : mLocations) {
            deselectingRecursivelyExceptSiblings(root, chosen);
        }

        // Only the visible list is refreshed; the breadcrumb shows no selection state.
        mLocationAdapter.notifyDataSetChanged();
    }

    public void setOnLocationsPickedListener(OnLocationsPickedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonClear:
                onClearClick(v);
                break;
            case R.id.buttonCancel:
                onCancelClick(v);
                break;
            case R.id.buttonAccept:
                onAcceptClick(v);
                break;
        }
    }

    /**
     * Does not notify the picked listener. Selection changes already written into the locations
     * are not undone here.
     */
    public void onCancelClick(View view) {
        dismiss();
    }

    public void onClearClick(View view) {
        // Throws a NullPointerException if the dialog had no arguments, since mLocations is then
        // null.
        for (LocationValue root : mLocations) {
            deselectingRecursively(root);
        }

        // Clearing also accepts, so the listener receives the fully deselected tree and the dialog
        // closes.
        onAcceptClick(view);
    }

    public void onAcceptClick(View view) {
        if (mListener != null) {
            // Passes the same list the dialog changed in place, not a copy.
            mListener.onLocationsPicked(mLocations);
        }
        dismiss();
    }

    public interface OnLocationsPickedListener {
        void onLocationsPicked(ArrayList<LocationValue> location);
    }
}
