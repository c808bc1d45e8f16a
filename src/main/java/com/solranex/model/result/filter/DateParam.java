/*
 * Parameter whose values are a plain ArrayList of Value entries.
 */
package com.solranex.model.result.filter;

import com.solranex.model.result.Param;
import com.solranex.model.result.Value;

import java.util.ArrayList;

public class DateParam extends Param<ArrayList<Value>> {
}
