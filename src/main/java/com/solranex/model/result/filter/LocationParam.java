/*
 * Parameter whose values are an ArrayList of LocationValue trees.
 */
package com.solranex.model.result.filter;

import com.solranex.model.result.Param;

import java.util.ArrayList;

public class LocationParam extends Param<ArrayList<LocationValue>> {
}
