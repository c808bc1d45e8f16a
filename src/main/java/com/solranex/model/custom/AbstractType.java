package com.solranex.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One block of a custom page. JSON gives {"type": ..., "data": {...}}; the "type" picks the
 * subclass, and T is the class of "data".
 */
public abstract class AbstractType<T extends Parcelable> implements Parcelable {
    private T data;

    public AbstractType() {
    }

    /**
     * Subclasses pass the class of their data so it is read back with the right class loader.
     */
    protected AbstractType(Parcel in, Class<T> dataClass) {
        this.data = in.readParcelable(dataClass.getClassLoader());
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public T getData() {
        return data;
    }
}
