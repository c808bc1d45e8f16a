package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Heading block whose items are Text; reading is done by AbstractType using Text.class.
 */
public class HeadingType extends AbstractType<Text> implements Parcelable {
    public HeadingType() {
    }

    /**
     * Passing Text.class lets the parent rebuild items of the right type from the Parcel.
     */
    private HeadingType(Parcel in) {
        super(in, Text.class);
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<HeadingType> CREATOR = new Parcelable.Creator<HeadingType>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public HeadingType createFromParcel(Parcel p) {
            return new HeadingType(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public HeadingType[] newArray(int size) {
            return new HeadingType[size];
        }
    };
}
