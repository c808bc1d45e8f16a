package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video block whose items are Video; AbstractType does the Parcel reading.
 */
public class VideoType extends AbstractType<Video> {
    public VideoType() {
    }

    /**
     * Video.class tells the parent which item type to rebuild from the Parcel.
     */
    private VideoType(Parcel in) {
        super(in, Video.class);
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<VideoType> CREATOR = new Parcelable.Creator<VideoType>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public VideoType createFromParcel(Parcel p) {
            return new VideoType(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public VideoType[] newArray(int size) {
            return new VideoType[size];
        }
    };
}
