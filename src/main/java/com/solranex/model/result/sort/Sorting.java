/*
 * A request parameter whose value is a list of SortValue entries.
 */
package com.solranex.model.result.sort;

import com.solranex.model.result.Param;

import java.util.ArrayList;

public class Sorting extends Param<ArrayList<SortValue>> {
}
