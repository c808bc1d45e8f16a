/*
 * Review data with setters only for what a writer supplies: title, text, rating, location and
 * module. The id, added date and response have getters alone.
 */
package com.solranex.model;

import com.solranex.model.module.Module;

import java.util.Date;

/**
 * A review of a listing or an article, with the owner's response if any. The reviewer starts
 * empty so a review form can fill it in.
 */
public class Review {
    private long id;
    private Date added;
    private String title;
    private String text;
    private float rating;
    private String location;
    private String response;
    /**
     * Made non-null with each review, so a form can fill in the reviewer without a null check;
     * getReviewer returns this same object.
     */
    private Reviewer reviewer = new Reviewer();
    private Module module;

    public long getId() {
        return id;
    }

    public Date getAdded() {
        return added;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getResponse() {
        return response;
    }

    public Reviewer getReviewer() {
        return reviewer;
    }

    public Module getModule() {
        return module;
    }

    public void setModule(Module module) {
        this.module = module;
    }
}
