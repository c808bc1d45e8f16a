package com.solranex.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.model.Geo;
import com.solranex.model.GeoLocation;
import com.solranex.model.Redeem;

import java.util.Date;

/**
 * A deal offered by a listing: values, discount, amount left, end date and the code when
 * redeemed. It has no place of its own; its listing gives it one.
 */
public class Deal extends Module implements GeoLocation {
    private long id;
    private String title;
    private String name;
    private String imageUrl;
    private String description;
    private String longDescription;
    private String conditions;
    private String detailUrl;
    private Date endDate;
    private double dealValue;
    private double realValue;
    private int discount;
    private int amount;
    private Listing listing;
    private Redeem redeem;

    public Deal() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them; lists are rebuilt
     * through their element CREATOR.
     */
    protected Deal(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.description = in.readString();
        this.longDescription = in.readString();
        this.conditions = in.readString();
        this.detailUrl = in.readString();
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        this.dealValue = in.readDouble();
        this.realValue = in.readDouble();
        this.discount = in.readInt();
        this.amount = in.readInt();
        this.listing = in.readParcelable(Listing.class.getClassLoader());
        this.redeem = in.readParcelable(Redeem.class.getClassLoader());
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.description);
        dest.writeString(this.longDescription);
        dest.writeString(this.conditions);
        dest.writeString(this.detailUrl);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
        dest.writeDouble(this.dealValue);
        dest.writeDouble(this.realValue);
        dest.writeInt(this.discount);
        dest.writeInt(this.amount);
        dest.writeParcelable(this.listing, flags);
        dest.writeParcelable(this.redeem, flags);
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

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getConditions() {
        return conditions;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public Date getEndDate() {
        return endDate;
    }

    public double getDealValue() {
        return dealValue;
    }

    public double getRealValue() {
        return realValue;
    }

    public int getDiscount() {
        return discount;
    }

    public int getAmount() {
        return amount;
    }

    public Listing getListing() {
        return listing;
    }

    public Redeem getRedeem() {
        return redeem;
    }

    /**
     * The listing's geo, or null without a listing.
     */
    @Override
    public Geo getGeo() {
        return listing != null ? listing.getGeo() : null;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Deal> CREATOR = new Parcelable.Creator<Deal>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Deal createFromParcel(Parcel p) {
            return new Deal(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Deal[] newArray(int size) {
            return new Deal[size];
        }
    };
}
