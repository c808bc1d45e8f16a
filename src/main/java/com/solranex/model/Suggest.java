package com.solranex.model;

/**
 * A search suggestion: an item or a category ("category" true) of a module "type", or a place.
 */
public class Suggest {
    private long id;
    private String title;
    private String friendlyUrl;
    private String type;
    private boolean category;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFriendlyUrl() {
        return friendlyUrl;
    }

    public String getType() {
        return type;
    }

    public boolean isCategory() {
        return category;
    }
}
