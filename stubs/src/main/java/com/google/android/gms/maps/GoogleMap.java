// Stand-in for Google Maps' GoogleMap (not served): no map is rendered; it keeps markers, camera and the click listener, and works out the visible region.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The camera uses the Web Mercator projection on a world 256 dp wide at zoom 0, over the size of
 * the map fragment's view (256 x 256 dp while it has none). The map counts as loaded at once. A
 * tap is simulated with performMapClick.
 */
public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final double TILE_SIZE = 256.0;
    private static final double MAX_LATITUDE = 85.05112878;
    private static final int DEFAULT_VIEW_SIZE_DP = 256;

    private final SupportMapFragment mFragment;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private int mNextMarkerId;
    private Marker mInfoWindowMarker;
    private LatLng mTarget = new LatLng(0, 0);
    private float mZoom = MIN_ZOOM;
    private OnMapClickListener mOnMapClickListener;
    private OnCameraIdleListener mOnCameraIdleListener;

    GoogleMap(SupportMapFragment fragment) {
        mFragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "m" + mNextMarkerId++, options);
        mMarkers.add(marker);
        return marker;
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        mMarkers.clear();
        mInfoWindowMarker = null;
    }

    /**
     * The markers on the map, in the order they were added.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    public void setInfoWindowMarker(Marker marker) {
        mInfoWindowMarker = marker;
    }

    public Marker getInfoWindowMarker() {
        return mInfoWindowMarker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            fitBounds(update.bounds, update.padding);
        } else {
            mTarget = update.target;
            if (!Float.isNaN(update.zoom)) {
                mZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
            }
        }
        if (mOnCameraIdleListener != null) {
            mOnCameraIdleListener.onCameraIdle();
        }
    }

    /**
     * Moves at once, like moveCamera.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        double width = viewWidthDp();
        double height = viewHeightDp();
        double worldSize = worldSize(mZoom);
        double centerX = x(mTarget.longitude, worldSize);
        double centerY = y(mTarget.latitude, worldSize);
        double west = Math.max(-180.0, longitude(centerX - width / 2, worldSize));
        double east = Math.min(180.0, longitude(centerX + width / 2, worldSize));
        double north = latitude(centerY - height / 2, worldSize);
        double south = latitude(centerY + height / 2, worldSize);
        // Built directly, as LatLng would wrap an east edge of 180 to -180.
        LatLng nearLeft = new LatLng(south, west);
        LatLng nearRight = new LatLng(south, east == 180.0 ? Math.nextDown(180.0) : east);
        LatLng farLeft = new LatLng(north, west);
        LatLng farRight = new LatLng(north, nearRight.longitude);
        return new Projection(new VisibleRegion(nearLeft, nearRight, farLeft, farRight,
                new LatLngBounds(nearLeft, farRight)));
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /**
     * Nothing is drawn, so padding changes no result here.
     */
    public void setPadding(int left, int top, int right, int bottom) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    /**
     * A tap on the map at this point: the click listener is told.
     */
    public void performMapClick(LatLng latLng) {
        if (mOnMapClickListener != null) {
            mOnMapClickListener.onMapClick(latLng);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // No touch reaches a map that draws nothing, so the listener is never called.
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        // No touch reaches a map that draws nothing, so the listener is never called.
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mOnCameraIdleListener = listener;
    }

    /**
     * The map is loaded already: the callback runs on the main thread's next turn.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    /**
     * Draws the map fragment's view (blank grey when it has none) into a bitmap.
     */
    public void snapshot(SnapshotReadyCallback callback) {
        View view = mFragment.getView();
        int width = view != null ? Math.max(1, view.getWidth()) : 1;
        int height = view != null ? Math.max(1, view.getHeight()) : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        if (view != null) {
            view.draw(canvas);
        }
        callback.onSnapshotReady(bitmap);
    }

    private void fitBounds(LatLngBounds bounds, int paddingPx) {
        double density = density();
        double width = Math.max(1.0, viewWidthDp() - 2 * paddingPx / density);
        double height = Math.max(1.0, viewHeightDp() - 2 * paddingPx / density);
        double spanX = x(bounds.northeast.longitude, TILE_SIZE) - x(bounds.southwest.longitude, TILE_SIZE);
        double spanY = y(bounds.southwest.latitude, TILE_SIZE) - y(bounds.northeast.latitude, TILE_SIZE);
        double zoomX = spanX > 0 ? log2(width / spanX) : MAX_ZOOM;
        double zoomY = spanY > 0 ? log2(height / spanY) : MAX_ZOOM;
        mZoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        // The centre in projected space, so the bounds sit evenly in the view.
        double centerY = (y(bounds.southwest.latitude, TILE_SIZE) + y(bounds.northeast.latitude, TILE_SIZE)) / 2;
        mTarget = new LatLng(latitude(centerY, TILE_SIZE),
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
    }

    private double density() {
        View view = mFragment.getView();
        return (view != null ? view.getResources() : Resources.getSystem()).getDisplayMetrics().density;
    }

    private double viewWidthDp() {
        View view = mFragment.getView();
        return view != null && view.getWidth() > 0 ? view.getWidth() / density() : DEFAULT_VIEW_SIZE_DP;
    }

    private double viewHeightDp() {
        View view = mFragment.getView();
        return view != null && view.getHeight() > 0 ? view.getHeight() / density() : DEFAULT_VIEW_SIZE_DP;
    }

    private static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    private static double x(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double y(double latitude, double worldSize) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize;
    }

    private static double longitude(double x, double worldSize) {
        return x / worldSize * 360.0 - 180.0;
    }

    private static double latitude(double y, double worldSize) {
        double clamped = Math.max(0, Math.min(worldSize, y));
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * clamped / worldSize))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
