/*
 * The owning fragment must call onStart and onStop from its own lifecycle; while started, the
 * helper holds a LocationManager registration, which onStop removes. Permission answers come in
 * through onRequestPermissionResult. Every location, whether cached or a later update, passes
 * through deliver.
 */
package com.solranex.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.solranex.DirectoryApp;

/**
 * Finds the user's location for a fragment. While the fragment is started it asks once for the
 * location permission, then reports the last known location and each later update: they become
 * DirectoryApp's last location and go to the Callback. The fragment forwards its permission
 * answers to onRequestPermissionResult.
 */
public class LocationHelper {

    /**
     * Gets each location after it has been stored in DirectoryApp; updates arrive on the main
     * looper.
     */
    public interface Callback {
        void onLastLocation(Location location);
    }

    private static final int REQUEST_LOCATION_PERMISSION = 7001;
    /**
     * Used as the minimum gap between updates, 60 * 1000 = 60000 ms, together with a minimum move
     * of 100 m.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 100;
    /**
     * Both are requested together, and hasPermission accepts either, so coarse access alone is
     * enough to start.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private final Fragment mFragment;
    private final Callback mCallback;
    /**
     * Never reset, so a denied request is not repeated on later onStart calls of this helper.
     */
    private boolean mPermissionRequested;
    private boolean mStarted;
    /**
     * Non-null only while updates are registered; startLocationUpdates checks it so it never
     * registers twice.
     */
    private LocationManager mLocationManager;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationHelper(Fragment fragment, Callback callback) {
        mFragment = fragment;
        mCallback = callback;
    }

    public void onStart() {
        mStarted = true;
        if (hasPermission()) {
            startLocationUpdates();
        } else if (!mPermissionRequested) {
            mPermissionRequested = true;
            mFragment.requestPermissions(PERMISSIONS, REQUEST_LOCATION_PERMISSION);
        }
    }

    public void onStop() {
        mStarted = false;
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
            // Clearing it lets the next onStart register again.
            mLocationManager = null;
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION_PERMISSION) return;
        // One grant among the results is enough. An empty array, as from a cancelled request,
        // starts nothing. If the fragment stopped in between, the next onStart finds the
        // permission and starts there.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                if (mStarted) startLocationUpdates();
                return;
            }
        }
    }

    private boolean hasPermission() {
        Context context = mFragment.getContext();
        // A fragment without a context counts as having no permission.
        if (context == null) return false;
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the newest last known location of the enabled providers, then listens to each of
     * them.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        Context context = mFragment.getContext();
        if (context == null || mLocationManager != null) return;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) return;

        Location best = null;
        // Only enabled providers are asked; for example, a gps fix timed 1000 and a network fix
        // timed 2000 make the network fix best.
        for (String provider : mLocationManager.getProviders(true)) {
            try {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
                // A SecurityException on one provider skips both its cached location and its
                // registration, but the loop goes on with the rest.
                mLocationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M,
                        mLocationListener, Looper.getMainLooper());
            } catch (SecurityException ignored) {
                // only coarse location is granted and this provider needs fine
            }
        }
        // If no provider has a cached location, the callback waits for the first update.
        if (best != null) {
            deliver(best);
        }
    }

    private void deliver(Location location) {
        // Stored first, so code reacting to the callback reads the same location from
        // DirectoryApp.
        DirectoryApp.getInstance().setLastLocation(location);
        mCallback.onLastLocation(location);
    }
}
