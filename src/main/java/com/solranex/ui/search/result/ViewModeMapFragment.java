/*
 * Shows geolocated results as markers on a Google map, with a horizontal snapping strip of result
 * cards kept in step with the markers. The data come from a serialized list in the fragment
 * arguments, filtered to GeoLocation items with coordinates. notifyDataSetChanged draws markers
 * and pairs each with its module only after onMapReady has provided the map, then rebuilds the
 * card adapter from those pairs, so card positions follow marker order. When the strip comes to
 * rest, the centred card's marker is highlighted. Tapping a marker scrolls the strip to its card,
 * tapping the map toggles the strip, and tapping an info window opens the detail. Delayed handler
 * posts are cleared in onDestroyView.
 */
package com.solranex.ui.search.result;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.databinding.FragResultViewModeMapBinding;
import com.solranex.model.Geo;
import com.solranex.model.GeoLocation;
import com.solranex.model.module.Module;
import com.solranex.util.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Search result in map view mode
 */
public class ViewModeMapFragment extends Fragment implements ViewMode, ResultAdapter.OnResultItemClickListener, OnMapReadyCallback {

    /**
     * Zoom applied when highlighting a marker whose info window was not yet open.
     */
    public static final float DEFAULT_MARKER_ZOOM = 12;
    private static final String ARG_DATA_SET = "dataSet";
    private static final String USER_LOCATION = "userLocation";

    /**
     * Posts the delayed reattachment of the scroll listener after a programmatic scroll; cleared
     * in onDestroyView.
     */
    private final Handler handler = new Handler();
    private final SnapHelper mSnapHelper = new LinearSnapHelper();
    /**
     * Each marker paired with its module; both lookup methods scan this list linearly, and it is
     * cleared together with the map markers.
     */
    private final List<Pair<Marker, Module>> mMarkerData = new ArrayList<>();
    private FragResultViewModeMapBinding binding;
    private GoogleMap mMap;
    private ViewMode.Callback mCallback;


