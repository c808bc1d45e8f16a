package com.solranex.model.custom.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Embed information of a video: player size and HTML.
 */
public class VideoInfo implements Parcelable {
    private int width;
    private int height;
    private String html;

    public VideoInfo() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected VideoInfo(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.html = in.readString();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.html);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public VideoInfo createFromParcel(Parcel p) {
            return new VideoInfo(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
