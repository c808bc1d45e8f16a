/*
 * Android model of one event, passed between components as a Parcelable and read through getters.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them. Adding
 * or moving a field therefore means changing both in step, or every later field is read from the
 * wrong bytes. Null dates travel as -1 and come back as null. favoriteId is the only field with a
 * setter, and a non-zero value marks the event as a favorite; getModule and getItemId give the
 * module name and id through the overridden Module methods.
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
import java.util.Date;

/**
 * An event: dates and times, an optional recurrence text, place, contact data and gallery.
 */
public class Event extends Module implements Favoritable, GeoLocation {
    private long id;
    private String title;
    private String summary;
    private String description;
    private String address;
    private String imageUrl;
    private String phone;
    private String email;
    private String url;
    private String contactName;
    private String detailUrl;
    private Date startDate;
    private Date endDate;
    private Date startTime;
    private Date endTime;
    private String recurrent;
    private String location;
    private String locationName;
    private Geo geo;
    private ArrayList<Picture> gallery;
    private ArrayList<Category> categories;
    private String videoSnippet;
    /**
     * Zero means not a favorite; any other value is what setFavoriteId last stored.
     */
    private long favoriteId;

    public Event() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them; lists are rebuilt
     * through their element CREATOR.
     */
    protected Event(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.summary = in.readString();
        this.description = in.readString();
        this.address = in.readString();
        this.imageUrl = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.url = in.readString();
        this.contactName = in.readString();
        this.detailUrl = in.readString();
        // A -1 read here was written for a null date and becomes null again; any other value is a
        // time in milliseconds since the epoch, so e.g. 0 gives the epoch itself.
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        long tmpStartTime = in.readLong();
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        this.recurrent = in.readString();
        this.location = in.readString();
        this.locationName = in.readString();
        // Reads the Geo written by writeParcelable, or null when none was written; the class
        // loader lets the Parcel find the Geo class.
        this.geo = in.readParcelable(Geo.class.getClassLoader());
        // A list written as null comes back as null, not as an empty list, so callers of
        // getGallery and getCategories must allow for null.
        this.gallery = in.createTypedArrayList(Picture.CREATOR);
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.videoSnippet = in.readString();
        this.favoriteId = in.readLong();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.description);
        dest.writeString(this.address);
        dest.writeString(this.imageUrl);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.url);
        dest.writeString(this.contactName);
        dest.writeString(this.detailUrl);
        // Each date is written as its milliseconds, or as -1 when null; the reading constructor
        // turns -1 back into null.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
        dest.writeString(this.recurrent);
        dest.writeString(this.location);
        dest.writeString(this.locationName);
        dest.writeParcelable(this.geo, flags);
        // writeTypedList writes each element through its own writeToParcel in list order, or a
        // null marker for a null list.
        dest.writeTypedList(this.gallery);
        dest.writeTypedList(this.categories);
        dest.writeString(this.videoSnippet);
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

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getRecurrent() {
        return recurrent;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationName() {
        return locationName;
    }

    public Geo getGeo() {
        return geo;
    }

    /**
     * Returns the stored list itself, so changes made through it change this event.
     */
    public ArrayList<Picture> getGallery() {
        return gallery;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public String getVideoSnippet() {
        return videoSnippet;
    }

    @Override
    public boolean isFavorite() {
        // E.g. after setFavoriteId(42) this is true, and after setFavoriteId(0) it is false again.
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
     * Always "event".
     */
    @Override
    public String getModule() {
        return "event";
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
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Event createFromParcel(Parcel p) {
            // Used by Parcel readers such as createTypedArrayList and readParcelable to rebuild an
            // Event from what writeToParcel wrote.
            return new Event(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
