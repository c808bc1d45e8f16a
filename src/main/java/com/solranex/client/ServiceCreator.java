/*
 * Supplies the ApiService proxy through which backend calls are made.
 */
package com.solranex.client;

public interface ServiceCreator {

    ApiService getService();

}
