package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;


/**
 * A point given by latitude "lat" and longitude "lng".
 */
public class Geo implements Parcelable {
    private double lat;
    private double lng;

    public Geo() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected Geo(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * A new LatLng on each call, built from lat and lng.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Geo> CREATOR = new Parcelable.Creator<Geo>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Geo createFromParcel(Parcel p) {
            return new Geo(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Geo[] newArray(int size) {
            return new Geo[size];
        }
    };
}
