package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * One gallery picture: its image address and an optional caption.
 */
public class Picture implements Parcelable {
    private String imageUrl;
    private String caption;

    public Picture() {
    }

    /**
     * A picture with only an address, e.g. an image block of a custom page.
     */
    public Picture(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected Picture(Parcel in) {
        this.imageUrl = in.readString();
        this.caption = in.readString();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.caption);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Picture> CREATOR = new Parcelable.Creator<Picture>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Picture createFromParcel(Parcel p) {
            return new Picture(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
