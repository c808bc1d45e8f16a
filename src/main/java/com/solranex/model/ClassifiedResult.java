/*
 * Pairs the classifieds of one page with the Paging data sent alongside them; either stays null if
 * never set.
 */
package com.solranex.model;

import com.solranex.model.module.Classified;
import com.solranex.model.result.Paging;

import java.util.ArrayList;

/**
 * One page of classifieds.
 */
public class ClassifiedResult {
    private ArrayList<Classified> data;
    private Paging paging;

    public ArrayList<Classified> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }
}
