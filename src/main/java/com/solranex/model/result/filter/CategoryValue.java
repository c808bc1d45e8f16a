/*
 * A Value that can hold child CategoryValue nodes and a result count, forming a tree walked for
 * selection.
 */
package com.solranex.model.result.filter;

import com.solranex.model.result.Value;

import java.util.ArrayList;

public class CategoryValue extends Value {
    private ArrayList<CategoryValue> children;
    private int resultCount;


    /**
     * Walks the descendants depth-first and returns true on the first selected one at any depth.
     * This node's own selection is ignored. Example: A with child B with child C, only C selected,
     * gives true for A and B and false for C.
     */
    public boolean isParentOfSelected() {
        if (children != null) {
            for (CategoryValue v : children) {
                if (v.isSelected() || v.isParentOfSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public ArrayList<CategoryValue> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CategoryValue> children) {
        this.children = children;
    }

}
