/*
 * Shows the home screen's featured listings: one main listing with a valid image URL, and a
 * horizontal snapping carousel of the rest. The root stays hidden until setData runs while the
 * fragment is added. setData splits the list, binds the main item, refills the adapter and hides
 * the carousel when it is empty. Tapping the main item or a carousel card opens the listing detail
 * screen, and the more button opens the results screen.
 */
package com.solranex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.solranex.R;
import com.solranex.databinding.FragListingsFeaturedBinding;
import com.solranex.model.module.Listing;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.ui.widget.SnapScrollListener;
import com.solranex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ListingFeaturedFragment extends Fragment implements OnFeaturedListingClickListener, View.OnClickListener {

    /**
     * Created with the fragment, so the same adapter is attached again whenever the view is
     * re-created in onViewCreated.
     */
    private final ListingAdapter adapter = new ListingAdapter(this);
    private FragListingsFeaturedBinding binding;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragListingsFeaturedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until setData delivers listings.
        view.setVisibility(View.GONE);

        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        // One spacing value is passed to both the snap listener and the item decoration.
        final int spacePx = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        binding.recyclerView.addOnScrollListener(new SnapScrollListener(spacePx));
        binding.recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(spacePx));

        binding.more.setOnClickListener(this);
    }

    public void setData(ArrayList<Listing> data) {

        // Only the visibility change is guarded; the rest of the method uses binding, so the view
        // must already exist.
        if (isAdded()) {
            binding.getRoot().setVisibility(View.VISIBLE);
        }

        Listing mainItem = null;
        final List<Listing> restItems = new ArrayList<>();

        // the first listing with a valid image becomes the main item; a section the server left
        // out counts as empty
        if (data == null) data = new ArrayList<>();
        for (Listing listing : data) {

            // Example: for listings A (no valid URL), B (valid) and C (valid), B becomes the main
            // item and A and C go to the carousel in that order.
            if (mainItem == null && URLUtil.isValidUrl(listing.getImageUrl())) {
                mainItem = listing;
            } else {
                restItems.add(listing);
            }

        }

        // Null when no listing has a valid image URL.
        binding.setListing(mainItem);

        // A final copy is needed because the anonymous listener cannot capture the reassigned
        // local.
        final Listing finalMainItem = mainItem;
        binding.mainListing.listingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(finalMainItem, v);
            }
        });

        // Clearing before adding makes repeated calls replace the carousel rather than append to
        // it.
        adapter.clear();
        adapter.addAll(restItems);

        binding.recyclerView.setVisibility(restItems.isEmpty() ? View.GONE : View.VISIBLE);

    }

    private void openDetail(Listing listing, View v) {
        final Intent intent = new Intent(getContext(), ListingDetailActivity.class);
        intent.putExtra(ListingDetailActivity.EXTRA_LISTING, listing);
        Util.startSecondLevelActivity(getActivity(), v, intent);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), ResultActivity.class);
        intent.putExtra("module", "listing");
        startActivity(intent);
    }

    @Override
    public void onFeaturedListingClicked(Listing listing, View view) {
        openDetail(listing, view);
    }
}
