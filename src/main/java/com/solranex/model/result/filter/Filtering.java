/*
 * Groups five filter parameters, date, module, rating, categories and locations, into one
 * Serializable object. Each field stays null until it is set, so callers must check before use.
 * Serializing a Filtering also serializes each non-null parameter and its values.
 */
package com.solranex.model.result.filter;

import java.io.Serializable;

public class Filtering implements Serializable {

    private DateParam date;
    private ModuleParam module;
    private RatingParam rating;
    private CategoryParam categories;
    private LocationParam locations;

    public DateParam getDate() {
        return date;
    }

    public void setDate(DateParam date) {
        this.date = date;
    }

    public ModuleParam getModule() {
        return module;
    }

    public void setModule(ModuleParam module) {
        this.module = module;
    }

    public RatingParam getRating() {
        return rating;
    }

    public void setRating(RatingParam rating) {
        this.rating = rating;
    }

    public CategoryParam getCategories() {
        return categories;
    }

    public void setCategories(CategoryParam categories) {
        this.categories = categories;
    }

    public LocationParam getLocations() {
        return locations;
    }

    public void setLocations(LocationParam locations) {
        this.locations = locations;
    }


}
