package com.solranex.model.result;

import java.io.Serializable;

/**
 * One value of a filter or sort parameter: the label shown, the value sent and whether it is
 * selected.
 */
public class Value implements Serializable {
    private String label;
    private String value;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Two values are equal when they are of the same class and send the same value; the label and
     * the selection do not count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Value other = (Value) o;
        return value != null ? value.equals(other.value) : other.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
