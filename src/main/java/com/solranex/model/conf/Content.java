/*
 * Holds currency, distance unit and date format strings plus a nested ConfReview. Gson reads it
 * from JSON, and Config parcels it as one of its fields.
 */
package com.solranex.model.conf;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Content implements Parcelable {
    private String currency;
    @SerializedName("distanceUnity")
    private String distanceUnity;
    private String dateFormat;
    /**
     * writeParcelable records the class of this nested object, so readParcelable can find
     * ConfReview.CREATOR through the class loader given in the constructor.
     */
    private ConfReview reviews;

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this.distanceUnity);
        dest.writeString(this.dateFormat);
        dest.writeParcelable(this.reviews, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDistanceUnity() {
        return distanceUnity;
    }

    public void setDistanceUnity(String distanceUnity) {
        this.distanceUnity = distanceUnity;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public ConfReview getReviews() {
        return reviews;
    }

    public void setReviews(ConfReview reviews) {
        this.reviews = reviews;
    }

    public Content() {
    }

    /**
     * Reads the three strings in write order before the nested object. A null string or null
     * reviews comes back as null.
     */
    protected Content(Parcel in) {
        this.currency = in.readString();
        this.distanceUnity = in.readString();
        this.dateFormat = in.readString();
        this.reviews = in.readParcelable(ConfReview.class.getClassLoader());
    }

    /**
     * Parcel and parent objects such as Config look up this field to rebuild instances, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
