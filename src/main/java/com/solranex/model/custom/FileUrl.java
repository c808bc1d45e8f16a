package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one file address taken from the JSON key "url".
 */
public class FileUrl implements Parcelable {
    @SerializedName("url")
    private String url;

    public FileUrl() {
    }

    /**
     * Private so only CREATOR builds instances from a Parcel.
     */
    private FileUrl(Parcel in) {
        this.url = in.readString();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The url is the only field, so this single write must match the single read in the
        // constructor.
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<FileUrl> CREATOR = new Parcelable.Creator<FileUrl>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public FileUrl createFromParcel(Parcel p) {
            return new FileUrl(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public FileUrl[] newArray(int size) {
            return new FileUrl[size];
        }
    };
}
