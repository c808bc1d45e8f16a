package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Text of a heading, list, or text block (markdown).
 */
public class Text implements Parcelable {
    private String text;

    public Text() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected Text(Parcel in) {
        this.text = in.readString();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getText() {
        return text;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Text> CREATOR = new Parcelable.Creator<Text>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Text createFromParcel(Parcel p) {
            return new Text(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Text[] newArray(int size) {
            return new Text[size];
        }
    };
}
