/*
 * Holds a boolean flag and two string lists. Gson fills it from JSON, with the forceLogin key
 * mapped explicitly, and Android carries it between components as a Parcel. The Parcel constructor
 * and writeToParcel must keep the same field order. CREATOR is how Parcel and parent objects
 * rebuild instances.
 */
package com.solranex.model.conf;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfReview implements Parcelable {
    private boolean requiredFields;

    @SerializedName("forceLogin")
    private List<String> forceLogin;
    private List<String> modules;

    public ConfReview() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: a byte, then forceLogin, then
     * modules. Both lists are string lists, so swapping the two reads would silently exchange
     * their contents.
     */
    protected ConfReview(Parcel in) {
        this.requiredFields = in.readByte() != 0;
        this.forceLogin = in.createStringArrayList();
        this.modules = in.createStringArrayList();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is sent as a byte, 1 for true and 0 for false, and the constructor treats any
        // nonzero byte as true.
        dest.writeByte((byte) (this.requiredFields ? 1 : 0));
        // A null list is written so that createStringArrayList reads it back as null.
        dest.writeStringList(forceLogin);
        dest.writeStringList(modules);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isRequiredFields() {
        return requiredFields;
    }

    public void setRequiredFields(boolean requiredFields) {
        this.requiredFields = requiredFields;
    }

    public List<String> getForceLogin() {
        return forceLogin;
    }

    public void setForceLogin(List<String> forceLogin) {
        this.forceLogin = forceLogin;
    }

    public List<String> getModules() {
        return modules;
    }

    public void setModules(List<String> modules) {
        this.modules = modules;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<ConfReview> CREATOR = new Parcelable.Creator<ConfReview>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public ConfReview createFromParcel(Parcel p) {
            return new ConfReview(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public ConfReview[] newArray(int size) {
            return new ConfReview[size];
        }
    };
}
