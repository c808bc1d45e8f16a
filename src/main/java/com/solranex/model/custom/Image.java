package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image block: its file address.
 */
public class Image implements Parcelable {
    private FileUrl file;

    public Image() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected Image(Parcel in) {
        this.file = in.readParcelable(FileUrl.class.getClassLoader());
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.file, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FileUrl getFile() {
        return file;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Image createFromParcel(Parcel p) {
            return new Image(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
