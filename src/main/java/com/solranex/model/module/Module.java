/*
 * Empty abstract Parcelable base. Subclasses supply all parceling code and a CREATOR.
 */
package com.solranex.model.module;

import android.os.Parcelable;

public abstract class Module implements Parcelable {
}
