package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Text block whose items are Text; AbstractType does the Parcel reading.
 */
public class TextType extends AbstractType<Text> {
    public TextType() {
    }

    /**
     * Text.class tells the parent which item type to rebuild from the Parcel.
     */
    private TextType(Parcel in) {
        super(in, Text.class);
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<TextType> CREATOR = new Parcelable.Creator<TextType>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public TextType createFromParcel(Parcel p) {
            return new TextType(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public TextType[] newArray(int size) {
            return new TextType[size];
        }
    };
}
