package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * One extra field of a listing, shown as a label and its value.
 */
public class ExtraField implements Parcelable {
    private String label;
    private String value;

    public ExtraField() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected ExtraField(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<ExtraField> CREATOR = new Parcelable.Creator<ExtraField>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public ExtraField createFromParcel(Parcel p) {
            return new ExtraField(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public ExtraField[] newArray(int size) {
            return new ExtraField[size];
        }
    };
}
