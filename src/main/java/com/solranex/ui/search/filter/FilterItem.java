/*
 * Holds one selectable row of the sort or module lists: a drawable resource id, the display label,
 * the value sent as the request param, and a mutable checked flag.
 */
package com.solranex.ui.search.filter;

import java.io.Serializable;

public class FilterItem implements Serializable {

    private int icon;
    private String label;
    private String value;
    private boolean checked;

    /**
     * The three-argument form starts the item unchecked.
     */
    public FilterItem(int icon, String label, String value) {
        this(icon, label, value, false);
    }

    public FilterItem(int icon, String label, String value, boolean checked) {
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getIcon() {
        return icon;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
