/*
 * Parameter whose values are an ArrayList of CategoryValue trees.
 */
package com.solranex.model.result.filter;

import com.solranex.model.result.Param;

import java.util.ArrayList;

public class CategoryParam extends Param<ArrayList<CategoryValue>> {
}
