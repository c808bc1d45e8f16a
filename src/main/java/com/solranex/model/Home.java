/*
 * Carries the home screen's content in one object, with one list per section. A field that is
 * never set stays null, since none has a default. The getters return the stored lists themselves,
 * so changes made through them change this object.
 */
package com.solranex.model;

import com.solranex.model.module.Article;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;

import java.util.ArrayList;

/**
 * Content of the home screen: slides and featured items of each module.
 */
public class Home {
    private ArrayList<SliderItem> sliders;
    private ArrayList<Listing> listings;
    private ArrayList<Event> events;
    private ArrayList<Classified> classifieds;
    private ArrayList<Deal> deals;
    private ArrayList<Article> articles;

    public ArrayList<SliderItem> getSliders() {
        return sliders;
    }

    public ArrayList<Listing> getListings() {
        return listings;
    }

    public ArrayList<Event> getEvents() {
        return events;
    }

    public ArrayList<Classified> getClassifieds() {
        return classifieds;
    }

    public ArrayList<Deal> getDeals() {
        return deals;
    }

    public ArrayList<Article> getArticles() {
        return articles;
    }
}
