/*
 * Groups module type strings as constants so callers compare against one shared spelling.
 */
package com.solranex;

public final class Constants {
    private Constants() { }

    public interface Module {
        String LISTING = "listing";
        String CLASSIFIED = "classified";
        String DEAL = "deal";
        String BLOG = "blog";
        String ARTICLE = "article";
        String EVENT = "event";
    }
}
