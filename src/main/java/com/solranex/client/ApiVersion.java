/*
 * Source-only marker recording which backend API version an ApiService endpoint targets.
 */
package com.solranex.client;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ApiVersion {

    int value() default ApiService.Versions.V1;

}
