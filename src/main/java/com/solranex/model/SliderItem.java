package com.solranex.model;

/**
 * One slide: an image, a title and a link of the form "<module>_<id>".
 */
public class SliderItem {
    private String title;
    private String imageUrl;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
