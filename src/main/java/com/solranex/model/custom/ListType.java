package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * List block whose items are Text; AbstractType does the Parcel reading.
 */
public class ListType extends AbstractType<Text> {
    public ListType() {
    }

    /**
     * Text.class tells the parent which item type to rebuild from the Parcel.
     */
    private ListType(Parcel in) {
        super(in, Text.class);
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<ListType> CREATOR = new Parcelable.Creator<ListType>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public ListType createFromParcel(Parcel p) {
            return new ListType(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public ListType[] newArray(int size) {
            return new ListType[size];
        }
    };
}
