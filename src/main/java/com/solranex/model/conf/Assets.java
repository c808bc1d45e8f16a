package com.solranex.model.conf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "previewer" part of the config; the app reads nothing from it.
 */
public class Assets implements Parcelable {
    public Assets() {
    }

    /**
     * Nothing is written, so nothing is read.
     */
    protected Assets(Parcel in) {
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Assets> CREATOR = new Parcelable.Creator<Assets>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Assets createFromParcel(Parcel p) {
            return new Assets(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Assets[] newArray(int size) {
            return new Assets[size];
        }
    };
}
