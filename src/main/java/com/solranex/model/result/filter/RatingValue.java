/*
 * A Value subtype adding no members, used as the entries of RatingParam.
 */
package com.solranex.model.result.filter;

import com.solranex.model.result.Value;

public class RatingValue extends Value {
}
