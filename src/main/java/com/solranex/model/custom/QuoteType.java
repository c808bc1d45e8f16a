package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Quote block whose items are Quote; AbstractType does the Parcel reading.
 */
public class QuoteType extends AbstractType<Quote> {
    public QuoteType() {
    }

    /**
     * Quote.class tells the parent which item type to rebuild from the Parcel.
     */
    private QuoteType(Parcel in) {
        super(in, Quote.class);
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<QuoteType> CREATOR = new Parcelable.Creator<QuoteType>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public QuoteType createFromParcel(Parcel p) {
            return new QuoteType(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public QuoteType[] newArray(int size) {
            return new QuoteType[size];
        }
    };
}
