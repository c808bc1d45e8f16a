/*
 * Carries one classified ad and moves it between Android components as a Parcelable: writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order. Nested objects and lists are each rebuilt by their own Parcelable
 * code. Unlike Deal, which borrows its listing's location, it stores its own geo for GeoLocation,
 * and its favorite status is held in favoriteId alone.
 */
package com.solranex.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.model.Category;
import com.solranex.model.Favoritable;
import com.solranex.model.Geo;
import com.solranex.model.GeoLocation;
import com.solranex.model.Picture;

import java.util.ArrayList;

/**
 * A classified ad: contact data, price, place, gallery and the listing that offers it.
 */
public class Classified extends Module implements Favoritable, GeoLocation {
    private long id;
    private String title;
    private String summary;
    private String description;
    private String address;
    private String imageUrl;
    private String phone;
    private String fax;
    private String email;
    private String url;
    private String contactName;
    private String detailUrl;
    /**
     * Boxed, so an ad without a price can hold null instead of 0.0.
     */
    private Double price;
    private Geo geo;
    private ArrayList<Picture> gallery;
    private ArrayList<Category> categories;
    /**
     * The listing offering this ad, parceled whole inside it, so its fields travel with the ad.
     */
    private Listing listing;
    private String attachmentFile;
    private String attachmentCaption;
    private String videoSnippet;
    private String videoDescription;
    private long favoriteId;

    public Classified() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them; lists are rebuilt
     * through their element CREATOR.
     */
    protected Classified(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.summary = in.readString();
        this.description = in.readString();
        this.address = in.readString();
        this.imageUrl = in.readString();
        this.phone = in.readString();
        this.fax = in.readString();
        this.email = in.readString();
        this.url = in.readString();
        this.contactName = in.readString();
        this.detailUrl = in.readString();
        // readValue returns Object, hence the cast; writeValue tags the value's type, so a null
        // price comes back as null and a price such as 250.0 comes back as a Double of 250.0.
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        // writeParcelable writes a null marker for a null geo or listing and it is read back as
        // null, so both may be absent after the trip.
        this.geo = in.readParcelable(Geo.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so callers of getGallery
        // and getCategories must allow null.
        this.gallery = in.createTypedArrayList(Picture.CREATOR);
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.listing = in.readParcelable(Listing.class.getClassLoader());
        this.attachmentFile = in.readString();
        this.attachmentCaption = in.readString();
        this.videoSnippet = in.readString();
        this.videoDescription = in.readString();
        this.favoriteId = in.readLong();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must match the constructor's reads one for one; for example, moving
        // writeValue(price) after writeParcelable(geo) without the same move there would make the
        // reader treat geo's bytes as the price.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.description);
        dest.writeString(this.address);
        dest.writeString(this.imageUrl);
        dest.writeString(this.phone);
        dest.writeString(this.fax);
        dest.writeString(this.email);
        dest.writeString(this.url);
        dest.writeString(this.contactName);
        dest.writeString(this.detailUrl);
        dest.writeValue(this.price);
        dest.writeParcelable(this.geo, flags);
        dest.writeTypedList(this.gallery);
        dest.writeTypedList(this.categories);
        dest.writeParcelable(this.listing, flags);
        dest.writeString(this.attachmentFile);
        dest.writeString(this.attachmentCaption);
        dest.writeString(this.videoSnippet);
        dest.writeString(this.videoDescription);
        dest.writeLong(this.favoriteId);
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

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String getUrl() {
        return url;
    }

    public String getContactName() {
        return contactName;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * Returned as stored; there is no fallback to the listing's geo.
     */
    public Geo getGeo() {
        return geo;
    }

    public ArrayList<Picture> getGallery() {
        return gallery;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public Listing getListing() {
        return listing;
    }

    public String getAttachmentFile() {
        return attachmentFile;
    }

    public String getAttachmentCaption() {
        return attachmentCaption;
    }

    public String getVideoSnippet() {
        return videoSnippet;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    @Override
    public boolean isFavorite() {
        // Zero alone means not a favorite, so setFavoriteId(0) clears the favorite and any other
        // value, negative included, sets it.
        return favoriteId != 0;
    }

    @Override
    public long getFavoriteId() {
        return favoriteId;
    }

    @Override
    public void setFavoriteId(long favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Always "classified".
     */
    @Override
    public String getModule() {
        return "classified";
    }

    /**
     * The same as getId().
     */
    @Override
    public long getItemId() {
        // Reads the same field as getId, so the item id and the ad id cannot differ.
        return id;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Classified> CREATOR = new Parcelable.Creator<Classified>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Classified createFromParcel(Parcel p) {
            return new Classified(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Classified[] newArray(int size) {
            return new Classified[size];
        }
    };
}
