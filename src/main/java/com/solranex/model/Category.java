package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A category of a module; "children" holds its sub categories, if any.
 */
public class Category implements Parcelable {
    private String title;
    private String friendlyUrl;
    private String imageUrl;
    private ArrayList<Category> children;

    public Category() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected Category(Parcel in) {
        this.title = in.readString();
        this.friendlyUrl = in.readString();
        this.imageUrl = in.readString();
        this.children = in.createTypedArrayList(Category.CREATOR);
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.friendlyUrl);
        dest.writeString(this.imageUrl);
        dest.writeTypedList(this.children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getFriendlyUrl() {
        return friendlyUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<Category> getChildren() {
        return children;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Category createFromParcel(Parcel p) {
            return new Category(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
