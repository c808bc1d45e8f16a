package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * The code a user got when redeeming a deal.
 */
public class Redeem implements Parcelable {
    private String code;

    public Redeem() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected Redeem(Parcel in) {
        this.code = in.readString();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Redeem> CREATOR = new Parcelable.Creator<Redeem>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Redeem createFromParcel(Parcel p) {
            return new Redeem(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Redeem[] newArray(int size) {
            return new Redeem[size];
        }
    };
}
