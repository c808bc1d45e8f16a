/*
 * Shows featured events as a horizontal, snapping card list and feeds the user's last location to
 * the adapter. A LocationHelper built in onCreate is driven by the fragment's onStart, onStop and
 * permission-result callbacks, and it reports back through onLastLocation, which rebinds every
 * row. setData makes the root visible when attached and then refills the adapter. Taps open an
 * event's detail, and the more handler opens the result screen for the event module.
 */
package com.solranex.ui.home;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.FragEventsFeaturedBinding;
import com.solranex.helper.LocationHelper;
import com.solranex.model.module.Event;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.ui.widget.SnapScrollListener;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class EventFeaturedFragment extends Fragment implements LocationHelper.Callback
        , EventAdapter.OnItemClickListener {
    final EventAdapter adapter;
    private FragEventsFeaturedBinding mBinding;
    /**
     * Created in onCreate, so onStart, onStop and the permission callback must not run before it
     * exists.
     */
    LocationHelper locationHelper;

    public EventFeaturedFragment() {
        adapter = new EventAdapter();
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is passed both as the owner and as the Callback that receives
        // onLastLocation.
        locationHelper = new LocationHelper(this, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets the helper begin its location work each time the fragment becomes visible.
        locationHelper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart so the helper stops when the fragment is no longer visible.
        locationHelper.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are forwarded so the helper can continue once access is granted or
        // denied.
        locationHelper.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragEventsFeaturedBinding.inflate(inflater, container, false);
        mBinding.setHandlers(new Handlers());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays hidden until setData reveals it.
        view.setVisibility(View.GONE);

        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        int spaceWidth = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        mBinding.recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(spaceWidth));
        // The same spacing drives the gaps and the snapping, so they line up.
        mBinding.recyclerView.addOnScrollListener(new SnapScrollListener(spaceWidth));
    }

    public void setData(ArrayList<Event> data) {
        // The root is shown before the adapter is refilled. The order does not matter, because
        // both steps finish in the same call.
        if (isAdded()) {
            getView().setVisibility(View.VISIBLE);
        }

        adapter.clear();
        if (data != null) adapter.addAll(data);
    }

    @Override
    public void onLastLocation(Location location) {
        // A null location is passed through unchanged, and every row rebinds with it.
        adapter.setUserLocation(location);
    }

    @Override
    public void onItemClicked(Event data, View view) {
        // Opens the tapped event's detail with its row view.
        IntentUtil.moduleDetail(getContext(), data, view);
    }

    public class Handlers {
        public void onMoreClick(View view) {
            Intent intent = new Intent(getContext(), ResultActivity.class);
            intent.putExtra("module", "event");
            startActivity(intent);
        }
    }
}
