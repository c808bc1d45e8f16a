package com.solranex.model.conf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One drawer menu option from the config: its type, label, icon address and, for custom
 * pages, the page id.
 */
public class Menu implements Parcelable {
    private long id;
    private String type;
    private String label;
    private String icon;

    public Menu() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected Menu(Parcel in) {
        this.id = in.readLong();
        this.type = in.readString();
        this.label = in.readString();
        this.icon = in.readString();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.type);
        dest.writeString(this.label);
        dest.writeString(this.icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Menu> CREATOR = new Parcelable.Creator<Menu>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Menu createFromParcel(Parcel p) {
            return new Menu(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };
}
