/*
 * Generic parameter pairing a name and a multiple flag with a value of type T. Bounding T to
 * Serializable lets a whole Param be Java-serialized together with its values.
 */
package com.solranex.model.result;

import java.io.Serializable;

public class Param<T extends Serializable> implements Serializable {
    private String param;
    private boolean multiple;
    private T values;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public T getValues() {
        return values;
    }

    public void setValues(T values) {
        this.values = values;
    }

}
