package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A quote block: its text and whom it cites.
 */
public class Quote implements Parcelable {
    private String text;
    private String cite;

    public Quote() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected Quote(Parcel in) {
        this.text = in.readString();
        this.cite = in.readString();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.cite);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getText() {
        return text;
    }

    public String getCite() {
        return cite;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Quote> CREATOR = new Parcelable.Creator<Quote>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Quote createFromParcel(Parcel p) {
            return new Quote(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Quote[] newArray(int size) {
            return new Quote[size];
        }
    };
}
