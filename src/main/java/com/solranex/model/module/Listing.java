/*
 * Android model of one directory listing, passed between components as a Parcelable and read
 * through getters. writeToParcel and the Parcel constructor must keep the same field order,
 * including the nested lists of pictures, extra fields, categories, classifieds, deals and badges,
 * or every later field is misread. hasExtraFields and hasMoreInformation let screens decide
 * whether to show those sections. favoriteId, the only field with a setter, marks a favorite when
 * non-zero, and getModule and getItemId identify the listing through the overridden Module
 * methods.
 */
package com.solranex.model.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solranex.model.Badge;
import com.solranex.model.Category;
import com.solranex.model.ExtraField;
import com.solranex.model.Favoritable;
import com.solranex.model.Geo;
import com.solranex.model.GeoLocation;
import com.solranex.model.Picture;

import java.util.ArrayList;

/**
 * A listing of the directory: contact data, place, gallery, details for the more information
 * screen, and the classifieds and deals it offers.
 */
public class Listing extends Module implements Favoritable, GeoLocation {
    private long id;
    private String title;
    private String address;
    private String imageUrl;
    private String phone;
    private String fax;
    private String email;
    private String url;
    private String description;
    private String longDescription;
    private String detailUrl;
    /**
     * Boxed, so a missing rating stays null rather than reading as 0.
     */
    private Float rating;
    private Geo geo;
    private ArrayList<Picture> gallery;
    private String videoSnippet;
    private ArrayList<ExtraField> extraFields;
    private String features;
    private String hoursWork;
    private String attachmentFile;
    private String attachmentCaption;
    private ArrayList<Category> categories;
    private ArrayList<Classified> classifieds;
    private ArrayList<Deal> deals;
    private ArrayList<Badge> badges;
    /**
     * Zero means not a favorite; any other value is what setFavoriteId last stored.
     */
    private long favoriteId;

    public Listing() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them; lists are rebuilt
     * through their element CREATOR.
     */
    protected Listing(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.address = in.readString();
        this.imageUrl = in.readString();
        this.phone = in.readString();
        this.fax = in.readString();
        this.email = in.readString();
        this.url = in.readString();
        this.description = in.readString();
        this.longDescription = in.readString();
        this.detailUrl = in.readString();
        // readValue returns the boxed Float written by writeValue, or null when the rating was
        // null, so the cast keeps the absence.
        this.rating = (Float) in.readValue(Float.class.getClassLoader());
        this.geo = in.readParcelable(Geo.class.getClassLoader());
        // Each list written as null comes back as null, not empty, so getters can return null.
        this.gallery = in.createTypedArrayList(Picture.CREATOR);
        this.videoSnippet = in.readString();
        this.extraFields = in.createTypedArrayList(ExtraField.CREATOR);
        this.features = in.readString();
        this.hoursWork = in.readString();
        this.attachmentFile = in.readString();
        this.attachmentCaption = in.readString();
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.classifieds = in.createTypedArrayList(Classified.CREATOR);
        this.deals = in.createTypedArrayList(Deal.CREATOR);
        this.badges = in.createTypedArrayList(Badge.CREATOR);
        this.favoriteId = in.readLong();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.imageUrl);
        dest.writeString(this.phone);
        dest.writeString(this.fax);
        dest.writeString(this.email);
        dest.writeString(this.url);
        dest.writeString(this.description);
        dest.writeString(this.longDescription);
        dest.writeString(this.detailUrl);
        // writeValue tags the value with its type, which is how a null rating survives the round
        // trip.
        dest.writeValue(this.rating);
        dest.writeParcelable(this.geo, flags);
        dest.writeTypedList(this.gallery);
        dest.writeString(this.videoSnippet);
        dest.writeTypedList(this.extraFields);
        dest.writeString(this.features);
        dest.writeString(this.hoursWork);
        dest.writeString(this.attachmentFile);
        dest.writeString(this.attachmentCaption);
        dest.writeTypedList(this.categories);
        // Classified and Deal elements are written through their own writeToParcel, so their
        // layouts are nested inside this one and must stay readable by their CREATORs.
        dest.writeTypedList(this.classifieds);
        dest.writeTypedList(this.deals);
        dest.writeTypedList(this.badges);
        dest.writeLong(this.favoriteId);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written into the Parcel.
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public String getDescription() {
        return description;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public Float getRating() {
        return rating;
    }

    public Geo getGeo() {
        return geo;
    }

    public ArrayList<Picture> getGallery() {
        return gallery;
    }

    public String getVideoSnippet() {
        return videoSnippet;
    }

    public ArrayList<ExtraField> getExtraFields() {
        return extraFields;
    }

    public String getFeatures() {
        return features;
    }

    public String getHoursWork() {
        return hoursWork;
    }

    public String getAttachmentFile() {
        return attachmentFile;
    }

    public String getAttachmentCaption() {
        return attachmentCaption;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Classified> getClassifieds() {
        return classifieds;
    }

    /**
     * Returns the stored list itself, so changes made through it change this listing.
     */
    public ArrayList<Deal> getDeals() {
        return deals;
    }

    public ArrayList<Badge> getBadges() {
        return badges;
    }

    public boolean hasExtraFields() {
        // False for both a null and an empty list, so callers need not check for null first.
        return extraFields != null && !extraFields.isEmpty();
    }

    /**
     * True when any of phone, fax, hours of work or features is given.
     */
    public boolean hasMoreInformation() {
        // TextUtils.isEmpty treats null and "" alike: e.g. phone "", fax null and hoursWork "9-5"
        // give true, while all four null or empty give false.
        return !TextUtils.isEmpty(phone) || !TextUtils.isEmpty(fax) || !TextUtils.isEmpty(hoursWork)
                || !TextUtils.isEmpty(features);
    }

    @Override
    public boolean isFavorite() {
        // E.g. setFavoriteId(7) makes this true, and setFavoriteId(0) makes it false again.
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
     * Always "listing".
     */
    @Override
    public String getModule() {
        return "listing";
    }

    /**
     * The same as getId().
     */
    @Override
    public long getItemId() {
        return id;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Listing> CREATOR = new Parcelable.Creator<Listing>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Listing createFromParcel(Parcel p) {
            // Used by readers such as createTypedArrayList to rebuild a Listing from the layout
            // writeToParcel wrote.
            return new Listing(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Listing[] newArray(int size) {
            return new Listing[size];
        }
    };
}
