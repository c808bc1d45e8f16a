package com.solranex.model;

/**
 * Something that can be put on a map: a title and a point.
 */
public interface GeoLocation {

    Geo getGeo();

    String getTitle();
}
