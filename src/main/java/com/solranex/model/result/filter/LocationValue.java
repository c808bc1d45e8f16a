/*
 * A Value forming a tree of LocationValue children with result counts. Helpers test parent and
 * grandparent links, selection below a node, and its selected direct children. All checks start
 * from this node and treat null children as none.
 */
package com.solranex.model.result.filter;

import com.solranex.model.result.Value;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;

public class LocationValue extends Value {
    private ArrayList<LocationValue> children;
    private int resultCount;

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public boolean isParentOfSelected() {
        if (children != null) {
            for (LocationValue v : children) {
                if (v.isSelected() || v.isParentOfSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public ArrayList<LocationValue> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<LocationValue> children) {
        this.children = children;
    }

    /**
     * Relies on the list's contains, so a match follows equals, and only direct children count.
     */
    public boolean isFatherOf(LocationValue v) {
        return this.children != null && this.children.contains(v);
    }

    /**
     * Looks exactly two levels down. Example: with A having child B having child C,
     * A.isGrandFatherOf(C) is true and A.isGrandFatherOf(B) is false.
     */
    public boolean isGrandFatherOf(LocationValue v) {
        if (children != null) {
            for (LocationValue vlo : children)
                if (vlo.isFatherOf(v)) {
                    return true;
                }
        }
        return false;
    }

    /**
     * True when at least one child has children of its own.
     */
    public boolean isGrandFather() {
        if (children != null) {
            for (LocationValue vlo : children)
                if (vlo.hasChildren()) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Returns a live Guava filtered view of the direct children, not a copy, so later selection
     * changes show through. It returns null when children is null.
     */
    public Collection<LocationValue> getSelectedChildren() {
        if (children != null) {
            return Collections2.filter(children, new Predicate<LocationValue>() {
                @Override
                public boolean apply(LocationValue v) {
                    return v.isSelected();
                }
            });
        }
        return null;
    }


    @Override
    public String toString() {
        return getLabel() + "(selected: " + isSelected() + "| parentOfSelected: " + isParentOfSelected() + ")";
    }
}
