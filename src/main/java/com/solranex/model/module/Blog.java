package com.solranex.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A blog post: title, content, image and publish date.
 */
public class Blog extends Module {
    private long id;
    private String title;
    private String content;
    private String detailUrl;
    private String imageUrl;
    private Date publishDate;

    public Blog() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them; lists are rebuilt
     * through their element CREATOR.
     */
    protected Blog(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.detailUrl = in.readString();
        this.imageUrl = in.readString();
        long tmpPublishDate = in.readLong();
        this.publishDate = tmpPublishDate == -1 ? null : new Date(tmpPublishDate);
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.detailUrl);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.publishDate != null ? this.publishDate.getTime() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Blog> CREATOR = new Parcelable.Creator<Blog>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Blog createFromParcel(Parcel p) {
            return new Blog(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Blog[] newArray(int size) {
            return new Blog[size];
        }
    };
}
