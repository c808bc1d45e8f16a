/*
 * Gathers content settings, menu entries, about data, assets and a version number. Gson fills it
 * from JSON, and it is carried as a Parcel. Content, About and Assets are parceled through their
 * class loaders and Menu through Menu.CREATOR, so each must be Parcelable. writeToParcel and the
 * Parcel constructor must list the fields in the same order: content, menuOptions, about, assets,
 * version.
 */
package com.solranex.model.conf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.model.About;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Config implements Parcelable {
    private Content content;
    @SerializedName("menuOptions")
    private ArrayList<Menu> menuOptions;
    private About about;
    /**
     * The JSON key is previewer, not assets, so renaming either side breaks the Gson mapping for
     * this field.
     */
    @SerializedName("previewer")
    private Assets assets;

    /**
     * Defaults to 1. Gson builds objects through the no-argument constructor, so JSON without a
     * version key leaves it at 1.
     */
    private int version = 1;

    public Config() {
    }

    protected Config(Parcel in) {
        this.content = in.readParcelable(Content.class.getClassLoader());
        // Uses Menu.CREATOR directly, matching writeTypedList. A null list written there is read
        // back as null.
        this.menuOptions = in.createTypedArrayList(Menu.CREATOR);
        this.about = in.readParcelable(About.class.getClassLoader());
        this.assets = in.readParcelable(Assets.class.getClassLoader());
        this.version = in.readInt();
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public ArrayList<Menu> getMenuOptions() {
        return menuOptions;
    }

    public void setMenuOptions(ArrayList<Menu> menuOptions) {
        this.menuOptions = menuOptions;
    }

    public About getAbout() {
        return about;
    }

    public void setAbout(About about) {
        this.about = about;
    }

    public Assets getAssets() {
        return assets;
    }

    public void setAssets(Assets assets) {
        this.assets = assets;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.content, flags);
        dest.writeTypedList(this.menuOptions);
        dest.writeParcelable(this.about, flags);
        dest.writeParcelable(this.assets, flags);
        // Written last, matching the final readInt in the Parcel constructor.
        dest.writeInt(this.version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Config createFromParcel(Parcel p) {
            return new Config(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };
}
