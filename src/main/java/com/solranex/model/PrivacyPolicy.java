package com.solranex.model;

/**
 * Privacy policy: a title and an HTML body.
 */
public class PrivacyPolicy {
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
