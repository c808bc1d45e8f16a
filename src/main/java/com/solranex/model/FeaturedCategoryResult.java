package com.solranex.model;

import java.util.List;

/**
 * Featured categories of a module; "more_categories" tells whether there are others.
 */
public class FeaturedCategoryResult {
    private List<Category> data;
    private boolean moreCategories;

    public List<Category> getData() {
        return data;
    }

    public boolean isMoreCategories() {
        return moreCategories;
    }
}
