package com.solranex.model.result.filter;

import com.solranex.model.result.Value;

/**
 * Module filter value; "type" names the module, e.g. "listing".
 */
public class ModuleValue extends Value {
    private String type;

    public String getType() {
        return type;
    }
}
