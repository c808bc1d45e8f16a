package com.solranex.model;

import com.solranex.model.module.Module;
import com.solranex.model.result.Paging;
import com.solranex.model.result.filter.Filtering;
import com.solranex.model.result.sort.Sorting;

import java.util.ArrayList;

/**
 * One page of search results of any module, with its paging, filters and sort options.
 */
public class SearchResult {
    private ArrayList<Module> data;
    private Paging paging;
    private Filtering filtering;
    private Sorting sorting;

    public ArrayList<Module> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }

    public Filtering getFiltering() {
        return filtering;
    }

    public Sorting getSorting() {
        return sorting;
    }
}
