package com.solranex.model;

/**
 * A favorite as stored on the server: its id.
 */
public class Favorite {
    private long id;

    public long getId() {
        return id;
    }
}
