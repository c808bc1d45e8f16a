/*
 * Holds the package's custom messaging permission name as a string constant.
 */
package com.solranex;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.onecity1.permission.C2D_MESSAGE";
  }
}
