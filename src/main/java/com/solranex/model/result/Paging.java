package com.solranex.model.result;

/**
 * Which page this is ("page") out of how many ("pages").
 */
public class Paging {
    private int page;
    private int pages;

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }
}
