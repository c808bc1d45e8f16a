package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.model.custom.video.VideoInfo;

/**
 * A video block: the source ("youtube", "vimeo", ...), the video id there and, when the
 * API sends it, embed information.
 */
public class Video implements Parcelable {
    private String source;
    private String remoteId;
    private VideoInfo videoInfo;

    public Video() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected Video(Parcel in) {
        this.source = in.readString();
        this.remoteId = in.readString();
        this.videoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.source);
        dest.writeString(this.remoteId);
        dest.writeParcelable(this.videoInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSource() {
        return source;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Video createFromParcel(Parcel p) {
            return new Video(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
