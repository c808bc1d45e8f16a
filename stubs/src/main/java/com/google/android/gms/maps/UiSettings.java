// Stand-in for Google Maps' UiSettings (not served): no map is drawn, so the settings are only kept.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mMapToolbarEnabled = true;
    private boolean mAllGesturesEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mMapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mMapToolbarEnabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        mAllGesturesEnabled = enabled;
    }

    public boolean isAllGesturesEnabled() {
        return mAllGesturesEnabled;
    }
}
