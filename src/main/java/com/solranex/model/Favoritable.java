package com.solranex.model;

/**
 * An item the user can add to favorites. A favorite id of 0 means not a favorite; -1 marks an add
 * still waiting for the server.
 */
public interface Favoritable {

    /**
     * True when the favorite id is not 0, pending adds included.
     */
    boolean isFavorite();

    long getFavoriteId();

    void setFavoriteId(long favoriteId);

    /**
     * Module name sent with the favorite, e.g. "listing".
     */
    String getModule();

    /**
     * Id of the item in its module.
     */
    long getItemId();
}
