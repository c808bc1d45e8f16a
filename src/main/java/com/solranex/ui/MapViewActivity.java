/*
 * Screen that shows one location on a Google map, with its title, address and image bound into the
 * layout. open packs a GeoLocation and a theme into an intent. onCreate checks the extra, reads
 * display fields from the concrete module type and requests the map. onMapReady then places a
 * marker at the stored coordinates. mModule and mGeoLocation are set in onCreate and read in
 * onMapReady, which is only requested after both are set.
 */
package com.solranex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.databinding.ActMapViewBinding;
import com.solranex.model.About;
import com.solranex.model.GeoLocation;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.util.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapViewActivity
        extends AppCompatActivity
        implements OnMapReadyCallback {

    public static final String EXTRA_MODULE = "module";
    public static final String EXTRA_THEME = "theme";

    private Parcelable mModule;
    private GeoLocation mGeoLocation;

    public static void open(Activity activity, GeoLocation data, @StyleRes int theme) {
        Intent intent = new Intent(activity, MapViewActivity.class);
        // The cast means the GeoLocation passed in must also be Parcelable, otherwise a
        // ClassCastException is thrown.
        intent.putExtra(EXTRA_MODULE, (Parcelable) data);
        intent.putExtra(EXTRA_THEME, theme);
        Util.startThirdLevelActivity(activity, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, -1);
        if (theme != -1) {
            setTheme(theme);
        }

        super.onCreate(savedInstanceState);
        ActMapViewBinding binding = DataBindingUtil.setContentView(this, R.layout.act_map_view);

        setSupportActionBar(binding.toolbar);

        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mModule = getIntent().getParcelableExtra(EXTRA_MODULE);
        // A missing extra also fails the instanceof test; the activity finishes before the map is
        // requested, so onMapReady never sees null fields.
        if (!(mModule instanceof GeoLocation)) {
            finish();
            return;
        }

        mGeoLocation = (GeoLocation) mModule;

        String title, address, imageUrl;

        if (mModule instanceof Listing) {
            title = ((Listing) mModule).getTitle();
            address = ((Listing) mModule).getAddress();
            imageUrl = ((Listing) mModule).getImageUrl();
        } else if (mModule instanceof Classified) {
            title = ((Classified) mModule).getTitle();
            address = ((Classified) mModule).getAddress();
            imageUrl = ((Classified) mModule).getImageUrl();
        } else if (mModule instanceof Event) {
            title = ((Event) mModule).getTitle();
            address = ((Event) mModule).getAddress();
            imageUrl = ((Event) mModule).getImageUrl();
        } else if (mModule instanceof Deal) {
            title = ((Deal) mModule).getTitle();
            // A deal takes its address from the listing it belongs to.
            address = ((Deal) mModule).getListing().getAddress();
            imageUrl = ((Deal) mModule).getImageUrl();
        } else {
            // Any other GeoLocation is cast to About, so a module of a type not listed here throws
            // ClassCastException; for About the title is the app name and the image is the cover.
            title = getString(R.string.app_name);
            address = ((About) mModule).getAddress();
            imageUrl = ((About) mModule).getCover();
        }

        setTitle(title);
        binding.setAddress(address);
        binding.setImageUrl(imageUrl);
        binding.setGeo(mGeoLocation.getGeo());
        binding.setUserLocation(DirectoryApp.getInstance().getLastLocation());


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs once the map has loaded, after onCreate has set both fields.
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The my-location layer needs either fine or coarse location permission; enabling it
        // without either one throws SecurityException.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
        LatLng latLng = mGeoLocation.getGeo().getLatLng();

        // The marker icon is built from the whole module, while the marker title comes from the
        // GeoLocation view of it.
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .icon(Util.createCustomMarker(this, mModule))
                .position(latLng)
                .title(mGeoLocation.getTitle()));
        // Opens the info window at once instead of waiting for a tap.
        marker.showInfoWindow();

        // Centres on the point at zoom level 15 without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        // A bottom padding of result_image_height pixels moves the map controls and the visible
        // area up by that amount.
        googleMap.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.result_image_height));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up behaves like back, ending in finish with the slide animation.
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
