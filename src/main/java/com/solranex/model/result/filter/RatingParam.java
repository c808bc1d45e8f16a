/*
 * Parameter whose values are an ArrayList of RatingValue entries.
 */
package com.solranex.model.result.filter;

import com.solranex.model.result.Param;

import java.util.ArrayList;

public class RatingParam extends Param<ArrayList<RatingValue>> {
}
