package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * A badge shown on a listing: icon address and name.
 */
public class Badge implements Parcelable {
    private String icon;
    private String name;

    public Badge() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected Badge(Parcel in) {
        this.icon = in.readString();
        this.name = in.readString();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Badge> CREATOR = new Parcelable.Creator<Badge>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Badge createFromParcel(Parcel p) {
            return new Badge(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };
}
