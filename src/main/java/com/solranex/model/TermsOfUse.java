package com.solranex.model;

/**
 * Terms of use: a title and an HTML body.
 */
public class TermsOfUse {
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
