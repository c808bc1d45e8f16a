package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Image block whose items are Image; AbstractType does the Parcel reading.
 */
public class ImageType extends AbstractType<Image> {
    public ImageType() {
    }

    /**
     * Image.class tells the parent which item type to rebuild from the Parcel.
     */
    private ImageType(Parcel in) {
        super(in, Image.class);
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<ImageType> CREATOR = new Parcelable.Creator<ImageType>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public ImageType createFromParcel(Parcel p) {
            return new ImageType(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public ImageType[] newArray(int size) {
            return new ImageType[size];
        }
    };
}
