/*
 * Holds the directory's own text, cover and contact data and moves between components as a
 * Parcelable. As a GeoLocation, its title and geo can place it on a map. The isValid methods check
 * each contact field against a pattern before it is used.
 */
package com.solranex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * The "about" part of the config: text, cover image, address and contact data of the
 * directory itself.
 */
public class About implements Parcelable, GeoLocation {
    private String title;
    private String text;
    private String cover;
    private String address;
    private String phone;
    private String email;
    private String website;
    /**
     * May be null; writeParcelable and readParcelable carry a null geo through a parcel.
     */
    private Geo geo;

    public About() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    protected About(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.cover = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.website = in.readString();
        // Passes Geo's class loader so the nested Parcelable can be rebuilt.
        this.geo = in.readParcelable(Geo.class.getClassLoader());
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.cover);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.website);
        dest.writeParcelable(this.geo, flags);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCover() {
        return cover;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public Geo getGeo() {
        return geo;
    }

    public boolean isValidPhone() {
        // Null or empty returns false before the pattern runs; matches() needs the whole string to
        // fit Patterns.PHONE, so text around a number makes it fail.
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    public boolean isValidEmail() {
        // Same rule as the phone check, against Patterns.EMAIL_ADDRESS.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isValidWebSite() {
        // Same rule again, against Patterns.WEB_URL.
        return !TextUtils.isEmpty(website) && Patterns.WEB_URL.matcher(website).matches();
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<About> CREATOR = new Parcelable.Creator<About>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public About createFromParcel(Parcel p) {
            return new About(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public About[] newArray(int size) {
            return new About[size];
        }
    };
}
