/*
 * Pairs the listings of one page with their Paging data; either stays null if never set.
 */
package com.solranex.model;

import com.solranex.model.module.Listing;
import com.solranex.model.result.Paging;

import java.util.ArrayList;

/**
 * One page of listings.
 */
public class ListingResult {
    private ArrayList<Listing> data;
    private Paging paging;

    public ArrayList<Listing> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }
}