    @NonNull
    private RecyclerView.OnScrollListener mResultScrollListener = new RecyclerView.OnScrollListener() {
        // Previous scroll state, so the highlight fires once on each transition into idle, e.g.
        // dragging, settling, idle, and not on repeated idle reports.
        private int oldState = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE && oldState != RecyclerView.SCROLL_STATE_IDLE) {
                // The snap helper's chosen view is the card centred after snapping, so its
                // position selects the module whose marker is highlighted.
                View view = mSnapHelper.findSnapView(layoutManager);
                if (view != null) {
                    int pos = layoutManager.getPosition(view);
                    Module item = ((ResultAdapter) recyclerView.getAdapter()).getItem(pos);
                    highlightMarkerForModule(item);
                }
            }
            oldState = newState;
        }
    };

    public static ViewModeMapFragment newInstance(@NonNull ArrayList<Module> dataSet) {
        Bundle args = new Bundle(1);
        args.putSerializable(ARG_DATA_SET, dataSet);
        ViewModeMapFragment fragment = new ViewModeMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    private ArrayList<Module> getDataSet() {
        ArrayList<Module> dataSet = null;
        if (getArguments() != null)
            dataSet = (ArrayList<Module>) getArguments().getSerializable(ARG_DATA_SET);
        if (dataSet == null)
            throw new IllegalStateException("Missing data set argument");

        // Keeps only GeoLocation items with non-null coordinates; the result is copied into a new
        // ArrayList because Guava's filter returns a live view.
        Collection<Module> filtered = Collections2.filter(dataSet, new Predicate<Module>() {
            @Override
            public boolean apply(Module input) {
                return input instanceof GeoLocation && ((GeoLocation) input).getGeo() != null;
            }
        });
        return new ArrayList<>(filtered);
    }

    private Collection<GeoLocation> getGeoLocations() {
        // The cast cannot fail because getDataSet keeps only GeoLocation instances; the
        // transformed collection is a lazy view in the same order as the data set.
        return Collections2.transform(getDataSet(), new Function<Module, GeoLocation>() {
            @Nullable
            @Override
            public GeoLocation apply(Module module) {
                return (GeoLocation) module;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ViewMode.Callback)
            mCallback = (ViewMode.Callback) context;
        else
            throw new IllegalArgumentException(context.getClass().getName() + " must implements " + ViewMode.Callback.class.getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragResultViewModeMapBinding.inflate(inflater, container, false);
        binding.setHandlers(new Handlers());
        binding.recyclerView.addItemDecoration(new ResultItemDecoration(getContext()));
        binding.recyclerView.addOnScrollListener(mResultScrollListener);
        mSnapHelper.attachToRecyclerView(binding.recyclerView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later and draws the markers; until then mMap is null.
        mapFragment.getMapAsync(this);
        // No adapter is set yet on the first view creation, so this call does nothing until
        // notifyDataSetChanged sets one.
        setUserLocation();
    }

    @Override
    public void onDestroyView() {
        // Drops pending delayed runnables so none touches the binding after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void notifyDataSetChanged() {
        Collection<GeoLocation> data = getGeoLocations();
        // Markers need the map and a context for their icons, so before onMapReady only the card
        // adapter is rebuilt, from an empty pair list on the first call.
        if (mMap != null && isAdded()) {
            // Old markers and old pairs are cleared together so marker-to-module lookups never see
            // stale markers.
            mMap.clear();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            mMarkerData.clear();
            for (GeoLocation geoLocation : data) {
                Geo geo = geoLocation.getGeo();
                Marker marker = mMap.addMarker(new MarkerOptions()
                        .icon(Util.createCustomMarker(getContext(), geoLocation))
                        .title(geoLocation.getTitle())
                        .position(geo.getLatLng()));
                mMarkerData.add(new Pair<>(marker, (Module) geoLocation));
                builder.include(marker.getPosition());
            }
            // The camera is fitted to all markers with 200 px padding, and this is skipped when
            // there are no markers to bound.
            if (!mMarkerData.isEmpty()) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            }

            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    Module data = findModuleForMarker(marker);
                    // Index -1 because an info window click has no card position.
                    if (data != null)
                        mCallback.onClickResultItem(binding.getRoot(), data, -1);
                }
            });
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    showModuleInListForMarker(marker);
                    // Returning false keeps the map's default marker behaviour of opening the info
                    // window and moving the camera.
                    return false;
                }
            });
            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    Log.d("MAP", "onCameraIdle:");
                }
            });
            // The bottom padding equal to the card strip's height keeps map controls and the
            // camera framing clear of the cards.
            mMap.setPadding(0, 0, 0, binding.recyclerView.getHeight());
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    toggleResultList();
                }
            });
        }
        Collection<Module> list = Collections2.transform(mMarkerData, new Function<Pair<Marker, Module>, Module>() {
            @Nullable
            @Override
            public Module apply(Pair<Marker, Module> markerModulePair) {
                return markerModulePair.second;
            }
        });
        // The cards are built from the pairs rather than the raw data, so card i shows the module
        // of marker i.
        ResultAdapter adapter = new ResultAdapter(new ArrayList<>(list));
        adapter.setOnResultItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        setUserLocation();
    }

    private void toggleResultList() {
        // A visible strip slides out and the map padding drops to zero; a hidden one is shown
        // again only when there are markers for it to list.
        if (binding.recyclerView.getVisibility() == View.VISIBLE) {
            if (getContext() != null) {
                Animation slideToBottom = AnimationUtils.loadAnimation(getContext(), R.anim.slide_to_bottom);
                binding.recyclerView.startAnimation(slideToBottom);
            }
            binding.recyclerView.setVisibility(View.GONE);
            mMap.setPadding(0, 0, 0, 0);
        } else if (!mMarkerData.isEmpty()) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            Animation slideFromBottom = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_bottom);
            binding.recyclerView.startAnimation(slideFromBottom);
            mMap.setPadding(0, 0, 0, binding.recyclerView.getHeight());
        }
    }

    VisibleRegion getMapVisibleRegion() {
        // Null until onMapReady has provided the map.
        return mMap != null ? mMap.getProjection().getVisibleRegion() : null;
    }

    @Override
    public void showProgressIndicator(boolean show) {
        binding.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Throwable t) {
        binding.messageView.setVisibility(View.VISIBLE);
        binding.message.setText(R.string.something_wrong);
    }

    @Override
    public void showEmpty(boolean show) {
        // Shares messageView with showError, and the Handlers dismiss action hides it.
        binding.messageView.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.message.setText(R.string.no_results_found_in_this_area);
    }

    @Override
    public void setUserLocation() {
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        if (adapter instanceof ResultAdapter) {
            ((ResultAdapter) adapter).setUserLocation(DirectoryApp.getInstance().getLastLocation());
        }
    }

    @Override
    public void onResultItemClicked(int i, Module item, View sharedView) {
        mCallback.onClickResultItem(sharedView, item, i);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap != null) {
            mMap = googleMap;
            // The location button is enabled before markers are drawn, and notifyDataSetChanged is
            // called again now that mMap is set.
            enableMyLocationButton();
            notifyDataSetChanged();
        }
    }

    private void enableMyLocationButton() {
        // Either fine or coarse location permission is enough; with neither, the my-location layer
        // stays off.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // No location permission granted
            return;
        }
        mMap.setMyLocationEnabled(true);

    }

    private void highlightMarkerForModule(Module m) {
        Marker marker = findMarkerFormModule(m);
        if (marker != null) {
            // If the info window is already open the camera only pans; otherwise it opens the
            // window and zooms to DEFAULT_MARKER_ZOOM.
            if (marker.isInfoWindowShown())
                mMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            else {
                marker.showInfoWindow();
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), DEFAULT_MARKER_ZOOM));
            }
        }
    }

    private void showModuleInListForMarker(Marker marker) {
        Module module = findModuleForMarker(marker);
        if (module != null) {
            // getDataSet() has the same order used to build the pairs and the card adapter, so
            // this index is the card's position.
            final int index = getDataSet().indexOf(module);
            if (index != -1) {
                // Detached during the programmatic scroll so that coming to rest does not
                // re-highlight and move the camera; it is reattached 500 ms after the scroller
                // stops, and the strip is then shown if it was hidden.
                binding.recyclerView.removeOnScrollListener(mResultScrollListener);
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onStop() {
                        super.onStop();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.recyclerView.addOnScrollListener(mResultScrollListener);
                                if (binding.recyclerView.getVisibility() != View.VISIBLE) {
                                    toggleResultList();
                                }
                            }
                        }, 500);
                    }
                };
                linearSmoothScroller.setTargetPosition(index);
                binding.recyclerView.getLayoutManager().startSmoothScroll(linearSmoothScroller);
            }
        }
    }

    @Nullable
    private Marker findMarkerFormModule(@NonNull Module item) {
        Marker marker = null;
        for (Pair<Marker, Module> p : mMarkerData) {
            // Matches with Module.equals and returns the first marker found, or null.
            if (p.second.equals(item)) {
                marker = p.first;
                break;
            }
        }
        return marker;
    }

    @Nullable
    private Module findModuleForMarker(@NonNull Marker marker) {
        Module module = null;
        for (Pair<Marker, Module> p : mMarkerData) {
            // Markers are matched by id.
            if (marker.getId().equals(p.first.getId())) {
                module = p.second;
                break;
            }
        }
        return module;
    }

    /**
     * Set on the layout binding in onCreateView; its dismiss action hides the message view.
     */
    public class Handlers {
        public void onClickEmptyDialogDismiss() {
            binding.messageView.setVisibility(View.GONE);
        }
    }

    private static class ResultItemDecoration extends RecyclerView.ItemDecoration {

        private final int size;
        private final int cardWidth;

        ResultItemDecoration(Context context) {
            this.size = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
            // Each card is fixed at 80% of the screen width, rounded up, e.g. 1080 px gives 864
            // and 1081 px gives 865, so part of the next card stays visible.
            this.cardWidth = (int) Math.ceil(0.8 * context.getResources().getDisplayMetrics().widthPixels);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getLayoutManager().getPosition(view);
            // Only the first card gets a left offset, so each gap between cards is one size.
            if (position == 0) {
                outRect.left = size;
            }
            outRect.right = size;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.width = cardWidth;
            view.setLayoutParams(params);
        }
    }
}
