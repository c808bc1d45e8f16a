/*
 * Parameter whose values are an ArrayList of ModuleValue entries.
 */
package com.solranex.model.result.filter;

import com.solranex.model.result.Param;

import java.util.ArrayList;

public class ModuleParam extends Param<ArrayList<ModuleValue>> {
}
