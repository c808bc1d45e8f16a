package com.solranex.model.result.sort;

import com.solranex.model.result.Value;

/**
 * Sort option; "type" names the order, e.g. "distance".
 */
public class SortValue extends Value {
    private String type;

    public String getType() {
        return type;
    }
}
